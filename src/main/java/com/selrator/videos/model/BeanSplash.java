/*
 * Gson target for the register_device answer: a status and message, a result list of remote
 * settings, API keys, and custom ads. Every value is kept as a string, so flags and numbers such
 * as sync_days or items_per_page must be parsed by whoever reads them.
 */
package com.selrator.videos.model;

import java.util.ArrayList;

public class BeanSplash {
    public String status;
    public String message;
    public ArrayList<Result> result = new ArrayList<Result>();
    public ArrayList<Key> keys = new ArrayList<Key>();
    public ArrayList<Custom_ad> custom_ads = new ArrayList<Custom_ad>();

    public static class Result {
        public String force_update;
        public String latest_version_code;
        public String is_ads;
        public String is_launch_ad;
        public String is_shuffle;
        public String privacy;
        public String email;
        public String youtube_parts;
        public String video_image;
        public String sync_days;
        public String items_per_page;
        public String ad_type;
        public String fb_app_id;
        public String fb_banner;
        public String fb_popup;
        public String google_app_id;
        public String google_banner;
        public String google_popup;
        public String unity_app_id;
        public String unity_banner;
        public String unity_popup;
    }

    public static class Key {
        public String api_key;
    }

    /**
     * Same three values as BeanRealmAds, which is the stored form of a custom ad.
     */
    public static class Custom_ad {
        public String image;
        public String name;
        public String link;
    }
}
