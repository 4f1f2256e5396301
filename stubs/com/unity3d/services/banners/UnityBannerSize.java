/* Stand-in for the Unity Ads SDK: a banner size (unused here). */
package com.unity3d.services.banners;

public final class UnityBannerSize {
    public UnityBannerSize(int width, int height) { }
}
