/*
 * Collects app and device details: package metadata from PackageManager, connection type, the
 * first non-loopback IPv4 address, and identifiers such as MCC, MNC, IMEI, GAID, OAID, MAC and
 * Android ID. Each identifier getter first makes a reflective call to a debug-prefixed getter on
 * DebuggerDeviceInfo, then to the plain getter, then reads a key from the JSON object that
 * getDeviceInfoJsonObj returns. Only a thrown exception moves to the next source; a null result is
 * returned as it is. The given deviceInfo, null by default, is forwarded unchanged to every
 * reflective call.
 */
package com.brilano.sdk.debug.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.brilano.sdk.core.debugger.api.DebuggerDeviceInfo
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import org.json.JSONObject

class DebugDeviceUtils {
    companion object {
        /**
         * Keys read from the device-info JSON when both reflective getters throw.
         */
        private const val mccKey = "mcc"
        private const val mncKey = "mnc"
        private const val imeiKey = "imei"
        private const val gaidKey = "gaid"
        private const val oaidKey = "oaid"
        private const val upIdKey = "upid"
        private const val macKey = "mac"
        private const val androidIdKey = "android_id"

        @JvmStatic
        fun getAppName(context: Context, packageName: String = getPackageName(context)): String? {
            val pm = context.packageManager
            return try {
                val applicationInfo = pm.getApplicationInfo(packageName, 0)
                pm.getApplicationLabel(applicationInfo).toString()
            } catch (e: Throwable) {
                null
            }
        }

        @JvmStatic
        fun getPackageName(context: Context): String = context.packageName

        /**
         * Flags 0 requests no extra fields; NameNotFoundException is not caught here, so
         * getVersionCode and getVersionName propagate it too.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getPackageInfo(context: Context): PackageInfo =
            context.packageManager.getPackageInfo(getPackageName(context), 0)

        @JvmStatic
        fun getVersionCode(context: Context): Int = getPackageInfo(context).versionCode

        /**
         * A null versionName is reported as "unknown".
         */
        @JvmStatic
        fun getVersionName(context: Context): String = getPackageInfo(context).versionName ?: "unknown"

        /**
         * Only connected networks are classified, and any type other than Wi-Fi or mobile is
         * labelled "Ethernet", e.g. a VPN connection also reads "Ethernet"; an exception, such as
         * a SecurityException without the network-state permission, yields an empty string.
         */
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun getNetworkType(context: Context): String = try {
            val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connManager.activeNetworkInfo

            if (activeNetwork != null && activeNetwork.isConnected) {
                when (activeNetwork.type) {
                    ConnectivityManager.TYPE_WIFI -> "Wi-Fi"
                    ConnectivityManager.TYPE_MOBILE -> "Mobile"
                    else -> "Ethernet"
                }
            } else {
                "no internet connection"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        @JvmStatic
        fun getLocalIpAddress(): String = try {
            // Because forEach is inline, the return inside exits getLocalIpAddress at the first
            // IPv4 address that is not loopback, in enumeration order; IPv6 addresses are skipped,
            // an empty string means none was found, and a null interface enumeration throws inside
            // Collections.list and is caught the same way.
            Collections.list(NetworkInterface.getNetworkInterfaces()).forEach {
                Collections.list(it.inetAddresses).forEach { inetAddress ->
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress ?: ""
                    }
                }
            }
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        /**
         * Compares only the language code, so zh-CN and zh-TW both count as Chinese.
         */
        fun isChineseLanguage(): Boolean =
            Locale.getDefault().language == Locale.CHINESE.language

        /**
         * Tries getDebugMcc, then getMcc, then the "mcc" key of the device-info JSON.
         */
        fun getMcc(deviceInfo: DebuggerDeviceInfo? = null): String? = try {
            DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getDebugMcc", deviceInfo)
        } catch (e: Exception) {
            try {
                DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getMcc", deviceInfo)
            } catch (e: Exception) {
                getJsonValue<String>(mccKey, getDeviceInfoJson(deviceInfo))
            }
        }

        /**
         * Same three-step fallback as getMcc, with its own getter names and key; each identifier
         * getter below follows it too, e.g. getUpId ends at the "upid" key.
         */
        fun getMnc(deviceInfo: DebuggerDeviceInfo? = null): String? = try {
            DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getDebugMnc", deviceInfo)
        } catch (e: Exception) {
            try {
                DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getMnc", deviceInfo)
            } catch (e: Exception) {
                getJsonValue<String>(mncKey, getDeviceInfoJson(deviceInfo))
            }
        }

        fun getImei(deviceInfo: DebuggerDeviceInfo? = null): String? = try {
            DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getDebugImei", deviceInfo)
        } catch (e: Exception) {
            try {
                DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getImei", deviceInfo)
            } catch (e: Exception) {
                getJsonValue<String>(imeiKey, getDeviceInfoJson(deviceInfo))
            }
        }

        fun getOaid(deviceInfo: DebuggerDeviceInfo? = null): String? = try {
            DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getDebugOaid", deviceInfo)
        } catch (e: Exception) {
            try {
                DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getOaid", deviceInfo)
            } catch (e: Exception) {
                getJsonValue<String>(oaidKey, getDeviceInfoJson(deviceInfo))
            }
        }

        fun getGaid(deviceInfo: DebuggerDeviceInfo? = null): String? = try {
            DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getDebugGaid", deviceInfo)
        } catch (e: Exception) {
            try {
                DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getGaid", deviceInfo)
            } catch (e: Exception) {
                getJsonValue<String>(gaidKey, getDeviceInfoJson(deviceInfo))
            }
        }

        fun getUpId(deviceInfo: DebuggerDeviceInfo? = null): String? = try {
            DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getDebugUpId", deviceInfo)
        } catch (e: Exception) {
            try {
                DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getUpId", deviceInfo)
            } catch (e: Exception) {
                getJsonValue<String>(upIdKey, getDeviceInfoJson(deviceInfo))
            }
        }

        fun getMac(deviceInfo: DebuggerDeviceInfo? = null): String? = try {
            DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getDebugMac", deviceInfo)
        } catch (e: Exception) {
            try {
                DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getMac", deviceInfo)
            } catch (e: Exception) {
                getJsonValue<String>(macKey, getDeviceInfoJson(deviceInfo))
            }
        }

        fun getAndroidId(deviceInfo: DebuggerDeviceInfo? = null): String? = try {
            DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getDebugAndroidId", deviceInfo)
        } catch (e: Exception) {
            try {
                DebugReflectUtils.invokeMethod<String>(DebuggerDeviceInfo::class.java, "getAndroidId", deviceInfo)
            } catch (e: Exception) {
                getJsonValue<String>(androidIdKey, getDeviceInfoJson(deviceInfo))
            }
        }

        /**
         * The safe cast gives null when the JSON is null, the key is absent, or the stored value
         * is not T; since T is reified, the real type is checked, e.g. an mcc stored as an Int
         * gives null when read as String.
         */
        private inline fun <reified T> getJsonValue(key: String, jsonObject: JSONObject?): T? = jsonObject?.opt(key) as? T

        /**
         * Any exception from the reflective call becomes null, so the last step of each getter
         * yields null instead of an exception.
         */
        private fun getDeviceInfoJson(deviceInfo: DebuggerDeviceInfo?): JSONObject? {
            return try {
                DebugReflectUtils.invokeMethod<JSONObject>(DebuggerDeviceInfo::class.java, "getDeviceInfoJsonObj", deviceInfo)
            } catch (e: Exception) {
                null
            }
        }
    }
}
