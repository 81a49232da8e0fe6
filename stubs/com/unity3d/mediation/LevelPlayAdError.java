package com.unity3d.mediation;

// Stand-in for LevelPlay's ad error value, named only.
public class LevelPlayAdError {
}
