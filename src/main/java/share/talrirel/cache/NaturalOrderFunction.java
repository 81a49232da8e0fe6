/*
 * A two-argument function that casts both inputs to Comparable, passes them to f.ݦ and returns its
 * result.
 */
package share.talrirel.cache;

import com.mbridge.msdk.config.component.common.express.operator.f;


import java.util.function.BiFunction;
import java.util.function.Function;

public final class NaturalOrderFunction implements BiFunction {
    @Override
    public BiFunction andThen(Function function) {
        return BiFunction.super.andThen(function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        // An argument that is not Comparable makes the cast throw ClassCastException before f.ݦ
        // runs.
        return f.ݦ((Comparable) left, (Comparable) right);
    }
}
