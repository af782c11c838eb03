/*
 * Emits a loading view state for dangerous goods content into the given collector, with no state
 * of its own.
 */
package com.obdario.ui.checkin

import com.obdario.base.ui.UiViewState
import com.obdario.ui.checkin.model.DangerousGoodsUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * State for loading dangerous goods content
 */
private object DangerousGoodsLoadingState {
    suspend fun emitLoading(
        collector: FlowCollector<UiViewState<DangerousGoodsUiModel>>
    ) {
        collector.emit(UiViewState.loading())
    }
}
