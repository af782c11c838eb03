/*
 * Through out variance, Idle and Error, typed Nothing, fit any ActionState<T>; Loading is a plain
 * class, so it never equals another instance.
 */
package com.obdario.domain.common

/**
 * The state of an action that runs in the background: not started, running, done or failed.
 */
sealed class ActionState<out T> {
    data object Idle : ActionState<Nothing>()
    class Loading<out T> : ActionState<T>()
    data class Result<out T>(val value: T) : ActionState<T>()
    data class Error(val throwable: Throwable) : ActionState<Nothing>()
}
