// Stand-in for the Akamai BotManager SDK's CYFMonitor (com.akamai.botman), which no registry serves.
// Its sensor data is what it reads of the device and the app once it is initialized: the Android release and API
// level, the device, the app's package and version, the screen, and how long the SDK has been running; before its
// start there is none (empty). Initializing it reports success to the registered callback.
package com.akamai.botman

import android.app.Application
import android.os.Build
import android.os.SystemClock

object CYFMonitor {
    interface CYFSDKInitCallback {
        fun onSDKInitSuccess()
        fun onSDKInitFailure(error: String)
    }

    private var initCallback: CYFSDKInitCallback? = null
    @Volatile
    private var device: String? = null
    private var startedAt = 0L

    @JvmStatic
    fun setSDKInitCallBack(callback: CYFSDKInitCallback) {
        initCallback = callback
    }

    @JvmStatic
    fun enableBackground() = Unit

    @JvmStatic
    fun getSensorData(): String = device?.let { "$it;up=${SystemClock.elapsedRealtime() - startedAt}" }.orEmpty()

    @JvmStatic
    fun initializeSDK(application: Application, baseUrl: String) {
        val app = application.packageManager.getPackageInfo(application.packageName, 0)
        val screen = application.resources.displayMetrics
        startedAt = SystemClock.elapsedRealtime()
        device = "android=${Build.VERSION.RELEASE};api=${Build.VERSION.SDK_INT};device=${Build.MANUFACTURER} ${Build.MODEL};" +
            "app=${app.packageName} ${app.versionName};screen=${screen.widthPixels}x${screen.heightPixels}"
        initCallback?.onSDKInitSuccess()
    }
}
