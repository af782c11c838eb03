/*
 * Holds a first name, last name and locale, encoded and decoded through kotlinx.serialization.
 */
package com.obdario.model

import kotlinx.serialization.Serializable

@Serializable
data class AddFrequentFlyerRequest (
    val firstName: String,
    val lastName: String,
    val locale: String
)
