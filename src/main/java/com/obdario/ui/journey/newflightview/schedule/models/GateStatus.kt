/*
 * Gate state is one of three cases: it opens at a given local date-time, it is closed, or it is
 * unavailable.
 */
package com.obdario.ui.journey.newflightview.schedule.models

import java.time.LocalDateTime

sealed interface GateStatus {
    data class OpensAt(val openingDateTime: LocalDateTime) : GateStatus
    data object Closed : GateStatus
    data object Unavailable : GateStatus
}
