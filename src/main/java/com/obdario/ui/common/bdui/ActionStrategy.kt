/*
 * Contract for one server-driven UI action handler, with an optional view id and value.
 */
package com.obdario.ui.common.bdui

import android.content.Context

interface ActionStrategy {
    fun execute(context: Context, viewId: String?, value: Any?)
}
