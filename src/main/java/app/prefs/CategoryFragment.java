/*
 * Shows the sub categories of the category in AppUtils.catId in a two-column grid, with a card
 * that opens that whole category's video list and a banner in adContainer. onResume fills the list
 * through loadSubCategories, which reads stored rows from Realm sorted by name. When none are
 * stored and the device is online, it calls fetchSubCategories instead, whose reply
 * saveSubCategories stores before updateList binds it. The subCategories field is the shared
 * state: while it is non-empty, onResume loads nothing. loadBannerAd picks an ad network from the
 * ad type, and each network's failure falls back to showRandomAd, which shows a stored in-app ad.
 */
package app.prefs;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appodeal.ads.Appodeal;
import com.selrator.videos.R;
import com.selrator.videos.VideoListActivity;
import com.selrator.videos.model.BeanRealmAds;
import com.selrator.videos.model.BeanRealmSubCategory;
import com.selrator.videos.model.BeanSubCat;
import com.selrator.videos.model.BeanSubCat.Result;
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
import app.prefs.core.util.CategoryService;
import app.prefs.core.util.ConnectivityChecker;
import app.prefs.core.util.ServiceLocator;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.Realm;

import app.videolist.CategoryAdapter;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Random;

public class CategoryFragment extends Fragment {

    public SwipeRefreshLayout swipeRefreshLayout;
    public Button errorButton;
    public TextView allVideosText;
    public CardView allVideosCard;
    public RecyclerView recyclerView;
    public CategoryAdapter categoryAdapter;
    /**
     * loadSubCategories appends stored rows to this list, while a successful fetch replaces the
     * reference with the server's list. The adapter built for page 1 keeps whichever list object
     * it was given.
     */
    public ArrayList<Result> subCategories = new ArrayList<Result>();
    public GridLayoutManager gridLayoutManager;
    public View rootView;
    public Realm realm;

    /**
     * Built in onCreateView. isAds gates every banner load, and getAdType chooses the network.
     */
    public SettingsPrefs adConfig;
    public FrameLayout adContainer;
    /**
     * Set only for the "facebook" type so onDestroy can release it. Banner views of the other
     * networks are not kept in fields.
     */
    public AdView adView;

    /**
     * Latest request made by fetchSubCategories, kept so cancelRequest can cancel it when the
     * fragment stops.
     */
    public Call<BeanSubCat> categoryCall;

    public CategoryService categoryService;
    public FirebaseAnalytics analytics;

