/*
 * Android version checks. isAndroid15OrLater returns true on SDK VANILLA_ICE_CREAM or later. It
 * also returns true on UPSIDE_DOWN_CAKE preview builds whose codename is at or after
 * "VanillaIceCream".
 */
package app.sdk

import android.os.Build
import java.util.Locale

object SdkVersions {
    const val UNSET = 0

    /**
     * Compares codenames in upper case. "UpsideDownCake" comes before "VanillaIceCream", so it
     * gives false. Release builds ("REL") always give false.
     */
    fun isCodenameAtLeast(minCodename: String, codename: String): Boolean {
        if ("REL" == codename) return false
        return codename.uppercase(Locale.ROOT).compareTo(minCodename.uppercase(Locale.ROOT)) >= 0
    }

    fun isAndroid15OrLater(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> true

            Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
                    !isCodenameAtLeast("VanillaIceCream", Build.VERSION.CODENAME) -> false

            else -> true
        }
    }

    /**
     * When the object first loads on R or later, it queries four extension versions and discards
     * the results.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.extensionVersion(
            Build.VERSION_CODES.R
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.extensionVersion(Build.VERSION_CODES.S)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.extensionVersion(Build.VERSION_CODES.TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.extensionVersion(1000000)
    }
}
