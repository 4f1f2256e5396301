/*
 * Retrofit endpoint declarations, resolved against the base URL of ServiceLocator's client. Each
 * method returns a Call that the caller enqueues and can cancel, and Gson turns the JSON answers
 * into BeanSubCat, BeanVideos and BeanSplash.
 */
package app.prefs.core.util;

import com.selrator.videos.model.BeanSplash;
import com.selrator.videos.model.BeanSubCat;
import com.selrator.videos.model.BeanVideos;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server API, relative to AppUtils.baseUrl.
 */
public interface CategoryService {

    /**
     * The arguments become query parameters. Retrofit leaves out any that is null, so a null catId
     * sends no cat_id at all.
     */
    @GET("subcategories")
    Call<BeanSubCat> getSubCategories(@Query("token") String token, @Query("language") String language,
                                      @Query("cat_id") String catId);

    @GET("videos")
    Call<BeanVideos> getVideos(@Query("token") String token, @Query("language") String language,
                               @Query("cat_id") String catId, @Query("subcat_id") String subcatId,
                               @Query("search_query") String searchQuery);

    /**
     * Sent as a form body, with authKey as the Authorization header; AppUtils.getAuthKey builds
     * that value.
     */
    @FormUrlEncoded
    @POST("register_device")
    Call<BeanSplash> registerDevice(@Header("Authorization") String authKey, @Field("app_id") String appId,
                                    @Field("token") String token, @Field("device_type") String deviceType,
                                    @Field("device_id") String deviceId, @Field("device") String device,
                                    @Field("version_code") String versionCode, @Field("app_name") String appName,
                                    @Field("api_key") String apiKey);
}
