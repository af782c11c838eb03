package com.obdario.util.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Utility typealias to group versioned flows.
 */
internal typealias VersFlow<T> = Flow<VersionedFlowItem<T>>

/**
 * Utility typealias to group versioned state-flows.
 */
internal typealias VersStateFlow<T> = StateFlow<VersionedFlowItem<T>>

/**
 * Utility typealias to group versioned mutable state-flows.
 */
internal typealias VersMutableStateFlow<T> = MutableStateFlow<VersionedFlowItem<T>>
