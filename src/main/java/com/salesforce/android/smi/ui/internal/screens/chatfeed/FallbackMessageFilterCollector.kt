/*
 * Flow collector that forwards a fallback message configuration only when it is enabled and has
 * non-null content, dropping every other value.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.FallbackMessageConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class FallbackMessageFilterCollector(
    private val downstream: FlowCollector<FallbackMessageConfiguration>
) : FlowCollector<FallbackMessageConfiguration> {
    override suspend fun emit(value: FallbackMessageConfiguration) {
        if (value.isEnabled && value.content != null) {
            downstream.emit(value)
        }
    }
}
