/*
 * Provides a static handle entry point for g values; its body does nothing.
 */
package share.talrirel.cache;

import com.renleno.v0.g;

public abstract class AggregatorHelper2 {

    public static void handle(g mutableInfo) {

    }
}
