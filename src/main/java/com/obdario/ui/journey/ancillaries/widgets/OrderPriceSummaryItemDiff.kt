/*
 * Payload for a partial summary row bind, holding the new quantity and the money and points price
 * texts.
 */
package com.obdario.ui.journey.ancillaries.widgets

import com.obdario.ktx.ui.resources.StringResource

internal data class OrderPriceSummaryItemDiff(
    private val title: StringResource,
    val newAmount: Int,
    val moneyPrice: StringResource,
    val pointPrice: StringResource,
)
