/*
 * Entry points for setting up an event-logging component: setDebug toggles a global flag, and
 * create initializes ContextHolder with the context before building a LoggerDbConfig from a
 * Builder. The Builder collects options such as a cryptor, executor supplier, size limit, timeout,
 * retry count and per-event-class handlers. Once setLocked(true) is called, every setter and
 * addHandler return without changing anything, which freezes the configuration until it is
 * unlocked. Subclasses decide what build does and returns.
 */
package share.talrirel.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;

public abstract class SdkInitializer {
    public static void setDebug(boolean enabled) {
        GlobalFlags.setEnabled(enabled);
    }

    public static EventFilter create(Context context, Builder builder) {
        ContextHolder.init(context);
        return new LoggerDbConfig(context, builder);
    }

    /**
     * Transforms byte arrays in both directions; what the int flags mean is up to each
     * implementation.
     */
    public interface Cryptor {
        byte[] decrypt(byte[] data, int flags);

        byte[] encrypt(byte[] data, int flags);
    }

    public interface ExecutorSupplier {
        ExecutorService getExecutor();
    }

    public interface LongValueListener {
        long getValue();

        void onValue(String str);
    }

    /**
     * Receives a result list together with a flag telling whether the operation succeeded.
     */
    public interface ListCallback {
        void onResult(ArrayList list, boolean success);
    }

    public static abstract class Builder {
        private final String appId;
        private Cryptor cryptor;
        private boolean tracking;
        private boolean blocked;
        /**
         * No initializer, so it starts at 0, just as the uninitialized booleans start false and
         * the references start null.
         */
        private int maxSize;
        private boolean locked;
        private ExecutorSupplier executorSupplier;
        /**
         * Keyed by event class: a later handler for the same class with an unseen key replaces the
         * earlier one, while keys are tracked separately in seenKeys.
         */
        private final HashMap<Class<? extends AppEvent>, EventHandler> handlers = new HashMap<>();
        /**
         * Keys are only ever added here, so a key stays taken even after its handler is replaced
         * in the map.
         */
        private final HashSet<String> seenKeys = new HashSet<>();
        /**
         * Defaults: 3000 ms timeout, 2 retries, no compression.
         */
        private long timeoutMillis = 3000;
        private int retryCount = 2;
        private boolean compressed = false;

        public Builder(String appId) {
            this.appId = appId;
        }

        public ExecutorSupplier getExecutorSupplier() {
            return this.executorSupplier;
        }

        public final Cryptor getCryptor() {
            return this.cryptor;
        }

        public long getTimeoutMillis() {
            return this.timeoutMillis;
        }

        public int getRetryCount() {
            return this.retryCount;
        }

        public final Builder setExecutorSupplier(ExecutorSupplier executorSupplier) {
            if (this.locked) {
                return this;
            }
            this.executorSupplier = executorSupplier;
            return this;
        }

        /**
         * Returns the builder's own map, so changes made by the caller are seen by the builder,
         * locked or not.
         */
        public final HashMap<Class<? extends AppEvent>, EventHandler> getHandlers() {
            return this.handlers;
        }

        public boolean isCompressed() {
            return this.compressed;
        }

        public int getMaxSize() {
            return this.maxSize;
        }

        public final String getAppId() {
            return this.appId;
        }

        public final boolean isBlocked() {
            return this.blocked;
        }

        /**
         * Has no lock check itself, so it can both freeze and unfreeze the builder.
         */
        public final void setLocked(boolean locked) {
            this.locked = locked;
        }

        public final Builder setTracking(boolean tracking) {
            if (this.locked) {
                return this;
            }
            this.tracking = tracking;
            return this;
        }

        /**
         * Subclasses define what building does and what the boolean result means.
         */
        public abstract boolean build();

        public Builder setCompressed(boolean compressed) {
            if (this.locked) {
                return this;
            }
            this.compressed = compressed;
            return this;
        }

        /**
         * Unlike the other setters this returns nothing, so it cannot be chained; a locked builder
         * ignores it.
         */
        public void setMaxSize(int maxSize) {
            if (this.locked) {
                return;
            }
            this.maxSize = maxSize;
        }

        public final Builder setCryptor(Cryptor cryptor) {
            if (this.locked) {
                return this;
            }
            this.cryptor = cryptor;
            return this;
        }

        // Registers a handler once per key; later handlers with the same key are ignored.
        public final Builder addHandler(Class<? extends AppEvent> cls, EventHandler handler) {
            // A locked builder, a null class or a null handler leaves everything unchanged.
            // Example: adding handlers with keys x, y, x registers only the first two, even if the
            // third uses a different class.
            if (!this.locked && cls != null && handler != null) {
                String key = handler.getKey();
                if (!this.seenKeys.contains(key)) {
                    this.seenKeys.add(key);
                    this.handlers.put(cls, handler);
                }
            }
            return this;
        }

        public final Builder setBlocked(boolean blocked) {
            if (this.locked) {
                return this;
            }
            this.blocked = blocked;
            return this;
        }

        public Builder setTimeoutMillis(long timeoutMillis) {
            if (this.locked) {
                return this;
            }
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            if (this.locked) {
                return this;
            }
            this.retryCount = retryCount;
            return this;
        }
    }
}
