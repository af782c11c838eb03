package com.obdario.base.ui.compose.patternlib.buttons

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

/**
 * Clickable text implementing the Edit button. Accepts nullable text to have EditButton
 * displayed only if necessary.
 *
 * This button is used for edit type of actions, e.g. data field editing.
 */

@Composable
fun EditButton(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ObdarioThemeV2.colors
    val typography = ObdarioThemeV2.typography

    // Null text renders nothing, including no click target, so callers can pass null to hide the
    // button.
    text?.let {
        // Text is limited to one line with an ellipsis, so long values never wrap the row.
        Text(text = it,
            modifier = modifier.clickable { onClick() },
            color = colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.body1Bold)
    }
}
