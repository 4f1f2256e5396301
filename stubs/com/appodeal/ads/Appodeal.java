/* Stand-in for the Appodeal SDK: there is no ad network here, so nothing is ever loaded or shown. */
package com.appodeal.ads;

import android.app.Activity;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;

    private Appodeal() { }

    /** Never called back, as nothing loads. */
    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) { }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    /** Shows nothing. */
    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    /**
     * Empty body; Appodeal releases loaded ads of these types here.
     */
    public static void destroy(int adTypes) { }
}
