// Stand-in for the ad SDK's type conversion: a value as a type, or a default.
package io.bidmachine.util.conversion;

public interface TypeConversion<T> {

    T toOrDefault(String value, T defaultValue);

    T toOrDefault(Object value, T defaultValue);
}
