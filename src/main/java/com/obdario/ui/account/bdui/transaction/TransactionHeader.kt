/*
 * Draws a screen's header through the BDUI component and sends each header action to a new action
 * strategy built around the refresh callback.
 */
package com.obdario.ui.account.bdui.transaction

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.obdario.base.bdui.ui.BduiComponent
import com.obdario.base.bdui.ui.model.ScreenUiModel
import com.obdario.ui.common.bdui.ActionStrategyFactory

@Composable
internal fun TransactionHeader(screenUiModel: ScreenUiModel, onRefresh: () -> Unit) {
    // This is read during composition because the action callback is not composable and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    BduiComponent(
        model = screenUiModel.headerUiModel,
        actionTypeCallback = { actionType, actionId, referenceId ->
            ActionStrategyFactory(onRefresh)
                .actionHandler(context, actionType, actionId, referenceId)
        }
    )
}
