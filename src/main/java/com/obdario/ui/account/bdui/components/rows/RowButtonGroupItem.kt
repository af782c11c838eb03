/*
 * Emits one RowWithButtonItem per entry in model.buttons, in list order, with no wrapping layout,
 * so the caller's container decides how the rows are placed. Each row gets 16dp side padding and
 * 8dp top padding.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obdario.base.bdui.domain.model.ButtonKind
import com.obdario.base.bdui.ui.common.RowWithButtonItem
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.ui.account.bdui.model.AccountUIComponentModel

@Composable
fun RowButtonGroupItem(
    model: AccountUIComponentModel.ButtonGroupItemUiModel,
    onClick: (actionId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Primary buttons get 8dp of bottom padding and every other kind 24dp. With the next row's 8dp
    // top, a primary followed by another button leaves 16dp between them, and a non-primary leaves
    // 32dp.
    ComposeDimens.also { composeDimens ->
        model.buttons.forEach { model ->
            val paddingBottom =
                if (model.buttonKind == ButtonKind.PRIMARY) composeDimens.dp8 else composeDimens.dp24
            // Inside forEach, model is the single button, shadowing the group parameter of the
            // same name.
            RowWithButtonItem(
                model = model,
                // The button's own action type is reported, not the callback argument
                onClick = { model.buttonActionType?.let { actionType -> onClick(actionType) } },
                modifier = Modifier.padding(
                    start = composeDimens.dp16,
                    top = composeDimens.dp8,
                    end = composeDimens.dp16,
                    bottom = paddingBottom,
                ),
            )
        }
    }
}
