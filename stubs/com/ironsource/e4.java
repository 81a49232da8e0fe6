// Stand-in for ironSource's internal adapter type with its companion factory.
package com.ironsource;

public class e4 {
    public static final c a = new c();
    public final X6 placement;

    e4(X6 placement) {
        this.placement = placement;
    }

    public static final class c {
        public e4 a(X6 placement) {
            return new e4(placement);
        }
    }
}
