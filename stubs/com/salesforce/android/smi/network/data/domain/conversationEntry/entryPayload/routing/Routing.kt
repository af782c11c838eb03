// Stand-in for the messaging SDK's routing model (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

data class EstimatedWaitTime(val isVisible: Boolean = false, val estimatedWaitTimeInSeconds: Int? = null)

enum class RoutingFailureType { None, SubmissionError, RoutingError, Cancelled, Unknown }

enum class RoutingWorkType { Accepted, Assigned, Closed, Declined, Unknown }
