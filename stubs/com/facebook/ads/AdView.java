/* Stand-in for the Facebook Audience Network SDK: there is no ad network here, so a banner load reports an error to its listener. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadConfig<AdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    /** Calls the listener's onError before returning. */
    public void loadAd(LoadConfig<AdListener> config) {
        config.fail(this);
    }

    /**
     * Empty in this stub, while the SDK's destroy releases the banner's resources.
     */
    public void destroy() { }
}
