/* Stand-in for the Google Mobile Ads SDK: the error a failed load reports (no details here). */
package com.google.android.gms.ads;

public final class LoadAdError { }
