/*
 * Supplies two sample itinerary section models for Compose previews. Both share one passenger list
 * taken from the passenger preview provider. The first has a title, passengers, one large primary
 * button and extra text but no info box. The second replaces the button and text with an info box,
 * so the two samples together exercise each optional block of ItinerarySection.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included.itinerary

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.obdario.base.bdui.domain.model.ActionModel
import com.obdario.base.bdui.domain.model.ActionType
import com.obdario.base.bdui.domain.model.ButtonKind
import com.obdario.base.bdui.domain.model.ButtonModel
import com.obdario.base.bdui.domain.model.ButtonSize
import com.obdario.base.ui.compose.patternlib.info.InfoBoxPreview
import com.obdario.ui.journey.newflightview.mybound.components.included.passenger.MyBookingPassengerUiModelProvider
import com.obdario.ui.journey.newflightview.mybound.models.ItinerarySectionUiModel
import kotlinx.collections.immutable.persistentListOf

class ItinerarySectionPreviewParameterProvider : PreviewParameterProvider<ItinerarySectionUiModel> {

    private val passengersProvider = MyBookingPassengerUiModelProvider()
    /**
     * The list is read once and reused by both samples, so they show the same passengers.
     */
    private val passengers = passengersProvider.list

    /**
     * elementAt(1) takes the second info box preview and throws IndexOutOfBoundsException if that
     * sequence has fewer than two values.
     */
    override val values = sequenceOf(
        ItinerarySectionUiModel(
            name = "Oulu–Helsinki",
            showName = true,
            passengers = passengers,
            infobox = null,
            extraText = "You will be get automatically assigned seats at the check-in if not selected before that",
            buttons = persistentListOf(
                ButtonModel(
                    action = ActionModel(
                        type = ActionType.NAVIGATE_TO_SCREEN,
                        href = "obdario://ancillary/...",
                        iconUrl = "https://cdn.example",
                        value = "",
                    ),
                    kind = ButtonKind.PRIMARY,
                    size = ButtonSize.LARGE,
                    text = "Add",
                ),
            ),
        ),
        ItinerarySectionUiModel(
            name = "Oulu–Bangkok",
            showName = true,
            passengers = passengers,
            infobox = InfoBoxPreview().values.elementAt(1).uiModel,
            extraText = null,
            buttons = null,
        ),
    )
}
