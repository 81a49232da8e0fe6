// Stand-in for ironSource's internal error logger singleton: logs the error.
package com.ironsource;

import android.util.Log;

public final class m4 {
    private static final m4 INSTANCE = new m4();

    public static m4 d() {
        return INSTANCE;
    }

    public void a(Throwable error) {
        Log.w("IronSource", "internal error", error);
    }
}
