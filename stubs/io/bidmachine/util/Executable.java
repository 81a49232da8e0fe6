// Stand-in for the ad SDK's one-argument action.
package io.bidmachine.util;

public interface Executable<T> {

    void execute(T value) throws Throwable;

    /** Runs execute and tells whether it went through without throwing. */
    default boolean executeSafely(T value) {
        try {
            execute(value);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
