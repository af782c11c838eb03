/*
 * Result of cancelling check-in; the error state holds a callback to try again.
 */
package com.obdario.ui.journey.newflightview.schedule.models

sealed interface CheckInCancelResultUiModel {
    data object Loading : CheckInCancelResultUiModel
    data object Success : CheckInCancelResultUiModel
    data class Error(val onTryAgain: () -> Unit) : CheckInCancelResultUiModel
}
