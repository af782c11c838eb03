/*
 * Request body that carries an authorisation code and its code verifier, serialized under the
 * snake_case keys named in each field's annotation.
 */
package com.obdario.data.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetAccessTokenRequest(
    @SerialName("authorisation_code")
    val authorisationCode: String,
    @SerialName("code_verifier")
    val codeVerifier: String,
)
