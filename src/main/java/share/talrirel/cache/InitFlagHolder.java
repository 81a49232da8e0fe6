/*
 * Holds one process-wide volatile flag that starts false; writes are visible to all threads at
 * once.
 */
package share.talrirel.cache;

public abstract class InitFlagHolder {
    public static volatile boolean initialized = false;
}
