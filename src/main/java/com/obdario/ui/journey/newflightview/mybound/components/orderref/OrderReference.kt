/*
 * Renders a full-width row with a booking-reference label, the order id pushed to the trailing
 * edge and a copy icon. Tapping anywhere on the row hands the order id to onCopyClick. Screen
 * readers hear the row as one element described only by the model's content description.
 */
package com.obdario.ui.journey.newflightview.mybound.components.orderref

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.common.HorizontalSpacer
import com.obdario.base.ui.compose.patternlib.image.ImageWrapper
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ui.journey.newflightview.mybound.models.OrderReferenceUiModel

@Composable
fun OrderReference(
    uiModel: OrderReferenceUiModel,
    onCopyClick: (String) -> Unit
) {
    // The context is read here because the semantics lambda is not composable and cannot read
    // LocalContext itself, yet getMessage needs a Context.
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(ObdarioThemeV3.colors.surfacePrimary)
            .semantics(true) {}
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the children's own semantics, so the label, id and
                // icon are not announced separately; only this resolved description is.
                contentDescription = uiModel.contentDescription.getMessage(context).toString()
            }
            .clickable {
                // clickable comes before padding, so the padding area is also tappable.
                onCopyClick(uiModel.orderId)
            }
            .padding(ComposeDimens.medium)
    ) {
        Text(
            text = stringResource(id = R.string.flight_information_booking_ref),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.descriptionMedium
        )
        // Weight 1f takes all leftover width, which pushes the order id and icon to the end.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = uiModel.orderId,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyBold
        )
        HorizontalSpacer(ComposeDimens.small)
        // The icon has no description of its own, since the row's cleared semantics already cover
        // it.
        ImageWrapper(resId = com.obdario.resources.R.drawable.copy)
    }
}
