// Stand-in for the messaging SDK's Throttle helper (SDK not served by any registry).
package com.salesforce.android.smi.common.internal.util

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * first: a call within [intervalMs] of the last one that ran is dropped (answers Result.Empty).
 * debounce: only the last call of a burst runs, [intervalMs] after it.
 */
class Throttle<I, O> private constructor(
    private val intervalMs: Long,
    private val debounce: Boolean,
    private val action: suspend (I) -> O,
) {
    private val mutex = Mutex()
    private var lastRun = 0L
    private var pending: Job? = null

    @Suppress("UNCHECKED_CAST")
    suspend fun async(input: I): O = mutex.withLock {
        val now = System.currentTimeMillis()
        if (lastRun != 0L && now - lastRun < intervalMs) return Result.Empty as O
        lastRun = now
        action(input)
    }

    fun launch(scope: CoroutineScope, input: I): Job {
        if (!debounce) return scope.launch { async(input) }
        pending?.cancel()
        return scope.launch {
            delay(intervalMs)
            action(input)
        }.also { pending = it }
    }

    companion object {
        fun <I, O> first(intervalMs: Long, action: suspend (I) -> O) = Throttle(intervalMs, false, action)
        fun <I> debounce(intervalMs: Long, action: suspend (I) -> Any) = Throttle<I, Any>(intervalMs, true, action)
    }
}
