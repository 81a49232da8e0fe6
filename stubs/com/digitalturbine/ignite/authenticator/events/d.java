package com.digitalturbine.ignite.authenticator.events;

// Stand-in for Digital Turbine's telemetry event kinds.
public enum d {
    ENCRYPTION_EXCEPTION
}
