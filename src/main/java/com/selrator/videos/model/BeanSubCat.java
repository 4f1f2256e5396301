/*
 * Gson target for the subcategories answer: status, message, and the sub categories in result,
 * whose fields mirror BeanRealmSubCategory. The list starts empty, so an object built without JSON
 * has no null result.
 */
package com.selrator.videos.model;

import java.util.ArrayList;

public class BeanSubCat {
    public String status;
    public String message;
    public ArrayList<Result> result = new ArrayList<Result>();

    public static class Result {
        public String id;
        public String cat_id;
        public String name;
        public String keyword;
        public String image;

        public Result(String id, String cat_id, String name, String keyword, String image) {
            this.id = id;
            this.cat_id = cat_id;
            this.name = name;
            this.keyword = keyword;
            this.image = image;
        }
    }
}
