/* Stand-in for the Criteo Publisher SDK: the base ad listener; the defaults forward to CriteoInterstitialDefaults (which do nothing). */
package com.criteo.publisher;

import app.criteo.listeners.CriteoInterstitialDefaults;

public interface k {
    default void onAdClicked() {
        CriteoInterstitialDefaults.$default$onAdClicked(this);
    }

    default void onAdLeftApplication() {
        CriteoInterstitialDefaults.$default$onAdLeftApplication(this);
    }

    default void onAdFailedToReceive(CriteoErrorCode code) {
        CriteoInterstitialDefaults.$default$onAdFailedToReceive(this, code);
    }
}
