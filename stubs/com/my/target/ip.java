/* Stand-in for the myTarget SDK: a one-shot timer that runs a Runnable on the main looper after a delay. */
package com.my.target;

import android.os.Handler;
import android.os.Looper;

public final class ip {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int millis;

    private ip(int millis) {
        this.millis = millis;
    }

    public static ip S(int millis) {
        return new ip(millis);
    }

    /** Starts: runs r once, millis from now (replacing a pending run of r). */
    public void d(Runnable r) {
        handler.removeCallbacks(r);
        handler.postDelayed(r, millis);
    }

    /** Stops: drops a pending run of r. */
    public void e(Runnable r) {
        handler.removeCallbacks(r);
    }
}
