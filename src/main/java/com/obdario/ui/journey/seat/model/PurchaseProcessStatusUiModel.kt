/*
 * Wraps one feedback view model that shows purchase process status.
 */
package com.obdario.ui.journey.seat.model

import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewUiModel

data class PurchaseProcessStatusUiModel(
    val feedbackViewUiModel: FeedbackViewUiModel,
)
