package com.my.target;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad loader that reports an "ad loading timeout" error when loading takes longer than the given
 * number of seconds. If parsed banners are passed, no ad request is made and only parsing is performed.
 */
public final class i_2 extends com.my.target.b_2 {

    private final List<bp> e;
    private final ip f;

    private Runnable g;

    private i_2(com.my.target.a adConfig, di.a adRequestFactory, int timeoutSec) {
        this(null, adConfig, adRequestFactory, timeoutSec);
    }

    private i_2(List<bp> banners, com.my.target.a adConfig, di.a adRequestFactory, int timeoutSec) {
        super(new i_2.a(), adConfig, adRequestFactory);
        this.e = banners;

        // Converts seconds to milliseconds, so timeoutSec 10 gives 10000.
        f = ip.S(timeoutSec * 1000);
    }

    /**
     * Static constructor method for ad loader
     */
    public static com.my.target.b_2<cp> a(com.my.target.a adConfig, di.a adRequestFactory, int timeoutSec) {
        return new i_2(adConfig, adRequestFactory, timeoutSec);
    }

    /**
     * Static constructor method for ad loader with a parsed banner.
     * Only ad parsing is performed, no ad loading request.
     */
    public static com.my.target.b_2<cp> a(bp banner, com.my.target.a adConfig, di.a adRequestFactory,
                                    int timeoutSec) {
        // Wraps the single banner so it goes through the same list-based parsing path.
        List<bp> banners = new ArrayList<>();
        banners.add(banner);

        return new i_2(banners, adConfig, adRequestFactory, timeoutSec);
    }

    /**
     * Static constructor method for ad loader with parsed banners.
     * Only ad parsing is performed, no ad loading request.
     */
    public static com.my.target.b_2<cp> a(List<bp> banners, com.my.target.a adConfig, di.a adRequestFactory,
                                    int timeoutSec) {
        return new i_2(banners, adConfig, adRequestFactory, timeoutSec);
    }

    @Override
    public com.my.target.b_2<cp> a(di cacheKey, Context context) {
        // The Runnable is created once and reused, so the same instance passed to f.d is the one
        // later passed to f.e.
        if (g == null) {
            g = () -> c(cacheKey, context);
        }

        // starting timeout timer
        f.d(g);

        return super.a(cacheKey, context);
    }

    /**
     * Reports the timeout as a load result with null data and the message "ad loading timeout".
     */
    private void c(di cacheKey, Context context) {
        f.e(g);

        a(null, "ad loading timeout", cacheKey, context);
    }

    @Override
    public cn b(di cacheKey, Context context) {
        return e(cacheKey, context);
    }

    public cp e(di cacheKey, Context context) {
        // Without pre-parsed banners, the normal request path in the superclass is used. With
        // banners, they are parsed directly and no request is made.
        if (e == null) {
            return (cp) super.b(cacheKey, context);
        }

        db processor = db.cT();
        cp result = (cp) a(e, null, a.b(), processor, cacheKey, context);
        return (cp) a(result, context);
    }

    public interface b_2 extends com.my.target.b_2.b_3<cp> {
    }

    public static class a implements com.my.target.b_2.a<cp> {

        private a() {
        }

        @Override
        public c_2<cp> b() {
            return j_2.f();
        }

        @Override
        public d_2<cp> c() {
            return k.h();
        }

        @Override
        public e_2 d() {
            return e_2.e();
        }

        @Override
        public boolean a() {
            return true;
        }
    }
}
