/* Stand-in for the myTarget SDK: a banner, known by its id. */
package com.my.target;

public final class bp {
    private final String id;

    public bp(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
