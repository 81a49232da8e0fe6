/*
 * Reads text streams and JSON assets; readJsonAsset parses an asset file through readStream.
 */
package com.brilano.sdk.debug.util

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import org.json.JSONObject

class DebugFileUtil {
    companion object {
        @JvmStatic
        fun readStream(inputStream: InputStream): String {
            val buf = BufferedReader(InputStreamReader(inputStream))
            val sb = StringBuilder()
            var line: String?
            while (buf.readLine().also { line = it } != null) {
                // readLine drops line terminators, so lines are joined without separators, e.g.
                // "a\nb" becomes "ab".
                sb.append(line)
            }
            buf.close()
            return sb.toString()
        }

        @JvmStatic
        fun readJsonAsset(filePath: String): JSONObject? = getAppContext().assets?.open(filePath)?.let {
            JSONObject(readStream(it))
        }
    }
}
