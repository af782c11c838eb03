/*
 * Wraps the chosen meal offers as a parcelable set, passed to checkout as ItemsForCheckout.
 */
package com.obdario.ui.journey.meals.selection.model

import com.obdario.data.offers.model.MobileGetOffersServiceItem
import com.obdario.ui.journey.checkout.ItemsForCheckout
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SelectedMealsContainer(
    val mealOffers: Set<MobileGetOffersServiceItem>
) : ItemsForCheckout
