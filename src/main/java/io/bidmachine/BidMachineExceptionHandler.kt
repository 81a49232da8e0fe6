package io.bidmachine

import android.content.Context
import kotlin.system.exitProcess

// The replacement exception handler
internal class BidMachineExceptionHandler(
    private val applicationContext: Context,
    private val baseUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?
): Thread.UncaughtExceptionHandler {
    // The uncaughtException method which will handle crashes
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // A failure while saving must not stop the chained handler from running.
        runCatching {
            throwable.saveCrashToFile(applicationContext)
        }
        // Call the original uncaught exception handler
        if (baseUncaughtExceptionHandler != null) {
            // Chaining keeps whatever handling was installed before, including process
            // termination.
            baseUncaughtExceptionHandler.uncaughtException(thread, throwable)
        } else {
            // No original handler, so terminate the process
            exitProcess(1)
        }
    }
}
