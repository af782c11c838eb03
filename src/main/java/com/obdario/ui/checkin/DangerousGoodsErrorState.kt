/*
 * Reports a failed dangerous goods load by printing the stack trace and emitting an error view
 * state with a fixed message.
 */
package com.obdario.ui.checkin

import com.obdario.base.ui.UiViewState
import com.obdario.ui.checkin.model.DangerousGoodsUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * State for dangerous goods error handling
 */
private object DangerousGoodsErrorState {
    suspend fun emitError(
        collector: FlowCollector<UiViewState<DangerousGoodsUiModel>>,
        e: Throwable
    ) {
        e.printStackTrace()
        collector.emit(UiViewState.error("Failed to load content"))
    }
}
