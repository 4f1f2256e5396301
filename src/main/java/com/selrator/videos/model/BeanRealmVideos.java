/*
 * One stored video row, written by VideoListActivity.saveVideos. It keeps the list's cat_id and
 * subcat_id beside the video's id, title and description, so a later open can find it.
 */
package com.selrator.videos.model;

/**
 * A stored video of one list, queried by cat_id and subcat_id.
 */
public class BeanRealmVideos {
    public String cat_id;
    public String subcat_id;
    public String videoId;
    public String title;
    public String description;

    public BeanRealmVideos(String cat_id, String subcat_id, String videoId, String title, String description) {
        this.cat_id = cat_id;
        this.subcat_id = subcat_id;
        this.videoId = videoId;
        this.title = title;
        this.description = description;
    }
}
