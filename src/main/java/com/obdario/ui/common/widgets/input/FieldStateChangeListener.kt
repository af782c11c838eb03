/*
 * Callback that is notified with a FieldState whenever an input field changes state.
 */
package com.obdario.ui.common.widgets.input

import com.obdario.util.extensions.FieldState

interface FieldStateChangeListener {
    fun stateChanged(state: FieldState)
}
