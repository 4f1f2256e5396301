/* Stand-in for the myTarget SDK: a loader result holding the parsed banners. */
package com.my.target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class cp extends cn {
    private final List<bp> banners;

    public cp(List<bp> banners) {
        this.banners = Collections.unmodifiableList(new ArrayList<>(banners));
    }

    public List<bp> getBanners() {
        return banners;
    }
}
