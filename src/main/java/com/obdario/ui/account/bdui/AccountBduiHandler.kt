package com.obdario.ui.account.bdui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obdario.base.bdui.ui.BduiHandler
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.ui.account.bdui.model.AccountUIComponentModel

/**
 * Adapts the shared BduiHandler contract to the account screens, so account component models are
 * drawn by BduiAccountComponent.
 */
class AccountBduiHandler: BduiHandler<AccountUIComponentModel> {

    override val uiModelName: AccountUIComponentModel.Companion = AccountUIComponentModel

    @Composable
    override fun Component(
        model: AccountUIComponentModel,
        actionTypeCallback: (ActionType, uiType: String?, value: Any) -> Unit,
        modifier: Modifier
    ) {
        BduiAccountComponent(model, actionTypeCallback, modifier)
    }


}
