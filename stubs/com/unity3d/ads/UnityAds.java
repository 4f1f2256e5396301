/* Stand-in for the Unity Ads SDK: there is no ad network here, so the SDK is never initialized and show() reports a failure. */
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    private UnityAds() { }

    /**
     * Fixed false in this stub; the SDK gives true once initialize has completed.
     */
    public static boolean isInitialized() {
        return false;
    }

    /** Calls the listener's onUnityAdsShowFailure before returning. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (listener != null) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Unity Ads is not initialized");
        }
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED, COMPLETED
    }
}
