/*
 * Turns a ButtonModel into an ObdarioButton, choosing colours by kind while both branches share
 * the same text, width, icon and click rules. Text prefers textResource, then the plain text, then
 * an empty string. fullWidth is true only for LARGE size. The click hands the model's action back
 * to the caller unchanged.
 */
package com.obdario.base.bdui.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.obdario.base.bdui.domain.model.ActionModel
import com.obdario.base.bdui.domain.model.ButtonKind
import com.obdario.base.bdui.domain.model.ButtonModel
import com.obdario.base.bdui.domain.model.ButtonSize
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButton
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonIcon
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.resources.StaticStringResource

/**
 * Maps a ButtonModel to ObdarioButton; PRIMARY uses default colours, every other kind gets a
 * Nordic Blue 900 border and content.
 */
@Composable
fun BduiButton(
    buttonModel: ButtonModel,
    onClick: (ActionModel?) -> Unit,
) {
    // Only PRIMARY is matched by name; any other ButtonKind falls to else and gets the bordered
    // styling.
    when (buttonModel.kind) {
        // The leading icon uses a remote iconUrl when present, otherwise a local iconRes,
        // otherwise none. Either kind of icon is sized 24dp.
        ButtonKind.PRIMARY -> ObdarioButton(
            text = buttonModel.textResource ?: StaticStringResource(buttonModel.text ?: ""),
            fullWidth = buttonModel.size == ButtonSize.LARGE,
            startIcon = buttonModel.iconUrl?.let { ObdarioButtonIcon.Remote(it, 24.dp) }
                ?: buttonModel.iconRes?.let { ObdarioButtonIcon.Local(it, iconSize = 24.dp) },
            onClick = { onClick(buttonModel.action) },
            endIcon = buttonModel.action.iconUrl?.let {
                // endIcon comes from the action's iconUrl, independent of the leading icon, which
                // prefers iconUrl over iconRes.
                ObdarioButtonIcon.Remote(
                    it,
                    24.dp
                )
            },
        )
        else -> ObdarioButton(
            text = buttonModel.textResource ?: StaticStringResource(buttonModel.text ?: ""),
            fullWidth = buttonModel.size == ButtonSize.LARGE,
            borderColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            contentColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            startIcon = buttonModel.iconUrl?.let { ObdarioButtonIcon.Remote(it, 24.dp) }
                ?: buttonModel.iconRes?.let { ObdarioButtonIcon.Local(it, iconSize = 24.dp) },
            onClick = { onClick(buttonModel.action) },
            endIcon = buttonModel.action.iconUrl?.let {
                // As in the PRIMARY branch, a null action iconUrl leaves endIcon null, so no
                // trailing icon is drawn.
                ObdarioButtonIcon.Remote(
                    it,
                    24.dp
                )
            }
        )
    }
}
