/*
 * Stores and reads the app's settings in one private SharedPreferences file: ad network setup and
 * on/off flags, the sync interval and last sync time, page size, a thumbnail URL template, a
 * token, an email, and shuffle and force-update flags. Each setter writes through the single
 * Editor created in the constructor and then calls commit, so the value is on disk before the
 * setter returns. Each getter reads directly from prefs and gives a default when the key was never
 * written, so callers get a usable value before any setting has been saved.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class SettingsPrefs {
    public Context context;
    public SharedPreferences prefs;
    /**
     * One Editor is reused for every write; each setter commits right after its puts, so no
     * uncommitted edits carry over into the next call.
     */
    public SharedPreferences.Editor editor;
    /**
     * Key that setEmail writes under; changing this value sends later emails to a different key,
     * and emails saved earlier stay under the old one.
     */
    public String emailKey = "email";
    public int version = 0;

    public SettingsPrefs(Context context){
        this.context = context;
        // Every SettingsPrefs instance opens the same "myPref" file, so a value written through one
        // instance is read by all the others.
        prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void saveAdConfig(String adType, String faceBookAppID, String faceBookBannerID,
                             String faceBookPopupID, String googleAppID, String googleBannerID,
                             String googlePopupID, String unityAppID, String unityBannerID, String unityPopup){
        // All ten values are committed in a single commit, so a reader sees either the whole
        // previous set or the whole new set.
        editor.putString("ad_type", adType);
        editor.putString("fb_app_id", faceBookAppID);
        editor.putString("fb_banner", faceBookBannerID);
        editor.putString("fb_popup", faceBookPopupID);
        editor.putString("google_app_id", googleAppID);
        editor.putString("google_banner", googleBannerID);
        editor.putString("google_popup", googlePopupID);
        editor.putString("unity_app_id", unityAppID);
        editor.putString("unity_banner", unityBannerID);
        editor.putString("unity_popup", unityPopup);
        editor.commit();
    }

    public void saveAdFlags(boolean isAds, boolean isLaunchAd){
        editor.putBoolean("isAds", isAds);
        editor.putBoolean("isLaunchAd", isLaunchAd);
        editor.commit();
    }

    public void setVideoImage(String url){
        editor.putString("video_image", url);
        editor.commit();
    }

    public void setItemsPerPage(int count){
        editor.putInt("items_per_page", count);
        editor.commit();
    }

    public void setSyncDays(int days){
        editor.putInt("sync_days", days);
        editor.commit();
    }

    public void setPrivacy(String privacy){
        editor.putString("privacy", privacy);
        editor.commit();
    }

    public void setYoutubeParts(String parts){
        editor.putString("youtube_parts", parts);
        editor.commit();
    }

    public void setToken(String token){
        editor.putString("token", token);
        editor.commit();
    }

    public void setForceUpdate(boolean isUpdate){
        editor.putBoolean("isForceUpdate", isUpdate);
        editor.commit();
    }

    public void setShuffle(boolean isShuffle){
        editor.putBoolean("isShuffle", isShuffle);
        editor.commit();
    }

    public void setEmail(String email){
        editor.putString(emailKey, email);
        editor.commit();
    }

    public void updateLastSyncDate(){
        // Stores the current wall-clock time as milliseconds since the epoch.
        editor.putLong("last_sync_date", Calendar.getInstance().getTimeInMillis());
        editor.commit();
    }

    public int getSyncDays(){
        // Defaults to 7 days when no interval has been saved.
        return prefs.getInt("sync_days", 7);
    }

    public long getLastSyncDate(){
        // If no sync has been recorded, the default is the current time, so the time elapsed since
        // the last sync comes out near zero until updateLastSyncDate has run once.
        return prefs.getLong("last_sync_date", Calendar.getInstance().getTimeInMillis());
    }

    public boolean isShuffle(){
        return prefs.getBoolean("isShuffle", false);
    }

    public boolean isForceUpdate(){
        return prefs.getBoolean("isForceUpdate", false);
    }

    public String getGoogleBanner(){
        // The banner and popup getters return fixed default IDs until saveAdConfig has stored real
        // ones.
        return prefs.getString("google_banner", "ca-app-pub-3940256099942544/6300978111");
    }

    public String getGooglePopup(){
        return prefs.getString("google_popup", "ca-app-pub-3940256099942544/1033173712");
    }

    public String getFbBanner(){
        return prefs.getString("fb_banner", "YOUR_FB_BANNER_PLACEMENT_ID");
    }

    public String getFbPopup(){
        return prefs.getString("fb_popup", "YOUR_FB_POPUP_PLACEMENT_ID");
    }

    public String getUnityBanner(){
        return prefs.getString("unity_banner", "Banner_Android");
    }

    public String getUnityPopup(){
        return prefs.getString("unity_popup", "Interstitial_Android");
    }

    public boolean isAds(){
        // Both ad flags default to true, so ads stay enabled until saveAdFlags stores false.
        return prefs.getBoolean("isAds", true);
    }

    public boolean isLaunchAd(){
        return prefs.getBoolean("isLaunchAd", true);
    }

    public String getVideoImage(){
        return prefs.getString("video_image", "https://i.ytimg.com/vi/VIDEO_ID/mqdefault.jpg");
    }

    public String getToken(){
        return prefs.getString("token", "");
    }

    public String getAdType(){
        // The default "sequence" is the ad type that VideoAdapter handles through Appodeal.
        return prefs.getString("ad_type", "sequence");
    }

    public int getItemsPerPage(){
        // Defaults to 20 items when no page size has been saved.
        return prefs.getInt("items_per_page", 20);
    }

}
