package com.ironsource.mediationsdk.adunit.adapter.utility;

// Stand-in for ironSource's adapter error kinds.
public enum AdapterErrorType {
    NO_FILL,
    INTERNAL,
    OTHER
}
