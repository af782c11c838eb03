/*
 * Turns the result of linking an order into a success feedback model for the add-journey screen,
 * or into null. The companion's from picks a feedback model for each result state. Every success
 * case uses the same checkmark icon, title with the order id, OK button and analytics screen. Only
 * the description differs, and the private helper fills it for partial successes.
 */
package com.obdario.ui.addjourney.model

import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewUiModel
import com.obdario.data.order.remote.LinkOrderResultState
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource

/**
 * Holds only the success feedback, so a caller that gets null from from has nothing to show.
 */
data class LinkOrderUiModel(
    val successUiModel: LinkOrderSuccessFeedbackUiModel
) {
    companion object {
        // Result states other than the success ones yield no model.
        fun from(orderId: OrderId, linkOrderResultState: LinkOrderResultState): LinkOrderUiModel? {
            // The when yields a nullable feedback model, and the trailing let wraps it only when
            // non-null, so a failed state returns null rather than an empty LinkOrderUiModel.
            return when (linkOrderResultState) {
                // A full success shows no description line.
                LinkOrderResultState.SUCCESS ->
                    LinkOrderSuccessFeedbackUiModel(
                        FeedbackViewUiModel(
                            icon = AndroidImageResource(com.obdario.resources.R.drawable.ic_checkmark_round_filled),
                            title = AndroidStringResource(
                                R.string.add_a_journey_success_text,
                                orderId.value
                            ),
                            description = null,
                            buttonText = AndroidStringResource(R.string.btn_ok),
                            gaScreen = AnalyticConstants.GA4.Screen.AddJourneySuccess,
                        ),
                        orderId = orderId,
                    )

                // Both partial outcomes share one branch, and the helper tells them apart by their
                // description text.
                LinkOrderResultState.SUCCESS_COULD_NOT_LINK,
                LinkOrderResultState.SUCCESS_NAMES_DONT_MATCH ->
                    LinkOrderSuccessFeedbackUiModel(
                        FeedbackViewUiModel(
                            icon = AndroidImageResource(com.obdario.resources.R.drawable.ic_checkmark_round_filled),
                            title = AndroidStringResource(
                                R.string.add_a_journey_success_text,
                                orderId.value
                            ),
                            description = getSuccessWithoutLinkingToFPlusDescription(
                                linkOrderResultState
                            ),
                            buttonText = AndroidStringResource(R.string.btn_ok),
                            gaScreen = AnalyticConstants.GA4.Screen.AddJourneySuccess,
                        ),
                        orderId = orderId,
                    )

                else -> null
            }?.let { LinkOrderUiModel(it) }
        }

        private fun getSuccessWithoutLinkingToFPlusDescription(
            linkOrderResultState: LinkOrderResultState
        ): StringResource {
            // Reached only from the partial branch, so else here in practice means
            // SUCCESS_COULD_NOT_LINK; any other state would also get the could-not-link text.
            return when (linkOrderResultState) {
                LinkOrderResultState.SUCCESS_NAMES_DONT_MATCH -> {
                    AndroidStringResource(
                        R.string.add_a_journey_success_names_did_not_match
                    )
                }

                else -> {
                    AndroidStringResource(R.string.add_a_journey_success_could_not_link_to_f_fnumber)
                }
            }
        }
    }
}
