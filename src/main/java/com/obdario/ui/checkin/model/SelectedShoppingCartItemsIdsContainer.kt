/*
 * Wraps a list of shopping cart IDs as a parcelable ItemsForCheckout retained by @Keep.
 */
package com.obdario.ui.checkin.model

import androidx.annotation.Keep

import com.obdario.ui.journey.checkout.ItemsForCheckout

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SelectedShoppingCartItemsIdsContainer(
    val shoppingCartIds: List<Long>
) : ItemsForCheckout
