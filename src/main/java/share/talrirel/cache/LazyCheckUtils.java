/*
 * Checks a condition, and only when it is false invokes lazyError to build an IronSourceError,
 * then throws a new we constructed from it.
 */
package share.talrirel.cache;

import com.ironsource.Dg;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.we;

public abstract class LazyCheckUtils {

    // 条件不成立时才通过 lazyError 生成错误并抛出
    public static void requireOrThrow(Dg dg, boolean condition, AnimationCallback lazyError) {
        if (!condition) {
            IronSourceError ironSourceError = (IronSourceError) lazyError.invoke();
            throw new we(ironSourceError);
        }
    }

}
