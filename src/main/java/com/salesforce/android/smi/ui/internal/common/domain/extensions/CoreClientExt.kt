package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * mutable state flow for NetworkIndicatorState class
 *
 */
internal fun CoreClient.networkIndicatorState(scope: CoroutineScope) =
    NetworkIndicatorManager(scope, this.networkConnectivityStatusFlow)
        .flow

/**
 * This [Flow] allows us to determine if we are within business hours. When no business hours exist
 * this defaults to [true].
 */
internal fun CoreClient.isWithinBusinessHours(openedTimestamp: Long): Flow<Boolean> =
    flow {
        // A null value here means no business hours apply, and the result is then always true.
        val businessHoursData = retrieveBusinessHours().getData()

        val withinBusinessHours = if (businessHoursData != null) {
            businessHoursData.isWithinBusinessHours(openedTimestamp)
        } else {
            true
        }
        // Emits once and completes, so collectors get a single answer for the given timestamp.
        emit(withinBusinessHours)
    }

/**
 * Emits [Result.Loading] followed by the retrieved remote configuration.
 */
internal val CoreClient.remoteConfiguration: Flow<Result<RemoteConfiguration>>
    get() = flow {
        // Loading goes out before the retrieval suspends, so collectors can show progress first.
        // Each collection reruns the retrieval and ends after the second value.
        emit(Result.Loading)
        emit(retrieveRemoteConfiguration())
    }
