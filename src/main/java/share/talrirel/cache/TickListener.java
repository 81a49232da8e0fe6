/*
 * Callback interface that receives one time value in milliseconds per tick.
 */
package share.talrirel.cache;

public interface TickListener {
    void onTick(long timeMillis);
}
