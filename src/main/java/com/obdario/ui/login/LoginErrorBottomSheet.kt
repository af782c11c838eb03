/*
 * Shows a login error as a modal bottom sheet whose body is a scrolling column holding an alert
 * icon, a title, a description and a close button. LoginErrorBottomSheet passes the caller's
 * visibility state, starting sheet value and close callback to ObdarioBottomSheetM2. It also hands
 * that same callback to the private content builder, so the wrapper and the button inside the
 * sheet both call one function. The content reads only string and drawable resources and keeps no
 * state of its own beyond its scroll position.
 */
package com.obdario.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.image.ImageWrapper
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

/**
 * showBottomSheet is passed on as State rather than a plain Boolean, so the caller keeps ownership
 * of visibility; value starts as Hidden unless given.
 */
@Composable
fun LoginErrorBottomSheet(
    showBottomSheet: State<Boolean>,
    onCloseClick: () -> Unit,
    value: ModalBottomSheetValue = ModalBottomSheetValue.Hidden,
) {
    // The first three arguments are positional and must follow the wrapper's parameter order.
    ObdarioBottomSheetM2(
        onCloseClick,
        showBottomSheet,
        value,
        content = {
            BottomSheetContent(
                onCloseClick = onCloseClick,
            )
        },
    )
}

@Composable
private fun BottomSheetContent(
    onCloseClick: () -> Unit,
) {
    // verticalScroll lets the content scroll when the sheet is shorter than its children, for
    // example with a large font scale; rememberScrollState keeps the position across
    // recompositions.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(ComposeDimens.dp16))
        // The column's default alignment is Start, so the icon and both texts each centre
        // themselves with align.
        ImageWrapper(
            resId = R.drawable.ic_alert_white,
            modifier =
                Modifier
                    .size(ComposeDimens.dp64)
                    .align(Alignment.CenterHorizontally),
        )
        Spacer(Modifier.height(ComposeDimens.dp16))
        // The heading semantics let accessibility services announce the title as a heading.
        Text(
            text = stringResource(R.string.login_error_dialog_title),
            modifier =
                Modifier
                    .padding(horizontal = ComposeDimens.dp16)
                    .align(Alignment.CenterHorizontally)
                    .semantics { heading() },
            color = Color.White,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.heading2,
        )
        Spacer(Modifier.height(ComposeDimens.dp16))
        Text(
            text = stringResource(R.string.login_error_dialog_description),
            modifier =
                Modifier
                    .padding(horizontal = ComposeDimens.dp16)
                    .align(Alignment.CenterHorizontally),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.body2Regular,
        )

        Spacer(
            modifier = Modifier.height(ComposeDimens.dp32),
        )
        // The button is not centred with align, so it takes the column's Start alignment.
        ObdarioButtonLarge(
            colors = ObdarioButtonDefaults.outlineBlueColors(),
            text = stringResource(R.string.btn_close),
            onClick = onCloseClick,
        )
        Spacer(Modifier.height(ComposeDimens.dp24))
    }
}
