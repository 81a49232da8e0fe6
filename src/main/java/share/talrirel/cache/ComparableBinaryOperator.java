/*
 * Adapts a comparison of two values into a BiFunction; both arguments are cast to Comparable
 * first, so non-Comparable inputs throw ClassCastException.
 */
package share.talrirel.cache;

import com.mbridge.msdk.config.component.common.express.operator.f;


import java.util.function.BiFunction;
import java.util.function.Function;

public final class ComparableBinaryOperator implements BiFunction {
    @Override
    public final Object apply(Object left, Object right) {
        return f.ಶ((Comparable) left, (Comparable) right);
    }

    @Override
    public BiFunction andThen(Function function) {
        // Uses the interface default, which applies the given function to this operator's result.
        return BiFunction.super.andThen(function);
    }
}
