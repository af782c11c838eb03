/*
 * Pairs a passenger name with allowance lines and derives the text shown for them.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model

import com.obdario.R
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import kotlinx.collections.immutable.ImmutableList

data class AllowancesForPassengerUiModel(
    val passengerName: String,
    val allowance: ImmutableList<String>,
) {
    /**
     * This is computed once, at construction. For example, ["1 x Bag", "23 kg"] becomes "1 x
     * Bag\n23 kg", and an empty list shows the not-included string resource instead.
     */
    val allowanceText: StringResource = if (allowance.isNotEmpty()) {
        StaticStringResource(allowance.joinToString(separator = "\n"))
    } else {
        AndroidStringResource(R.string.not_included)
    }
}
