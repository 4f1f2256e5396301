/* Stand-in for the Google Mobile Ads SDK: full-screen callbacks; never called here. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() { }

    public void onAdShowedFullScreenContent() { }
}
