/*
 * A plain Binder whose only addition is a final link to its holder, so answers arriving on it can
 * reach that holder.
 */
package share.talrirel.cache;

import android.os.Binder;

/**
 * The binder handed to the Ignite service for its answers; it knows the holder it answers to.
 */
public class IgniteCallbackBinder extends Binder {
    public final IgniteServiceHolder holder;

    public IgniteCallbackBinder(IgniteServiceHolder holder) {
        this.holder = holder;
    }
}
