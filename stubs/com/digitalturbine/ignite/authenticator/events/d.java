// Stand-in for Digital Turbine's telemetry event kinds.
package com.digitalturbine.ignite.authenticator.events;

public enum d {
    ENCRYPTION_EXCEPTION
}
