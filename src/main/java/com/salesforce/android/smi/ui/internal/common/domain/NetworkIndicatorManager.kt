/*
 * Turns a connectivity status flow into indicator states for the UI. Offline shows Disconnected
 * until connectivity returns. Connected shows Connected, and a timer then clears it to None after
 * three seconds. The timer's None values come through a separate shared flow that is merged into
 * the public flow. The timer is a single job held in timeoutJob and run in the given scope.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

internal class NetworkIndicatorManager(
    private val scope: CoroutineScope,
    flow: Flow<NetworkConnectivityStatus>,
) {
    enum class NetworkIndicatorState {
        None, Connected, Disconnected
    }

    val flow: Flow<NetworkIndicatorState>

    private val timeoutFlow = MutableSharedFlow<NetworkIndicatorState>()
    private var timeoutJob: Job? = null

    init {
        // Leading Connected statuses are dropped, so no indicator appears at start; from the first
        // other status on, all values pass. Example: Connected, Offline, Connected gives
        // Disconnected, Connected, then None three seconds later.
        this.flow = merge(
            flow.dropWhile { it == NetworkConnectivityStatus.Connected }.map { it ->
                @Suppress("MoveVariableDeclarationIntoWhen")
                when (it) {
                    NetworkConnectivityStatus.Offline -> {
                        cancelTimeout()

                        NetworkIndicatorState.Disconnected
                    }
                    NetworkConnectivityStatus.Connected -> {
                        // This side effect runs inside map, so it only happens while the merged
                        // flow is being collected, once per collector.
                        startTimeout()

                        NetworkIndicatorState.Connected
                    }
                    NetworkConnectivityStatus.Unknown -> {
                        NetworkIndicatorState.None
                    }
                }
            },
            timeoutFlow
        )
    }

    internal fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    internal fun startTimeout() {
        // Cancelling first leaves at most one timer pending. A reconnect within three seconds
        // restarts the countdown.
        cancelTimeout()
        timeoutJob = scope.launch {
            delay(3_000L)
            // This shared flow has no replay or buffer, so the None value is lost if nothing is
            // collecting when it is emitted.
            timeoutFlow.emit(NetworkIndicatorState.None)
        }
    }
}
