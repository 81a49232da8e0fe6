/*
 * Null-checks the owner and block arguments, wraps them with Lf.a, and passes the result and the
 * delay to kf.b, returning the Kf.a it gives back.
 */
package share.talrirel.cache;

import com.ironsource.Kf;
import com.ironsource.Lf;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdBlockRequestHelper {
    public static Kf.a requestWithBlock(Kf kf, Object obj, long delay, Invokable block) {
        Intrinsics.checkNotNullParameter(obj, "owner");
        Intrinsics.checkNotNullParameter(block, "block");
        return kf.b(Lf.a(obj, block), delay);
    }
}
