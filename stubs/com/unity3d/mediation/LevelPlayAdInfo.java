// Stand-in for LevelPlay's ad info value, named only.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
