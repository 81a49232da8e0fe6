package share.talrirel.cache

/** A failed kotlin.Result, boxed as a Function1 over Result receives it (Java can't call Result's box-impl). */
fun boxedFailure(error: Throwable): Any = Result.failure<Any>(error)
