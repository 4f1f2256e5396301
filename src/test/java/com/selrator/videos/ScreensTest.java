/*
 * Opens the app's screens under Robolectric against the test server and checks what they show,
 * store in Realm and start. Cards are read from RecyclerViews by adapter position, and the next
 * started intent is matched by component and by extras in the order of a key list. Most tests run
 * online first so data is fetched and stored, then go offline() and reopen the screen to see the
 * stored copy. Video cards behave differently before and after install() is given the YouTube
 * package.
 */
package com.selrator.videos;

import static android.os.Looper.getMainLooper;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.prefs.CategoryFragment;
import app.prefs.FavoritesFragment;
import app.prefs.core.util.AppUtils;

import com.selrator.videos.model.BeanRealmFavVideos;
import com.selrator.videos.model.BeanRealmSubCategory;
import com.selrator.videos.model.BeanRealmVideos;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.IntStream;

public class ScreensTest extends AppTestBase {
    /**
     * Extra keys of VideoListActivity, in the order assertOpens compares its values; PLAY does the
     * same for PlayVideo.
     */
    private static final String[] LIST = {"search_query", "cat_name", "subcat_id", "cat_id"};
    private static final String[] PLAY = {"title", "description", "video_id"};

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A null active network is what the screens see as offline; it holds for the rest of the test.
     */
    private static void offline() {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * Works only for bound positions: findViewHolderForAdapterPosition gives null for one not laid
     * out, and this then throws.
     */
    private static View card(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_view);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads the title of every adapter item, so all of them must be laid out.
     */
    private static List<String> shown(RecyclerView list, int titleId) {
        return IntStream.range(0, list.getAdapter().getItemCount()).mapToObj(i -> text(card(list, i), titleId)).collect(toList());
    }

    private static <T> List<String> stored(Class<T> type, Function<T, String> field) {
        return Realm.getDefaultInstance().where(type).findAll().stream().map(field).collect(toList());
    }

    /**
     * Only subcat_id varies; setup() returns before the list is filled, so the test waits until
     * the adapter is set.
     */
    private static VideoListActivity videoList(String subcatId) throws InterruptedException {
        Intent intent = new Intent(app(), VideoListActivity.class).putExtra("search_query", "q")
                .putExtra("cat_name", "n").putExtra("subcat_id", subcatId).putExtra("cat_id", "1");
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        idleUntil(() -> list.recyclerView.getAdapter() != null);
        return list;
    }

    /**
     * Consumes the next started intent; a missing extra reads as null and fails the comparison.
     */
    private static void assertOpens(Class<?> screen, String[] keys, String... values) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList(values), Arrays.stream(keys).map(intent::getStringExtra).collect(toList()));
    }

    @Test
    public void homeGridFetchedAndStoredThenShownSortedOffline() throws Exception {
        // Online, the grid and the store both hold sub categories in the server's order.
        MenuActivity menu = openMenu();
        CategoryFragment home = home(menu);
        assertEquals(Arrays.asList("Paper Flowers", "Gift Boxes", "Cards"), shown(home.recyclerView, R.id.txtCardCategoryTitle));
        assertEquals(Arrays.asList("Paper Flowers", "Gift Boxes", "Cards"), stored(BeanRealmSubCategory.class, BeanRealmSubCategory::getName));

        // The view recreated on the same fragment shows the sub categories it holds.
        menu.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        menu.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // Lets the re-attached view bind its rows before they are read.
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("Paper Flowers", "Gift Boxes", "Cards"), shown(home.recyclerView, R.id.txtCardCategoryTitle));

        // Offline, the grid is read from Realm and sorted by name, so the order becomes Cards,
        // Gift Boxes, Paper Flowers.
        offline();
        RecyclerView grid = home(openMenu()).recyclerView;
        assertEquals(Arrays.asList("Cards", "Gift Boxes", "Paper Flowers"), shown(grid, R.id.txtCardCategoryTitle));
    }

    @Test
    public void pullOfflineWithNothingStoredStopsSpinner() throws Exception {
        // Nothing stored and no network: a pull has nothing to load and must still stop the
        // spinner.
        offline();
        SwipeRefreshLayout swipe = ((CategoryFragment) openMenu().getSupportFragmentManager().findFragmentById(R.id.frame_container)).swipeRefreshLayout;
        swipe.setRefreshing(true);
        // The listener sits in SwipeRefreshLayout's private mListener field; calling onRefresh on
        // it stands in for a drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void unknownCategoryToastsServerMessage() throws Exception {
        // catId is static, so the old value is restored in finally for other tests.
        String catId = AppUtils.catId;
        AppUtils.catId = "99";
        try {
            openMenu();
            // The toast comes once the fetch answers, carrying the server's message for a category
            // it lacks.
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("No sub categories for category 99", ShadowToast.getTextOfLatestToast());
        } finally {
            AppUtils.catId = catId;
        }
    }

    @Test
    public void categoryCardAndAllVideosCardOpenVideoLists() throws Exception {
        MenuActivity menu = openMenu();
        CategoryFragment home = home(menu);
        // Position 1 is Gift Boxes, sub category 12, in category 1.
        card(home.recyclerView, 1).performClick();
        assertOpens(VideoListActivity.class, LIST, "paper gift box", "Gift Boxes", "12", "1");
        // The all-videos card sends an empty subcat_id, which makes the server match videos by
        // cat_id instead.
        home.allVideosCard.performClick();
        assertOpens(VideoListActivity.class, LIST, "DIY+Paper+Craft", menu.getString(R.string.app_name), "", "1");
    }

    @Test
    public void videoListFetchedAndStoredThenShownOffline() throws Exception {
        List<String> titles = Arrays.asList("Easy Paper Rose", "Paper Tulips");
        assertEquals(titles, shown(videoList("11").recyclerView, R.id.txtCardVideoTitle));
        // The server answers with only videoId, title and description, so the stored cat_id and
        // subcat_id come from the app's request.
        assertEquals(Arrays.asList("1/11/Easy Paper Rose", "1/11/Paper Tulips"),
                stored(BeanRealmVideos.class, v -> v.cat_id + "/" + v.subcat_id + "/" + v.title));

        // Offline, the same screen reads the stored rows for sub category 11 and shows them in the
        // same order.
        offline();
        assertEquals(titles, shown(videoList("11").recyclerView, R.id.txtCardVideoTitle));
    }

    @Test
    public void playScreenFavouriteToggleAndFavouritesScreen() throws Exception {
        MenuActivity menu = openMenu();
        favourites(menu);
        assertEquals("No favorites yet! Start adding your favorites by selecting the ♥ icon.", ShadowToast.getTextOfLatestToast());

        // A favourite stored beforehand must survive the toggle on and off below.
        Realm.getDefaultInstance().insert(new BeanRealmFavVideos("other", "Other", "Kept"));
        Intent intent = new Intent(app(), PlayVideo.class).putExtra("title", "Easy Paper Rose")
                .putExtra("description", "Fold a rose from one sheet.").putExtra("video_id", "dQw4w9WgXcQ");
        PlayVideo play = Robolectric.buildActivity(PlayVideo.class, intent).setup().get();
        View screen = play.getWindow().getDecorView();
        assertEquals("Easy Paper Rose", text(screen, R.id.txtVideoTitle));
        assertEquals("Fold a rose from one sheet.", text(screen, R.id.txtVideoDescription));
        play.findViewById(R.id.btnPlay).performClick();
        Intent youtube = nextStarted();
        assertEquals(Intent.ACTION_VIEW + " vnd.youtube:dQw4w9WgXcQ", youtube.getAction() + " " + youtube.getDataString());

        play.findViewById(R.id.btnFavourite).performClick();
        assertEquals(Arrays.asList("other", "dQw4w9WgXcQ"), stored(BeanRealmFavVideos.class, BeanRealmFavVideos::getVideoId));
        RecyclerView list = favourites(menu).recyclerView;
        assertEquals(Arrays.asList("Other", "Easy Paper Rose"), shown(list, R.id.txtCardVideoTitle));
        // With YouTube installed, a favourite card opens PlayVideo with the video's extras instead
        // of prompting.
        install("com.google.android.youtube");
        card(list, 1).performClick();
        assertOpens(PlayVideo.class, PLAY, "Easy Paper Rose", "Fold a rose from one sheet.", "dQw4w9WgXcQ");

        // A second tap on the same screen removes only its own video.
        play.findViewById(R.id.btnFavourite).performClick();
        assertEquals(Arrays.asList("other"), stored(BeanRealmFavVideos.class, BeanRealmFavVideos::getVideoId));
    }

    @Test
    public void videoCardAsksToInstallYouTubeElsePlays() throws Exception {
        RecyclerView list = videoList("12").recyclerView;
        card(list, 0).performClick();
        // Without YouTube the card shows an alert; its positive button opens the Play Store page
        // for the YouTube package.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Alert!", text(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog posts the button's listener through a handler, so the looper is idled before
        // the started intent is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.youtube", nextStarted().getDataString());

        install("com.google.android.youtube");
        card(list, 0).performClick();
        assertOpens(PlayVideo.class, PLAY, "Small Gift Box", "A box with a lid, no glue.", "9bZkp7q19f0");
    }
}
