package com.obdario.base.bdui.ui

import com.obdario.base.bdui.ui.model.ActionType

/**
 * How a backend-driven component reports a user action: its type, a value and an optional payload
 * (a URL, a screen id, or the item that was toggled).
 */
typealias OnActionTypesCallback = (actionType: ActionType, actionValue: String?, value: Any?) -> Unit
