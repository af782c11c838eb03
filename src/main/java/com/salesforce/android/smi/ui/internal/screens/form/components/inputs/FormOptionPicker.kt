/*
 * Renders a vertical list of outlined option buttons for a form input, marking each chosen option
 * with a theme border color, a selected accessibility flag and a trailing icon, then shows a
 * validation message below the list when one maps to text. The internal picker accepts a list of
 * selections; the public single-selection overload turns its nullable choice into a zero- or
 * one-element list and delegates to it. The caller owns the selection state: a tap only reports
 * the item through onItemSelected, and the highlight changes only when the caller recomposes with
 * new selections. getSelectionColor supplies the border color for each button.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.ValidationError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem.TitleOptionItem
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import androidx.compose.ui.graphics.Color

@Composable
internal fun FormOptionPicker(
    optionItems: List<TitleOptionItem>,
    selectedOptionItems: List<TitleOptionItem>,
    validationError: ValidationError?,
    selectedIcon: Painter = MaterialTheme.icons.check,
    onItemSelected: (TitleOptionItem) -> Unit
) {

    // selectableGroup lets accessibility services treat the buttons as one set of choices, and the
    // column puts 4dp between rows.
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(space = SMIDimens.Padding.dp4),
        horizontalAlignment = Alignment.Start
    ) {
        optionItems.forEach { item: TitleOptionItem ->
            val selected = selectedOptionItems.any { it.optionId == item.optionId }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                OutlinedButton(
                    onClick = { onItemSelected(item) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SMIDimens.zero)
                        .semantics { this.selected = selected },
                    shape = RoundedCornerShape(size = SMIDimens.Radius.dp4),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.branding.form.formOptionButtonBackground
                    ),
                    border = BorderStroke(
                        width = SMIDimens.Stroke.dp1,
                        getSelectionColor(selected)
                    )
                ) {

                    Column(
                        modifier = Modifier
                            .padding(SMIDimens.Padding.dp16),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Text(
                            text = item.titleItem.title,
                            color = MaterialTheme.branding.form.formOptionButtonText,
                            textAlign = TextAlign.Start,
                        )

                    }

                    // Button content is laid out in a row, so this weighted spacer takes the free
                    // width between the title and the icon column.
                    Spacer(modifier = Modifier.weight(1f))

                    // The icon column is always present, aligning the check mark to the top end
                    // whenever one is drawn.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {

                        // Only selected items get the icon. Unselected items leave this column
                        // empty.
                        if (selected) {
                            Icon(
                                painter = selectedIcon,
                                contentDescription = stringResource(R.string.smi_carousel_selected_icon_accessibility),
                                modifier = Modifier
                                    .width(SMIDimens.Icon.dp24)
                                    .height(SMIDimens.Icon.dp24),
                                tint = MaterialTheme.branding.form.formOptionButtonIcon.tintable(
                                    selectedIcon
                                )
                            )
                        }

                    }

                }

            }

        }

        // The message appears only when validationError is non-null and mapToString returns
        // non-null text. If either is null, nothing is drawn below the options.
        validationError?.let {
            it.mapToString(LocalContext.current)
        }?.let { errorMessage ->
            Text(text = errorMessage, color = MaterialTheme.branding.form.formOptionTextError)
        }
    }
}

@Composable
fun FormOptionPicker(
    optionItems: List<TitleOptionItem>,
    selectedOptionItem: TitleOptionItem?,
    validationError: ValidationError?,
    selectedIcon: Painter = MaterialTheme.icons.check,
    onItemSelected: (TitleOptionItem) -> Unit
) {

    // listOfNotNull maps a null selection to an empty list, which highlights nothing, and a chosen
    // item to a one-element list, which highlights the option with its optionId.
    FormOptionPicker(
        optionItems = optionItems,
        selectedOptionItems = listOfNotNull(selectedOptionItem),
        validationError = validationError,
        selectedIcon = selectedIcon,
        onItemSelected = onItemSelected
    )

}

/**
 * This is composable because it reads theme branding colors. For example, selected = true gives
 * formOptionButtonBorderSelected and false gives formOptionButtonBorder.
 */
@Composable
private fun getSelectionColor(selected: Boolean): Color =
    when (selected) {
        true -> {
            MaterialTheme.branding.form.formOptionButtonBorderSelected
        }
        false -> {
            MaterialTheme.branding.form.formOptionButtonBorder
        }
    }
