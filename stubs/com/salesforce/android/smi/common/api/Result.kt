// Stand-in for the messaging SDK's common Result type (SDK not served by any registry).
package com.salesforce.android.smi.common.api

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()
    object Empty : Result<Nothing>()
}

val <T> Result<T>.data: T?
    @JvmName("dataOf") get() = (this as? Result.Success<T>)?.data

fun <T> Result<T>.getData(): T? = data
