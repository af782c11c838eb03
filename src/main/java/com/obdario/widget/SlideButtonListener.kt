/*
 * Callback that SlideButton fires when a slide is released past its completion threshold.
 */
package com.obdario.widget

interface SlideButtonListener {
    fun slideCompleted()
}
