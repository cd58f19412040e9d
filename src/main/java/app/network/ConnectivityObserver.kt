/*
 * Turns system network callbacks into a cold Flow of connectivity flags. Each collection registers
 * its own callback for networks with internet capability, and every callback event sends true or
 * false with no de-duplication.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun observeConnectivity(context: Context): Flow<Boolean> = callbackFlow {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Lets a loss still report true while another network is up: with Wi-Fi and cellular both
    // available, losing Wi-Fi sends true.
    val availableNetworks = mutableSetOf<Network>()

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            availableNetworks.add(network)
            trySend(true)
        }

        override fun onLost(network: Network) {
            availableNetworks.remove(network)
            trySend(availableNetworks.isNotEmpty())
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            val hasInternet = networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            )
            // Reflects only the network whose capabilities changed, not the rest of the set.
            trySend(hasInternet)
        }
    }

    val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    connectivityManager.registerNetworkCallback(request, networkCallback)

    // Suspends until the collector cancels; unregistering here ends callback delivery.
    awaitClose {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
