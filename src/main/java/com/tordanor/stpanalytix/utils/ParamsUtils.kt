/*
 * Collects device, app, time and network values as strings. getSerialNumber reshapes an ID-like
 * string into dashed groups, shifting digits through getDigit and moving other characters to their
 * successor. getSessionId hashes the current time together with the Android ID, so its value
 * changes every millisecond.
 */
package com.tordanor.stpanalytix.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * The input needs at least 9 characters, because the last 4-character group ends at index 9. For
 * example, "0123456789AB" gives Android.12345678-4567-5678-6789-1234567899BC: 9 stays 9, while A
 * and B shift to B and C.
 */
fun getSerialNumber(macAddress: String): String {
    var deviceInfo = "Android."
    val part0 = macAddress.substring(0, 8)

    part0.forEach {
        val digit: String =
            if (it.isDigit()) {
                getDigit(it.toString())
            } else {
                (it.inc()).toString()
            }

        deviceInfo += digit
    }

    deviceInfo += "-"

    // The three groups overlap, because they start at indices 3, 4 and 5.
    for (i in 1..3) {
        (macAddress.substring(i + 2, i + 6)).forEach {
            val digit: String =
                if (it.isDigit()) {
                    getDigit(it.toString())
                } else {
                    (it.inc()).toString()
                }

            deviceInfo += digit
        }
        deviceInfo += "-"
    }

    val macEnd = if (macAddress.length < 12) macAddress.length else 12
    (macAddress.substring(0, macEnd)).forEach {
        val digit: String =
            if (it.isDigit()) {
                getDigit(it.toString())
            } else {
                (it.inc()).toString()
            }

        deviceInfo += digit
    }

    return deviceInfo
}

@SuppressLint("HardwareIds")
@Throws(IOException::class, NoSuchAlgorithmException::class)
fun getSessionId(contentResolver: ContentResolver): String {
    val timestamp = System.currentTimeMillis()
    var rawData = timestamp.toString()
    rawData += Settings.Secure.getString(
        contentResolver,
        Settings.Secure.ANDROID_ID
    )
    if (rawData.isNotEmpty()) {
        val bytes = MessageDigest
            .getInstance("MD5")
            .digest(rawData.toByteArray())
        // hex digest split into 8-4-4-4-12 groups
        val sb =
            StringBuilder(bytes.joinToString("", transform = { "%02x".format(it) }))
        // Each offset counts the dashes already inserted. After the dash at 8, inserting at 13, 18
        // and 23 splits the 32 hex digits at original positions 12, 16 and 20.
        sb.insert(8, '-')
        sb.insert(13, '-')
        sb.insert(18, '-')
        sb.insert(23, '-')
        return sb.toString().uppercase()
    }
    return rawData
}

@Throws(PackageManager.NameNotFoundException::class)
fun getAppVersion(packageName: String, packageManager: PackageManager): String {
    val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)

    // For versionName 2.1 and versionCode 45 the result is "2.1.45". An unknown package throws
    // NameNotFoundException.
    return packageInfo.versionName + "." + packageInfo.versionCode
}

fun getCurrentDateTime(): String {
    val currentDate = Date()
    // XXX writes the offset as +02:00, or as Z at UTC. A new formatter is made on each call, so
    // SimpleDateFormat's mutable state is never shared.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
    dateFormat.timeZone = TimeZone.getDefault()
    return dateFormat.format(currentDate)
}

fun getDigit(symbol: String): String {
    // Non-digit input throws NumberFormatException from toInt; getSerialNumber passes only digits.
    return if (symbol != "9") (symbol.toInt() + 1).toString() else symbol
}

fun getMacAddress(context: Context): String {
    val androidId =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    // Removes the last four characters, so a 16-character ID becomes 12 characters; IDs shorter
    // than four characters throw.
    val macAddress = androidId.substring(0, androidId.length - 4)
    return macAddress.uppercase()
}

fun getNetworkType(context: Context): String {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val network = connectivityManager.activeNetwork

    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return ""

    // Wi-Fi is checked first, so a network with several transports reports the first match. Any
    // other transport gives an empty string, as does a missing active network.
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
        else -> ""
    }
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Available when the active network reports internet access.
    val capabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
