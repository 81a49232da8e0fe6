// Stand-in for the ad SDK's data converter: a value as a number, flag or text, or a default.
package io.bidmachine.utils.data;

public class DataConverter {

    public Integer toIntegerOrNull(Object value) {
        return toIntegerOrNull(value, null);
    }

    public Integer toIntegerOrNull(Object value, Integer defaultValue) {
        Double number = toDoubleOrNull(value, null);
        return number != null ? Integer.valueOf(number.intValue()) : defaultValue;
    }

    public Float toFloatOrNull(Object value) {
        return toFloatOrNull(value, null);
    }

    public Float toFloatOrNull(Object value, Float defaultValue) {
        Double number = toDoubleOrNull(value, null);
        return number != null ? Float.valueOf(number.floatValue()) : defaultValue;
    }

    public Double toDoubleOrNull(Object value) {
        return toDoubleOrNull(value, null);
    }

    public Double toDoubleOrNull(Object value, Double defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public Boolean toBooleanOrNull(Object value) {
        return toBooleanOrNull(value, null);
    }

    public Boolean toBooleanOrNull(Object value, Boolean defaultValue) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if ("true".equalsIgnoreCase(String.valueOf(value))) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(String.valueOf(value))) {
            return Boolean.FALSE;
        }
        return defaultValue;
    }

    public String toStringOrNull(Object value, String defaultValue) {
        return value != null ? value.toString() : defaultValue;
    }

    public Object toOrNull(Object value, Object defaultValue) {
        return value != null ? value : defaultValue;
    }
}
