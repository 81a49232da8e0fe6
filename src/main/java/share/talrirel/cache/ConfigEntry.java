/*
 * Immutable pair of a label and an enabled flag; the constructor takes the flag first, then the
 * label.
 */
package share.talrirel.cache;

public final class ConfigEntry {
    public final String label;
    public final boolean enabled;

    public ConfigEntry(boolean enabled, String label) {
        this.label = label;
        this.enabled = enabled;
    }
}
