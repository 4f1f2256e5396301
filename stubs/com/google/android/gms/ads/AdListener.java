/* Stand-in for the Google Mobile Ads SDK: banner callbacks; only onAdFailedToLoad is called here. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) { }

    public void onAdLoaded() { }
}
