/*
 * Describes one fare family's branding, checked baggage and benefit rows for
 * kotlinx.serialization; every field defaults to null, so keys missing from the input decode
 * without error.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.TranslatedBenefitRow
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class FareFamily(
    val brandColor: String? = null,
    val brandName: String? = null,
    val brandNameDescription: String? = null,
    val checkedBaggage: Int? = null,
    val fareFamilyCode: String? = null,
    val highlightedBenefitKeys: List<String>? = null,
    val translatedBenefitRows: List<TranslatedBenefitRow>? = null
)
