/*
 * Abstract callback, deprecated with an empty message, whose implementations receive a possibly
 * null response.
 */
package com.obdario.backend

@Deprecated("")
abstract class RestHandler<RESPONSE_TYPE> {
    abstract fun onSuccess(response: RESPONSE_TYPE?)
}
