// Stand-in for Firebase Performance Monitoring's Trace (firebase-perf, not served): measures the
// time between start and stop and writes it to the log instead of sending it anywhere.
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

class Trace(val name: String) {
    private var startedAt: Long? = null

    fun start() {
        // A repeated start resets the clock here, while Firebase ignores it and keeps the first
        // start.
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        val started = startedAt ?: return
        startedAt = null
        Log.d("Trace", "$name: ${SystemClock.elapsedRealtime() - started} ms")
    }
}
