/*
 * Static comparisons for Filter NumberValue: one casts the other object and delegates to
 * compareTo, throwing ClassCastException on other types; the other compares both as doubles.
 */
package share.talrirel.cache;

import io.bidmachine.analytics.Filter;

public abstract class NumberValueComparators {
    public static int compareToObject(Filter.Value.NumberValue value, Object other) {
        return value.compareTo((Filter.Value.NumberValue) other);
    }

    public static int compareDoubles(Filter.Value.NumberValue first, Filter.Value.NumberValue second) {
        return Double.compare(first.toDouble(), second.toDouble());
    }
}
