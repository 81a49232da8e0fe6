/*
 * Defines the on-disk crash format shared by the exception handler and CrashTracker: one file per
 * crash under filesDir/bidmachine/crashes, holding startMs, finishMs, message and extendedMessage
 * as key=value lines. saveCrashToFile writes it, crashFiles lists it and parseCrash reads it back
 * into a map.
 */
@file:JvmName("CrashTrackerKt")

package io.bidmachine

import android.content.Context
import io.bidmachine.util.file.createFile
import io.bidmachine.util.file.createSubDir
import java.io.File
import java.io.FileOutputStream

private const val CRASH_DEFAULT_EXTENDED_MESSAGE = "Unknown"
private const val CRASH_DEFAULT_MESSAGE = "Exception"
private const val CRASH_DIR_NAME = "bidmachine/crashes"
private const val CRASH_FILE_KEY_EXTENDED_MESSAGE = "extendedMessage"
private const val CRASH_FILE_KEY_FINISH_MS = "finishMs"
private const val CRASH_FILE_KEY_MESSAGE = "message"
private const val CRASH_FILE_KEY_START_MS = "startMs"
private const val CRASH_FILE_PARAMETER_DELIMITER = '='

internal fun Context.crashDir(): File {
    return File(filesDir, CRASH_DIR_NAME)
}

internal fun Context.crashFiles(): Array<File> {
    // listFiles returns null when the directory is absent, so having no crashes yields an empty
    // array.
    return crashDir().listFiles() ?: emptyArray()
}

/**
 * Splits each line at its first '=', so "message=a=b" gives key message and value a=b. Lines
 * without '=' are dropped, and a repeated key keeps its last value. A message spanning several
 * lines keeps only its first line under its key.
 */
internal fun String.parseCrash(): Map<String, String>? {
    return this
        .lines()
        .mapNotNull { line ->
            val separatorIndex = line.indexOf(CRASH_FILE_PARAMETER_DELIMITER)
            if (separatorIndex < 0) return@mapNotNull null
            val key = line.substring(0, separatorIndex)
            val value = line.substring(separatorIndex + 1)
            key to value
        }
        .toMap()
}

internal fun Throwable.saveCrashToFile(applicationContext: Context) {
    val dir: File = applicationContext.filesDir.createSubDir(CRASH_DIR_NAME) ?: return
    val startMs = SessionManager.get().getSessionStartTime()
    val finishMs: Long = System.currentTimeMillis()
    val message: String = this
        .toErrorMessage()
        ?.takeIf(String::isNotBlank)
        ?: CRASH_DEFAULT_MESSAGE
    // extendedMessage describes only the direct cause; a throwable with no cause, or whose cause
    // text is blank, stores Unknown.
    val extendedMessage: String = cause
        ?.toErrorMessage()
        ?.takeIf(String::isNotBlank)
        ?: CRASH_DEFAULT_EXTENDED_MESSAGE

    var fileContent = ""
    fileContent += CRASH_FILE_KEY_START_MS + CRASH_FILE_PARAMETER_DELIMITER + startMs + "\n"
    fileContent += CRASH_FILE_KEY_FINISH_MS + CRASH_FILE_PARAMETER_DELIMITER + finishMs + "\n"
    fileContent += CRASH_FILE_KEY_MESSAGE + CRASH_FILE_PARAMETER_DELIMITER + message + "\n"
    fileContent += CRASH_FILE_KEY_EXTENDED_MESSAGE + CRASH_FILE_PARAMETER_DELIMITER + extendedMessage + "\n"

    FileOutputStream(dir.createFile("crash_$finishMs.txt")).use { it.write(fileContent.toByteArray()) }
}

/**
 * Builds "class name: message", or just the class name when the message is null or empty;
 * IllegalStateException("boom") gives java.lang.IllegalStateException: boom.
 */
private fun Throwable?.toErrorMessage(): String? {
    if (this == null) return null
    return runCatching {
        StringBuilder().apply {
            append(this@toErrorMessage.javaClass.name)
            when {
                message.isNullOrEmpty() -> {}
                else -> append(": ").append(message)
            }
        }.toString()
    }.getOrNull()
}
