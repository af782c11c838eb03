package com.obdario.widget

import com.obdario.extensions.FieldState

/**
 * Receives each FieldState a field switches to.
 */
interface FieldStateChangeListener {
    fun stateChanged(fieldState: FieldState)
}
