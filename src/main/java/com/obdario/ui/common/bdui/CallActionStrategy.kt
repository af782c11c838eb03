/*
 * Places a phone call to the value's text, and a null value becomes the string "null".
 */
package com.obdario.ui.common.bdui

import android.content.Context
import com.obdario.util.extensions.makeCall

class CallActionStrategy : ActionStrategy {
    override fun execute(context: Context, viewId: String?, value: Any?) {
        context.makeCall(value.toString())
    }
}
