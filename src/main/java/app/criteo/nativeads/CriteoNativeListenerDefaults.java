/*
 * Static default bodies for the five CriteoNativeAdListener callbacks: closed, clicked, failed to
 * receive, impression and left application. Each takes the listener as its first argument and does
 * nothing, and the error code is ignored.
 */
package app.criteo.nativeads;

import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.advancednative.CriteoNativeAdListener;

public final class CriteoNativeListenerDefaults {
  public static void $default$onAdClosed(CriteoNativeAdListener $this) {
  }

  public static void $default$onAdClicked(CriteoNativeAdListener $this) {
  }

  public static void $default$onAdFailedToReceive(CriteoNativeAdListener $this, CriteoErrorCode arg0) {
  }

  public static void $default$onAdImpression(CriteoNativeAdListener $this) {
  }

  public static void $default$onAdLeftApplication(CriteoNativeAdListener $this) {
  }
}
