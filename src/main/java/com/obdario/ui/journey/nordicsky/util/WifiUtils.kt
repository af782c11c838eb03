/*
 * Checks and changes Wi-Fi state through WifiManager and ConnectivityManager, both fetched from
 * the application context once per instance. The check methods give false when a manager is
 * missing, or when the manager reports Wi-Fi off or no Wi-Fi transport. On releases below API 29
 * the class can switch Wi-Fi on, register an open network with the Nordic Sky SSID and connect to
 * it.
 */
package com.obdario.ui.journey.nordicsky.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import com.obdario.ObdarioApplication

class WifiUtils {

    private val wifiManager: WifiManager? =
        ObdarioApplication.context.getSystemService(Context.WIFI_SERVICE) as? WifiManager

    private val connectivityManager: ConnectivityManager? =
        ObdarioApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    fun isWifiEnabled() = wifiManager?.isWifiEnabled ?: false

    @Suppress("DEPRECATION")
    fun isConnectedToWiFiNetwork(): Boolean {
        // With no active network or a non-Wi-Fi one, such as mobile data, the capabilities are
        // null or lack Wi-Fi, so the result is false.
        val wifiNetworkCapabilities =
            connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        return wifiNetworkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }

    /** Used to enable WiFi on devices below API 29 */
    @Suppress("DEPRECATION")
    fun enableWifiApiPre29() = wifiManager?.setWifiEnabled(true)

    /** Used to add WiFi Configuration and connect to the Nordic Sky Wi-Fi network on devices below API 29 */
    @Suppress("DEPRECATION")
    fun connectToNordicSkyPre29(): Boolean {
        if (!isWifiEnabled()) {
            wifiManager?.setWifiEnabled(true)
        }

        val wificonfig = WifiConfiguration()
        // WifiConfiguration stores SSIDs wrapped in double quotes, so the match below compares
        // against the same quoted form.
        wificonfig.SSID = "\"$NORDIC_SKY_SSID\""
        wificonfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        wifiManager?.addNetwork(wificonfig)
        val list = wifiManager?.configuredNetworks ?: emptyList()

        list.forEach { wifiConfiguration ->
            if (wifiConfiguration.SSID != null && wifiConfiguration.SSID == "\"$NORDIC_SKY_SSID\"") {
                wifiManager?.run {
                    disconnect()
                    // Returns from connectToNordicSkyPre29 at the first matching entry. The result
                    // is true only if enableNetwork succeeds and then reconnect succeeds;
                    // reconnect is skipped when enabling fails.
                    return enableNetwork(wifiConfiguration.networkId, true) && reconnect()
                }
            }
        }
        return false
    }

    companion object {
        private const val NORDIC_SKY_SSID = "Nordic Sky"
    }
}
