/* Stand-in for the Facebook Audience Network SDK: there is no ad network here, so an interstitial never loads; a load reports an error to its listener. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) { }

    public LoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    /** Calls the listener's onError before returning. */
    public void loadAd(LoadConfig<InterstitialAdListener> config) {
        config.fail(this);
    }

    /**
     * Fixed false in this stub; the SDK gives true after a load succeeds.
     */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing. */
    public boolean show() {
        return false;
    }
}
