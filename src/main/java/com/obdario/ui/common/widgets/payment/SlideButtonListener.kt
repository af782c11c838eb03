/*
 * Callback fired when the slide passes its completion threshold.
 */
package com.obdario.ui.common.widgets.payment

interface SlideButtonListener {
    fun slideCompleted()
}
