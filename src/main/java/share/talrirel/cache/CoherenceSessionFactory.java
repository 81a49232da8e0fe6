/*
 * Declares one factory method that turns a ua17 source into a CoherenceModel and may throw
 * CoherenceException.
 */
package share.talrirel.cache;

import com.unity3d.coherence.CoherenceException;
import com.unity3d.coherence.ua17;

public interface CoherenceSessionFactory {
    CoherenceModel createSession(ua17 source) throws CoherenceException;
}
