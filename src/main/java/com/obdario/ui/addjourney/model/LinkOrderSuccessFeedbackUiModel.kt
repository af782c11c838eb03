/*
 * Pairs a feedback view model with the id of the order that was linked.
 */
package com.obdario.ui.addjourney.model

import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewUiModel
import com.obdario.domain.order.model.OrderId

data class LinkOrderSuccessFeedbackUiModel(
    val feedbackViewUiModel: FeedbackViewUiModel,
    val orderId: OrderId,
)
