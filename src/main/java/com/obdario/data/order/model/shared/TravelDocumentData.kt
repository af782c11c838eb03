/*
 * Holds a traveller's document details for serialization; country, number and nationality are
 * required, while type and validity date fall back to null when omitted.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import com.obdario.data.common.utils.serialization.kotlin.IsoLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TravelDocumentData(
    val documentIssuingCountry: String,
    val documentNumber: String,
    val documentType: TravelDocumentType? = null,
    @Serializable(with = IsoLocalDateSerializer::class) val documentValidityDate: LocalDate? = null,
    val nationality: String
)
