/*
 * Serializable data class of text fields; firstName and language are reassignable, phoneNumber may
 * be null, enrollmentChannel defaults to "Mobile".
 */
package com.obdario.model

import java.io.Serializable

data class JoinPayload(
    val email: String,
    var firstName: String,
    val lastName: String,
    var language: String,
    val password: String,
    val phoneNumber: String?,
    val enrollmentChannel: String = "Mobile"
) : Serializable
