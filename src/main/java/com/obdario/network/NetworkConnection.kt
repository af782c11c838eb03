/*
 * Reports whether the device is online as a StateFlow shared across the app. While anything
 * collects it, a ConnectivityManager callback keeps a set of networks that have the internet
 * capability and pass InternetAvailability.check(). Each callback pushes "set is non-empty" into
 * the flow. Before any callback, onStart emits a fresh check run on the IO dispatcher.
 */
package com.obdario.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.obdario.ObdarioApplication
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

@OptIn(DelicateCoroutinesApi::class) // Holds data for the whole life of the application
object NetworkConnection {
    internal const val TAG = "Connectivity manager"
    /**
     * Reads true until the first check finishes; StateFlow drops a value equal to the current one,
     * so collectors only see changes.
     */
    val isOnlineFlow: StateFlow<Boolean> = createInOnlineFlow()

    private fun createInOnlineFlow(): StateFlow<Boolean> = callbackFlow {
        val connectivityManager = getConnectivityManager()
        // Concurrent key set because the callbacks change it outside the collecting coroutine;
        // duplicate adds and removing an absent network do nothing.
        val validNetworks: MutableSet<Network> = ConcurrentHashMap.newKeySet()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                val hasInternetCapability = connectivityManager?.getNetworkCapabilities(network)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

                // A network that fails either test is never added, so its later onLost only
                // re-sends the current state.
                if (hasInternetCapability == true && InternetAvailability.check()) {
                    validNetworks += network
                    trySendBlocking(validNetworks.checkValidNetworks())
                }
            }

            override fun onLost(network: Network) {
                validNetworks -= network
                trySendBlocking(validNetworks.checkValidNetworks())
            }

            override fun onUnavailable() {
                super.onUnavailable()
                trySendBlocking(validNetworks.checkValidNetworks())
            }
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // With no manager or a failed registration, no callbacks arrive and the flow keeps only
        // the onStart value.
        if (connectivityManager != null) {
            try {
                connectivityManager.registerNetworkCallback(request, callback)
            } catch (e: RuntimeException) {
                FirebaseGA4Analytics.trackException(e)
            }
        }

        // Suspends until WhileSubscribed() stops sharing after the last collector leaves, then
        // unregisters; a new collector registers again.
        awaitClose { connectivityManager?.unregisterNetworkCallback(callback) }
    }.onStart {
        emit(getInitialState())
    }.stateIn(
        scope = GlobalScope,
        started = WhileSubscribed(),
        initialValue = true,
    )

    internal suspend fun getInitialState(): Boolean = withContext(IO) {
        // Warm up the flow with the current online state as soon as it starts
        InternetAvailability.check()
    }

    internal fun getConnectivityManager(): ConnectivityManager? =
        ObdarioApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * Online when at least one network is left, e.g. Wi-Fi and mobile both added, Wi-Fi lost:
     * still true.
     */
    internal fun Set<Network>.checkValidNetworks() = isNotEmpty()
}
