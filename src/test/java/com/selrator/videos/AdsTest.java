/*
 * Robolectric tests for ad display and the tap flow. Each test picks an ad type through
 * SettingsPrefs.saveAdConfig and may store a custom ad in Realm. It then opens a fresh
 * MenuActivity and either inspects the ad container or taps cards, reading started intents through
 * nextStarted. The last two tests call the imported com.my.target and criteo classes directly and
 * assert only on their outputs.
 */
package com.selrator.videos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.prefs.CategoryFragment;
import app.prefs.FavoritesFragment;
import app.prefs.SettingsPrefs;
import app.videolist.CategoryAdapter;
import app.videolist.VideoAdapter;

import com.criteo.publisher.model.b0.q;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.my.target.b_2;
import com.my.target.bp;
import com.my.target.cp;
import com.my.target.di;
import com.my.target.i_2;
import com.selrator.videos.model.BeanRealmAds;
import com.selrator.videos.model.BeanRealmFavVideos;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * Banner fallback to the stored custom ads, taps going straight on without an interstitial, the
 * legal-text adapter, and the ad loader's parse-only path and timeout.
 */
public class AdsTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private void useAdType(String type) {
        // Only the ad type is varied; the other nine settings are left empty in every test.
        new SettingsPrefs(app).saveAdConfig(type, "", "", "", "", "", "", "", "", "");
    }

    private void storeAd() {
        // The image is served by the test server so the banner can load it, and the link is what a
        // tap must open.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.insert(new BeanRealmAds(server.baseUrl() + "images/ad.png", "Offer", "https://example.com/offer1")));
    }

    private static void assertAdOpensLink(String type, FrameLayout banner) {
        assertEquals(type, View.VISIBLE, banner.getVisibility());
        // The stored ad is expected as the container's last child, after whatever the chosen
        // network added.
        View ad = banner.getChildAt(banner.getChildCount() - 1);
        assertTrue(type, ad instanceof ImageView);
        ad.performClick();
        // nextStarted consumes the intent, so each type's check sees only its own tap.
        assertEquals(type, "https://example.com/offer1", nextStarted().getDataString());
    }

    @Test
    public void failedBannerShowsStoredAdThatOpensItsLink() throws Exception {
        storeAd();
        // Every type must fall back to the stored ad, including custom itself, and a fresh menu is
        // opened for each.
        for (String type : new String[]{"facebook", "unity", "google", "custom"}) {
            useAdType(type);
            assertAdOpensLink(type, home(openMenu()).adContainer);
        }
        assertAdOpensLink("favourites", favourites(openMenu()).adContainer);

        // A failure reported after each screen's view is gone shows nothing.
        MenuActivity menu = openMenu();
        CategoryFragment home = home(menu);
        FavoritesFragment left = favourites(menu);
        // Selecting favourites a second time takes left's view away. The test passes when both
        // calls below return without throwing.
        favourites(menu);
        home.showRandomAd();
        left.showRandomAd();
    }

    @Test
    public void noBannerWithoutStoredAdsOrWithSequence() throws Exception {
        useAdType("facebook");
        // With no stored ad, the failed banner hides the container completely.
        assertEquals(View.GONE, home(openMenu()).adContainer.getVisibility());
        storeAd();
        useAdType("sequence");
        // sequence adds no views even when a stored ad exists.
        assertEquals(0, home(openMenu()).adContainer.getChildCount());
    }

    @Test
    public void tapsGoStraightOnForEveryAdType() throws Exception {
        install("com.google.android.youtube");
        // A stored favourite gives the favourites list a row at position zero to bind and tap.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.insert(new BeanRealmFavVideos("dQw4w9WgXcQ", "Easy Paper Rose", "Fold a rose.")));
        for (String type : new String[]{"facebook", "unity", "google", "sequence", "custom"}) {
            useAdType(type);
            MenuActivity menu = openMenu();
            CategoryFragment home = home(menu);
            // Holders are built and bound directly from the adapter, so the tap does not depend on
            // layout.
            CategoryAdapter.CategoryViewHolder card = home.categoryAdapter.createViewHolder(home.recyclerView, 0);
            home.categoryAdapter.bindViewHolder(card, 0);
            card.cardView.performClick();
            // For every ad type, no ad screen may come between the tap and the next screen.
            assertEquals(type, VideoListActivity.class.getName(), nextStarted().getComponent().getClassName());

            FavoritesFragment favourites = favourites(menu);
            VideoAdapter.VideoViewHolder video = favourites.favoritesAdapter.createViewHolder(favourites.recyclerView, 0);
            favourites.favoritesAdapter.bindViewHolder(video, 0);
            video.cardView.performClick();
            assertEquals(type, PlayVideo.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void legalTextAdapterReadsAndWritesItsNames() throws Exception {
        String json = "{\"longLegalText\":\"Legal\",\"optoutClickUrl\":\"https://example.com/optout\","
                + "\"optoutImageUrl\":\"https://example.com/optout.png\"}";
        TypeAdapter<q> adapter = q.a(new Gson());
        q legal = adapter.fromJson(json);
        assertEquals("Legal", legal.c());
        assertEquals("https://example.com/optout", legal.a().toString());
        assertEquals("https://example.com/optout.png", legal.b().toString());
        // The written JSON must equal the input exactly, so the names and their order survive the
        // round trip.
        assertEquals(json, adapter.toJson(legal));
    }

    @Test
    public void loaderParsesGivenBannersAndTimesOutWithout() {
        List<bp> banners = List.of(new bp());
        // With banners given up front, the parse result must hold that same list.
        cp parsed = (cp) i_2.a(banners, new com.my.target.a(), null, 5).b(new di(), app);
        assertEquals(banners, parsed.getBanners());

        String[] error = new String[1];
        b_2<cp> loader = i_2.a(new com.my.target.a(), null, 5);
        // The listener records the message it is given, so the timeout can be observed.
        loader.a((data, message) -> error[0] = message);
        loader.a(new di(), app);
        // Four seconds of main-looper time must pass without an error, and one more second must
        // bring the timeout message. So the timeout fires after four seconds and by five.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(error[0]);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("ad loading timeout", error[0]);
    }
}
