/*
 * A BiFunction that casts both arguments to Comparable and passes them to a static method of f; a
 * non-Comparable argument throws ClassCastException before that call.
 */
package share.talrirel.cache;

import com.mbridge.msdk.config.component.common.express.operator.f;


import java.util.function.BiFunction;
import java.util.function.Function;

public final class ComparableBiFunction implements BiFunction {
    @Override
    public BiFunction andThen(Function function) {
        return BiFunction.super.andThen(function);
    }

    @Override
    public final Object apply(Object t1, Object t2) {
        return f.ࠚ((Comparable) t1, (Comparable) t2);
    }
}
