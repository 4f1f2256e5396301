/* Stand-in for the myTarget SDK: supplies the cp validator; there is nothing to check here, so it keeps every result. */
package com.my.target;

public final class k {
    private k() { }

    public static d_2<cp> h() {
        return result -> result;
    }
}
