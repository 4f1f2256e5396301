/* Stand-in for the myTarget SDK: a banner. */
package com.my.target;

public final class bp {
}
