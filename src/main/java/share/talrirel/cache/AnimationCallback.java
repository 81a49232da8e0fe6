package share.talrirel.cache;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's no-argument function, under the name LazyCheckUtils takes: a block run later whose result goes back
 * to the caller.
 */
public interface AnimationCallback extends Function0<Object> {
}
