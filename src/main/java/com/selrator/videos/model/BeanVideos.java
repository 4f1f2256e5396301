/*
 * Gson target for the videos answer. VideoListActivity treats status "1" as success, shows message
 * otherwise, and uses result as its list; it also builds Result items from stored rows.
 */
package com.selrator.videos.model;

import java.util.ArrayList;

public class BeanVideos {
    public String status;
    public String message;
    public ArrayList<Result> result = new ArrayList<Result>();

    public static class Result {
        public String videoId;
        public String title;
        public String description;

        public Result(String videoId, String title, String description) {
            this.videoId = videoId;
            this.title = title;
            this.description = description;
        }
    }
}
