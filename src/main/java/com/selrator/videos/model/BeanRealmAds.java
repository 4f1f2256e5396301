/*
 * Value object for one stored custom ad: an image address, a name, and the link that a tap opens,
 * as the ads tests check.
 */
package com.selrator.videos.model;

/**
 * A stored custom ad from the registration answer.
 */
public class BeanRealmAds {
    public String image;
    public String name;
    public String link;

    public BeanRealmAds(String image, String name, String link) {
        this.image = image;
        this.name = name;
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
