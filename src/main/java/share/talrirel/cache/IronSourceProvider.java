package share.talrirel.cache;

import com.ironsource.w1;

/**
 * Creates w1 instances through the factory held in w1.a.
 */
public abstract class IronSourceProvider {
    static {
        // Reads w1.a when this class is initialised.
        w1.b factory = w1.a;
    }

    public static w1 create(String str) {
        // Passes the string straight to w1.a.a and returns its result.
        return w1.a.a(str);
    }
}
