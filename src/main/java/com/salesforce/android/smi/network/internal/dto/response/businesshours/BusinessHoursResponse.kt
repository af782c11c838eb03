/*
 * Pairs parsed business-hours info with a separate Long timestamp.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

internal data class BusinessHoursResponse(val businessHoursInfo: BusinessHoursInfo, val timestamp: Long)
