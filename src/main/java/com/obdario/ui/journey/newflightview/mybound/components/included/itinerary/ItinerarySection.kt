/*
 * Renders one itinerary section of a booking as a full-width column with an optional title, the
 * passengers the caller's filter accepts, an optional info box, optional action buttons and
 * optional extra text, in that order. The section only reads its model. The shouldShowPassenger
 * predicate decides which passengers appear, and button actions are passed up through
 * actionCallback. Gaps between blocks are medium vertical spacers, and each block decides for
 * itself whether to add one.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included.itinerary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdario.base.bdui.domain.model.ActionModel
import com.obdario.base.bdui.domain.model.ButtonModel
import com.obdario.base.bdui.ui.components.BduiButton
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.patternlib.info.InfoBox
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.data.order.model.PassengerId
import com.obdario.ui.journey.newflightview.mybound.components.included.passenger.MyBookingPassenger
import com.obdario.ui.journey.newflightview.mybound.models.ItinerarySectionUiModel
import com.obdario.ui.journey.newflightview.mybound.models.MyBookingPassengerUiModel
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ItinerarySection(
    uiModel: ItinerarySectionUiModel,
    shouldShowPassenger: (PassengerId) -> Boolean,
    actionCallback: (ActionModel) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (uiModel.showName) {
            Title(uiModel.name)
        }

        Passengers(uiModel.passengers, shouldShowPassenger)

        if (uiModel.infobox != null) {
            // The gap above the info box depends on the unfiltered passenger list. With an empty
            // list the box sits directly under the title, which already ends with its own spacer.
            if (uiModel.passengers.isNotEmpty()) {
                VerticalSpacer(ComposeDimens.medium)
            }
            InfoBox(uiModel = uiModel.infobox)
        }

        // A null button list and an empty one both render nothing, not even the leading spacer
        // that Buttons adds.
        uiModel.buttons?.let { buttons ->
            if (buttons.isNotEmpty()) {
                Buttons(buttons, actionCallback)
            }
        }

        // Empty extra text is treated like null, so no spacer is emitted without text after it.
        uiModel.extraText?.let {
            if (it.isNotEmpty()) {
                VerticalSpacer(ComposeDimens.medium)
                Text(
                    text = it,
                    color = ObdarioThemeV3.colors.textPrimary,
                    style = ObdarioThemeV3.typography.bodyRegular,
                )
            }
        }
    }
}

@Composable
private fun Passengers(
    list: ImmutableList<MyBookingPassengerUiModel>,
    shouldShowPassenger: (PassengerId) -> Boolean,
) {
    val lastIndex = list.lastIndex
    list.forEachIndexed { index, model ->
        if (shouldShowPassenger(model.passengerId)) {
            MyBookingPassenger(uiModel = model)
            // The index is compared with the last index of the full list, not with the last
            // passenger actually shown.
            if (index != lastIndex) VerticalSpacer(ComposeDimens.medium)
        }
    }
}

@Composable
private fun Title(text: String) {
    Text(
        text = text,
        color = ObdarioThemeV3.colors.textPrimary,
        style = ObdarioThemeV3.typography.title,
    )
    // The title always leaves a medium gap below itself, so later blocks need no spacer of their
    // own after it.
    VerticalSpacer(ComposeDimens.medium)
}

@Composable
private fun Buttons(
    list: ImmutableList<ButtonModel>,
    actionCallback: (ActionModel) -> Unit,
) {
    // This leading spacer separates the first button from whatever block was rendered above it.
    VerticalSpacer(height = ComposeDimens.medium)
    val lastIndex = list.lastIndex
    // BduiButton may report a null action, and only non-null actions are forwarded to
    // actionCallback.
    list.forEachIndexed { index, model ->
        BduiButton(model) { it?.let(actionCallback) }
        if (index != lastIndex) VerticalSpacer(height = ComposeDimens.medium)
    }
}
