// Stand-in for the Akamai BotManager SDK's CYFMonitor (com.akamai.botman), which no registry serves.
// It collects no sensor data: initializing it only reports success to the registered callback.
package com.akamai.botman

import android.app.Application

object CYFMonitor {
    interface CYFSDKInitCallback {
        fun onSDKInitSuccess()
        fun onSDKInitFailure(error: String)
    }

    private var initCallback: CYFSDKInitCallback? = null

    @JvmStatic
    fun setSDKInitCallBack(callback: CYFSDKInitCallback) {
        initCallback = callback
    }

    @JvmStatic
    fun enableBackground() = Unit

    /** No sensor data is collected here, so the header carries an empty value. */
    @JvmStatic
    fun getSensorData(): String = ""

    @JvmStatic
    fun initializeSDK(application: Application, baseUrl: String) {
        initCallback?.onSDKInitSuccess()
    }
}
