// Stand-in for LevelPlay's rewarded listener type, named only.
package com.unity3d.mediation.rewarded;

public interface LevelPlayRewardedAdListener {
}
