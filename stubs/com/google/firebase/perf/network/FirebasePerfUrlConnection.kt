// Stand-in for Firebase Performance Monitoring's URL connection wrapper (com.google.firebase:firebase-perf,
// not served): no network traces are collected, so the connection is handed back as it is.
package com.google.firebase.perf.network

import java.net.URLConnection

object FirebasePerfUrlConnection {
    /**
     * Anything but a URLConnection throws ClassCastException here, unlike Firebase, which hands
     * such objects back unchanged.
     */
    @JvmStatic
    fun instrument(connection: Any): Any = connection as URLConnection
}
