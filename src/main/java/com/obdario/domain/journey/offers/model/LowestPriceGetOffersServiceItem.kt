/*
 * Holds one offer entry for a segment and passenger, with its total price, optional points,
 * optional lowest price, variant, an item count defaulting to zero and optional translations.
 */
package com.obdario.domain.journey.offers.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.offers.model.LowestPrice
import com.obdario.data.offers.model.OffersTranslations
import kotlinx.parcelize.Parcelize

/**
 * Kept from code shrinking, with Parcelize generating its Parcelable code so it can be passed in
 * Android bundles.
 */
@Keep
@Parcelize
data class LowestPriceGetOffersServiceItem(
    val segmentId: String,
    val passengerId: String,
    val totalPrice: ObdarioAmount,
    val totalPoints: ObdarioAmount?,
    val lowestPrice: LowestPrice?,
    val variant: String,
    val availableNumberItems: Int = 0,
    val translations: OffersTranslations? = null,
) : Parcelable
