/*
 * Flow collector that unwraps each upstream value as a successful Result holding a
 * RemoteConfiguration and forwards its fallback message settings.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.FallbackMessageConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class FallbackMessageMapCollector(
    private val downstream: FlowCollector<FallbackMessageConfiguration>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value fails these casts, so upstream must pass only successes, which
        // SuccessResultFilterFlow ensures.
        downstream.emit(((value as Result.Success<*>).data as RemoteConfiguration).fallbackMessage)
    }
}
