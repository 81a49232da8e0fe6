// Stand-in for Unity coherence's checked failure.
package com.unity3d.coherence;

public class CoherenceException extends Exception {
    public CoherenceException(String message) {
        super(message);
    }
}
