package com.unity3d.mediation.rewarded;

// Stand-in for LevelPlay's rewarded listener type, named only.
public interface LevelPlayRewardedAdListener {
}
