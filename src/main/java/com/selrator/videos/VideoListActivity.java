/*
 * Screen listing one category's videos, named by the cat_name, cat_id, subcat_id and search_query
 * extras. loadVideos picks the source in order: the in-memory list, then rows stored in Realm for
 * the same cat_id and subcat_id, then the server through CategoryService when ConnectivityChecker
 * reports a network. A server answer replaces the list and is saved under the same keys, so the
 * next open reads it locally. showVideos draws the list and also stops the refresh spinner on
 * every path.
 */
package com.selrator.videos;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrator.videos.model.BeanRealmVideos;
import com.selrator.videos.model.BeanVideos;

import app.prefs.core.util.AppUtils;
import app.prefs.core.util.CategoryService;
import app.prefs.core.util.ConnectivityChecker;
import app.prefs.core.util.ServiceLocator;
import app.videolist.VideoAdapter2;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * The videos of one list (a sub category, or all videos of a category when subcat_id is empty):
 * from the local store first, else from the server when online, stored after a fetch.
 */
public class VideoListActivity extends AppCompatActivity {

    public String searchQuery;
    public String catName;
    public String subcatId;
    public String catId;
    /**
     * Holds what is shown. loadVideos returns early once it is non-empty, and a server answer
     * replaces it wholesale.
     */
    public ArrayList<BeanVideos.Result> videos = new ArrayList<BeanVideos.Result>();
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Realm realm;
    /**
     * Kept so onDestroy can cancel a request that is still in flight.
     */
    public Call<BeanVideos> videoCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_video);
        searchQuery = getIntent().getStringExtra("search_query");
        catName = getIntent().getStringExtra("cat_name");
        subcatId = getIntent().getStringExtra("subcat_id");
        catId = getIntent().getStringExtra("cat_id");
        setTitle(catName);

        realm = Realm.getDefaultInstance();
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        recyclerView = findViewById(R.id.recyclerViewVideo);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideos();
            }
        });
        loadVideos();
    }

    @Override
    public void onDestroy() {
        if (videoCall != null) {
            videoCall.cancel();
        }
        realm.close();
        super.onDestroy();
    }

    public final void loadVideos() {
        // Once videos are shown, a swipe only stops the spinner, so the list is neither reread nor
        // fetched again while this screen lives.
        if (videos.size() > 0) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        RealmQuery<BeanRealmVideos> query = realm.where(BeanRealmVideos.class);
        // Rows are matched by cat_id and subcat_id only, the same pair that saveVideos writes.
        query.equalTo("cat_id", catId);
        query.equalTo("subcat_id", subcatId);
        RealmResults<BeanRealmVideos> stored = query.findAll();
        if (stored.size() > 0) {
            for (BeanRealmVideos video : stored) {
                videos.add(new BeanVideos.Result(video.videoId, video.title, video.description));
            }
            showVideos();
        } else if (new ConnectivityChecker(this).isOnline()) {
            fetchVideos();
        } else {
            // Offline with nothing stored, the spinner stops and the list stays as it was.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public final void fetchVideos() {
        // Shown while the request runs; showVideos turns it off in both callbacks.
        swipeRefreshLayout.setRefreshing(true);
        videoCall = ServiceLocator.getInstance().create(CategoryService.class)
                .getVideos(AppUtils.getToken(this), AppUtils.language, catId, subcatId, searchQuery);
        videoCall.enqueue(new Callback<BeanVideos>() {
            @Override
            public void onResponse(Call<BeanVideos> call, Response<BeanVideos> response) {
                // Any other HTTP code leaves videos untouched and draws what the list already
                // held.
                if (response.code() == 200) {
                    // Only status "1" counts as success. Otherwise the server's message is shown
                    // as a toast.
                    if (response.body().status.equals("1")) {
                        videos = response.body().result;
                        // Saved only after a success, so a failure stores nothing and the next
                        // open tries the server again.
                        saveVideos();
                    } else {
                        Toast.makeText(VideoListActivity.this, response.body().message, Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs on the main thread, because ServiceLocator posts callbacks there.
                showVideos();
            }

            @Override
            public void onFailure(Call<BeanVideos> call, Throwable t) {
                t.printStackTrace();
                // A network failure still draws the current list. That list is empty on this path,
                // because fetchVideos is only reached when nothing was loaded.
                showVideos();
            }
        });
    }

    public final void saveVideos() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (BeanVideos.Result video : videos) {
                    // Each row copies the screen's catId and subcatId, which are the keys
                    // loadVideos queries by.
                    realm.insert(new BeanRealmVideos(catId, subcatId, video.videoId, video.title, video.description));
                }
            }
        });
    }

    public final void showVideos() {
        swipeRefreshLayout.setRefreshing(false);
        // A new adapter is built each time, over the current list object.
        recyclerView.setAdapter(new VideoAdapter2(this, R.layout.card_video, videos));
        // An empty list hides the RecyclerView but keeps its space, because INVISIBLE is used
        // rather than GONE.
        recyclerView.setVisibility(videos.size() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
