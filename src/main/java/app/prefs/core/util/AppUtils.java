/*
 * Static helpers and shared settings for the app: logging at a chosen level, checks for whether a
 * package is installed, opening a link, and building the token and Authorization value sent to the
 * server. The public static fields can be read and written from anywhere, so a change to baseUrl,
 * language or catId is seen by every later caller. A new baseUrl only reaches the network layer
 * when ServiceLocator next builds its client.
 */
package app.prefs.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import app.prefs.SettingsPrefs;

public class AppUtils {
    public static String baseUrl = "http://www.crafts-host.example/diyprojects/api/";
    public static boolean isConnected = true;
    public static boolean isOnline = true;
    public static String language = "en";
    public static String catId = "1";
    public static String appId = "1";
    public static String apiKey = "";

    public static final String TAG = "Videos";

    public static void log(String level, String tag, String msg) {
        // Only "e" and "i" select error and info. Any other level, such as "w", is logged as
        // debug, and a null level throws NullPointerException.
        if (level.equals("e")) {
            Log.e(tag, msg);
        } else if (level.equals("i")) {
            Log.i(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logMessage(String msg) {
        Log.i(TAG, msg);
    }

    public static boolean isPlayStoreAvailable(Context context) {
        return isInstalled(context, "com.android.vending");
    }

    public static boolean isYouTubeInstalled(Context context) {
        return isInstalled(context, "com.google.android.youtube");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * becomes false here. No other exception is caught.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The push token that CustomFirebaseMessagingService stored.
     */
    public static String getToken(Context context) {
        return new SettingsPrefs(context).getToken();
    }

    public static String getAuthKey(Context context) {
        // A token "abc" gives "Bearer abc". A null token gives "Bearer null" through string
        // concatenation.
        return "Bearer " + getToken(context);
    }
}
