/*
 * Wraps chosen ancillary offers as checkout items; being a set, equal offers are kept once.
 */
package com.obdario.ui.journey.ancillaries.model

import com.obdario.ui.journey.checkout.ItemsForCheckout
import com.google.errorprone.annotations.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SelectedAncillaryContainer(
    val ancillaryOffers: Set<AncillaryOrderItemUiModel>,
) : ItemsForCheckout
