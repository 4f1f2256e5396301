/* Stand-in for the myTarget SDK: supplies the parser that builds a cp from banners. */
package com.my.target;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    private j_2() { }

    public static c_2<cp> f() {
        return (banners, previous) -> {
            List<bp> all = new ArrayList<>(previous == null ? List.of() : previous.getBanners());
            all.addAll(banners);
            return new cp(all);
        };
    }
}
