package com.unity3d.coherence;

// Stand-in for a Unity coherence internal model source, named only.
public class ua17 {
}
