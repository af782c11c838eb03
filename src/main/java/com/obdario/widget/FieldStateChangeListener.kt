/*
 * Callback that receives each new FieldState a field reports.
 */
package com.obdario.widget

import com.obdario.util.extensions.FieldState

interface FieldStateChangeListener {
    fun stateChanged(fieldState: FieldState)
}
