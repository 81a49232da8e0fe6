// Stand-in for Digital Turbine's token-storage failure reasons.
package com.digitalturbine.ignite.authenticator.events;

public enum c {
    FAILED_STORE_ENCRYPTED_DATA,
    FAILED_EXTRACT_ENCRYPTED_DATA
}
