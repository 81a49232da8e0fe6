// Stand-in for ironSource's internal named object with its companion factory.
package com.ironsource;

public class w1 {
    public static final b a = new b();
    public final String name;

    w1(String name) {
        this.name = name;
    }

    public static final class b {
        public w1 a(String name) {
            return new w1(name);
        }
    }
}
