/*
 * Serializable holder for the member-number regex string that Airline carries.
 */
package com.obdario.data.airlines.model

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MemberNumberValidation(
    val regex: String,
)
