package com.obdario.backend

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Listens to the requests started and ended then changes the state of the App.
 */
enum class NetworkState {
    LOADING, //Some operations running
    READY,   //There's no ongoing operation at this moment
    STALE_DATA; //last call was unsuccessful.

    companion object {
        private val currentState: MutableStateFlow<NetworkState> = MutableStateFlow(READY)
        private val runningRequests = AtomicInteger(0)

        val networkStateObservable: LiveData<NetworkState> by lazy { currentState.asLiveData() }

        suspend fun startRequest() {
            val allRequest = runningRequests.incrementAndGet()

            // Only the move from zero to one running request emits LOADING, so overlapping
            // requests do not emit again.
            if (allRequest == 1) currentState.emit(LOADING)
        }

        suspend fun endRequestWithStaleData() {
            runningRequests.decrementAndGet()

            // STALE_DATA is emitted even while other requests are still running, and a later
            // success does not reset it because READY is only set from LOADING.
            currentState.emit(STALE_DATA)
        }

		suspend fun endRequestWithSuccess() {
			// READY is emitted only once the last request ends and no failure has replaced
			// LOADING.
			if (runningRequests.decrementAndGet() == 0 && currentState.value == LOADING) currentState.emit(READY)
		}
    }
}
