/*
 * Holds a price together with its ready-to-resolve display texts, and can be passed between
 * Android components as a Parcelable. The companion builder derives every field from one
 * TieredPriceItem, so the price, its texts and its variant always describe the same tier.
 */
package com.obdario.ui.common.model

import android.os.Parcelable
import com.obdario.R
import com.obdario.data.common.model.ObdarioPrice
import com.obdario.data.offers.model.TieredPriceItem
import com.obdario.ktx.ui.kotlin.formatWithLocale
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.common.CurrencyStringResource
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceUiModel(
    val price: ObdarioPrice,
    val priceText: StringResource,
    val priceInPointsText: StringResource?,
    val variant: String? = null,
) : Parcelable {

    companion object {

        /**
         * Texts are kept as resources and resolved later against a context. The third
         * CurrencyStringResource argument is always false here.
         */
        fun from(tieredPrice: TieredPriceItem): PriceUiModel =
            PriceUiModel(
                price = tieredPrice.price,
                priceText = CurrencyStringResource(
                    tieredPrice.price.currency,
                    tieredPrice.price.money,
                    false,
                ),
                priceInPointsText = tieredPrice.price.points?.let {
                    // Built only when the price carries points. With null points the field is
                    // null, so screens must cope with a price that has no points line.
                    AndroidStringResource(
                        R.string.or_points_avios,
                        it.toInt().formatWithLocale(),
                    )
                },
                variant = tieredPrice.variant,
            )
    }
}
