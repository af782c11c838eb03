/*
 * Flow that filters an upstream of fallback configurations. Each collection wraps the caller's
 * collector in FallbackMessageFilterCollector, so only enabled configurations with content reach
 * it. Nothing runs until collect is called.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.FallbackMessageConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FallbackMessageFilterFlow(
    private val upstream: Flow<FallbackMessageConfiguration>
) : Flow<FallbackMessageConfiguration> {
    override suspend fun collect(collector: FlowCollector<FallbackMessageConfiguration>) {
        upstream.collect(
            FallbackMessageFilterCollector(
                collector
            )
        )
    }
}
