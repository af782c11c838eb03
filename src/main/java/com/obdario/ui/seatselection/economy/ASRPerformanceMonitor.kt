package com.obdario.ui.seatselection.economy

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Holds one Firebase Performance trace at a time: startMonitoring creates and starts a trace named
 * after the TraceType, and stopMonitoring stops the one started most recently.
 */
object ASRPerformanceMonitor {

    lateinit var performanceTrace: Trace

    fun startMonitoring(traceType: TraceType) {
        when(traceType) {
            TraceType.SEAT_PURCHASE -> createAndStartTrace("ASR-seat-purchase-trace")
            TraceType.SEATMAP_FETCHING -> createAndStartTrace("ASR-fetching-trace")
        }
    }

    fun stopMonitoring() {
        stopTrace()
    }

    private fun stopTrace() {
        // Lets stopMonitoring be called before any start, while the lateinit field is still unset,
        // without throwing.
        if (this::performanceTrace.isInitialized) {
            performanceTrace.stop()
        }
    }

    private fun createAndStartTrace(traceName: String) {
        performanceTrace = FirebasePerformance.getInstance().newTrace(traceName)
        performanceTrace.start()
    }

    enum class TraceType {
        SEATMAP_FETCHING, SEAT_PURCHASE
    }
}
