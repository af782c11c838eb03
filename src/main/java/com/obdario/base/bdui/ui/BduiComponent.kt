/*
 * Renders one server-driven UI model by looking up its handler in the shared bduiHandlers registry
 * and delegating to it. If no handler is registered for the model's name, nothing is drawn.
 */
package com.obdario.base.bdui.ui

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.base.bdui.ui.model.UnknownItemUI

val bduiHandlers = BduiHandlers().also { handlers ->
    handlers.registerHandler(GenericBduiHandler())
}

@SuppressLint("ComposableModifierNaming")
@Composable
fun BduiComponent(
    model: UIComponentModel,
    actionTypeCallback: OnActionTypesCallback,
    modifier: Modifier = Modifier
) {
    // UnknownItemUI is dropped here before any handler lookup.
    if (model == UnknownItemUI) return

    bduiHandlers.getHandler(model)?.Component(
        model = model,
        actionTypeCallback = actionTypeCallback,
        modifier = modifier
    )
}
