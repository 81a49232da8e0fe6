package share.talrirel.cache

/** Receives one log line for the debugger's UI. */
typealias LogMessageCallback = (String) -> Unit
