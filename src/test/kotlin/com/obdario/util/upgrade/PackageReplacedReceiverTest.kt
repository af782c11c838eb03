/*
 * Sends a receiver one boot broadcast and two package-replaced broadcasts. It then checks that the
 * unique work named LegacyBookingMigration holds exactly one work item after all three.
 */
package com.obdario.util.upgrade

import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PackageReplacedReceiverTest {

    @Test
    fun anAppUpdateSchedulesTheLegacyBookingMigrationOnce() {
        val context = RuntimeEnvironment.getApplication()
        // Firebase and WorkManager are set up on the test application before any broadcast, so the
        // receiver's work has them in place.
        FirebaseApp.initializeApp(context)
        WorkManager.initialize(context, Configuration.Builder().build())
        val receiver = PackageReplacedReceiver()

        // The update broadcast comes twice after an unrelated boot one; the count below must still
        // be one.
        receiver.onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        receiver.onReceive(context, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        receiver.onReceive(context, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))

        val scheduled = WorkManager.getInstance(context).getWorkInfosForUniqueWork("LegacyBookingMigration").get()
        assertEquals(1, scheduled.size)
    }
}
