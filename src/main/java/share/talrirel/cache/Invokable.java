package share.talrirel.cache;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's no-argument function, under the name AdBlockRequestHelper takes: a block handed to a scheduler and run
 * later.
 */
public interface Invokable extends Function0<Object> {
}
