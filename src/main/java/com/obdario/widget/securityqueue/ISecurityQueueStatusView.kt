/*
 * Contract for security queue status views, plus a default mapping from wait time to colour.
 */
package com.obdario.widget.securityqueue

import androidx.annotation.ColorRes
import com.obdario.R
import com.obdario.backend.securityqueue.SecurityQueueStatus

interface ISecurityQueueStatusView {

    fun updateSecurityQueueStatusData(queueStatus: SecurityQueueStatus)

    /**
     * The thresholds are inclusive: up to 3 minutes is tanGreen, up to 8 is lemon and anything
     * longer is dirtyPink, so 5 gives lemon.
     */
    @ColorRes
    fun securityQueueStatusColor(queueStatus: SecurityQueueStatus): Int {
        val waitTime = queueStatus.waitTimeInMinutes
        return when {
            waitTime <= 3 -> R.color.tanGreen
            waitTime <= 8 -> R.color.lemon
            else -> R.color.dirtyPink
        }
    }
}
