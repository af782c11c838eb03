/*
 * Reports a failed login with its status code, an optional throwable and an optional backend
 * error.
 */
package com.obdario.event

import com.obdario.data.common.remote.BackendError

class LoginFailEvent(
    val memberNumber: String,
    val statusCode: Int,
    val throwable: Throwable?,
    val error: BackendError?,
    val wasNoLogin: Boolean
) : LoginEvent()
