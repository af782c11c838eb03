/*
 * Checks for internet connectivity through ConnectivityManager's capabilities of the active
 * network.
 */
package com.obdario.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.obdario.ObdarioApplication

/**
 * Whether the active network offers internet, as the system reports it.
 */
object InternetAvailability {

    fun isConnected(context: Context): Boolean {
        // as? gives null instead of throwing if the service is missing. Every null along the chain
        // ends in false.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * Uses the application context held by ObdarioApplication, for callers that have no Context.
     */
    fun check(): Boolean = isConnected(ObdarioApplication.context)
}
