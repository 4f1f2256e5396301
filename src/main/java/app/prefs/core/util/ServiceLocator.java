/*
 * Builds the shared Retrofit client on first use, and every CategoryService proxy is created from
 * it. Relative paths resolve under baseUrl, which ends in a slash, so "videos" becomes the base
 * address followed by videos.
 */
package app.prefs.core.util;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client. Setting instance to null makes the next call build it again on
 * the current AppUtils.baseUrl. Callbacks run on the main thread, as the screens update views.
 */
public class ServiceLocator {
    public static Retrofit instance;

    public static Retrofit getInstance() {
        if (instance == null) {
            instance = new Retrofit.Builder()
                    .baseUrl(AppUtils.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return instance;
    }
}
