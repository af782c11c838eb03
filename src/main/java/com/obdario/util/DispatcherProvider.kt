/*
 * Supplies coroutine dispatchers through methods that implementations can override, each
 * defaulting to the matching Dispatchers value.
 */
package com.obdario.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {
    fun main(): CoroutineDispatcher = Dispatchers.Main
    fun default(): CoroutineDispatcher = Dispatchers.Default
    fun io(): CoroutineDispatcher = Dispatchers.IO
}
