/* Stand-in for the Criteo Publisher SDK: the interstitial listener; the defaults forward to CriteoInterstitialListenerDefaults. */
package com.criteo.publisher;

import app.criteo.listeners.CriteoInterstitialListenerDefaults;

public interface CriteoInterstitialAdListener extends k {
    @Override
    default void onAdClicked() {
        CriteoInterstitialListenerDefaults.$default$onAdClicked(this);
    }

    @Override
    default void onAdLeftApplication() {
        CriteoInterstitialListenerDefaults.$default$onAdLeftApplication(this);
    }

    @Override
    default void onAdFailedToReceive(CriteoErrorCode code) {
        CriteoInterstitialListenerDefaults.$default$onAdFailedToReceive(this, code);
    }

    default void onAdOpened() {
        CriteoInterstitialListenerDefaults.$default$onAdOpened(this);
    }

    default void onAdClosed() {
        CriteoInterstitialListenerDefaults.$default$onAdClosed(this);
    }
}
