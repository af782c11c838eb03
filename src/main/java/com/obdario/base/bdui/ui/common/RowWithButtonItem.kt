/*
 * Renders a full-width column holding one large button built from a ButtonItemUiModel, and draws
 * nothing when buttonText is null. A tap reports actionURl if it is set. Otherwise it reports the
 * button text when buttonActionType is set, and otherwise does nothing. PRIMARY kind gets solid
 * blue colours and every other kind gets outline blue.
 */
package com.obdario.base.bdui.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obdario.base.bdui.domain.model.ButtonKind
import com.obdario.base.bdui.domain.model.ButtonSize
import com.obdario.base.bdui.ui.model.ButtonItemUiModel
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.stylelib.ComposeDimens

@Composable
fun RowWithButtonItem(
    model: ButtonItemUiModel,
    onClick: (Any?) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended with fillMaxWidth, so the column spans the parent's width
    // and CenterHorizontally on the button centres it across that full width.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both branches draw ObdarioButtonLarge; only the non-LARGE branch adds 24dp start and end
        // padding.
        if (model.buttonSize == ButtonSize.LARGE) {
            // A null buttonText leaves the column empty, even when actionURl or buttonActionType
            // is set.
            model.buttonText?.let { buttonText ->
                ObdarioButtonLarge(
                    text = buttonText,
                    onClick = {
                        model.actionURl?.let { url -> onClick(url) }
                            ?: model.buttonActionType?.let { onClick(buttonText) }
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    colors = if (model.buttonKind == ButtonKind.PRIMARY) ObdarioButtonDefaults.solidBlueColors() else ObdarioButtonDefaults.outlineBlueColors()
                )
            }
        } else {
            model.buttonText?.let { buttonText ->
                val modifierBase =
                    Modifier
                        .align(Alignment.CenterHorizontally)

                // onClick returns Unit, which is never null, so once actionURl is non-null the
                // elvis branch is skipped. If actionURl and buttonActionType are both null, the
                // tap does nothing.
                ObdarioButtonLarge(
                    text = buttonText,
                    onClick = {
                        model.actionURl?.let { url -> onClick(url) }
                            ?: model.buttonActionType?.let { onClick(buttonText) }
                    },
                    modifier = modifierBase.run {
                        // Padding comes after align in the chain, so the centred element carries
                        // 24dp of empty space on each side of the button.
                        padding(
                            start = ComposeDimens.dp24,
                            end = ComposeDimens.dp24
                        )
                    },
                    colors = if (model.buttonKind == ButtonKind.PRIMARY) ObdarioButtonDefaults.solidBlueColors() else ObdarioButtonDefaults.outlineBlueColors()
                )
            }
        }
    }
}
