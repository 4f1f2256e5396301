/*
 * Binds a list of subcategory results to cards that show a title and an optional thumbnail, and
 * opens VideoListActivity for the card the user taps. When ads are enabled in SettingsPrefs, the
 * constructor prepares an interstitial for the configured network. The click handler then tries to
 * show that ad first and leaves navigation to the ad's closing callback. Whenever no ad can be
 * shown, it navigates at once. The click handler and the ad callbacks share two pieces of state:
 * the row that was tapped and whether an ad has already started.
 */
package app.videolist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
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

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.selrator.videos.R;
import com.selrator.videos.VideoListActivity;
import com.selrator.videos.model.BeanSubCat;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.prefs.SettingsPrefs;
import app.prefs.core.util.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Random;

/**
 * Must be built with an Activity as its context, because the unity, google and sequence branches
 * cast the context to Activity before showing an ad.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public final Context context;
    /**
     * Static, so each new adapter replaces the list that every instance reads, including any ad
     * callback still pending from an older adapter.
     */
    public static ArrayList<BeanSubCat.Result> categories;
    public final int layoutId;
    public LayoutInflater inflater;
    public final String catId;
    /**
     * Thumbnail height in pixels, fixed once per adapter from the screen height and applied to
     * every row's ImageView by the view holder.
     */
    public final int imageHeight;
    public SettingsPrefs config;

    public InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitial;

    /**
     * Becomes true as soon as any network reports that its interstitial has started, and nothing
     * in this class sets it back to false, so every tap after the first shown ad navigates
     * directly.
     */
    public boolean adShowing = false;
    /**
     * Remembered because ad callbacks fire after the click returns and need to know which row to
     * open when the ad closes.
     */
    public int clickedPosition;

    public String logTag = CategoryAdapter.class.getSimpleName();

    public CategoryAdapter(Context context, int layoutId, ArrayList<BeanSubCat.Result> categories, String catId) {
        this.context = context;
        this.layoutId = layoutId;
        // The list is shared rather than copied, so changes the caller makes to it are visible
        // here once the adapter is notified.
        CategoryAdapter.categories = categories;
        this.catId = catId;
        inflater = LayoutInflater.from(context);

        config = new SettingsPrefs(context);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // For example, a 1700 px tall display gives 1700 / 8.5 = 200 px per thumbnail; the cast
        // truncates any fraction.
        imageHeight = (int) (height / 8.5);

        // Only the facebook and google types preload an ad object here; sequence only registers
        // global callbacks, and unity relies on the SDK being initialised elsewhere.
        if (config.isAds()) {
            if (config.getAdType().equals("facebook")) {
                facebookInterstitial = new InterstitialAd(context, config.getFbPopup());
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        AppUtils.log("e", logTag, "FB Interstitial ad displayed.");
                        adShowing = true;
                        // Clearing the reference makes the click handler's null check fail from
                        // now on, so this ad is shown at most once per adapter.
                        facebookInterstitial = null;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Navigation to the tapped row happens here, after the user closes the ad,
                        // rather than in the click handler.
                        AppUtils.log("e", logTag, "FB Interstitial ad dismissed.");
                        // Interstitial dismissed callback
                        openVideoList(clickedPosition);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        AppUtils.log("e", logTag, "FB Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        AppUtils.log("d", logTag, "FB Interstitial ad is loaded and ready to be displayed!");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        AppUtils.log("d", logTag, "FB Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        AppUtils.log("d", logTag, "FB Interstitial ad impression logged!");
                    }
                };

                // Loading is asynchronous; until onAdLoaded fires, isAdLoaded() is false and taps
                // skip the ad.
                facebookInterstitial.loadAd(
                        facebookInterstitial.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            } else if (config.getAdType().equals("google")) {
                AdRequest adRequest = new AdRequest.Builder().build();

                com.google.android.gms.ads.interstitial.InterstitialAd.load(context, config.getGooglePopup(), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                // The field stays null until this callback runs, so a tap that
                                // comes before it, or after a failed load, opens the list without
                                // an ad.
                                googleInterstitial = interstitialAd;
                                AppUtils.log("i", logTag, "onAdLoaded");

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                super.onAdFailedToLoad(adError);
                                // On failure googleInterstitial remains null and every google-type
                                // tap goes straight to the video list.
                                AppUtils.log("i", logTag, "onAdLoaded Failed");
                            }
                        });
            } else if (config.getAdType().equals("sequence")) {
                // These callbacks are registered globally with Appodeal, so the most recently
                // constructed adapter's clickedPosition decides what opens on close.
                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialLoaded(boolean isPrecache) {
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                    }

                    @Override
                    public void onInterstitialShown() {
                        adShowing = true;
                    }

                    @Override
                    public void onInterstitialShowFailed() {
                    }

                    @Override
                    public void onInterstitialClicked() {
                    }

                    @Override
                    public void onInterstitialClosed() {
                        // Mirrors the facebook dismiss path: navigation waits until the
                        // interstitial is closed.
                        openVideoList(clickedPosition);
                    }

                    @Override
                    public void onInterstitialExpired() {
                    }
                });
            }
        }

    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the layout id passed in by the caller, so that layout must contain the three
        // view ids the holder looks up.
        View view = inflater.inflate(layoutId, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        int startColor;
        int endColor;
        Random rnd = new Random();
        startColor = Color.argb(200, rnd.nextInt(256), rnd.nextInt(200), rnd.nextInt(256));
        endColor = Color.argb(200, rnd.nextInt(256), rnd.nextInt(200), rnd.nextInt(256));

        final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{startColor, endColor});
        gd.setCornerRadius(0f);

        // Names are parsed as HTML, so entities and simple tags in the data render as styled text
        // instead of raw markup.
        holder.titleView.setText(Html.fromHtml(categories.get(position).name));

        // Check for empty image
        if (!categories.get(position).image.equals("")) {
            // fit() makes Picasso wait for the ImageView's measured size and scale the image to
            // it; rows whose image string is empty skip loading entirely.
            RequestCreator request = Picasso.get().load(categories.get(position).image);
            request.fit();
            request.into(holder.thumbnail);
        }

        holder.titleView.setText(Html.fromHtml(categories.get(position).name));

        // The listener captures this bind's position; each rebind installs a new listener for the
        // holder's current row.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before any branch runs, because the ad callbacks read it later instead of
                // the local position.
                clickedPosition = position;
                if (config.isAds()) {
                    if (config.getAdType().equals("facebook")) {
                        // Show the ad if it's ready
                        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && !adShowing) {
                            // Navigation is left to onInterstitialDismissed; this tap opens
                            // nothing by itself.
                            facebookInterstitial.show();
                        } else {
                            openVideoList(clickedPosition);
                        }
                    } else if (config.getAdType().equals("unity")) {
                        // If the SDK is not initialised or an ad already played, the tap falls
                        // through to opening the list immediately.
                        if (UnityAds.isInitialized()) {
                            if (!adShowing) {
                                UnityAds.show((Activity) context, config.getUnityPopup(), new IUnityAdsShowListener() {
                                    @Override
                                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                                        // A failed show still opens the list, so the user is never
                                        // left without navigation.
                                        openVideoList(clickedPosition);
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
                                        // Completion covers both skipped and finished playback,
                                        // since the state argument is ignored.
                                        openVideoList(clickedPosition);
                                    }
                                });
                            } else {
                                openVideoList(clickedPosition);
                            }
                        } else {
                            openVideoList(clickedPosition);
                        }
                    } else if (config.getAdType().equals("google")) {
                        // googleInterstitial is null either before loading finishes or after one
                        // ad has been shown, which sends the tap to the direct branch.
                        if (googleInterstitial != null && !adShowing) {
                            googleInterstitial.show((Activity) context);
                            // Dismissal opens the tapped row; showing clears the reference so the
                            // same ad is not shown twice.
                            googleInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    openVideoList(clickedPosition);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    adShowing = true;
                                    googleInterstitial = null;
                                }
                            });
                        } else {
                            openVideoList(clickedPosition);
                        }
                    } else if (config.getAdType().equals("sequence")) {
                        // The ad must already be cached by Appodeal; opening the list after it
                        // closes is handled by onInterstitialClosed.
                        if (!adShowing && Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                            Appodeal.show((Activity) context, Appodeal.INTERSTITIAL);
                        } else {
                            openVideoList(clickedPosition);
                        }
                    } else {
                        openVideoList(clickedPosition);
                    }
                } else {
                    openVideoList(clickedPosition);
                }
            }
        });

        // Loads the font from assets on every bind.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/AndesCondensedBook.otf");
        holder.titleView.setTypeface(tf);
    }

    @Override
    public int getItemCount() {
        // Counts the static shared list, so it reflects the most recently constructed adapter's
        // data.
        return categories.size();
    }

    /**
     * Gathers the row's keyword, name and id along with the parent category id into extras that
     * VideoListActivity reads by these keys.
     */
    public final void openVideoList(int position) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("search_query", categories.get(position).keyword);
        intent.putExtra("cat_name", categories.get(position).name);
        intent.putExtra("subcat_id", categories.get(position).id);
        // catId is the constructor argument that is shared by all rows, unlike the per-row
        // subcategory id above.
        intent.putExtra("cat_id", catId);
        context.startActivity(intent);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;
        public CardView cardView;

        /**
         * Each row layout must contain imgCardCategory, txtCardCategoryTitle and card_view,
         * otherwise the lookups return null and the height change below fails.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.imgCardCategory);
            this.titleView = itemView.findViewById(R.id.txtCardCategoryTitle);
            this.cardView = itemView.findViewById(R.id.card_view);

            ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
            // Changes the existing params object in place; the new height takes effect when the
            // row is first laid out.
            layoutParams.height = imageHeight;

            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/AndesCondensedBook.otf");
            titleView.setTypeface(tf);
        }
    }

}
