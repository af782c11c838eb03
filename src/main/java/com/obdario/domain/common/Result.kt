/*
 * Error, typed Nothing, fits any Result<T>, which is why map can return an error unchanged.
 */
package com.obdario.domain.common

/**
 * The outcome of a call: its value, or the message of its failure.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Error(val message: String) : Result<Nothing>()

    /**
     * Returns null for an Error, and also for a Success holding null.
     */
    fun valueOrNull(): T? = (this as? Success)?.value

    /** A success's value turned by [transform]; an error stays as it is. */
    fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(value))
        is Error -> this
    }
}
