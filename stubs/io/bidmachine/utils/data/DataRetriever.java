// Stand-in for the ad SDK's data retriever: typed reads from a map of values.
package io.bidmachine.utils.data;

import io.bidmachine.Function;
import java.util.Map;

public class DataRetriever {

    private final Map<?, ?> data;
    private final DataConverter converter = new DataConverter();

    public DataRetriever(Map<?, ?> data) {
        this.data = data;
    }

    public Object getOrNull(Object key, Object defaultValue) {
        return converter.toOrNull(data.get(key), defaultValue);
    }

    public Object getObjectOrNull(Object key, Object defaultValue) {
        return getOrNull(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public Object getOrNullSafely(Object key, Object defaultValue, Function mapper) {
        Object value = data.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return mapper.apply(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public Integer getIntegerOrNull(Object key, Integer defaultValue) {
        return converter.toIntegerOrNull(data.get(key), defaultValue);
    }

    public int getInteger(Object key, int defaultValue) {
        return converter.toIntegerOrNull(data.get(key), defaultValue);
    }

    public Float getFloatOrNull(Object key, Float defaultValue) {
        return converter.toFloatOrNull(data.get(key), defaultValue);
    }

    public float getFloat(Object key, float defaultValue) {
        return converter.toFloatOrNull(data.get(key), defaultValue);
    }

    public Double getDoubleOrNull(Object key, Double defaultValue) {
        return converter.toDoubleOrNull(data.get(key), defaultValue);
    }

    public double getDouble(Object key, double defaultValue) {
        return converter.toDoubleOrNull(data.get(key), defaultValue);
    }

    public Boolean getBooleanOrNull(Object key, Boolean defaultValue) {
        return converter.toBooleanOrNull(data.get(key), defaultValue);
    }

    public boolean getBoolean(Object key, boolean defaultValue) {
        return converter.toBooleanOrNull(data.get(key), defaultValue);
    }

    public String getStringOrNull(Object key, String defaultValue) {
        return converter.toStringOrNull(data.get(key), defaultValue);
    }
}
