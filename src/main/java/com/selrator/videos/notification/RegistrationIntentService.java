/*
 * Reports this device and its push token to the backend and stores the settings the server sends
 * back. onHandleWork loads SettingsPrefs into the prefs field and reads the token saved by
 * CustomFirebaseMessagingService. registerDevice then builds a device description and sends an
 * asynchronous Retrofit call. Its callback writes privacy, contact, sync, paging, ad, shuffle and
 * update settings through getPrefs and replaces the cached custom ads in Realm. The callback
 * depends on prefs and token, so onHandleWork must assign them before registerDevice runs.
 */
package com.selrator.videos.notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.JobIntentService;

import com.selrator.videos.model.BeanRealmAds;
import com.selrator.videos.model.BeanRealmSubCategory;
import com.selrator.videos.model.BeanRealmVideos;
import com.selrator.videos.model.BeanSplash;

import app.prefs.SettingsPrefs;
import app.prefs.core.util.AppUtils;
import app.prefs.core.util.CategoryService;
import app.prefs.core.util.ServiceLocator;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class RegistrationIntentService extends JobIntentService {
    
    public static final String TAG = RegistrationIntentService.class.getSimpleName();
    /**
     * Assigned in onHandleWork and read later by the network callback through getPrefs; before
     * that it is null.
     */
    public SettingsPrefs prefs;
    public String token;
    
 
    /**
     * JobIntentService requires every enqueueWork call for one service class to use the same job
     * id, here 1.
     */
    public static void enqueue(Context context, Intent work) {
        enqueueWork(context, RegistrationIntentService.class, 1, work);
    }
    
    @Override
    public void onHandleWork(Intent intent) {
        prefs = new SettingsPrefs(getApplicationContext());
        token = prefs.getToken();
        AppUtils.log("d", TAG, "FCM Registration Token: " + token);
        registerDevice();
    }
    
    public final void registerDevice() {
        String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String versionRelease = Build.VERSION.RELEASE;
        int apiVersion = Build.VERSION.SDK_INT;
        // The codename is the VERSION_CODES field whose value is the API level; the order of
        // getFields() is unspecified.
        String osVersion = "";
        try {
            // There is no break, so if two int constants match the API level, the one visited last
            // is kept; if none matches, osVersion stays empty. For example, release "11" with the
            // match "R" ends the device string in "11 R".
            for (Field field : Build.VERSION_CODES.class.getFields()) {
                if (field.getType() == int.class && field.getInt(null) == apiVersion) {
                    osVersion = field.getName();
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String device = manufacturer + " " + model + " " + versionRelease + " " + osVersion;
        
        // Stays 0 if the package lookup fails; the server then receives "0", and the update check
        // below compares 0 with latest_version_code.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Call<BeanSplash> call = ServiceLocator.getInstance().create(CategoryService.class).registerDevice(AppUtils.getAuthKey(getApplicationContext()), AppUtils.appId, token, "android", androidId, device, String.valueOf(versionCode), "DIY+Paper+Craft", AppUtils.apiKey);
        if (call != null) {
            // copy for use inside the callback
            final int appVersionCode = versionCode;
            call.enqueue(new Callback<BeanSplash>() {
                @Override
                public void onFailure(Call<BeanSplash> call, Throwable throwable) {
                    AppUtils.log("e", TAG, throwable.toString());
                }
                
                @Override
                public void onResponse(Call<BeanSplash> call, final Response<BeanSplash> response) {
                    // Only HTTP 200 with status "1" changes stored settings; any other code or
                    // status leaves everything as it was.
                    if (response.code() == 200) {
                        if (response != null) {
                            if (response.body().status.equals("1")) {
                                // Every setting is read from the first element of result, so an
                                // empty result list throws IndexOutOfBoundsException before
                                // anything is saved.
                                final String force_update = response.body().result.get(0).force_update;
                                final String latest_version_code = response.body().result.get(0).latest_version_code;
                                String is_ads = response.body().result.get(0).is_ads;
                                String is_launch_ad = response.body().result.get(0).is_launch_ad;
                                String is_shuffle = response.body().result.get(0).is_shuffle;
                                
                                ArrayList<BeanSplash.Key> keys = response.body().keys;
                                
                                Set set = new HashSet();
                                for (int k = 0; k < keys.size(); k++) {
                                    set.add(keys.get(k).api_key);
                                }
                                
                                getPrefs(RegistrationIntentService.this).setPrivacy(response.body().result.get(0).privacy);
                                getPrefs(RegistrationIntentService.this).setEmail(response.body().result.get(0).email);
                                getPrefs(RegistrationIntentService.this).setYoutubeParts(response.body().result.get(0).youtube_parts);
                                getPrefs(RegistrationIntentService.this).setVideoImage(response.body().result.get(0).video_image);
                                // parseInt throws NumberFormatException on non-numeric text; this
                                // stops the rest of the callback after the setters above have
                                // already been applied.
                                getPrefs(RegistrationIntentService.this).setSyncDays(Integer.parseInt(response.body().result.get(0).sync_days));
                                
                                //cleaning old data if items per page changed
                                if (getPrefs(RegistrationIntentService.this).getItemsPerPage() != Integer.parseInt(response.body().result.get(0).items_per_page)) {
                                    // Cached subcategories and videos were paged with the old page
                                    // size, so both are deleted in one transaction and
                                    // updateLastSyncDate is called; finally closes the Realm even
                                    // if the transaction throws. Example: stored 20, server 30, so
                                    // the cache is cleared and 30 is then saved, and a later
                                    // response of 30 keeps the cache.
                                    Realm mRealm = Realm.getDefaultInstance();
                                    try {
                                        mRealm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                realm.delete(BeanRealmSubCategory.class);
                                                realm.delete(BeanRealmVideos.class);
                                                getPrefs(RegistrationIntentService.this).updateLastSyncDate();
                                            }
                                        });
                                    } finally {
                                        mRealm.close();
                                    }
                                }
                                // Saved only after the comparison above, so that check sees the
                                // old value.
                                getPrefs(RegistrationIntentService.this).setItemsPerPage(Integer.parseInt(response.body().result.get(0).items_per_page));
                                
                                // The first flag is true unless is_ads is exactly "no"; the second
                                // is true only when is_launch_ad is exactly "yes". For example,
                                // "yes" and "no" give saveAdFlags(true, false).
                                if (is_ads.equals("no")) {
                                    if (is_launch_ad.equals("yes")) {
                                        getPrefs(RegistrationIntentService.this).saveAdFlags(false, true);
                                    } else {
                                        getPrefs(RegistrationIntentService.this).saveAdFlags(false, false);
                                    }
                                } else {
                                    if (is_launch_ad.equals("yes")) {
                                        getPrefs(RegistrationIntentService.this).saveAdFlags(true, true);
                                    } else {
                                        getPrefs(RegistrationIntentService.this).saveAdFlags(true, false);
                                    }
                                }
                                
                                // Shuffle is enabled for any value other than exactly "no".
                                if (is_shuffle.equals("no")) {
                                    getPrefs(RegistrationIntentService.this).setShuffle(false);
                                } else {
                                    getPrefs(RegistrationIntentService.this).setShuffle(true);
                                }
                                
                                // Forced update is set only when the installed code is below
                                // latest_version_code and force_update is "yes". For example, 12
                                // below 15 with "yes" gives true, while 15 against 15 gives false
                                // whatever the flag says.
                                if (appVersionCode < Integer.parseInt(latest_version_code)) {
                                    if (force_update.equals("yes")) {
                                        getPrefs(RegistrationIntentService.this).setForceUpdate(true);
                                    } else {
                                        getPrefs(RegistrationIntentService.this).setForceUpdate(false);
                                    }
                                } else {
                                    getPrefs(RegistrationIntentService.this).setForceUpdate(false);
                                }
                                
                                // The ten values are positional, so their order must match the
                                // parameter order of saveAdConfig.
                                getPrefs(RegistrationIntentService.this).saveAdConfig(
                                        response.body().result.get(0).ad_type,
                                        response.body().result.get(0).fb_app_id,
                                        response.body().result.get(0).fb_banner,
                                        response.body().result.get(0).fb_popup,
                                        response.body().result.get(0).google_app_id,
                                        response.body().result.get(0).google_banner,
                                        response.body().result.get(0).google_popup,
                                        response.body().result.get(0).unity_app_id,
                                        response.body().result.get(0).unity_banner,
                                        response.body().result.get(0).unity_popup
                                );
                                
                                // The stored custom ads are deleted and refilled in one
                                // transaction, so readers see either the old set or the new one;
                                // an empty custom_ads list leaves the table empty.
                                Realm realm = Realm.getDefaultInstance();
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.delete(BeanRealmAds.class);
                                        for (int i = 0; i < response.body().custom_ads.size(); i++) {
                                            BeanSplash.Custom_ad custom_ad = response.body().custom_ads.get(i);
                                            realm.insert(new BeanRealmAds(custom_ad.image, custom_ad.name, custom_ad.link));
                                        }
                                    }
                                });
                                realm.close();
                                
                            }
                        }
                    }
                }
            });
        }
    }
    
    /**
     * Static accessor used by the anonymous callbacks; it returns whatever the prefs field holds,
     * which is null until onHandleWork has run.
     */
    public static SettingsPrefs getPrefs(RegistrationIntentService registrationIntentService) {
        return registrationIntentService.prefs;
    }
    
    public static String getTag() {
        return TAG;
    }
}
