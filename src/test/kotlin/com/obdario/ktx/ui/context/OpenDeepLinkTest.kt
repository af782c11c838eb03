/*
 * Tests openDeepLink on the application context in two cases. A link no activity can handle must
 * reach the callback. A link with a registered handler must start that activity and leave the
 * callback untouched.
 */
package com.obdario.ktx.ui.context

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenDeepLinkTest {

    @Test
    fun linkThatNoAppHandlesIsTrackedAndAHandledOneOpens() {
        val app: Application = RuntimeEnvironment.getApplication()
        // With activity checks on, starting an intent that no activity resolves throws, as it
        // would on a device; the first case depends on this.
        shadowOf(app).checkActivities(true)
        val tracked = mutableListOf<Uri>()
        // Passed to each call to set the intent's flags; starting an activity from the application
        // context needs FLAG_ACTIVITY_NEW_TASK.
        val newTask: Intent.() -> Unit = { flags = Intent.FLAG_ACTIVITY_NEW_TASK }

        val unsupported = Uri.parse("unknownbank://pay")
        app.openDeepLink(unsupported, newTask) { tracked += it }
        assertEquals(listOf(unsupported), tracked)

        val handled = Uri.parse("https://bank.example/pay")
        // Registers an activity for the view intent of this link only, so the second link resolves
        // while the first still does not.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, handled),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "example.bank"; name = "example.bank.Pay" } },
        )
        app.openDeepLink(handled, newTask) { tracked += it }
        // The count stays at one, so the handled link never reached the callback; the started
        // activity's data shows that it was the link opened.
        assertEquals(1, tracked.size)
        assertEquals(handled, shadowOf(app).nextStartedActivity.data)
    }
}
