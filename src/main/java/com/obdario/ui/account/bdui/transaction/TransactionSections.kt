/*
 * Draws one BDUI section in a full-width grey-white column and routes the section's actions. Each
 * action first goes to a strategy built from the refresh callback. If the action's reference is a
 * string that maps to a known account screen, the navigation callback also fires with that action
 * type and screen.
 */
package com.obdario.ui.account.bdui.transaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.obdario.base.bdui.ui.BduiComponent
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.surfaceWhiteGrey
import com.obdario.data.account.common.AccountScreenIds
import com.obdario.ui.common.bdui.ActionStrategyFactory

@Composable
internal fun TransactionSections(
    sectionModel: UIComponentModel,
    navigationToNextScreen: (action: ActionType, accountScreenId: AccountScreenIds) -> Unit,
    onRefresh: () -> Unit,
) {
    // This is read here because the action callback runs outside composition and cannot read
    // LocalContext.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(surfaceWhiteGrey),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no bottom padding, the section's content reaches the column's lower edge while
        // staying 16dp in from each side.
        BduiComponent(
            model = sectionModel,
            modifier = Modifier.padding(
                start = ComposeDimens.dp16,
                top = ComposeDimens.dp10,
                end = ComposeDimens.dp16,
                bottom = ComposeDimens.noPadding,
            ),
            actionTypeCallback = { actionType, actionId, referenceId ->
                ActionStrategyFactory(onRefresh).actionHandler(
                    context = context,
                    actionType = actionType,
                    viewId = actionId,
                    value = referenceId,
                )
                // A string reference naming a known account screen also navigates there
                (referenceId as? String)?.let {
                    // An unknown screen id gives null, so nothing navigates. A reference that is
                    // not a string skips the lookup entirely.
                    AccountScreenIds.fromScreenId(it)
                        ?.let { accountScreenId ->
                            navigationToNextScreen(actionType, accountScreenId)
                        }
                }
            },
        )
    }
}
