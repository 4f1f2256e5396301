package com.selrator.videos;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import apistub.ApiServer;

import com.selrator.videos.model.BeanRealmAds;
import com.selrator.videos.model.BeanRealmFavVideos;
import com.selrator.videos.model.BeanRealmSubCategory;
import com.selrator.videos.model.BeanRealmVideos;
import com.squareup.picasso.Picasso;

import e.c.p;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the API stand-in server that remote config points the app at, and the
 * state that outlives one app start in this JVM.
 */
public final class TestEnv {
    public static ApiServer server;

    /** Starts the server and points diy_projects_url at it, before the app starts. */
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty("diy_projects_url", server.baseUrl());
    }

    public static void stopServer() {
        server.stop();
        System.clearProperty("diy_projects_url");
    }

    /** Empties the store and lets the next app start set Picasso's singleton again. */
    public static void reset() throws Exception {
        p realm = p.R0();
        realm.N0(new p.b_2() {
            @Override
            public void a(p realm) {
                realm.M0(BeanRealmSubCategory.class);
                realm.M0(BeanRealmVideos.class);
                realm.M0(BeanRealmFavVideos.class);
                realm.M0(BeanRealmAds.class);
            }
        });
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Runs the main looper until the condition holds, for the answers of the server. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
    }
}
