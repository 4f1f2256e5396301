/*
 * Mirror of BeanSubCat.Result with the same five fields, for keeping a category's sub categories
 * across starts. The field names are part of the stored schema, so renaming cat_id or name changes
 * what queries by those names find.
 */
package com.selrator.videos.model;

/**
 * A stored sub category. The store queries it by the field names cat_id and name.
 */
public class BeanRealmSubCategory {
    public String id;
    public String cat_id;
    public String name;
    public String keyword;
    public String image;

    public BeanRealmSubCategory(String id, String cat_id, String name, String keyword, String image) {
        this.id = id;
        this.cat_id = cat_id;
        this.name = name;
        this.keyword = keyword;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getName() {
        return name;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getImage() {
        return image;
    }
}
