/*
 * Checks the colour that the queue-status view's securityQueueStatusColor picks by wait time. A
 * wait of 3 gives green, 8 gives lemon and 9 gives pink, so lemon still covers 8 and pink starts
 * by 9.
 */
package com.obdario.widget.securityqueue

import com.obdario.R
import com.obdario.backend.securityqueue.SecurityQueueStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class SecurityQueueStatusColorTest {

    /**
     * An anonymous view with an empty update method is enough, since only securityQueueStatusColor
     * is called on it.
     */
    private val view = object : ISecurityQueueStatusView {
        override fun updateSecurityQueueStatusData(queueStatus: SecurityQueueStatus) {}
    }

    @Test
    fun waitTimeSetsTheQueueColour() {
        assertEquals(R.color.tanGreen, view.securityQueueStatusColor(SecurityQueueStatus("Gate 1", 3)))
        assertEquals(R.color.lemon, view.securityQueueStatusColor(SecurityQueueStatus("Gate 1", 8)))
        assertEquals(R.color.dirtyPink, view.securityQueueStatusColor(SecurityQueueStatus("Gate 1", 9)))
    }
}
