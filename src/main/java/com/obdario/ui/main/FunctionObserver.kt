/*
 * Adapts a plain function into a LiveData Observer that passes each changed value to it.
 */
package com.obdario.ui.main

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}
