package com.obdario.util

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    /**
     * Null events and events whose content was already taken are ignored, so each event's content
     * reaches the callback at most once.
     */
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandledOrReturnNull()?.let {
            onEventUnhandledContent(it)
        }
    }
}
