package com.unity3d.mediation.interstitial;

// Stand-in for LevelPlay's interstitial listener type, named only.
public interface LevelPlayInterstitialAdListener {
}
