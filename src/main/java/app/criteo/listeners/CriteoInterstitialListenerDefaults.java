/*
 * Static default bodies for five CriteoInterstitialAdListener callbacks. Clicked, left-application
 * and failed-to-receive pass the same receiver, and the error code, to CriteoInterstitialDefaults,
 * whose bodies are empty. This compiles only because the listener type is assignable to k. Opened
 * and closed do nothing here.
 */
package app.criteo.listeners;

import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.CriteoInterstitialAdListener;

public final class CriteoInterstitialListenerDefaults {

  public static void $default$onAdClicked(CriteoInterstitialAdListener $this) {
    CriteoInterstitialDefaults.$default$onAdClicked($this);
  }

  public static void $default$onAdLeftApplication(CriteoInterstitialAdListener $this) {
    CriteoInterstitialDefaults.$default$onAdLeftApplication($this);
  }

  public static void $default$onAdClosed(CriteoInterstitialAdListener $this) {
  }

  public static void $default$onAdFailedToReceive(CriteoInterstitialAdListener $this, CriteoErrorCode arg0) {
    CriteoInterstitialDefaults.$default$onAdFailedToReceive($this, arg0);
  }

  public static void $default$onAdOpened(CriteoInterstitialAdListener $this) {
  }
}
