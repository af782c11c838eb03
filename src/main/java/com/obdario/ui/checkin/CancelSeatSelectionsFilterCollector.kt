package com.obdario.ui.checkin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that passes on only false values
 */
internal class CancelSeatSelectionsFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True values are dropped here, so a downstream collector only ever sees false and never a
        // true.
        if (!value) {
            collector.emit(value)
        }
    }
}
