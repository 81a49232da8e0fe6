// Stand-in for Mintegral's expression comparison operators: compare, greater and lesser of two values.
package com.mbridge.msdk.config.component.common.express.operator;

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
