/*
 * Lists the three login states and marks them serializable with kotlinx.serialization.
 */
package com.obdario.domain.login

import kotlinx.serialization.Serializable

@Serializable
enum class LoginState {
    LOGGED_OUT,
    GUEST,
    LOGGED_IN
}
