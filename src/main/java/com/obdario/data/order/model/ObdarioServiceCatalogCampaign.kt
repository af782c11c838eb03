/*
 * Serializable campaign record pairing a required id with its required list of categories.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioServiceCatalogCampaign(
    val categories: List<ObdarioServiceCatalogCampaignCategory>,
    val id: String,
)
