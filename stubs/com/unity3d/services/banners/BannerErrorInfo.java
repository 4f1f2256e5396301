/* Stand-in for the Unity Ads SDK: the error a failed banner load reports (no details here). */
package com.unity3d.services.banners;

public final class BannerErrorInfo { }
