/*
 * Pairs one offer button with its type and analytics item, and compares the enabled flag with
 * whether the button is currently attached to a parent.
 */
package com.obdario.ui.journey.widgets.offers

import android.view.View
import com.obdario.analytics.models.EcommerceItem
import com.obdario.ui.journey.widgets.OfferType

class OfferButtonInfo(val contentId: String,
                      val button: View,
                      val offerType: OfferType,
                      val ecommerceItem: EcommerceItem) {
    var enabled = false

    fun isShouldRemove() = !enabled && button.parent != null

    fun isShouldAdd() = enabled && button.parent == null
}
