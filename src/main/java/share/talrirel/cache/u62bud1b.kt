package share.talrirel.cache

/** A one-argument callback, as the online-placement model hands back results and errors. */
typealias u62bud1b<T> = (T) -> Unit
