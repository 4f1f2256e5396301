/*
 * Screen for one video, filled from the title, description and video_id extras. Favourite state
 * lives in the default Realm, opened in onCreate and closed in onDestroy. Every check runs a query
 * by videoId, and each toggle writes in a transaction and then redraws the button from the store,
 * so the button shows what is stored rather than a local flag.
 */
package com.selrator.videos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selrator.videos.model.BeanRealmFavVideos;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Shows a video's title and description, hands the video to the YouTube app, and adds it to or
 * removes it from the favourites with the ♥ button.
 */
public class PlayVideo extends AppCompatActivity {

    public String title;
    public String description;
    public String videoId;
    public Button favouriteButton;
    public Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        videoId = getIntent().getStringExtra("video_id");
        realm = Realm.getDefaultInstance();

        ((TextView) findViewById(R.id.txtVideoTitle)).setText(Html.fromHtml(title));
        ((TextView) findViewById(R.id.txtVideoDescription)).setText(Html.fromHtml(description));
        findViewById(R.id.btnPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The vnd.youtube scheme is handled by the YouTube app: an id abc123 gives
                // vnd.youtube:abc123. If no app can take it, startActivity throws
                // ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)));
            }
        });
        favouriteButton = findViewById(R.id.btnFavourite);
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFavourite();
            }
        });
        // Must run after favouriteButton is assigned, since showFavourite writes to it.
        showFavourite();
    }

    @Override
    public void onDestroy() {
        realm.close();
        super.onDestroy();
    }

    public final boolean isFavourite() {
        // Any stored row with this videoId counts, so duplicates still read as one favourite.
        return realm.where(BeanRealmFavVideos.class).equalTo("videoId", videoId).findAll().size() > 0;
    }

    /**
     * Adds the video, or keeps every favourite but this one.
     */
    public final void toggleFavourite() {
        // Read before the transaction, so the branch follows the state at the moment of the tap.
        final boolean remove = isFavourite();
        final RealmResults<BeanRealmFavVideos> favourites = realm.where(BeanRealmFavVideos.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (remove) {
                    realm.delete(BeanRealmFavVideos.class);
                    for (BeanRealmFavVideos favourite : favourites) {
                        if (!favourite.getVideoId().equals(videoId)) {
                            realm.insert(favourite);
                        }
                    }
                } else {
                    realm.insert(new BeanRealmFavVideos(videoId, title, description));
                }
            }
        });
        showFavourite();
    }

    public final void showFavourite() {
        boolean favourite = isFavourite();
        // Filled heart when stored, outline otherwise. The selected state lets a state-list
        // background follow it.
        favouriteButton.setText(favourite ? "♥" : "♡");
        favouriteButton.setSelected(favourite);
    }
}
