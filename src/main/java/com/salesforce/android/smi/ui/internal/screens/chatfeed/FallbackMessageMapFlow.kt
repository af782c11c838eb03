/*
 * Flow that turns upstream Result values into fallback message configurations by collecting
 * through FallbackMessageMapCollector; upstream must yield only Result.Success of
 * RemoteConfiguration.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.FallbackMessageConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FallbackMessageMapFlow(
    private val upstream: Flow<Any>
) : Flow<FallbackMessageConfiguration> {
    override suspend fun collect(collector: FlowCollector<FallbackMessageConfiguration>) {
        upstream.collect(FallbackMessageMapCollector(collector))
    }
}
