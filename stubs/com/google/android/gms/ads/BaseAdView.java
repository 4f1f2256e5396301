/* Stand-in for the Google Mobile Ads SDK: there is no ad network here, so a banner load reports onAdFailedToLoad to its listener. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;

    BaseAdView(Context context) {
        super(context);
    }

    /**
     * Ignored in this stub, while the SDK's loadAd throws unless the ad unit ID and size were set.
     */
    public void setAdUnitId(String adUnitId) { }

    public void setAdSize(AdSize adSize) { }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Calls the listener's onAdFailedToLoad before returning. */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError());
        }
    }
}
