/*
 * Shows a modal bottom sheet telling the user that cancelling an order failed, with an error icon,
 * a title, a subtitle and a close button. The public composable hands visibility state, the start
 * value of the sheet and the close callback to the shared sheet wrapper and puts the private
 * Content inside it. The same close callback is used by the wrapper and by the button in Content,
 * so both ways of dismissing lead to one caller-supplied action.
 */
package com.obdario.ui.journey.cancel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.resources.R

@Composable
fun CancelOrderErrorBottomSheet(
    showBottomSheet: State<Boolean>,
    onCloseButtonClick: () -> Unit,
    initialSheetValue: ModalBottomSheetValue = ModalBottomSheetValue.Hidden,
) {
    // Arguments are passed by position, so their order must match the wrapper's parameter order if
    // either signature changes.
    ObdarioBottomSheetM2(
        onCloseButtonClick, showBottomSheet, initialSheetValue,
    ) {
        Content(onCloseButtonClick)
    }
}

/**
 * Lays out the sheet body as one column, with every child centred horizontally and 32dp of side
 * padding.
 */
@Composable
private fun Content(
    onCloseButtonClick: () -> Unit,
) = Column(
    modifier = Modifier.padding(horizontal = 32.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The icon comes from the shared resources module while the texts use the app module's R. A
    // null content description leaves the icon out of accessibility announcements, because the
    // title beside it carries the meaning.
    Icon(
        painter = painterResource(id = R.drawable.ic_cross_round_filled),
        contentDescription = null,
        modifier = Modifier.size(64.dp),
        tint = ObdarioThemeV3.colors.textError,
    )
    VerticalSpacer(16.dp)
    Text(
        text = stringResource(com.obdario.R.string.cancel_order_error_title),
        color = ObdarioThemeV3.colors.textReversed,
        style = ObdarioThemeV3.typography.headline,
    )
    VerticalSpacer(16.dp)
    // The extra 28dp inset and the centre alignment apply only to the subtitle, so its wrapped
    // lines stay narrower than the title and centred.
    Text(
        text = stringResource(com.obdario.R.string.cancel_order_error_subtitle),
        modifier = Modifier.padding(horizontal = 28.dp),
        color = ObdarioThemeV3.colors.textReversed,
        style = ObdarioThemeV3.typography.bodyRegular,
        textAlign = TextAlign.Center,
    )
    VerticalSpacer(32.dp)
    ObdarioButtonLarge(
        text = stringResource(com.obdario.R.string.btn_close),
        onClick = onCloseButtonClick,
        colors = ObdarioButtonDefaults.outlineWhiteColors(),
    )
    // Bottom spacing keeps the close button clear of the sheet's lower edge.
    VerticalSpacer(24.dp)
}
