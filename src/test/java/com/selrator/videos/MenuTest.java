/*
 * Robolectric tests for MenuActivity's navigation drawer and back key. start builds a fresh menu,
 * select fires a drawer item and returns the intent that item started or null, and shown reads the
 * fragment in the frame container. Installing the Play Store and the partner package switches the
 * drawer links from web store pages to market URIs and a direct launch. The back test walks the
 * drawer, fragment and rate-prompt states in order, tracking the ratePref preference file.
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

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import app.prefs.CategoryFragment;
import app.prefs.FavoritesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MenuTest extends AppTestBase {
    /**
     * Web store prefix that links use when the Play Store app is missing.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static final String PARTNER = "com.arcane.diyprojects";

    private MenuActivity menu;

    private void start() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    private Intent select(int id) {
        menu.onNavigationItemSelected(menu.navMenu.findItem(id));
        shadowOf(getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    private Fragment shown() {
        return menu.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void drawerItemsWithoutPlayStoreOrPartnerApp() {
        start();
        // The category item's action view must have empty text and a right-hand drawable; index 2
        // of the compound drawables is the right one.
        TextView label = (TextView) MenuItemCompat.getActionView(menu.navMenu.findItem(R.id.nav_category));
        assertEquals("", label.getText().toString());
        assertNotNull(label.getCompoundDrawables()[2]);

        // Fragment items swap the frame's content and start no activity.
        assertNull(select(R.id.nav_favourites));
        assertTrue(shown() instanceof FavoritesFragment);
        assertNull(select(R.id.nav_home));
        assertTrue(shown() instanceof CategoryFragment);

        assertEquals(STORE + PARTNER, select(R.id.nav_category).getDataString());
        assertEquals(STORE + menu.getPackageName(), select(R.id.nav_rate).getDataString());
        // Without the Play Store, the more item starts nothing and asks for the store in a toast.
        assertNull(select(R.id.nav_more));
        assertEquals("Please install Play Store app to continue.", ShadowToast.getTextOfLatestToast());

        // Share wraps a plain text send in a chooser, and the text must contain the download link.
        Intent chooser = select(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://papercrafts.example/download"));
    }

    @Test
    public void drawerItemsWithPlayStoreAndPartnerApp() {
        install("com.android.vending");
        install(PARTNER);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(PARTNER, PARTNER + ".MainActivity");
        // The partner app is given a main launcher activity, so launching it by package resolves
        // to that component.
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        start();

        assertEquals(main, select(R.id.nav_category).getComponent());
        // With the store app present, rate and more use market URIs.
        assertEquals("market://details?id=" + menu.getPackageName(), select(R.id.nav_rate).getDataString());
        assertEquals("market://search?q=pub:Example+Publisher", select(R.id.nav_more).getDataString());
    }

    private AlertDialog back() {
        menu.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // getLatestDialog keeps returning the last dialog shown, so null means no dialog has
        // appeared yet in this test.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(int button) {
        // Answers the rate prompt that back shows, then lets the click's effects run.
        back().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void backClosesDrawerGoesHomeThenRatePrompt() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ratePref", 0);
        start();
        select(R.id.nav_favourites);
        menu.drawerLayout.openDrawer(GravityCompat.START, false);
        // Back with the drawer open only closes it.
        assertNull(back());
        // Nothing draws here, so the close animation is stepped by hand once its time has passed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        menu.drawerLayout.computeScroll();
        shadowOf(getMainLooper()).idle();
        assertFalse(menu.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(shown() instanceof FavoritesFragment);
        // From favourites, back returns home and resets currentNavItem to zero, without a prompt.
        assertNull(back());
        assertTrue(shown() instanceof CategoryFragment);
        assertEquals(0, MenuActivity.currentNavItem);

        // Neutral exits without recording an answer.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(menu.isFinishing());
        assertFalse(prefs.contains("isRate"));

        start();
        // Negative exits and records isRate as false.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(menu.isFinishing());
        assertFalse(prefs.getBoolean("isRate", true));

        // Cleared so the prompt shows again; with isRate stored as false, back uses the
        // press-twice exit seen at the end of this test.
        prefs.edit().clear().commit();
        start();
        // Positive records isRate as false and opens a market URI for this package, even though no
        // store app is installed here.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs.getBoolean("isRate", true));
        assertEquals("market://details?id=" + menu.getPackageName(),
                shadowOf(menu).getNextStartedActivity().getDataString());

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // With isRate false, the first back shows no new dialog, only a toast, and keeps the
        // activity open.
        assertSame(prompt, back());
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
        // The second back exits.
        back();
        assertTrue(menu.isFinishing());
    }
}
