/*
 * Drives the app's push and device-registration paths under Robolectric and checks what they leave
 * behind. The Firebase messaging service is built and given messages or a token directly, and the
 * shadow NotificationManager and JobScheduler show what it posted or queued. Registration runs
 * RegistrationIntentService's work, waits until the shared OkHttp client has no call in flight,
 * then reads SettingsPrefs and Realm. Tests that change static AppUtils state, a system property
 * or a registered receiver put each back for later tests and teardown.
 */
package com.selrator.videos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import app.prefs.SettingsPrefs;
import app.prefs.core.util.AppUtils;
import app.prefs.core.util.ServiceLocator;

import com.google.firebase.messaging.RemoteMessage;
import com.selrator.videos.model.BeanRealmAds;
import com.selrator.videos.model.BeanRealmSubCategory;
import com.selrator.videos.model.BeanRealmVideos;
import com.selrator.videos.notification.CustomFirebaseMessagingService;
import com.selrator.videos.notification.RegistrationIntentService;

import io.realm.Realm;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class PushAndRegistrationTest extends AppTestBase {
    /**
     * Cast so the tests can reach MyApplication's remoteConfig, updateApiUrl and
     * connectivityReceiver.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void pushMessagesPostNotificationsThatOpenSplash() {
        CustomFirebaseMessagingService service =
                Robolectric.buildService(CustomFirebaseMessagingService.class).create().get();
        // A data-only message whose icon URL lies under the test server's images path; the test
        // expects BigPictureStyle.
        Bundle data = new Bundle();
        data.putString("title", "New video");
        data.putString("body", "Paper roses");
        data.putString("icon", server.baseUrl() + "images/ad.png");
        service.onMessageReceived(new RemoteMessage(data));

        // Posted under id 100 with number 1; the second message below raises the number to 2.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(100);
        assertNotification(n, "New video", "Paper roses", 1, Notification.BigPictureStyle.class);
        assertEquals(app.getString(R.string.default_notification_channel_id), n.getChannelId());
        // The last saved intent is the screen a tap lands on, so SplashActivity must end the
        // array.
        Intent[] opened = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(SplashActivity.class.getName(), opened[opened.length - 1].getComponent().getClassName());

        // A notification message, marked by gcm.n.e and the gcm.notification.* keys, whose image
        // URL names a file the server lacks; BigTextStyle is expected in that case.
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.notification.title", "Weekly picks");
        push.putString("gcm.notification.body", "Five new crafts");
        push.putString("image", server.baseUrl() + "images/missing.png");
        service.onMessageReceived(new RemoteMessage(push));

        // Only one entry: the second message replaces the first under the same id.
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, all.size());
        assertNotification(all.get(0), "Weekly picks", "Five new crafts", 2, Notification.BigTextStyle.class);
    }

    /**
     * EXTRA_TEMPLATE holds the class name of the style given to the builder, so the style is
     * checked from the posted notification alone.
     */
    private static void assertNotification(Notification n, String title, String text, int number, Class<?> style) {
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(number, n.number);
        assertEquals(style.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void newTokenIsStoredAndRegistrationEnqueued() {
        Robolectric.buildService(CustomFirebaseMessagingService.class).create().get().onNewToken("tok-42");

        assertEquals("tok-42", new SettingsPrefs(app).getToken());
        // Registration is expected as a pending JobScheduler job with id 1.
        JobInfo job = shadowOf(app.getSystemService(JobScheduler.class)).getPendingJob(1);
        assertNotNull(job);
        assertEquals(RegistrationIntentService.class.getName(), job.getService().getClassName());
    }

    @Test
    public void registrationStoresServerSettingsAndAds() throws Exception {
        // A stored token lets registration succeed; the refused test below sets none.
        new SettingsPrefs(app).setToken("tok-42");
        fillStore();

        register();

        SettingsPrefs prefs = new SettingsPrefs(app);
        // Success drops the seeded sub category and video rows and stores the server's settings.
        assertEquals(0, rows(BeanRealmSubCategory.class).size());
        assertEquals(0, rows(BeanRealmVideos.class).size());
        assertEquals(10, prefs.getItemsPerPage());
        assertEquals(5, prefs.getSyncDays());
        assertTrue(prefs.isAds());
        assertFalse(prefs.isLaunchAd());
        assertFalse(prefs.isShuffle());
        assertFalse(prefs.isForceUpdate());
        assertEquals("sequence", prefs.getAdType());
        assertEquals("FB_BANNER_ID", prefs.getFbBanner());
        assertEquals("ca-app-pub-0000000000000000/1111111111", prefs.getGooglePopup());
        assertEquals("video", prefs.getUnityPopup());
        // The e-mail has no getter, so the raw SharedPreferences field is read.
        assertEquals("support@example.com", prefs.prefs.getString("email", null));
        List<String> ads = new ArrayList<>();
        for (BeanRealmAds ad : rows(BeanRealmAds.class)) {
            ads.add(ad.name + " " + ad.link + " " + ad.image);
        }
        // The seeded ad named old is replaced by the server's two ads, in order, with image URLs
        // under the server base.
        assertEquals(List.of("Craft Supplies Offer https://example.com/offer1 " + server.baseUrl() + "images/ad.png",
                "Origami Paper Pack https://example.com/offer2 " + server.baseUrl() + "images/ad.png"), ads);
    }

    @Test
    public void registrationRefusedChangesNothing() throws Exception {
        fillStore();

        register();

        SettingsPrefs prefs = new SettingsPrefs(app);
        // A refusal leaves seeded rows and preferences untouched: items per page stays 20, and
        // ad_type and sync_days are never written.
        assertEquals(1, rows(BeanRealmSubCategory.class).size());
        assertEquals(1, rows(BeanRealmVideos.class).size());
        assertEquals("old", rows(BeanRealmAds.class).get(0).name);
        assertEquals(20, prefs.getItemsPerPage());
        assertFalse(prefs.prefs.contains("ad_type"));
        assertFalse(prefs.prefs.contains("sync_days"));
    }

    /**
     * One row of each kind in one transaction, so both registration tests start from the same
     * store.
     */
    private void fillStore() {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.insert(new BeanRealmSubCategory("11", "1", "Paper Flowers", "k", "i"));
            realm.insert(new BeanRealmVideos("1", "11", "v1", "t", "d"));
            realm.insert(new BeanRealmAds("i", "old", "l"));
        });
    }

    private static <T> List<T> rows(Class<T> type) {
        return Realm.getDefaultInstance().where(type).findAll();
    }

    /** Runs the work and waits for the answer, whose callback is then posted to the main looper. */
    private static void register() throws InterruptedException {
        Robolectric.buildService(RegistrationIntentService.class).create().get().onHandleWork(new Intent());
        // Assumes the call factory is an OkHttpClient; its dispatcher counts the registration
        // request until the answer arrives.
        OkHttpClient client = (OkHttpClient) ServiceLocator.getInstance().callFactory();
        idleUntil(() -> client.dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void apiUrlFollowsRemoteConfig() {
        // Tests start with the API at the test server, set through the diy_projects_url system
        // property.
        assertEquals(server.baseUrl(), AppUtils.baseUrl);
        Object client = ServiceLocator.getInstance();

        // With the property cleared the remote-config URL is used, yet the cached ServiceLocator
        // is kept.
        System.clearProperty("diy_projects_url");
        try {
            app.remoteConfig.fetch();
            app.remoteConfig.activate();
            app.updateApiUrl();
            assertEquals("http://www.crafts-host.example/diyprojects/api/", AppUtils.baseUrl);
            assertSame(client, ServiceLocator.instance);
        } finally {
            System.setProperty("diy_projects_url", server.baseUrl());
        }
        // Switching back to the test server URL clears ServiceLocator.instance.
        app.remoteConfig.fetch();
        app.remoteConfig.activate();
        app.updateApiUrl();
        assertEquals(server.baseUrl(), AppUtils.baseUrl);
        assertNull(ServiceLocator.instance);
    }

    @Test
    public void connectivityReceiverTracksBroadcastsUntilTerminate() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();

        // A true EXTRA_NO_CONNECTIVITY clears the flag; false sets it only while an active network
        // exists.
        broadcast(true);
        assertFalse(AppUtils.isConnected);
        broadcast(false);
        assertTrue(AppUtils.isConnected);
        shadowOf(cm).setActiveNetworkInfo(null);
        broadcast(false);
        assertFalse(AppUtils.isConnected);
        shadowOf(cm).setActiveNetworkInfo(online);

        app.onTerminate();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver == app.connectivityReceiver));
        // Robolectric calls onTerminate again at teardown.
        app.registerReceiver(app.connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // isConnected is static, so it is left true for later tests.
        AppUtils.isConnected = true;
    }

    /**
     * Delivery is queued on the main looper; idling it runs the receiver before the caller
     * asserts.
     */
    private void broadcast(boolean noConnectivity) {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, noConnectivity));
        shadowOf(getMainLooper()).idle();
    }
}
