/* Stand-in for the myTarget SDK: the response processor passed to parsing; it has nothing to do here. */
package com.my.target;

public final class db {
    private db() { }

    public static db cT() {
        return new db();
    }
}
