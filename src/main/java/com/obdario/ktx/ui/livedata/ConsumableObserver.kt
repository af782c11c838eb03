package com.obdario.ktx.ui.livedata

import androidx.lifecycle.Observer

/**
 * This class observes the Consumable state of LiveData and consume the data only when observer
 * returns the data the first time.
 */
class ConsumableObserver<T: Any>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Consumable<out T>> {
    /**
     * Each Consumable reaches the callback at most once, even when the observer is re-delivered
     * the same value after a configuration change.
     */
    override fun onChanged(value: Consumable<out T>) {
        value.consume {onEventUnhandledContent(it)}
    }
}
