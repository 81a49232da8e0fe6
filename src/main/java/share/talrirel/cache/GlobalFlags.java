/*
 * Writes straight into DebugFlags.enabled, so switching debug mode here or through DebugFlags has
 * the same effect.
 */
package share.talrirel.cache;

/**
 * Switch for the event-upload pipeline's debug mode: the same debug flag that VerboseLogger reads.
 */
public final class GlobalFlags {
    private GlobalFlags() {
    }

    public static void setEnabled(boolean enabled) {
        DebugFlags.enabled = enabled;
    }
}
