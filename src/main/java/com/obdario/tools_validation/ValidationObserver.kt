/*
 * Combines several boolean rule flows into one form-validity callback.
 */
package com.obdario.tools_validation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Hands [onEmit] whether every one of [rules] holds, each time that changes, for as long as
 * [lifecycleOwner] lives.
 */
class ValidationObserver(
    lifecycleOwner: LifecycleOwner,
    rules: List<Flow<Boolean>>,
    onEmit: (Boolean) -> Unit,
) {
    init {
        // Collection starts during construction and is cancelled when the lifecycle is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            // combine waits until every rule has emitted once. distinctUntilChanged then passes
            // only changes; for example, true, true, false gives true, then false.
            combine(rules) { results -> results.all { it } }
                .distinctUntilChanged()
                .collect { onEmit(it) }
        }
    }
}
