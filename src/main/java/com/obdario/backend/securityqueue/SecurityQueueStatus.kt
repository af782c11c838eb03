/*
 * Defaults give an unnamed checkpoint with zero wait; emptyStatus is that default.
 */
package com.obdario.backend.securityqueue

/** The waiting time at one airport security checkpoint. */
data class SecurityQueueStatus(val locationName: String? = null, val waitTimeInMinutes: Long = 0) {
    companion object {
        val emptyStatus = SecurityQueueStatus()
    }
}
