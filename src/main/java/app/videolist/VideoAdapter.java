/*
 * Shows a Realm result list of videos as RecyclerView cards with a thumbnail, title and share
 * button, and sends each card tap through an interstitial ad before opening the player. The
 * constructor reads the ad settings from SettingsPrefs and either preloads an interstitial for the
 * "facebook" or "google" type or registers Appodeal callbacks for "sequence". The click handler
 * saves clickedPosition and shows the ad if one is ready, and the ad's close or failure callbacks
 * later call playVideo with that saved position. When ads are off, the type is not recognised or
 * no ad is ready, playVideo runs at once. Every ad path sets adShowing when an ad starts, and each
 * tap branch checks that flag and then skips the ad. The static imageHeight, computed in the
 * constructor, sets the height of each holder's thumbnail.
 */
package app.videolist;

import android.app.Activity;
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

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.selrator.videos.PlayVideo;
import com.selrator.videos.R;
import com.selrator.videos.model.BeanRealmFavVideos;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.prefs.core.util.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.prefs.SettingsPrefs;

import io.realm.RealmResults;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

  public final Context context;
  /**
   * Every row is inflated from this one layout, whatever its view type.
   */
  public final int layoutId;
  public RealmResults<BeanRealmFavVideos> videos;
  public SettingsPrefs prefs;
  /**
   * Static, so it is shared by all adapter instances, and each new adapter overwrites it; the
   * static VideoViewHolder reads it through getImageHeight.
   */
  public static int imageHeight;
  /**
   * Stays null when ads are off, when the type is not "facebook", or after the ad has been
   * displayed.
   */
  public com.facebook.ads.InterstitialAd facebookInterstitial;
  /**
   * Written on every tap before any ad is shown, so ad callbacks that fire later play the video
   * that was tapped last.
   */
  public int clickedPosition = 0;
  public InterstitialAd googleInterstitial;
  public boolean adShowing = false;

  public VideoAdapter(Context context, @LayoutRes int id,
                      RealmResults<BeanRealmFavVideos> objects) {
    this.context = context;
    this.layoutId = id;
    this.videos = objects;
    this.prefs = new SettingsPrefs(context);

    // The display height is divided by 3.5 and truncated; for example, 1920 px gives 548.57,
    // stored as 548.
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    ((WindowManager)context.getSystemService(
            Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
    int heightDevice = dm.heightPixels;
    imageHeight = (int) (heightDevice / 3.5);

    if (prefs.isAds()){
      //initialise the facebook interstitial ads
      if (prefs.getAdType().equals("facebook")){
        // The ad only starts loading here; a tap can show it only after the load finishes and
        // isAdLoaded returns true.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(context, prefs.getFbPopup());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
          @Override
          public void onInterstitialDisplayed(Ad ad) {
            // Interstitial ad displayed callback
            AppUtils.log("e", tag, "FB Interstitial ad displayed.");
            adShowing = true;
            // Clearing the reference makes the click check fail, so later taps on the facebook
            // path go straight to playVideo.
            facebookInterstitial = null;
          }

          @Override
          public void onInterstitialDismissed(Ad ad) {
            // Interstitial dismissed callback
            AppUtils.log("e", tag, "FB Interstitial ad dismissed.");
            // The video plays only after the ad is closed, using the position saved at tap time.
            playVideo(clickedPosition);
          }

          @Override
          public void onError(Ad ad, AdError adError) {
            // Ad error callback
            AppUtils.log("e", tag, "FB Interstitial ad failed to load: "
                    + adError.getErrorMessage());
          }

          @Override
          public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
            AppUtils.log("d", tag, "FB Interstitial ad is loaded and ready to be displayed!");
          }

          @Override
          public void onAdClicked(Ad ad) {
            // Ad clicked callback
            AppUtils.log("d", tag, "FB Interstitial ad clicked!");
          }

          @Override
          public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
            AppUtils.log("d", tag, "FB Interstitial ad impression logged!");
          }
        };
        facebookInterstitial.loadAd(
                facebookInterstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
      }

      else if (prefs.getAdType().equals("google")){
        //initialise google ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; googleInterstitial stays null until onAdLoaded runs, so taps
        // before then play the video directly.
        InterstitialAd.load(context, prefs.getGooglePopup(), adRequest,
                new InterstitialAdLoadCallback() {
                  @Override
                  public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    googleInterstitial = interstitialAd;
                    AppUtils.log("i", tag, "onAdLoaded");
                  }

                  @Override
                  public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    AppUtils.log("i", tag, "onAdLoaded Failed");
                  }
                });
      }

      else if (prefs.getAdType().equals("sequence")){
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {

          @Override
          public void onInterstitialLoaded(boolean isPrecache) {

          }

          @Override
          public void onInterstitialFailedToLoad() {

          }

          @Override
          public void onInterstitialShown() {
            // Called when interstitial is shown
            adShowing = true;
          }

          @Override
          public void onInterstitialShowFailed() {

          }

          @Override
          public void onInterstitialClicked() {
            // Called when interstitial is clicked
          }

          @Override
          public void onInterstitialClosed() {
            // Called when interstitial is closed
            playVideo(clickedPosition);
          }

          @Override
          public void onInterstitialExpired() {

          }
        });
      }
    }
  }

  @Override
  public int getItemCount() {
    return videos.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Rows at the first and last positions get type 0 and all others type 1; with 5 videos,
    // positions 0 and 4 are type 0. onCreateViewHolder ignores the type and inflates the same
    // layout.
    if(position == 0 || position == videos.size()-1){
      return 0;
    }
    return 1;
  }

  @Override
  public void onBindViewHolder(final VideoViewHolder holder, final int position) {
    //load the thumbnail of video
    String thumb = prefs.getVideoImage();
    // Puts this row's video id into the saved template to build the thumbnail URL.
    thumb = thumb.replace("VIDEO_ID", videos.get(position).getVideoId());
    RequestCreator requestCreator = Picasso.get().load(thumb);
    // fit waits until the ImageView has its size and scales the image to those bounds; the
    // placeholder shows until loading finishes.
    requestCreator.fit();
    requestCreator.placeholder(R.drawable.video_placeholder);
    requestCreator.into(holder.thumbnail);

    //set the title of video
    holder.titleView.setText(Html.fromHtml(videos.get(position).getTitle()));

    //video click listener
    holder.cardView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position is saved before any ad is shown, because playback may happen later in an ad
        // callback.
        clickedPosition = position;
        if (prefs.isAds()){
          if (prefs.getAdType().equals("facebook")){
            // The ad is shown only when the reference is set, loading has finished and no ad has
            // been shown before; otherwise the tap plays at once.
            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()
                    && !adShowing){
              facebookInterstitial.show();
            }
            else {
              playVideo(clickedPosition);
            }
          }

          else if (prefs.getAdType().equals("unity")){
            if (UnityAds.isInitialized()) {
              if (!adShowing) {
                // The context is cast to Activity here and on the google and sequence paths, so
                // the adapter must be built with an Activity context for those ad types.
                UnityAds.show((Activity) context, prefs.getUnityPopup(), new IUnityAdsShowListener() {
                  @Override
                  public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                    // A failed show still plays the video, so the tap is not lost.
                    playVideo(clickedPosition);
                  }

                  @Override
                  public void onUnityAdsShowStart(String s) {
                    adShowing = true;
                  }

                  @Override
                  public void onUnityAdsShowClick(String s) {

                  }

                  @Override
                  public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                    playVideo(clickedPosition);
                  }
                });
              } else {
                playVideo(clickedPosition);
              }
            } else {
              playVideo(clickedPosition);
            }
          }

          else if (prefs.getAdType().equals("google")){
            if (googleInterstitial != null && !adShowing){
              // onAdShowedFullScreenContent clears googleInterstitial, so each loaded ad is shown
              // at most once and later taps play directly.
              googleInterstitial.show((Activity) context);
              googleInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                  super.onAdDismissedFullScreenContent();
                  playVideo(clickedPosition);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                  super.onAdShowedFullScreenContent();
                  adShowing = true;
                  googleInterstitial = null;
                }
              });
            }
            else {
              playVideo(clickedPosition);
            }
          }

          else if (prefs.getAdType().equals("sequence")){
            if (!adShowing){
              if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)){
                // No playVideo call here; the video starts from onInterstitialClosed registered in
                // the constructor.
                Appodeal.show((Activity) context, Appodeal.INTERSTITIAL);
              }
              else {
                playVideo(clickedPosition);
              }
            }
            else {
              playVideo(clickedPosition);
            }
          }

          else {
            playVideo(clickedPosition);
          }
        }
        else {
          playVideo(clickedPosition);
        }
      }
    });

    //video share listener
    holder.shareView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Watch \"" + videos.get(position).getTitle()
                + "\" on YouTube");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://www.youtube.com/watch?v="
                + videos.get(position).getVideoId());
        shareIntent.setType("text/plain");
        // The plain-text send intent is started directly, and the system lets the user pick the
        // target app.
        context.startActivity(shareIntent);
      }
    });

    // The font is loaded from assets on every bind and applied to the title.
    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/AndesCondensedBook.otf");
    holder.titleView.setTypeface(typeface);
  }

  @Override
  public VideoViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    View view = LayoutInflater.from(parent.getContext())
            .inflate(layoutId, parent, false);
    return new VideoViewHolder(view);
  }

  /**
   * Method to play the video
   * @param position clicked video
   */
  public final void playVideo(int position){
    // position must be a valid index in the current videos results, since title, description and
    // id are all read from it.
    if (AppUtils.isYouTubeInstalled(context)) {
      Intent intent = new Intent(context, PlayVideo.class);
      intent.putExtra("title", videos.get(position).getTitle());
      intent.putExtra("description", videos.get(position).getDescription());
      intent.putExtra("video_id", videos.get(position).getVideoId());
      context.startActivity(intent);
    } else {
      // Have the user install the YouTube application
      androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
      builder.setTitle("Alert!");
      builder.setMessage("You must have to install youtube app to watch videos.");
      // Not cancelable, so only the INSTALL or CANCEL button closes the dialog.
      builder.setCancelable(false);
      builder.setPositiveButton("INSTALL", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if (AppUtils.isPlayStoreAvailable(context)) {
            try {
              // Tries the store's market URI first; if no activity handles it, the catch opens the
              // same listing as a web URL.
              context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                      "market://details?id=com.google.android.youtube")));
            } catch (ActivityNotFoundException anfe) {
              context.startActivity(new Intent(Intent.ACTION_VIEW,
                      Uri.parse("https://play.google.com/store/apps/details?id="
                              + "com.google.android.youtube")));
            }
          } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.google.android.youtube")));
          }
        }
      });
      builder.setNegativeButton("CANCEL", null);
      builder.show();
    }
  }

  public static class VideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView titleView, shareView;
    public CardView cardView;

    public VideoViewHolder(View v) {
      super(v);
      thumbnail = v.findViewById(R.id.imgCardVideo);
      titleView = v.findViewById(R.id.txtCardVideoTitle);
      shareView = v.findViewById(R.id.txtCardVideoShare);
      cardView = v.findViewById(R.id.card_view);
      // Changes the thumbnail's existing LayoutParams object, which takes effect when the new row
      // is first laid out.
      ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
      params.height = getImageHeight();
    }
  }

  /**
   * Returns 0 until a VideoAdapter constructor has run.
   */
  static public int getImageHeight() {
    return imageHeight;
  }

  /**
   * Field initializers run before the constructor body, so tag is set before any listener created
   * there can log with it.
   */
  public String tag = VideoAdapter.class.getSimpleName();
}
