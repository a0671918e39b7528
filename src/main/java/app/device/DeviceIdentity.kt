/*
 * Derives a hex identifier for the device and app from the Android ID, manufacturer, model, SDK
 * level and package name, computed once on first read.
 */
package app.device

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

class DeviceIdentity(private val context: Context) {

    val fingerprint: String by lazy {
        val androidId = runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull() ?: ""
        val composite = "$androidId|${Build.MANUFACTURER}|${Build.MODEL}|${Build.VERSION.SDK_INT}|${context.packageName}"
        // SHA-256 gives 32 bytes, so fingerprint is 64 hex characters and checksum is 69.
        MessageDigest.getInstance("SHA-256")
            .digest(composite.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }

    // Fingerprint followed by the first five hex digits of its MD5 hash
    val checksum: String by lazy {
        val hash = MessageDigest.getInstance("MD5").digest(fingerprint.toByteArray(Charsets.UTF_8))
        "${fingerprint}${hash.joinToString("") { "%02x".format(it) }.take(5)}"
    }
}
