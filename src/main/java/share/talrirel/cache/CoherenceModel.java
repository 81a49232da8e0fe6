/*
 * Closeable model that loads from bytes, possibly throwing CoherenceException, and maps byte
 * arrays.
 */
package share.talrirel.cache;

import com.unity3d.coherence.CoherenceException;

public interface CoherenceModel extends AutoCloseable {
    void load(byte[] url) throws CoherenceException;
    byte[] process(byte[] input);
}
