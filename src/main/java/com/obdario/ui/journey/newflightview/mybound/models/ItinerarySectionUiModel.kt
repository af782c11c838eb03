/*
 * Holds one itinerary section's title, passengers, extra text, info box and buttons for display,
 * keeping lists immutable; the from factory converts plain lists into ImmutableList.
 */
package com.obdario.ui.journey.newflightview.mybound.models

import com.obdario.base.bdui.domain.model.ButtonModel
import com.obdario.base.ui.compose.patternlib.info.InfoBoxUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class ItinerarySectionUiModel(
    val name: String,
    val showName: Boolean,
    val passengers: ImmutableList<MyBookingPassengerUiModel>,
    val extraText: String?,
    val infobox: InfoBoxUiModel?,
    val buttons: ImmutableList<ButtonModel>?
) {

    companion object {
        /**
         * Sets extraText to an empty string and infobox to null; a null buttons list stays null
         * rather than becoming empty.
         */
        fun from(
            segmentTitle: String,
            showTitle: Boolean,
            passengers: List<MyBookingPassengerUiModel>,
            buttons: List<ButtonModel>?
        ) = ItinerarySectionUiModel(
            name = segmentTitle,
            showName = showTitle,
            passengers = passengers.toImmutableList(),
            extraText = "",
            infobox = null,
            buttons = buttons?.toImmutableList(),
        )
    }
}
