package com.obdario.ui.checkin.widgets

/**
 * A check-in step shown on screen under a tag, and hidden by it.
 */
interface CheckInStepInterface {
    fun show(tag: String)

    fun hide(tag: String)
}
