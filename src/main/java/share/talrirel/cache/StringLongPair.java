/*
 * Immutable holder pairing a string key with a long timestamp, both fixed at construction.
 */
package share.talrirel.cache;

import androidx.annotation.NonNull;

public final class StringLongPair {

    public final String key;
    public final long timestamp;

    public StringLongPair(@NonNull String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
