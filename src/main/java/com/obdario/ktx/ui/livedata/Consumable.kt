package com.obdario.ktx.ui.livedata

import java.util.concurrent.atomic.AtomicBoolean

/**
 * This class wraps LiveData data and make sure data is consumed only once by attached observer.
 */
class Consumable<out T>(val value : T) {
    /**
     * compareAndSet lets exactly one caller win even when consume is called from several threads.
     */
    private val isConsumed = AtomicBoolean(false)

    fun consume() : T? {
        // After the first call this returns null, so a null value and an already consumed one look
        // the same.
        return if (isConsumed.compareAndSet(false, true)) value else null
    }

    fun consume(doIfNotConsumed: (T) -> Unit) {
        if (isConsumed.compareAndSet(false, true)) doIfNotConsumed(value)
    }
}
