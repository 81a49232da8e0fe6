package com.unity3d.mediation.banner;

// Stand-in for LevelPlay's banner listener type, named only.
public interface LevelPlayBannerAdViewListener {
}
