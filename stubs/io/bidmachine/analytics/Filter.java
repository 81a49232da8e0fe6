// Stand-in for the ad SDK's analytics filter values: numbers that compare.
package io.bidmachine.analytics;

public final class Filter {

    private Filter() {
    }

    public abstract static class Value {

        public static final class NumberValue extends Value implements Comparable<NumberValue> {

            private final double value;

            public NumberValue(double value) {
                this.value = value;
            }

            public double toDouble() {
                return value;
            }

            @Override
            public int compareTo(NumberValue other) {
                return Double.compare(value, other.value);
            }
        }
    }
}
