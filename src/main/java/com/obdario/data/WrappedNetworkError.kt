/*
 * Throwable wrapping a network failure, with the HTTP response when one exists.
 */
package com.obdario.data

import io.ktor.client.statement.HttpResponse

class WrappedNetworkError(cause: Throwable, val response: HttpResponse?) : Throwable(cause)
