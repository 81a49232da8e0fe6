/*
 * Collects stateless helpers for XOR, Base64, JSON, Bundle and date conversion. JSON conversion
 * recurses in both directions: nested lists and maps become JSONArray and JSONObject, and JSON
 * nodes become Kotlin maps and lists. Maps skip null values and empty keys on the way to JSON, and
 * JSONObject.NULL values are dropped on the way back. One UTC date formatter is created lazily and
 * shared by every formatDate call.
 */
package io.bidmachine.analytics.internal.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Base64
import java.io.Closeable
import java.io.Flushable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

internal object CodecUtils {

    fun xorBytes(bytes: ByteArray, key: String) =
        xorWithKey(bytes, key.toByteArray(charset = Charsets.UTF_8))

    fun xorString(bytes: ByteArray, key: String) =
        xorWithKey(bytes, key.toByteArray(charset = Charsets.UTF_8))

    /**
     * Repeats the key cyclically: with a 3-byte key, data index 4 uses key byte 4 % 3 = 1.
     * Applying it twice with the same key restores the input, and an empty key throws
     * ArithmeticException from the modulo.
     */
    private fun xorWithKey(data: ByteArray, key: ByteArray) =
        ByteArray(data.size) { i -> (data[i].toInt() xor key[i % key.size].toInt()).toByte() }

    fun encodeBase64(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun decodeBase64(value: String): String =
        String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)

    fun encodeBase64Trimmed(value: String): String =
        trimBeforePadding(encodeBase64(value))

    fun decodeBase64Trimmed(value: String): String =
        decodeBase64(trimBeforePadding(value))

    // Trims whitespace from the part before the first '=' and keeps the padding as is.
    fun trimBeforePadding(value: String): String {
        if (value.isEmpty()) return value

        val padIndex = value.indexOf("=")

        if (padIndex == -1) return value.trim()

        // Example: " YWJj== " has padIndex 5, so " YWJj" trims to "YWJj" and "== " is appended
        // unchanged, giving "YWJj== ".
        return value.substring(0, padIndex).trim() + value.substring(padIndex)
    }

    fun describeThrowable(throwable: Throwable): String =
        throwable.message?.let { "${throwable.javaClass.name}: $it" } ?: throwable.javaClass.name

    /**
     * runCatching catches any exception from close and returns it in a Result, so the caller
     * decides whether to look at the failure.
     */
    fun Closeable.closeSafely() =
        runCatching { close() }

    fun Flushable.flushSafely() =
        runCatching { flush() }

    fun List<*>.toJsonArray(): JSONArray = JSONArray().apply {
        this@toJsonArray.forEach { item ->
            when (item) {
                is List<*> -> put(item.toJsonArray())
                is Map<*, *> -> put(item.toJsonObject())
                else -> put(item)
            }
        }
    }

    fun Map<*, *>.toJsonObject(): JSONObject = JSONObject().apply {
        forEach { (key, value) ->
            runCatching {
                val keyString = key.toString()
                if (keyString.isNotEmpty() && value != null) {
                    put(
                        keyString,
                        when (value) {
                            is List<*> -> value.toJsonArray()
                            is Map<*, *> -> value.toJsonObject()
                            else -> value
                        }
                    )
                }
            }
        }
    }

    fun JSONObject.toMap(): Map<String, Any> = buildMap {

        for (key in keys().asSequence()) {
            // Skips JSONObject.NULL so the map never holds null, and converts nested objects and
            // arrays recursively.
            val value = this@toMap.get(key).unwrapJsonValue() ?: continue
            put(key, value)
        }
    }

    fun JSONArray.toList(): List<Any> = buildList {
        for (i in 0 until length()) {
            val value = this@toList.get(i).unwrapJsonValue() ?: continue
            add(value)
        }
    }

    private fun Any?.unwrapJsonValue(): Any? =
        when (this) {
            JSONObject.NULL -> null
            is JSONObject -> toMap()
            is JSONArray -> toList()
            else -> this
        }


    // Bytes and shorts are widened to Int; unknown types are stored as their string form.
    fun Bundle.bundleToMap(): Map<String, Any> = buildMap {
        keySet().forEach { key ->
            val value = when (val v = this@bundleToMap.get(key)) {
                is Boolean, is Char,
                is Double, is Float, is Int,
                is Long, is String -> v
                is Byte -> v.toInt()
                is Short -> v.toInt()
                is Bundle -> v.bundleToMap()
                is CharSequence -> v.toString()
                else -> v?.toString()
            }
            // Null Bundle values are dropped so that the result keeps non-null values only.
            value?.let { put(key, it) }
        }
    }

    /**
     * True only when the FLAG_DEBUGGABLE bit is set in the application's flags.
     */
    fun Context.isDebuggable() = applicationInfo.flags and
            ApplicationInfo.FLAG_DEBUGGABLE != 0

    private object UtcDateFormatFactory {
        fun createFormatter(): SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
    }

    /**
     * Built on the first formatDate call and reused afterwards. The output has second resolution,
     * uses UTC and does not depend on the device locale.
     */
    private val dateFormatHolder = lazy { UtcDateFormatFactory.createFormatter() }
    private val dateFormat: SimpleDateFormat by dateFormatHolder

    fun formatDate(date: Date): String = dateFormat.format(date)

}
