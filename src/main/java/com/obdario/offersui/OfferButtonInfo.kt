/*
 * Pairs an offer button with its type and derives add or remove decisions from enabled and from
 * whether the view currently has a parent.
 */
package com.obdario.offersui

import android.view.View
import com.obdario.offers.OfferType

class OfferButtonInfo(var button: View?, val offerType: OfferType) {
    var enabled: Boolean = false

    val isShouldRemove: Boolean get() = button != null && !enabled && button?.parent != null

    val isShouldAdd: Boolean get() = enabled && button?.parent == null
}
