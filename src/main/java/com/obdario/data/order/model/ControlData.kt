/*
 * Holds nullable order control values (route codes, market, office id, regex patterns for name,
 * email and phone, and deprecated selling flags), read and written with kotlinx.serialization.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes; the deprecated
 * flags still decode but raise warnings wherever Kotlin code reads them.
 */
@Serializable
@Keep
data class ControlData(
    val destinationCountryCode: String? = null,
    val destinationLocationCode: String? = null,
    val emailRegex: String? = null,
    val market: String? = null,
    val nameRegex: String? = null,
    val officeId: String? = null,
    val originCountryCode: String? = null,
    val originLocationCode: String? = null,
    val phoneNumberRegex: String? = null,
    @Deprecated("Deprecated field")
    val sellAncillariesInbound: Boolean? = null,
    @Deprecated("Deprecated field")
    val sellAncillariesOutbound: Boolean? = null,
    @Deprecated("Deprecated field")
    val sellAncillariesPerFlight: Map<String, Boolean>? = null,
    @Deprecated("Deprecated field")
    val sellBagsInbound: Boolean? = null,
    @Deprecated("Deprecated field")
    val sellBagsOutbound: Boolean? = null
)
