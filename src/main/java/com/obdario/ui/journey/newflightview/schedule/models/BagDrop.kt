/*
 * States of bag drop for a flight; only the open state carries a closing time.
 */
package com.obdario.ui.journey.newflightview.schedule.models

import java.time.LocalDateTime

sealed interface BagDrop {
    data class Open(val closingDateTime: LocalDateTime) : BagDrop
    data object Closed : BagDrop
    data object Unavailable : BagDrop
    data object NotYetOpen : BagDrop
}
