/*
 * Keeps the global flag AppUtils.isConnected current when a connectivity broadcast arrives. The
 * flag becomes false when the intent reports no connectivity; otherwise it takes the result of
 * ConnectivityChecker.isOnline().
 */
package com.selrator.videos.parsing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.prefs.core.util.AppUtils;
import app.prefs.core.util.ConnectivityChecker;

public class CheckConnectivity extends BroadcastReceiver {
    public ConnectivityChecker checker;

    @Override
    public void onReceive(Context context, Intent intent) {
        checker = new ConnectivityChecker(context);
        // The extra defaults to false when absent, so for such an intent isOnline alone decides
        // the flag.
        boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        if (noConnectivity) {
            AppUtils.isConnected=false;
        } else if(checker.isOnline()) {
            AppUtils.isConnected = true;
            if (checker.isOnline()) {
                AppUtils.isConnected=true;
            }else {
                AppUtils.isConnected=false;
            }
        }else {
            AppUtils.isConnected=false;
        }
    }
}
