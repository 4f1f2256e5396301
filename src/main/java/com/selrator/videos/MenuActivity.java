/*
 * Hosts a navigation drawer whose items either swap the content fragment or start outside
 * activities. onCreate builds the toolbar, the drawer toggle and the menu, then shows the home
 * fragment. onNavigationItemSelected and onBackPressed share the static currentNavItem to tell
 * whether the home screen is showing. Pressing back on the home screen first offers a rating
 * dialog until its "isRate" preference is cleared. After that, leaving takes two presses within
 * two seconds.
 */
package com.selrator.videos;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;

import com.google.android.material.navigation.NavigationView;

import app.prefs.CategoryFragment;
import app.prefs.FavoritesFragment;
import app.prefs.core.util.AppUtils;

public class MenuActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public Menu navMenu;
    public TextView adLabel;

    /**
     * Static, so every instance shares them. currentNavItem is 0 for home, 1 for the category link
     * and 2 for favourites. nav_category sets 1 without replacing the fragment, so the next back
     * press still reloads home.
     */
    public static TextView titleView;
    public static int currentNavItem;
    /**
     * Time in milliseconds of the last "press once again" toast. Starting at 0 means the first
     * qualifying press always shows the toast, because 0 + 2000 is far below the current time.
     */
    public long lastBackPressTime = 0;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/menufont.otf");
        toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleView.setSelected(true);
        titleView.setTypeface(face);
        titleView.setText(R.string.app_name);

        // This private preferences file holds only the isRate flag here; onBackPressed reads it
        // and both the Rate Now and No,Thanks buttons clear it.
        prefs = getSharedPreferences("ratePref",MODE_PRIVATE);
        // Kept as a field so the dialog button listeners can write and commit the flag later.
        prefsEditor = prefs.edit();

        drawerLayout = findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navMenu = navigationView.getMenu();
        // This must run after titleView and navMenu are assigned above, because showHomeFragment
        // dereferences both.
        showHomeFragment();

        // The category item's action view is turned into a label showing the ad icon. styleAdLabel
        // dereferences it, so the menu item must define an action view or onCreate fails.
        adLabel = (TextView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_category));
        styleAdLabel();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Stays null for items that only start another activity. Those cases fall to the error log
        // at the end, and the drawer is left open.
        Fragment frag = null;

        int id = item.getItemId();

        switch (id) {
            case R.id.nav_home:
                currentNavItem = 0;
                frag = new CategoryFragment();
                break;
            case R.id.nav_favourites:
                currentNavItem = 2;
                frag = new FavoritesFragment();
                break;
            case R.id.nav_category:
                currentNavItem = 1;
                frag = null;
                // If the package is installed but has no launchable activity,
                // getLaunchIntentForPackage returns null and nothing starts. If it is not
                // installed, the browser opens its store page.
                if (isPackageInstalled("com.arcane.diyprojects")) {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.arcane.diyprojects");
                    if (launchIntent != null) {
                        startActivity(launchIntent);//null pointer check in case package name was not found
                    }
                } else
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.arcane.diyprojects")));
                break;
            case R.id.nav_rate:
                if (AppUtils.isPlayStoreAvailable(this)) {
                    try {
                        Intent goToPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                                getPackageName()));
                        goToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(goToPlayStore);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                } else
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                break;
            case R.id.nav_more:
                // Unlike the rate item, this one has no browser fallback when the Play Store is
                // unavailable; the user only sees a toast.
                if (AppUtils.isPlayStoreAvailable(this)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Publisher")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Example+Publisher")));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please install Play Store app to continue.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.nav_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Find best and easy DIY Paper Craft videos.\n" +
                        "Download app from https://papercrafts.example/download");
                startActivity(Intent.createChooser(intent, "Share App"));
                break;
        }

        // Any exception from the transaction, such as a commit after the state is saved, is
        // swallowed. The drawer then stays open.
        if (frag != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            try {
                fragmentManager.beginTransaction().replace(R.id.frame_container, frag).commit();
                drawerLayout.closeDrawer(Gravity.START);
            } catch (Exception e) {}
        } else
            Log.e("MenuActivity", "Error in creating fragment");

        // Returning true lets NavigationView show the tapped item as selected, even for items that
        // only launched another app.
        return true;
    }

    /**
     * Returns true only when getPackageInfo finds the package. A NameNotFoundException is logged
     * and leaves the result false.
     */
    public final boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        boolean appInstalled = false;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            AppUtils.log("e", "Package not found", "not found");
        }
        return appInstalled;
    }

    /**
     * Resets the title, checks the home menu item and sets currentNavItem back to 0 before
     * replacing the fragment. Unlike the drawer path, it does not close the drawer.
     */
    public final void showHomeFragment(){
        titleView.setText(getResources().getString(R.string.app_name));
        Fragment frag = new CategoryFragment();
        currentNavItem = 0;
        navMenu.findItem(R.id.nav_home).setChecked(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        try {
            fragmentManager.beginTransaction().replace(R.id.frame_container, frag).commit();
        } catch (Exception e) {}
    }

    public final void styleAdLabel() {
        adLabel.setGravity(Gravity.CENTER_VERTICAL);
        adLabel.setTypeface(null, Typeface.BOLD);
        adLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Empty text leaves only the right-hand ic_ad drawable visible. The padding below is in
        // pixels.
        adLabel.setText("");

        adLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ad, 0);
        adLabel.setCompoundDrawablePadding(5);
    }

    @Override
    public void onBackPressed() {
        // Order of handling: an open drawer closes first, then any non-home screen returns home,
        // then the rate prompt, and only then the double-press exit.
        if(drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        if(currentNavItem != 0) {
            showHomeFragment();
        } else {
            // The default of true means the dialog appears on the first exit attempt from home,
            // and keeps appearing until Rate Now or No,Thanks stores false.
            if (prefs.getBoolean("isRate", true)) {
                showRateDialog();
                return;
            }
            // Example: a toast at t=10000 sets lastBackPressTime. A press at 11500 exits because
            // 12000 > 11500. A press at 12500 shows the toast again and resets the timestamp.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                    super.onBackPressed();

                } else {
                    Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                }
            }
        }
    }

    public final void showRateDialog() {
        AlertDialog.Builder dialogBuilder =new AlertDialog.Builder(MenuActivity.this);
        dialogBuilder.setTitle("Rate this app");
        dialogBuilder
                .setMessage("If you like my application, would you take a moment to rate it? It won't take more than a minute. Your positive ratings and feedback will help me a lot.\n" +
                        "Thanks for your support!");
        dialogBuilder.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                try {
                    // The flag is committed before the store launch, so the prompt will not return
                    // even if the launch fails. The outer catch swallows any other failure, and
                    // the activity stays open.
                    prefsEditor.putBoolean("isRate", false);
                    prefsEditor.commit();

                    try {
                        Intent goToPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                                getPackageName()));
                        goToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(goToPlayStore);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                } catch (Exception e) {

                }
            }
        });


        dialogBuilder.setNegativeButton("No,Thanks", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // commit writes synchronously, so the flag is stored before finish ends the
                // activity.
                prefsEditor.putBoolean("isRate", false);
                prefsEditor.commit();
                MenuActivity.this.finish();
            }
        });


        dialogBuilder.setNeutralButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Leaves isRate true, so the next back press from home shows this dialog again.
                MenuActivity.this.finish();
            }
        });

        // The dialog stays cancelable, so dismissing it by back or an outside tap changes nothing
        // and keeps the activity open.
        dialogBuilder.show();
    }
}
