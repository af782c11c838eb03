/*
 * Flow that passes on only Result.Success values from upstream, wrapping each collector in
 * SuccessResultFilterCollector when collect is called.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessResultFilterFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            SuccessResultFilterCollector(
                collector
            )
        )
    }
}
