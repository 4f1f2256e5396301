/* Stand-in for the Unity Ads SDK: there is no ad network here, so a banner load reports onBannerFailedToLoad to its listener. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private Listener listener;

    /**
     * Placement and size are dropped in this stub, while the SDK loads its banner for them.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Calls the listener's onBannerFailedToLoad before returning. */
    public void load() {
        if (listener != null) {
            listener.onBannerFailedToLoad(this, new BannerErrorInfo());
        }
    }

    public static class Listener {
        public void onBannerLoaded(BannerView bannerView) { }

        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) { }
    }
}
