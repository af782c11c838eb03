/*
 * Accepts navigation-type actions, and execute performs no work for any input.
 */
package com.obdario.ui.common.bdui

import android.content.Context

class NavigateToScreenActionStrategy : ActionStrategy {
    override fun execute(context: Context, viewId: String?, value: Any?) {}
}
