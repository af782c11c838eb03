/*
 * Checks resource wiring under Robolectric: the manifest theme supplies Material Components
 * attributes, a library view id is found through the app's R, and a non-ASCII resource name keeps
 * its entry name.
 */
package com.obdario

import android.view.ContextThemeWrapper
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun theManifestsThemeGivesTheLibrariesTheirAttributes() {
        val app = RuntimeEnvironment.getApplication()
        // Uses the theme that applicationInfo gives the application in the manifest.
        val context = ContextThemeWrapper(app, app.applicationInfo.theme)
        // getColor's default of 0 makes an unresolved attribute fail the comparison instead of
        // passing it.
        val colors = context.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorPrimary))

        // Theme.MaterialComponents.Light's primary colour, read through the attr id that material's R names.
        assertEquals(0xFF6200EE.toInt(), colors.getColor(0, 0))
        // TypedArray must be recycled after use.
        colors.recycle()
    }

    @Test
    fun anIdThatTheGivenRLackedFindsTheLibrarysView() {
        val context = RuntimeEnvironment.getApplication()
        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheetDialogTheme)

        dialog.setContentView(TextView(context))

        // Succeeds only if the app's R.id.design_bottom_sheet equals the id the library's dialog
        // layout gives its sheet.
        assertNotNull(dialog.findViewById(R.id.design_bottom_sheet))
    }

    @Test
    fun aGivenNameOutsideAsciiKeepsItsId() {
        val context = RuntimeEnvironment.getApplication()

        // The live chat's pre-chat prompt names its cancel button's text R.string.keskeytä.
        assertEquals("keskeytä", context.resources.getResourceEntryName(R.string.keskeytä))
    }
}
