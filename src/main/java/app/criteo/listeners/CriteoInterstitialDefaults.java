/*
 * Three static methods with empty bodies, each taking a k receiver first, handle the clicked,
 * left-application and failed-to-receive callbacks by doing nothing.
 */
package app.criteo.listeners;

import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.k;

public final class CriteoInterstitialDefaults {

  public static void $default$onAdClicked(k $this) {
  }

  public static void $default$onAdLeftApplication(k $this) {
  }

  public static void $default$onAdFailedToReceive(k $this, CriteoErrorCode arg0) {
  }
}
