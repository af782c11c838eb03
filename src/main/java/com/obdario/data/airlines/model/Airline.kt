/*
 * Serializable airline record carrying its member-number validation, plus a list lookup for the
 * entry whose code is "AY".
 */
package com.obdario.data.airlines.model

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Airline(
    val code: String,
    val name: String,
    private val isFFMember: Boolean,
    private val isPartner: Boolean,
    val memberNumberValidation: MemberNumberValidation,
)

/**
 * Returns the first airline whose code equals "AY" exactly, or null.
 */
fun List<Airline>.findObdarioOrNull() = this.find { it.code == "AY" }
