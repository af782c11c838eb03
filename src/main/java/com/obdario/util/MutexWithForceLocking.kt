/*
 * Guards an action with a mutex and runs it only when forced or when shouldUpdate is true,
 * otherwise yielding null.
 */
package com.obdario.util

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexWithForceLocking(
    private val mutex: Mutex,
    private val shouldUpdate: () -> Boolean
) {
    suspend fun <T> runIfNeedsUpdate(forceLock: Boolean, action: suspend () -> T): T? {
        return mutex.withLock {
            if (forceLock || shouldUpdate()) action() else null
        }
    }
}
