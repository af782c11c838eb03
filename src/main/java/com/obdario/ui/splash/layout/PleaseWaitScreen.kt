/*
 * Renders a centred wait or status column that is driven entirely by a PleaseWaitUiModel. The
 * column shows an optional icon, a bold title, an optional progress spinner, a regular-weight
 * description and an optional close button. Each optional part is switched on by one model field.
 * Its leading spacer sits inside the same branch, so a hidden part leaves no gap. The title and
 * description come from getMessage on the model's StringResource values, and the colour and text
 * styles come from the shared theme.
 */
package com.obdario.ui.splash.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButton
import com.obdario.base.ui.compose.patternlib.progress.ObdarioCircularProgressIndicator
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ui.splash.model.PleaseWaitUiModel

@Composable
fun PleaseWaitScreen(
    model: PleaseWaitUiModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (model.iconRes != null) {
            // The image is decorative, so a null contentDescription keeps accessibility services
            // from announcing it.
            Image(painter = painterResource(id = model.iconRes), contentDescription = null)
            Spacer(modifier = Modifier.height(48.dp))
        }
        Text(
            text = model.title.getMessage(),
            color = nordicBlue900,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.body1Bold,
        )
        if (model.isLoading) {
            Spacer(modifier = Modifier.height(32.dp))
            ObdarioCircularProgressIndicator()
        }
        // This gap is always present, so when loading is on, the title and description are
        // separated by 32dp, then the spinner, then another 32dp.
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = model.description.getMessage(),
            color = nordicBlue900,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.body1Regular,
        )
        // A click forwards to onOkButtonClick. If that callback is null, the button still shows
        // whenever isOkButtonVisible is true, but clicking it does nothing.
        if (model.isOkButtonVisible) {
            Spacer(modifier = Modifier.height(48.dp))
            ObdarioButton(
                text = AndroidStringResource(R.string.btn_close),
                fullWidth = false,
                onClick = { model.onOkButtonClick?.invoke() },
            )
        }
    }
}
