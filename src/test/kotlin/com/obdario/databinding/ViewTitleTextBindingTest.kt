/*
 * Inflates ViewTitleTextBinding with the two-argument inflate and checks that the binding's text
 * and line fields are the views the parent finds by their ids. It also checks that R.id.text
 * resolves to its name in the com.obdario package.
 */
package com.obdario.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obdario.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewTitleTextBindingTest {

    @Test
    fun inflatesThePackagedLayoutUnderTheGivenIds() {
        val context: Application = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)

        // This inflate takes no attach flag; the parent finds the views afterwards, so they were
        // added to it.
        val binding = ViewTitleTextBinding.inflate(LayoutInflater.from(context), parent)

        assertSame(binding.text, parent.findViewById(R.id.text))
        assertSame(binding.line, parent.findViewById(R.id.line))
        assertEquals("com.obdario:id/text", context.resources.getResourceName(R.id.text))
    }
}
