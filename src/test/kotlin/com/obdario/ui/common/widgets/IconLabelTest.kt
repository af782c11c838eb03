/*
 * Builds an IconLabel with no header text and no action. It checks that the header view and right
 * icon are GONE and the body text is shown as given.
 */
package com.obdario.ui.common.widgets

import android.view.View
import android.widget.TextView
import com.obdario.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IconLabelTest {

    @Test
    fun aRowWithoutHeaderShowsOnlyItsBodyText() {
        val label = IconLabel(RuntimeEnvironment.getApplication(), 0, null, "Extra baggage", showAction = false)

        assertEquals(View.GONE, label.findViewById<View>(R.id.header).visibility)
        assertEquals("Extra baggage", label.findViewById<TextView>(R.id.bodyText).text.toString())
        assertEquals(View.GONE, label.findViewById<View>(R.id.rightIcon).visibility)
    }
}
