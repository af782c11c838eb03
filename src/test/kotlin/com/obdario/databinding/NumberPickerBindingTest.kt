/*
 * Inflates NumberPickerBinding into a parent and checks two things. Its amountValue field must be
 * the very view the parent finds by R.id.amountValue. R.layout.number_picker must resolve to its
 * name under the com.obdario package.
 */
package com.obdario.databinding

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
class NumberPickerBindingTest {

    @Test
    fun bindsTheViewsOfALayoutWhoseIdsTheBuildAdded() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)

        // Passing true attaches the inflated root to parent, which findViewById on parent depends
        // on.
        val binding = NumberPickerBinding.inflate(LayoutInflater.from(context), parent, true)

        assertSame(binding.amountValue, parent.findViewById(R.id.amountValue))
        assertEquals("com.obdario:layout/number_picker", context.resources.getResourceName(R.layout.number_picker))
    }
}
