/*
 * Times seat-map fetching and seat purchase with Firebase Performance traces. Only one trace is
 * held at a time. stopMonitoring ends whichever trace was started last.
 */
package com.obdario.ui.journey.seat

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Object used to start performance monitoring for specific traces
 */
object ASRPerformanceMonitor {
    lateinit var performanceTrace: Trace

    /**
     * Method used to start monitoring a specific trace
     */
    fun startMonitoring(traceType: TraceType) {
        when (traceType) {
            TraceType.SEATMAP_FETCHING -> createAndStartTrace("ASR-fetching-trace")
            TraceType.SEAT_PURCHASE -> createAndStartTrace("ASR-seat-purchase-trace")
        }
    }

    fun stopMonitoring() = stopTrace()

    private fun stopTrace() {
        // Before any start the property is uninitialized, so this check stops stopMonitoring from
        // throwing.
        if (this::performanceTrace.isInitialized) {
            performanceTrace.stop()
        }
    }

    private fun createAndStartTrace(traceName: String) {
        performanceTrace = FirebasePerformance.getInstance().newTrace(traceName)
        performanceTrace.start()
    }

    enum class TraceType {
        SEATMAP_FETCHING,
        SEAT_PURCHASE
    }
}
