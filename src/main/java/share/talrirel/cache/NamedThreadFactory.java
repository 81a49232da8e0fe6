/*
 * Creates a plain thread for each task, with every thread given the same fixed name.
 */
package share.talrirel.cache;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "Verbanr");
    }
}
