/*
 * Immutable display data for one ancillary card, where every price may be absent, so a card can
 * show fiat, discounted fiat, Avios or no price.
 */
package com.obdario.ui.journey.newflightview.extras.models

import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.journey.offers.model.ObdarioAmount
import com.obdario.ktx.ui.resources.StringResource

/**
 * The third-party URL map and tag default to null when not supplied.
 */
data class AncillaryCardUiModel(
    val name: String,
    val description: StringResource?,
    val category: AncillaryCategory,
    val minPriceFiat: ObdarioAmount?,
    val minPriceFiatDiscounted: ObdarioAmount?,
    val minPriceAvios: Int?,
    val imageUrl: String,
    val thirdPartyUrl: Map<String, String>? = null,
    val tag: String? = null,
)
