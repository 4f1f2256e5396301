/* Stand-in for the myTarget SDK: a validator that returns a parsed result, or null to drop it. */
package com.my.target;

public interface d_2<T extends cn> {
    T a(T result);
}
