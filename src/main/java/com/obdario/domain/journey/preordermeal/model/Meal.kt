/*
 * Holds a pre-order meal's display data, its per-passenger offers and the passengers who already
 * bought it, and derives from them the passenger checks, price, points and image URL the UI needs.
 * Passenger checks match offers by passenger id. Segment-level price and points come from the
 * first offer in the list.
 */
package com.obdario.domain.journey.preordermeal.model

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.offers.model.MobileGetOffersServiceItem
import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.common.CurrencyStringResource
import com.obdario.util.CurrencyUtil
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Meal(
    val image: String? = null,
    val images: Map<Int, String>,
    val type: String? = null,
    val ingredients: String? = null,
    val title: String? = null,
    val mealOffers: List<MobileGetOffersServiceItem>? = null,
    val purchasedForPassengers: List<PassengerId>? = null,
    val teaserTitle: String? = null,
    val nutrition: String? = null
) : Parcelable {
    /**
     * A null argument compares each offer's passengerId with null rather than returning false.
     */
    fun isFor(passengerId: PassengerId?) = mealOfferForPfi(passengerId) != null

    fun mealOfferForPfi(passengerId: PassengerId?): MobileGetOffersServiceItem? =
        mealOffers?.firstOrNull { it.passengerId == passengerId?.passengerId }

    /**
     * Null when mealOffers is null or empty; otherwise formats the first offer like
     * priceForSegment.
     */
    fun priceTagForSegment(context: Context) = (mealOffers?.firstOrNull()?.let {
        priceTag(context, it)
    })

    fun priceForSegment(): StringResource? =
        mealOffers?.firstOrNull()
            ?.let { CurrencyStringResource(it.totalPrice.currencyCode, it.totalPrice.amount, false) }

    /**
     * Null if there is no offer or no points; toInt drops any fraction.
     */
    fun pointsForSegment() = mealOffers?.firstOrNull()?.totalPoints?.amount?.toInt()

    /**
     * A null passenger id or null purchase list gives false.
     */
    fun isPurchased(passengerId: PassengerId?) =
        passengerId?.let { purchasedForPassengers?.contains(it) } ?: false

    fun priceTag(context: Context, offer: MobileGetOffersServiceItem): String = CurrencyUtil.formatFiatValue(
        context,
        offer.totalPrice.amount,
        offer.totalPrice.currencyCode
    )

    /**
     * With sizes 200, 400 and 800, heightPx 300 picks 400 and heightPx 1000 picks 800; an empty
     * map returns image, which may be null.
     */
    fun imageUrlForHeight(heightPx: Int): String? {
        return if (images.isEmpty()) {
            return image
        } else {
            // As images is a map of available image size key (height in pixels) and url,
            // let's prefer closest image that is bigger only.
            // If there are not close match - use biggest available image.
            images
                .filter { it.key >= heightPx }
                .minByOrNull { it.key }?.value
                ?: images.maxByOrNull { it.key }?.value
        }
    }
}
