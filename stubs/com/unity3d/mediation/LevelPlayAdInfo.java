package com.unity3d.mediation;

// Stand-in for LevelPlay's ad info value, named only.
public class LevelPlayAdInfo {
}
