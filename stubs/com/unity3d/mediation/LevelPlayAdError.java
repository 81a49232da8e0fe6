// Stand-in for LevelPlay's ad error value, named only.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
