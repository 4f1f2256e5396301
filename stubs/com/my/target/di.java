/* Stand-in for the myTarget SDK: an ad request, also the cache key (empty here, as nothing is sent). */
package com.my.target;

public final class di {
    /** Makes the requests (nothing here calls it). */
    public interface a {
    }
}
