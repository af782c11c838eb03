package com.obdario.data.account.join

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The body of a join request for a new member; the remotes send a blank locale as en_FI.
 */
@Keep
@Serializable
data class JoinPayload(
    val email: String,
    val firstName: String,
    val lastName: String,
    val locale: String,
    val password: String,
    val phoneNumber: String?,
    val gender: Gender?,
    val dateOfBirth: String?,
    val countryIso2: String?,
)
