package com.obdario.domain.common

/**
 * The outcome of a call: its value, or the message of its failure.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Error(val message: String) : Result<Nothing>()

    fun valueOrNull(): T? = (this as? Success)?.value
}
