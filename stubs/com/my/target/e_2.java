/* Stand-in for the myTarget SDK: the request sender; there is no ad server here, so it is never used. */
package com.my.target;

public final class e_2 {
    private e_2() { }

    public static e_2 e() {
        return new e_2();
    }
}
