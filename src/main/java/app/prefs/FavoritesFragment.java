/*
 * Lists the favourite videos stored in Realm in a single-column list, with a banner in
 * adContainer. Every onResume calls loadFavorites, which queries all BeanRealmFavVideos rows and
 * either binds them through a new VideoAdapter or hides the list and shows a toast. The Realm
 * instance is opened in onCreateView and closed in onDestroyView, and that same instance backs the
 * favorites results and the stored-ad lookup. loadBannerAd picks an ad network from the ad type,
 * and each network's failure falls back to showRandomAd, which shows a random stored in-app ad. A
 * pull to refresh reloads nothing; the list is only rebuilt on resume.
 */
package app.prefs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appodeal.ads.Appodeal;
import com.selrator.videos.R;
import com.selrator.videos.model.BeanRealmAds;
import com.selrator.videos.model.BeanRealmFavVideos;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.prefs.core.util.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.videolist.VideoAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Random;

public class FavoritesFragment extends Fragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Live Realm results, readable only while realm is open, that is, until onDestroyView.
     */
    public RealmResults<BeanRealmFavVideos> favorites;
    public VideoAdapter favoritesAdapter;
    public RecyclerView.LayoutManager layoutManager;
    public Realm realm;

    public SettingsPrefs adConfig;
    public FrameLayout adContainer;
    /**
     * Set only for the "facebook" type so onDestroy can release it.
     */
    public AdView adView;

    public FirebaseAnalytics analytics;
    public FavoritesFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), "Favourites");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video, container, false);

        getActivity().setTitle("Favourites");

        adConfig = new SettingsPrefs(getActivity());

        // This instance is closed in onDestroyView. loadFavorites must only run between the two,
        // and showRandomAd does nothing once it is closed.
        realm = Realm.getDefaultInstance();

        recyclerView = rootView.findViewById(R.id.recyclerViewVideo);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeContainer);
        recyclerView.setHasFixedSize(true);
        // A single vertical column, unlike the two-column category grid.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adContainer = rootView.findViewById(R.id.ad_view_container);

        // The banner is loaded once per view creation; "sequence" is also shown again in onResume.
        if (adConfig.isAds()) {
            loadBannerAd();
        }
        //pullToRefresh
        // Refresh Listener
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only stops the spinner. Favourites are reloaded by onResume, not by a pull.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return rootView;

    }

    @Override
    public void onDestroy() {
        // adView is non-null only when the "facebook" banner was created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    //Load Banner Ads
    public final void loadBannerAd() {
        // Each branch compares the ad type with a fixed name, and a type matching none of them
        // only gets a stored ad.
        if (adConfig.getAdType().equals("facebook")) {
            adView = new AdView(getActivity(), adConfig.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            // The container is made visible only once the banner loads, and any error falls back
            // to a stored ad.
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    showRandomAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            }).build());
        } else if (adConfig.getAdType().equals("unity")) {
            // A 320 by 50 banner. It is added before load starts, and its failure falls back to a
            // stored ad.
            BannerView bannerView = new BannerView(getActivity(), adConfig.getUnityBanner(), new UnityBannerSize(320, 50));
            bannerView.setListener(new BannerView.Listener() {
                @Override
                public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                    super.onBannerFailedToLoad(bannerView, errorInfo);
                    showRandomAd();
                }

                @Override
                public void onBannerLoaded(BannerView bannerView) {
                    super.onBannerLoaded(bannerView);
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
            adContainer.addView(bannerView);
            bannerView.load();


        } else if (adConfig.getAdType().equals("google")) {
            // Google banner of the standard BANNER size. The container is shown on load and a
            // stored ad is used on failure.
            AdRequest adRequest = new AdRequest.Builder().build();
            BaseAdView bannerView = new com.google.android.gms.ads.AdView(getActivity());
            bannerView.setAdUnitId(adConfig.getGoogleBanner());
            bannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adContainer.addView(bannerView);
            bannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    showRandomAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
            bannerView.loadAd(adRequest);

        } else if (adConfig.getAdType().equals("sequence")) {
            // Appodeal draws its own banner view, so nothing is added to adContainer here.
            Appodeal.show(getActivity(), Appodeal.BANNER_VIEW);

        } else {
            showRandomAd();
        }
    }

    //Show Random from In App Ads DB
    public final void showRandomAd() {
        // Each call adds a new ImageView to adContainer without removing earlier ones.
        // A banner can report its failure after onDestroyView has closed realm.
        if (realm.isClosed()) {
            return;
        }
        Random rand = new Random();
        RealmResults<BeanRealmAds> realmAds = realm.where(BeanRealmAds.class).findAll();
        if (realmAds.size() > 0) {

            // nextInt(size) gives 0 to size minus one; with 2 stored ads the index is 0 or 1.
            BeanRealmAds ad = realmAds.get(rand.nextInt(realmAds.size()));

            final ImageView imageView = new ImageView(getActivity());

            // An ad with no image adds nothing to the container.
            if (!ad.getImage().equals("")) {
                RequestCreator requestCreator = Picasso.get().load(ad.getImage());
                // fit makes Picasso resize the image to the ImageView's measured bounds.
                requestCreator.fit();
                requestCreator.into(imageView);
                adContainer.addView(imageView);
                adContainer.setVisibility(View.VISIBLE);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openLink(getActivity(), ad.getLink());
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with getDefaultInstance in onCreateView; after this, favorites can no longer be
        // read and showRandomAd returns at once.
        realm.close();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so favourites added or removed on another screen appear when this
        // one returns.
        loadFavorites();
        // For "sequence" the Appodeal banner is shown again on every resume, besides the call made
        // from loadBannerAd.
        if (adConfig.isAds() && adConfig.getAdType().equals("sequence")) {
            Appodeal.show(getActivity(), Appodeal.BANNER_VIEW);
        }
    }

    public final void loadFavorites() {
        // All stored favourites, with no filter and no sort order.
        favorites = realm.where(BeanRealmFavVideos.class).findAll();
        if (favorites.size() > 0) {
            // A new adapter is built on every resume instead of updating the existing one.
            favoritesAdapter = new VideoAdapter(getActivity(), R.layout.card_video, favorites);
            recyclerView.setAdapter(favoritesAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            // With no favourites, this toast appears again on every resume.
            Toast.makeText(getActivity(), "No favorites yet! Start adding your favorites by selecting the ♥ icon.", Toast.LENGTH_LONG).show();
        }
    }
}
