/*
 * Holds a named business-hours schedule with an active flag and a list of windows. It stamps its
 * creation time by default and checks whether a time falls in any window.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BusinessHoursInfo(
    val name: String,
    val isActive: Boolean,
    val businessHours: List<BusinessHours>,
    val requestTimestamp: Long = Date().time
) {
    /**
     * Both ends are inclusive, so time 100 against window 50..100 is true. An inactive schedule or
     * an empty list gives false.
     */
    fun isWithinBusinessHours(time: Long = Date().time): Boolean {
        if (isActive) {
            for (hours in businessHours) {
                if (time >= hours.startTime && time <= hours.endTime) {
                    return true
                }
            }
        }
        return false
    }
}
