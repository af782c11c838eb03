package com.obdario.base.bdui.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obdario.base.bdui.ui.model.GenericUIComponentModel

internal class GenericBduiHandler : BduiHandler<GenericUIComponentModel> {
    /**
     * The companion object serves as the model name, so all GenericUIComponentModel instances
     * route here.
     */
    override val uiModelName: GenericUIComponentModel.Companion = GenericUIComponentModel

    @Composable
    override fun Component(
        model: GenericUIComponentModel,
        actionTypeCallback: OnActionTypesCallback,
        modifier: Modifier
    ) {
        BduiGenericComponent(model, actionTypeCallback, modifier)
    }

}
