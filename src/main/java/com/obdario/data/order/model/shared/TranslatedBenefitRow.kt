/*
 * Serializable benefit row that nests through children into a tree; every field is nullable with a
 * null default, so JSON lacking any key still decodes.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TranslatedBenefitRow(
    val children: List<TranslatedBenefitRow>? = null,
    val isPositive: Boolean? = null,
    val key: String? = null,
    val label: String? = null,
    val value: String? = null
)
