/*
 * Wraps a feedback view model as one MobileCheckInUiData result variant.
 */
package com.obdario.ui.journey.checkin.model

import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewUiModel

data class BookingUpdateResult(
    val feedbackViewUiModel: FeedbackViewUiModel
) : MobileCheckInUiData()
