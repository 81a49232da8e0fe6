// Stand-in for LevelPlay's interstitial listener type, named only.
package com.unity3d.mediation.interstitial;

public interface LevelPlayInterstitialAdListener {
}
