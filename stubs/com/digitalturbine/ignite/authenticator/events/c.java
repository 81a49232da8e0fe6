package com.digitalturbine.ignite.authenticator.events;

// Stand-in for Digital Turbine's token-storage failure reasons.
public enum c {
    FAILED_STORE_ENCRYPTED_DATA,
    FAILED_EXTRACT_ENCRYPTED_DATA
}
