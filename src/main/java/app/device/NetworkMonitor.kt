/*
 * Tracks, as a StateFlow, whether the device has a validated internet connection. The value is
 * computed at construction. On each default-network callback it is recomputed from whichever
 * network is active at that moment, not from the network the callback reports.
 */
package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NetworkMonitor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * connectivityManager is declared above this line so it is initialized before isConnectedNow
     * runs here. Swapping the two fields would call it on an uninitialized manager.
     */
    val connectionState = MutableStateFlow(isConnectedNow())
    val stateFlow: StateFlow<Boolean> = connectionState.asStateFlow()

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { connectionState.value = isConnectedNow() }
            override fun onLost(network: Network) { connectionState.value = isConnectedNow() }
            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
                connectionState.value = isConnectedNow()
            }
        })
    }

    fun isConnectedNow(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val caps = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Both capabilities are required. A network can offer internet yet be unvalidated, for
        // example behind a captive portal, and it then counts as disconnected.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
