// Stand-in for a Unity coherence internal model source, named only.
package com.unity3d.coherence;

public class ua17 {
}
