/* Stand-in for the myTarget SDK: the base ad loader. There is no ad server here, so a request finds nothing; results come from banners given to a subclass, or as errors (e.g. a timeout). */
package com.my.target;

import android.content.Context;

import java.util.List;

public abstract class b_2<T extends cn> {
    /** Supplies the parser and validator (i_2 reads it as `a`). */
    protected final a<T> a;
    private b_3<T> listener;
    private boolean reported;

    protected b_2(a<T> factory, com.my.target.a adConfig, di.a requestFactory) {
        this.a = factory;
    }

    public b_2<T> a(b_3<T> listener) {
        this.listener = listener;
        return this;
    }

    /** Loads synchronously through b(...) and reports the outcome, if any. */
    @SuppressWarnings("unchecked")
    public b_2<T> a(di cacheKey, Context context) {
        a((T) b(cacheKey, context), null, cacheKey, context);
        return this;
    }

    /** The ad request: there is no ad server here, so no result. */
    public cn b(di cacheKey, Context context) {
        return null;
    }

    protected T a(List<bp> banners, T previous, c_2<T> parser, db processor, di cacheKey, Context context) {
        return parser.a(banners, previous);
    }

    protected T a(T result, Context context) {
        return result == null ? null : a.c().a(result);
    }

    /**
     * Hands data or error to the listener once; later reports (e.g. a timeout after a result) are
     * ignored. With neither there is nothing to report yet, so a pending timeout still can.
     */
    protected void a(T data, String error, di cacheKey, Context context) {
        b_3<T> target;
        synchronized (this) {
            if (reported || (data == null && error == null)) {
                return;
            }
            reported = true;
            target = listener;
        }
        if (target != null) {
            target.a(data, error);
        }
    }

    public interface a<T extends cn> {
        c_2<T> b();

        d_2<T> c();

        e_2 d();

        boolean a();
    }

    public interface b_3<T extends cn> {
        void a(T data, String error);
    }
}
