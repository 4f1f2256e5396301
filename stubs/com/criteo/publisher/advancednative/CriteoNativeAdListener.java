/* Stand-in for the Criteo Publisher SDK: the native ad listener; the defaults forward to CriteoNativeListenerDefaults (which do nothing). */
package com.criteo.publisher.advancednative;

import app.criteo.nativeads.CriteoNativeListenerDefaults;
import com.criteo.publisher.CriteoErrorCode;

public interface CriteoNativeAdListener {
    default void onAdFailedToReceive(CriteoErrorCode code) {
        CriteoNativeListenerDefaults.$default$onAdFailedToReceive(this, code);
    }

    default void onAdImpression() {
        CriteoNativeListenerDefaults.$default$onAdImpression(this);
    }

    default void onAdClicked() {
        CriteoNativeListenerDefaults.$default$onAdClicked(this);
    }

    default void onAdLeftApplication() {
        CriteoNativeListenerDefaults.$default$onAdLeftApplication(this);
    }

    default void onAdClosed() {
        CriteoNativeListenerDefaults.$default$onAdClosed(this);
    }
}
