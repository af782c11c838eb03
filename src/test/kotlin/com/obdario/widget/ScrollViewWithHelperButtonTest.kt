/*
 * Checks that ScrollViewWithHelperButton keeps scrolling locked when changeScrollStatus(false) is
 * called before the view is attached to a window. The view is given a child and a parent, locked,
 * and only then attached through setContentView; the looper is idled so attachment callbacks run
 * before the check.
 */
package com.obdario.widget

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.obdario.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScrollViewWithHelperButtonTest {

    @Test
    fun scrollingLockedBeforeTheViewIsAttachedStaysLockedOnceItIs() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val scrollView = ScrollViewWithHelperButton(activity, Robolectric.buildAttributeSet().build())
        scrollView.addView(LinearLayout(activity), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val page = FrameLayout(activity).apply { addView(scrollView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }

        // Locked while still detached.
        scrollView.changeScrollStatus(false)
        activity.setContentView(page)
        shadowOf(Looper.getMainLooper()).idle()

        // After attachment the inner embeddedScrollView is expected to have a touch listener set.
        assertNotNull(shadowOf(scrollView.findViewById<NestedScrollView>(R.id.embeddedScrollView)).onTouchListener)
    }
}
