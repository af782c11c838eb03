/*
 * Holds a serializable campaign category made of string-keyed lists of fragments and an optional
 * category id.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.AncillaryCategory
import kotlinx.serialization.Serializable

/**
 * fragments has no default, so decoding requires it; id falls back to null when absent.
 */
@Keep
@Serializable
data class ObdarioServiceCatalogCampaignCategory(
    val fragments: Map<String, List<String>>,
    val id: AncillaryCategory? = null,
)
