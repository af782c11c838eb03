/*
 * Flow collector that forwards only Result.Success values and silently drops any other value, such
 * as failures.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessResultFilterCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Result.Success<*>) {
            downstream.emit(value)
        }
    }
}