    public CategoryFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), "Categories");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video, container, false);
        setHasOptionsMenu(true);
        getActivity().setTitle("Choose Category");
        // Service whose getSubCategories builds the request sent by fetchSubCategories.
        categoryService = ServiceLocator.getInstance().create(CategoryService.class);

        // Must exist before loadBannerAd below and before onResume, which both read it.
        adConfig = new SettingsPrefs(getActivity());

        // This instance is closed in onDestroyView, so every query or write through realm must
        // happen between these two points; showRandomAd does nothing once it is closed.
        realm = Realm.getDefaultInstance();


        swipeRefreshLayout = rootView.findViewById(R.id.swipeContainer);
        recyclerView = rootView.findViewById(R.id.recyclerViewVideo);
        ProgressBar loader = rootView.findViewById(R.id.progressVideo);
        allVideosCard = rootView.findViewById(R.id.cardAllVideos);
        allVideosText = rootView.findViewById(R.id.txtAllVideos);
        errorButton = rootView.findViewById(R.id.btnError);
        TextView txtError = rootView.findViewById(R.id.txtError);
        LinearLayout layoutError = rootView.findViewById(R.id.layoutError);
        recyclerView.setHasFixedSize(true);

        // Two columns, scrolling vertically, not reversed.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);

        adContainer = rootView.findViewById(R.id.ad_view_container);



        allVideosCard.setVisibility(View.VISIBLE);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/AndesCondensedBook.otf");
        allVideosText.setTypeface(typeface);

        allVideosCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openVideoList();
            }
        });

        if (adConfig.isAds()) {
            loadBannerAd();
        }

        errorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled before retrying and enabled again by updateList. The retry
                // reruns onResume, which fetches again only while the list is still empty.
                errorButton.setEnabled(false);
                onResume();
            }
        });

        // Set before updateList may attach the adapter a few lines below.
        recyclerView.setLayoutManager(gridLayoutManager);
        // A view recreated while sub categories are held shows them, as onResume loads no more.
        if (subCategories.size() > 0) {
            updateList(1);
        }
        // A pull reruns onResume; with sub categories already held, that only stops the spinner
        // and reloads nothing.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onResume();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with getDefaultInstance in onCreateView; after this, showRandomAd returns at once.
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stores reachability in the shared AppUtils.isOnline, which loadSubCategories reads just
        // below.
        AppUtils.isOnline = new ConnectivityChecker(getActivity()).isOnline();

        // Load sub categories only while the list is still empty.
        if (subCategories.size() == 0) {
            loadSubCategories(1);

        } else {
            // Nothing needs loading, so a spinner started by a pull is stopped here.
            swipeRefreshLayout.setRefreshing(false);
        }

        // For "sequence" the Appodeal banner is shown again on every resume, besides the call
        // loadBannerAd makes when the view is created.
        if (adConfig.isAds() && adConfig.getAdType().equals("sequence")) {
            Appodeal.show(getActivity(), Appodeal.BANNER_VIEW);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling an enqueued Retrofit call reports to its onFailure, which then runs
        // updateList.
        cancelRequest();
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
            // A 320 by 50 banner. It is added to the container before load starts, and its failure
            // falls back to a stored ad.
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
            // Google banner of the standard BANNER size. As with the other networks, the container
            // is shown on load and a stored ad is used on failure.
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

    //Load sub categories from server
    public final void fetchSubCategories(final int pageNo) {

        // Passes the token, AppUtils.language and AppUtils.catId. The call overwrites
        // categoryCall, so cancelRequest only reaches the latest request.
        categoryCall = categoryService.getSubCategories(AppUtils.getToken(getActivity()), AppUtils.language, AppUtils.catId);

        if (categoryCall != null) {
            if (pageNo == 1) {
                // Only page 1 shows the spinner, and setting it is posted to the layout's queue
                // rather than done directly.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                });
            }
            categoryCall.enqueue(new Callback<BeanSubCat>() {
                @Override
                public void onResponse(final Call<BeanSubCat> call, final Response<BeanSubCat> response) {
                    // The list is replaced only when the code is 200 and status is "1". Otherwise the
                    // previous list is kept, and a non-"1" status shows the server message.
                    if (response.code() == 200) {
                        if (response.body().status.equals("1")) {
                            subCategories = response.body().result;
                            // An empty reply hides the error button. saveSubCategories then stores
                            // nothing, and updateList hides the grid.
                            if (subCategories.size() == 0) {
                                errorButton.setVisibility(View.GONE);
                            }
                            // The rows are stored before the grid is bound, so a later resume with
                            // an empty list can read them from Realm.
                            saveSubCategories(pageNo);
                        } else {
                            Toast.makeText(getActivity(), response.body().message, Toast.LENGTH_SHORT).show();
                        }

                    }
                    // Runs for every response code, including when the list was kept, so the
                    // spinner stops and the error button is enabled again.
                    updateList(pageNo);
                }

                @Override
                public void onFailure(Call<BeanSubCat> call, Throwable t) {
                    t.printStackTrace();
                    // A failed or cancelled call keeps the current list and only ends the loading
                    // state.
                    updateList(pageNo);
                }
            });
        }

    }

    //Show Random from In App Ads DB
    public final void showRandomAd() {
        // Each call adds another ImageView to adContainer. The container is not cleared first.
        // A banner can report its failure after onDestroyView has closed realm.
        if (realm.isClosed()) {
            return;
        }
        Random rand = new Random();
        RealmResults<BeanRealmAds> realmAds = realm.where(BeanRealmAds.class).findAll();
        if (realmAds.size() > 0) {

            // nextInt(size) gives 0 to size minus one; with 3 stored ads the index is 0, 1 or 2.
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
                    // The link is read from the chosen ad when the click happens.
                    AppUtils.openLink(getActivity(), ad.getLink());
                }
            });
        }

    }

    /**
     * Called after each load attempt, from Realm, from the server or from its failure, to end the
     * loading state and show or hide the grid.
     */
    public final void updateList(int pageNo) {
        // Re-enables the error button that its click listener disabled before retrying.
        errorButton.setEnabled(true);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (subCategories.size() > 0) {
            // Page 1 builds a new adapter on the current list. Other pages only notify the
            // adapter, so they need one made by an earlier page 1 call.
            if (pageNo == 1) {
                categoryAdapter = new CategoryAdapter(getActivity(), R.layout.card_category, subCategories, AppUtils.catId);
                recyclerView.setAdapter(categoryAdapter);
            } else {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        categoryAdapter.notifyDataSetChanged();
                    }
                });
            }
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the grid but keeps its space in the layout.
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }


    //Store the fetched sub categories in the local DB
    public final void saveSubCategories(final int pageNo) {

        // executeTransaction runs the block on this thread and commits it, or cancels it if the
        // block throws.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < subCategories.size(); i++) {
                    Result result = subCategories.get(i);
                    // Each server Result becomes one stored row with the same id, cat_id, name,
                    // keyword and image.
                    BeanRealmSubCategory storedSubCategory = new BeanRealmSubCategory(result.id, result.cat_id, result.name, result.keyword, result.image);
                    realm.insert(storedSubCategory);
                }
            }
        });

        AppUtils.log("Page SubCat :" + pageNo + "Added to db:" + subCategories.size());

    }

    //Load sub categories from the local DB, or from the server when none are stored and the device is online
    public final void loadSubCategories(final int pageNo) {
        // Matches rows whose cat_id equals the current AppUtils.catId, sorted by name in ascending
        // order.
        final RealmQuery<BeanRealmSubCategory> query = realm.where(BeanRealmSubCategory.class);
        query.equalTo("cat_id", AppUtils.catId);
        query.sort("name");
        RealmResults<BeanRealmSubCategory> results = query.findAll();
        AppUtils.log("Page SubCat " + pageNo + " List DB Size:" + results.size());
        if (results.size() > 0) {
            // The rows are appended to subCategories, which onResume only calls while empty; for
            // example, 4 stored rows give a list of 4, and the next resume loads nothing.
            for (int i = 0; i < results.size(); i++) {
                BeanRealmSubCategory bean = results.get(i);
                Result subCategory = new Result(bean.getId(), bean.getCat_id(), bean.getName(), bean.getKeyword(), bean.getImage());
                subCategories.add(subCategory);
            }
            updateList(pageNo);

        } else {
            // When offline with nothing stored, nothing is fetched and updateList clears the spinner.
            if (AppUtils.isOnline) {
                // A fetch happens only when nothing is stored and the device is online.
                fetchSubCategories(pageNo);
            } else {
                updateList(pageNo);
            }
        }
    }

    //open Video Listing screen
    public final void openVideoList() {
        // Opens the list for the whole category: the search query is fixed, subcat_id is empty,
        // and cat_name is set from the app_name string resource.
        Intent intent = new Intent(getContext(), VideoListActivity.class);
        intent.putExtra("search_query", "DIY+Paper+Craft");
        intent.putExtra("cat_name", getResources().getString(io.presage.R.string.app_name));
        intent.putExtra("subcat_id", "");
        intent.putExtra("cat_id", AppUtils.catId);
        startActivity(intent);

    }

    /**
     * Also works when no request was ever made, since categoryCall is then null.
     */
    public final void cancelRequest() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (categoryCall != null) {
            categoryCall.cancel();
        }
    }
}
