/*
 * One window from startTime to endTime, compared by BusinessHoursInfo against Date().time
 * milliseconds.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessHours(val startTime: Long, val endTime: Long)
