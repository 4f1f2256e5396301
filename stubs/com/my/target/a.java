/* Stand-in for the myTarget SDK: an ad config (nothing here reads it). */
package com.my.target;

public final class a {
}
