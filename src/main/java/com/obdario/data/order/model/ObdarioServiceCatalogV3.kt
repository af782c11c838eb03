/*
 * Holds a decoded service catalog: categories, a quota, and optional campaigns and messages.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Fields without defaults, categories and paxLevelQuota, must appear in decoded input.
 */
@Keep
@Serializable
data class ObdarioServiceCatalogV3(
    val campaigns: List<ObdarioServiceCatalogCampaign>? = null,
    val categories: List<ObdarioServiceCatalogItemV3>,
    val messages: List<RestError>? = null,
    val paxLevelQuota: PaxLevelQuota
)
