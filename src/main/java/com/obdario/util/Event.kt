/*
 * A one-shot wrapper for a value. hasBeenHandled can only be set from inside, by the first read
 * through getContentIfNotHandledOrReturnNull.
 */
package com.obdario.util

/**
 * LiveData content that is handled once: the first getContentIfNotHandledOrReturnNull returns it,
 * later ones null; peekContent always returns it.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandledOrReturnNull(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
