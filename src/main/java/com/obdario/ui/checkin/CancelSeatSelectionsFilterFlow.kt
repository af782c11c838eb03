package com.obdario.ui.checkin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that only emits the false values of the upstream flow
 */
private class CancelSeatSelectionsFilterFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps the downstream collector anew, so every collection filters its
        // own stream independently.
        flow.collect(CancelSeatSelectionsFilterCollector(collector))
    }
}
