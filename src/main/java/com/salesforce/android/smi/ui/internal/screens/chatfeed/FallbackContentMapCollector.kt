/*
 * Flow collector that maps each fallback message configuration to its content string and passes
 * that on, so null content is emitted as null.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.FallbackMessageConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class FallbackContentMapCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<FallbackMessageConfiguration> {
    override suspend fun emit(value: FallbackMessageConfiguration) {
        downstream.emit(value.content)
    }
}
