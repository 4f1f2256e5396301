/*
 * Holds one favourite video, written by PlayVideo and read back for the favourites list. PlayVideo
 * treats videoId as the identity; the other two fields are display text only.
 */
package com.selrator.videos.model;

/**
 * A stored favourite video, queried by videoId.
 */
public class BeanRealmFavVideos {
    public String videoId;
    public String title;
    public String description;

    public BeanRealmFavVideos(String videoId, String title, String description) {
        this.videoId = videoId;
        this.title = title;
        this.description = description;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
