package com.mbridge.msdk.config.component.common.express.operator;

// Stand-in for Mintegral's expression comparison operators: compare, greater and lesser of two values.
public final class f {
    private f() {
    }

    public static Object ࠚ(Comparable left, Comparable right) {
        return left.compareTo(right);
    }

    public static Object ಶ(Comparable left, Comparable right) {
        return left.compareTo(right) >= 0 ? left : right;
    }

    public static Object ݦ(Comparable left, Comparable right) {
        return left.compareTo(right) <= 0 ? left : right;
    }
}
