/*
 * Base class for the Robolectric tests, with one API server per test class whose address reaches
 * the app through the diy_projects_url system property. Before each test it waits for the app
 * start to finish. After each test it clears the stored data, the cached Retrofit client and
 * Picasso's singleton, because these live in static or on-disk state that a new app start would
 * otherwise inherit. The static helpers open the menu, switch its fragments, read started intents,
 * register installed packages and pump the main looper.
 */
package com.selrator.videos;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import apistub.ApiServer;

import app.prefs.CategoryFragment;
import app.prefs.FavoritesFragment;

import app.prefs.core.util.ServiceLocator;

import com.selrator.videos.model.BeanRealmAds;
import com.selrator.videos.model.BeanRealmFavVideos;
import com.selrator.videos.model.BeanRealmSubCategory;
import com.selrator.videos.model.BeanRealmVideos;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the API stand-in server that remote config points the app at, and the
 * state that outlives one app start in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so the class-level setup and every test of the class share one server.
     */
    public static ApiServer server;

    /** Starts the server and points diy_projects_url at it, before the app starts. */
    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty("diy_projects_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so a later class starts without the old server's address.
        System.clearProperty("diy_projects_url");
    }

    /**
     * Lets the app start finish: remote config points the app at the server, and the connectivity
     * receiver is registered (Robolectric's teardown calls onTerminate, which unregisters it).
     */
    @Before
    public void finishStart() throws InterruptedException {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Waits at most the idleUntil limit. The test then runs even if the flag never turned
        // true.
        idleUntil(() -> app.receiverRegistered);
    }

    /** Empties the store and lets the next app start set Picasso's singleton again. */
    @After
    public void reset() throws Exception {
        // Every stored type is deleted, so one test's favourites, videos or ads never show up in
        // the next.
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(BeanRealmSubCategory.class);
                realm.delete(BeanRealmVideos.class);
                realm.delete(BeanRealmFavVideos.class);
                realm.delete(BeanRealmAds.class);
            }
        });
        // Null makes ServiceLocator build a new client on its next call, for the current
        // AppUtils.baseUrl.
        ServiceLocator.instance = null;
        // The field is private and static, so reflection is used to clear it. Without this, the
        // next start finds it already set.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    public static MenuActivity openMenu() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /** The home screen of the menu, once its sub categories are shown. */
    public static CategoryFragment home(MenuActivity menu) throws InterruptedException {
        CategoryFragment home = (CategoryFragment) menu.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Waits for the server answer that gives the grid its adapter.
        idleUntil(() -> home.recyclerView.getAdapter() != null);
        return home;
    }

    public static FavoritesFragment favourites(MenuActivity menu) {
        menu.onNavigationItemSelected(menu.navMenu.findItem(R.id.nav_favourites));
        // Idling commits the fragment change before it is looked up.
        shadowOf(getMainLooper()).idle();
        return (FavoritesFragment) menu.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    public static Intent nextStarted() {
        // Robolectric removes the intent it returns, so successive calls give started activities
        // in order, then null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // After this, getPackageInfo succeeds for the name, so AppUtils.isInstalled reports the
        // package as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Runs the main looper until the condition holds, for the answers of the server. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds. The sleep gives the server thread time
        // to answer, and the loop ends without failing if the condition never holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        // One last pass runs work that was posted just before the condition became true.
        shadowOf(getMainLooper()).idle();
    }
}
