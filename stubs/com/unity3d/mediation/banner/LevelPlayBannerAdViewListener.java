// Stand-in for LevelPlay's banner listener type, named only.
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
}
