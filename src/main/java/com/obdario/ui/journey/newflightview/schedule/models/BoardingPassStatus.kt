/*
 * How a boarding pass is held: on mobile, printed, or not available.
 */
package com.obdario.ui.journey.newflightview.schedule.models

sealed interface BoardingPassStatus {
    data object Mobile : BoardingPassStatus
    data object Printed : BoardingPassStatus
    data object Unavailable : BoardingPassStatus
}
