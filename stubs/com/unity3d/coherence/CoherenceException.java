package com.unity3d.coherence;

// Stand-in for Unity coherence's checked failure.
public class CoherenceException extends Exception {
    public CoherenceException(String message) {
        super(message);
    }
}
