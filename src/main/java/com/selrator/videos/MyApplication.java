/*
 * Sets up process-wide services at startup: the Realm default configuration, a connectivity
 * receiver registered on a background task, and a single-threaded Picasso with a large memory
 * cache. It also sets up Firebase Remote Config, whose fetch outcome decides AppUtils.baseUrl. The
 * static initialized flag changes only through its setter methods. onTerminate unregisters the
 * receiver and destroys banner ads.
 */
package com.selrator.videos;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;

import androidx.multidex.MultiDex;

import com.appodeal.ads.Appodeal;
import com.selrator.videos.parsing.CheckConnectivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.prefs.SettingsPrefs;
import app.prefs.core.util.ServiceLocator;
import app.prefs.core.util.AppUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.Executors;

public final class MyApplication extends Application {
  /**
   * Guards against registering the receiver twice; only RegisterReceiverTask sets it.
   */
  public boolean receiverRegistered = false;
  public static boolean initialized;
  public CheckConnectivity connectivityReceiver;
  public FirebaseRemoteConfig remoteConfig;

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex has to be installed here, before onCreate touches classes that may live in
    // secondary dex files.
    MultiDex.install(this);
  }

  public final void updateApiUrl() {
    String apiUrl = remoteConfig.getString("diy_projects_url");
    // A non-empty remote value clears ServiceLocator.instance and replaces the base URL. An empty
    // value installs the built-in fallback address instead.
    if (!apiUrl.isEmpty()) {
      ServiceLocator.instance = null;
      AppUtils.baseUrl = apiUrl;
    } else {
      AppUtils.baseUrl = "http://www.crafts-host.example/diyprojects/api/";
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Constructed only for its side effects; the instance is not kept.
    new SettingsPrefs(getApplicationContext());
    Realm.init(this);
    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
    builder.name("myvideos.realm");
    // A schema change deletes the local database instead of migrating it, so stored data is lost.
    builder.deleteRealmIfMigrationNeeded();
    Realm.setDefaultConfiguration(builder.build());
    connectivityReceiver = new CheckConnectivity();
    // Registration happens on an AsyncTask thread, so the receiver may not be registered yet when
    // onCreate returns.
    new MyApplication.RegisterReceiverTask().execute();
    Picasso.Builder picassoBuilder = new Picasso.Builder(this);
    picassoBuilder.executor(Executors.newSingleThreadExecutor());
    // Picasso's LruCache size is in bytes, so this allows about 100 MB of decoded images in
    // memory.
    picassoBuilder.memoryCache(new LruCache(100000000));
    Picasso.setSingletonInstance(picassoBuilder.build());
    remoteConfig = FirebaseRemoteConfig.getInstance();
    FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
    // Fetches are throttled to once per hour. The XML defaults answer getString until a fetched
    // config is activated.
    configSettings.setMinimumFetchIntervalInSeconds(3600L);
    remoteConfig.setConfigSettingsAsync(configSettings.build());
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
          remoteConfig.activate();
        }
        // Runs whether or not the fetch succeeded, so baseUrl is always assigned. activate is called
        // only on success.
        updateApiUrl();
      }
    });
  }

  @Override
  public void onTerminate() {
    unregisterReceiver(connectivityReceiver);
    Appodeal.destroy(Appodeal.BANNER);
    super.onTerminate();
  }

  public static boolean isInitialized() {
    return MyApplication.initialized;
  }

  public static void markInitialized() {
    MyApplication.initialized = true;
  }

  public static void clearInitialized() {
    MyApplication.initialized = false;
  }

  /**
   * Inner, not static, because it reads and sets the enclosing application's receiver fields and
   * calls its registerReceiver.
   */
  public class RegisterReceiverTask extends AsyncTask<Void, Void, Void> {
    @Override
    public Void doInBackground(Void... params) {
      if (!receiverRegistered) {
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentfilter);
        receiverRegistered = true;
      }
      return null;
    }
  }
}
