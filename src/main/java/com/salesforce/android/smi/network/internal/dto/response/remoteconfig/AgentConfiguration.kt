/*
 * Holds one agent flag: progress indicators stay on unless the configuration turns them off.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

data class AgentConfiguration(
    val useProgressIndicators: Boolean = true
)
