/*
 * Holds whether an agent is available, treating a null constructor argument as false.
 */
package com.salesforce.android.smi.network.internal.dto.response.agentavailability

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class AgentAvailabilityInfo(
    agentAvailable: Boolean?
) {
    val agentAvailable: Boolean = agentAvailable ?: false
}
