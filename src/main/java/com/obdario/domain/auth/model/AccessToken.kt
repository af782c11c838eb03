/*
 * Holds an access token string and its lifetime in seconds; both properties are private to this
 * class.
 */
package com.obdario.domain.auth.model

data class AccessToken(
    private var accessToken: String,
    private var expiresInSeconds: Int,
)
