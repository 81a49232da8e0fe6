// Stand-in for ironSource's adapter error kinds.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public enum AdapterErrorType {
    NO_FILL,
    INTERNAL,
    OTHER
}
