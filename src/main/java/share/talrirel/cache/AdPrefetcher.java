/*
 * Each value is cast to AdSession, and start's guard keeps a running session from starting twice.
 */
package share.talrirel.cache;

/**
 * Starts every registered preload session that has not started yet.
 */
public final class AdPrefetcher {
    private AdPrefetcher() {
    }

    public static void prefetch() {
        for (Object session : AdSessionRegistry.sessions.values()) {
            ((AdSession) session).start();
        }
    }
}
