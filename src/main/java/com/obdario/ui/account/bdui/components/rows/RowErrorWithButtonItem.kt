/*
 * Renders an account benefit error row with an optional message above an optional button. The
 * message and the button each appear only when their text in the model is non-null. A tap on the
 * button passes the model's action type string back to the caller through onClick.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButton
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.account.bdui.model.AccountUIComponentModel

/**
 * Both data fields may be null. With neither set, the row still takes its 16dp/24dp padding and
 * the 16dp spacer, so it never collapses to zero height.
 */
@Composable
fun RowErrorWithButtonItem(
    data: AccountUIComponentModel.BenefitErrorItemUiModel,
    onClick: (actionTriggered: String) -> Unit,
    modifier: Modifier = Modifier
) {
    val typography = ObdarioThemeV2.typography

    // The first semantics block merges the text and the button into one accessibility node. The
    // second block then gives that merged node the message as its description.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeDimens.dp16, vertical = ComposeDimens.dp24)
            .semantics(mergeDescendants = true) { }
            .semantics {
                // A null description sets none, so a screen reader does not announce "null".
                data.description?.let { contentDescription = it }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Error Text
        data.description?.let {
            // CenterHorizontally overrides the column's Start alignment for this child only, so
            // the message is centred while the button row stays at the start.
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                style = typography.body1Regular,
            )
        }

        // The spacer does not depend on the description, so the gap remains above the button even
        // when no message is shown.
        Spacer(modifier = Modifier.height(ComposeDimens.dp16))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            data.buttonText?.let {
                // When buttonActionType is null, the button still shows and takes taps, but a tap
                // invokes nothing. The 48dp start and end padding is applied around the button,
                // which indents it from the row's start.
                ObdarioButton(
                    text = StaticStringResource(it),
                    fullWidth = false,
                    onClick = {
                        data.buttonActionType?.let { onClick(it) }
                    },
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                        .padding(
                            start = ComposeDimens.dp48,
                            end = ComposeDimens.dp48
                        ),
                    backgroundColor = ObdarioThemeV2.colors.primarySecondWhite,
                    contentColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                    borderColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                )
            }
        }
    }
}
