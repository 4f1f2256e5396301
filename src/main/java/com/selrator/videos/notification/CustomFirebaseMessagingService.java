/*
 * Turns incoming push messages into a system notification that opens SplashActivity, and passes
 * each new registration token on for device registration. onMessageReceived writes the shared
 * fields title, body and imageUrl from the payload and then hands them to showNotification.
 * showNotification picks a picture or text style depending on whether downloadBitmap returns an
 * image. onNewToken saves the token in SettingsPrefs before enqueuing RegistrationIntentService,
 * which reads it back from there.
 */
package com.selrator.videos.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.selrator.videos.R;
import com.selrator.videos.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.prefs.SettingsPrefs;
import app.prefs.core.util.AppUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {
    
    public static final String TAG = CustomFirebaseMessagingService.class.getSimpleName();
    
    /**
     * Fixed id given to notify, so each new message replaces the notification already shown
     * instead of adding another.
     */
    public int notificationId = 100;
    /**
     * Pre-incremented in showNotification, so the first notification shows number 1 and the second
     * shows 2; the count lasts only as long as this service instance.
     */
    public int notificationCount = 0;
    public NotificationManager notificationManager;
    public SettingsPrefs settings;
    public String title;
    public String body;
    
    public String imageUrl;
    
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppUtils.log("d", TAG, "From: " + remoteMessage.getFrom());
        
        // The data payload is read first; if a notification payload is also present, the block
        // below overwrites all three fields, so the notification part wins. If neither is present,
        // the fields keep the previous message's values, or null.
        if (remoteMessage.getData().size() > 0) {
            AppUtils.log("d", TAG, "Message data payload: " + remoteMessage.getData());
            title = remoteMessage.getData().get("title");
            body = remoteMessage.getData().get("body");
            imageUrl = remoteMessage.getData().get("icon");
        }
        
        if (remoteMessage.getNotification() != null) {
            AppUtils.log("d", TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
            // In this branch the image URL comes from the data key "image" instead of "icon"; if
            // that key is absent, imageUrl becomes null and showNotification falls back to the
            // text style.
            imageUrl = remoteMessage.getData().get("image");
        }
       
        showNotification(getApplicationContext(), title, body, imageUrl);
    }
    
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        AppUtils.log("e", "RefreshToken", token);
        // The token is stored before the service starts because RegistrationIntentService reads it
        // from SettingsPrefs in onHandleWork rather than from the intent.
        settings = new SettingsPrefs(getApplicationContext());
        settings.setToken(token);
        
        Intent intent = new Intent(getApplicationContext(), RegistrationIntentService.class);
        // From API 26 apps in the background are limited in starting services with startService,
        // so the work goes through JobIntentService there; older versions start the service
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            RegistrationIntentService.enqueue(this, intent);
        } else {
            startService(intent);
        }
    }
    
    public void showNotification(Context context, String title, String body, String pushImage) {
        
        AppUtils.log("i", "Start", "notification");
        
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        
        Notification.Builder builder = new Notification.Builder(this);
        
        // Sound, vibration and lights all use the system defaults.
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setTicker("Message from " + getResources().getString(R.string.app_name));
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setLargeIcon(bitmap);
        builder.setNumber(++notificationCount);
        
        AppUtils.logMessage("Push image:" + pushImage);
        // Three outcomes: a null URL gives BigTextStyle; a URL whose image downloads and decodes
        // gives BigPictureStyle; a URL whose download or decode fails, so downloadBitmap returns
        // null, falls back to BigTextStyle.
        if (pushImage == null) {
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.bigText(body);
            builder.setStyle(bigTextStyle);
        } else {
            // Blocks the current thread until the image is fetched or the attempt fails.
            Bitmap picture = downloadBitmap(pushImage);
            if (picture != null) {
                Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
                bigPictureStyle.setBigContentTitle(title);
                bigPictureStyle.bigPicture(picture);
                builder.setStyle(bigPictureStyle);
            } else {
                Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
                bigTextStyle.setBigContentTitle(title);
                bigTextStyle.bigText(body);
                builder.setStyle(bigTextStyle);
            }
        }
        
        Intent pushNotification = new Intent(context, SplashActivity.class);
        
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared for SplashActivity, so Back from the opened screen
        // walks up that declared chain.
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(pushNotification);
        
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
        // PendingIntent, updating it rather than creating a separate one.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        // Hide the notification after its selected
        builder.setAutoCancel(true);
        
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26, where a notification must name a channel to be shown;
        // creating a channel whose id already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getResources().getString(R.string.default_notification_channel_id);// The id of the channel.
            String name = getString(R.string.app_name);// The user-visible name of the channel.
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId);

        }

        notificationManager.notify(notificationId, builder.build());
        
        
    }
    
    /**
     * Returns null on any exception, such as a malformed URL or a network error, and also when
     * decodeStream cannot decode the data. try-with-resources closes the stream, and the inner
     * finally disconnects once the stream has been opened.
     */
    public Bitmap downloadBitmap(String url) {
        try {
            URL address = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) address.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
}
