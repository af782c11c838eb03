/*
 * Holds the page's view privately; getView is the only way to read it.
 */
package com.obdario.event

import android.view.View

/** Posted, sticky, when the journey details page of a flight leg comes into view. */
class JourneyDetailsViewSelected(private val view: View) {
    fun getView(): View = view
}
