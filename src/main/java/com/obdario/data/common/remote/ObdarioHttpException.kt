/*
 * An exception with no message, holding a private status code that starts at 0.
 */
package com.obdario.data.common.remote

class ObdarioHttpException : Exception() {
    private var statusCode = 0
}
