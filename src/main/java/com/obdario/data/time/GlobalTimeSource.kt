/*
 * Publishes the current time as one shared StateFlow that updates at each minute boundary, driven
 * by a private loop that sleeps until the next whole minute and then emits.
 */
package com.obdario.data.time

import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

object GlobalTimeSource {

    // Emits the current time now and then at every start of a minute
    private val oncePerMinuteFlow: Flow<OffsetDateTime> = flow {
        var time = OffsetDateTime.now()
        emit(time)
        while (true) {
            val rounded = time.plusMinutes(1).truncatedTo(ChronoUnit.MINUTES)
            // Counts whole seconds to the next minute, e.g. 10:05:42 rounds to 10:06:00, giving 18
            // × 1000 = 18000 ms.
            val millisUntilRounded = (rounded.toEpochSecond() - time.toEpochSecond()) * 1000
            delay(millisUntilRounded)
            time = OffsetDateTime.now()
            emit(time)
        }
    }

    /**
     * The loop runs only while collectors exist and restarts on resubscription; the initial value
     * is the time when the object is first loaded.
     */
    val oncePerMinute: StateFlow<OffsetDateTime> = oncePerMinuteFlow
        .stateIn(GlobalScope, SharingStarted.WhileSubscribed(), OffsetDateTime.now())
}
