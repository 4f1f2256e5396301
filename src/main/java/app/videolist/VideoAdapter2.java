/*
 * Binds video results to cards that show a thumbnail, a title and a share action. Tapping a card
 * starts PlayVideo when the YouTube app is installed; otherwise a dialog offers to install YouTube
 * from the store. Thumbnail URLs come from a template in SettingsPrefs, with each row's video id
 * substituted in. The share action sends a plain-text YouTube watch link built from the same id.
 */
package app.videolist;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selrator.videos.PlayVideo;
import com.selrator.videos.R;
import com.selrator.videos.model.BeanVideos;

import app.prefs.SettingsPrefs;
import app.prefs.core.util.AppUtils;
import androidx.appcompat.app.AlertDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class VideoAdapter2 extends RecyclerView.Adapter<VideoAdapter2.VideoViewHolder> {
    public final Context context;
    /**
     * Static like the category list, so a newly constructed adapter replaces the data every
     * instance reads.
     */
    public static ArrayList<BeanVideos.Result> videos;
    public final int layoutId;
    public LayoutInflater inflater;
    public final int imageHeight;
    public SettingsPrefs config;

    /**
     * Holds the last tapped row; it is written just before playVideo and read nowhere else here.
     */
    public int selectedPosition;

    public VideoAdapter2(Context context, int layoutId, ArrayList<BeanVideos.Result> videos) {
        this.context = context;
        this.layoutId = layoutId;
        VideoAdapter2.videos = videos;
        inflater = LayoutInflater.from(context);
        config = new SettingsPrefs(context);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Taller than category thumbnails: a 1750 px display gives 1750 / 3.5 = 500 px, truncated
        // to an int.
        imageHeight = (int) (height / 3.5);

    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, final int position) {

        // Every occurrence of VIDEO_ID in the template is replaced, so a template
        // "img/VIDEO_ID.jpg" with id "abc" becomes "img/abc.jpg".
        String imageUrl = config.getVideoImage().replace("VIDEO_ID", videos.get(position).videoId);

        RequestCreator request = Picasso.get().load(imageUrl);
        request.fit();
        // The placeholder covers the ImageView while the download is pending, which also hides the
        // previous row's image on recycled holders.
        request.placeholder(R.drawable.video_placeholder);
        request.into(holder.thumbnail);

        holder.titleView.setText(Html.fromHtml(videos.get(position).title));

        holder.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedPosition = position;
                playVideo(selectedPosition);
            }
        });

        // The subject and text are read at click time from the shared list at the captured
        // position, not from values copied at bind time.
        holder.shareView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Watch \"" + videos.get(position).title + "\" on YouTube");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://www.youtube.com/watch?v=" + videos.get(position).videoId);
                shareIntent.setType("text/plain");
                // Started without a chooser, so the system decides which app handles the
                // plain-text send.
                context.startActivity(shareIntent);
            }
        });

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/AndesCondensedBook.otf");
        holder.titleView.setTypeface(tf);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Passes title, description and video id under the keys PlayVideo reads; the dialog branch is
     * taken only when AppUtils reports that YouTube is missing.
     */
    public final void playVideo(int position) {
        if (AppUtils.isYouTubeInstalled(context)) {
            Intent intent = new Intent(context, PlayVideo.class);
            intent.putExtra("title", videos.get(position).title);
            intent.putExtra("description", videos.get(position).description);
            intent.putExtra("video_id", videos.get(position).videoId);
            context.startActivity(intent);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle("Alert!");
            alertDialogBuilder.setMessage("You must have to install youtube app to watch videos.");
            // The dialog can only be closed with its buttons; the null listener on CANCEL just
            // dismisses it.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton("INSTALL",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Tries the store's market URI first and falls back to the web page if
                            // no activity handles it; without the store, it goes straight to the
                            // web page.
                            if (AppUtils.isPlayStoreAvailable(context)) {
                                try {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.youtube")));
                                } catch (ActivityNotFoundException anfe) {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.youtube")));
                                }
                            } else {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.youtube")));
                            }
                        }
                    });
            alertDialogBuilder.setNegativeButton("CANCEL", null);
            alertDialogBuilder.show();
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;
        public CardView cardView;
        public TextView shareView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.imgCardVideo);
            this.titleView = itemView.findViewById(R.id.txtCardVideoTitle);
            this.shareView = itemView.findViewById(R.id.txtCardVideoShare);
            this.cardView = itemView.findViewById(R.id.card_view);

            ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
            // Sets the existing params' height before the row is laid out, so every thumbnail uses
            // the adapter-wide height.
            layoutParams.height = imageHeight;
        }
    }
}
