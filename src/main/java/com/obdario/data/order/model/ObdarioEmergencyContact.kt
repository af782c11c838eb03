/*
 * Serializable record of an emergency contact, holding a name, a phone and a completion status,
 * each nullable and defaulting to null when absent from input.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.CompletionStatus
import com.obdario.data.order.model.shared.PhoneNumber
import kotlinx.serialization.Serializable

/**
 * The deprecated countryCode, countryPrefix and phoneNumber strings sit beside phoneNumberItem,
 * and nothing here keeps the two forms in step.
 */
@Keep
@Serializable
data class ObdarioEmergencyContact(
    val contactName: String? = null,
    @Deprecated("Deprecated field")
    val countryCode: String? = null,
    @Deprecated("Deprecated field")
    val countryPrefix: String? = null,
    @Deprecated("Deprecated field")
    val phoneNumber: String? = null,
    val phoneNumberItem: PhoneNumber? = null,
    val status: CompletionStatus? = null,
)
