/*
 * Safe-casts any view state to Result, giving null for other states.
 */
package com.obdario.base.ui

fun <T> UiViewState<T>.asResult() = this as? UiViewState.Result
