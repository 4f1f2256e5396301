/*
 * Starts the app from its launcher activity under Robolectric and follows it into the menu. It
 * waits for the home grid to receive the server's sub categories, then reads their names through
 * CategoryAdapter.categories.
 */
package com.selrator.videos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.CategoryFragment;
import app.videolist.CategoryAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher reaches the menu screen, whose home fragment shows the sub categories that the
 * server holds for AppUtils.catId. The README's start command runs this test.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherShowsHomeGrid() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Running queued main-thread work lets the launcher start the menu and finish.
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        CategoryFragment home = (CategoryFragment) menu.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView grid = home.recyclerView;
        // The adapter is set only once the server has answered, so the test waits for it.
        idleUntil(() -> grid.getAdapter() != null);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(CategoryAdapter.categories.get(i).name);
        }
        System.out.println("Home screen shows: " + String.join(", ", names));
        // The test server holds three sub categories for the configured category, one of them
        // Paper Flowers.
        assertEquals(3, names.size());
        assertTrue(names.contains("Paper Flowers"));
    }
}
