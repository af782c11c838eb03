/*
 * Renders one passenger's part of a booking as a left-aligned, full-width column: an optional
 * name, then every offer or allowance in order, then optional extra text. Each piece owns its
 * spacing: the name adds a small gap below itself, items are separated only from each other, and
 * the extra text adds a gap above itself, so no gap trails the last element.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included.passenger

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ui.journey.newflightview.mybound.components.included.offeritem.OfferOrAllowance
import com.obdario.ui.journey.newflightview.mybound.models.BookingAncillary
import com.obdario.ui.journey.newflightview.mybound.models.MyBookingPassengerUiModel

import kotlinx.collections.immutable.ImmutableList

@Composable
fun MyBookingPassenger(uiModel: MyBookingPassengerUiModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (uiModel.showName) Name(uiModel.fullName)
        OffersOrAllowances(uiModel.offersOrAllowances)
        // Extra text is drawn only when it is present and not empty; an empty string adds neither
        // the text nor its spacer.
        if (uiModel.offersExtraText != null) {
            if (uiModel.offersExtraText.isNotEmpty()) {
                ExtraText(uiModel.offersExtraText)
            }
        }
    }
}

@Composable
private fun Name(name: String) {
    Text(
        text = name,
        color = ObdarioThemeV3.colors.textPrimary,
        style = ObdarioThemeV3.typography.bodyBold
    )
    VerticalSpacer(ComposeDimens.xSmall)
}

@Composable
private fun OffersOrAllowances(list: ImmutableList<BookingAncillary>) {
    // For an empty list lastIndex is -1 and the loop runs zero times; for three items a spacer
    // follows indices 0 and 1 but not 2.
    val lastIndex = list.lastIndex

    list.forEachIndexed { index, it ->
        OfferOrAllowance(it)
        if (index != lastIndex) {
            VerticalSpacer(ComposeDimens.small)
        }
    }
}

@Composable
private fun ExtraText(text: String) {
    VerticalSpacer(ComposeDimens.small)
    Text(
        text = text,
        color = ObdarioThemeV3.colors.textPrimary,
        style = ObdarioThemeV3.typography.bodyRegular
    )
}
