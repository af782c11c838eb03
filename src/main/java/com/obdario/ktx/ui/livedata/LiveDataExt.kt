package com.obdario.ktx.ui.livedata

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * This method is LiveData extension method to observe LiveData with viewLifecycleOwner as owner.
 * @param liveData Livedata to observe, nothing is observed if null
 * @param observer Observer listening to liveData changes.
 */
inline fun <T> Fragment.observe(liveData: LiveData<T>?, observer: Observer<in T>) = liveData?.observe(this.viewLifecycleOwner, observer)

/**
 * This method is amazing extension functions to combine latest multiple LiveData events into a single MediatorLiveData.
 * This method can take [skipFirstEvents] flag where first events from all LiveData can be skipped until all LiveData
 * has been emitted at least once.
 * @param skipFirstEvents flag to skip the first emission of events.
 * @param combiner function to combine each LiveData emission into a list.
 * @return combined LiveData with MediatorLiveData.
 */
fun <T : Any, R : Any> List<LiveData<T>>.combineLatest(
    skipFirstEvents: Boolean,
    combiner: (List<T>) -> R
): LiveData<R> {
    // Keyed by source, so each LiveData keeps only its latest value; the combiner receives the
    // values in insertion order of first emission, not list order.
    val liveDataSources = mutableMapOf<LiveData<T>, T>()
    val notifyChanged: MediatorLiveData<R>.() -> Unit = {
        if (!skipFirstEvents || (skipFirstEvents && liveDataSources.size == this@combineLatest.size)) {
            value = combiner(liveDataSources.values.toList())
        }
    }
    val mediatorLiveData =
        MediatorLiveData<R>()
    this.forEach { liveData ->
        mediatorLiveData.addSource(liveData) { t ->
            liveDataSources[liveData] = t
            // Runs on every emission from any source, so the combiner sees the newest value of
            // each.
            notifyChanged.invoke(mediatorLiveData)
        }
    }
    return mediatorLiveData
}

/**
 * Creates a [MutableLiveData] using an initial value
 *
 * @param[value] Initial value, if null will create empty [MutableLiveData]
 * @return [MutableLiveData] with initial value if non-null
 */
fun <T: Any?> mutableLiveDataOf(value: T? = null): MutableLiveData<T> {
    // The initial value is set at construction, so value reads it right after this call
    // returns.
    return if (value != null) MutableLiveData<T>(value) else MutableLiveData<T>()
}
