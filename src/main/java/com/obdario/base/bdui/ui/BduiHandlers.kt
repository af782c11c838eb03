package com.obdario.base.bdui.ui

import com.obdario.base.bdui.ui.model.UIComponentModel

class BduiHandlers {
    // Handlers are keyed by the string name of their UI model
    private val handlers: MutableMap<String, BduiHandler<UIComponentModel>> = mutableMapOf()
    /**
     * A handler with an already registered name replaces the earlier one.
     */
    fun registerHandler(handler: BduiHandler<out UIComponentModel>) {
        // Unchecked cast: a model type that does not match its name fails only when Component
        // runs.
        @Suppress("UNCHECKED_CAST")
        handlers[handler.uiModelName.name] = handler as BduiHandler<UIComponentModel>
    }

    /**
     * Returns null when no handler is registered for the model's name.
     */
    fun getHandler(model: UIComponentModel): BduiHandler<UIComponentModel>? {
        return handlers[model.uiModelName.name]
    }
}
