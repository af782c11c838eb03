/*
 * Shows the result screens for economy seat selection: one for a seat-map loading failure and one
 * for a purchase outcome. For a purchase, textContent picks the header, button and text strings
 * from success, isComplimentary and paidWithPoints. createFeedbackView then builds either a
 * succeeded or a failed FeedbackView from those strings. Both public methods call GA.screen with a
 * screen name before placing the view in the SubviewSwitcher.
 */
package com.obdario.ui.seatselection.economy

import android.content.Context
import com.obdario.GA
import com.obdario.R
import com.obdario.ui.FeedbackScreenHelper
import com.obdario.widget.FeedbackView
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.subviewswitcher.SubviewSwitcher

object ASRFeedbackScreenHelper : FeedbackScreenHelper() {

    fun showSeatMapFetchFailFeedbackView(context: Context, viewSwitcher: SubviewSwitcher) {

        val header = context.getString(R.string.buy_asr_map_loading_feedback_title)
        val button = context.getString(R.string.buy_asr_feedback_button)
        val text = context.getString(R.string.buy_asr_map_loading_feedback_text)

        val feedbackView = FeedbackView.dataLoadingFailedView(
                context,
                header,
                text,
                button
        )

        GA.screen("Economy seat selection loading failed screen")

        // The failure view replaces the currently displayed view rather than being added with
        // showSubview.
        viewSwitcher.replaceCurrentlyDisplayedView(feedbackView, TopBar.DEFAULT_WITHOUT_BUTTONS)
    }

    fun showPurchaseFeedbackView(context: Context, success :Boolean, paidWithPoints: Boolean, isComplimentary: Boolean, valueAmount: String, viewSwitcher: SubviewSwitcher) {

        val (header, button, text) = textContent(context, success, valueAmount, paidWithPoints, isComplimentary)

        val feedbackView = createFeedbackView(context, success, isComplimentary, valueAmount, button, header, text)

        // The name combines payment method and outcome; for example, paidWithPoints = true and
        // success = false gives "Economy seat selection with points failed screen".
        GA.screen("Economy seat selection with ${if (paidWithPoints) "points" else "credit card"} ${if (success) "success" else "failed"} screen")

        // A success replaces the currently displayed view, while a failure goes through
        // showSubview instead.
        if (success) {
            viewSwitcher.replaceCurrentlyDisplayedView(feedbackView, TopBar.DEFAULT_WITHOUT_BUTTONS)
        } else {
            viewSwitcher.showSubview(feedbackView, TopBar.DEFAULT_WITHOUT_BUTTONS)
        }
    }

    /**
     * Only successful purchases use the amount. A complimentary success uses text unchanged, and
     * any other success passes it through String.format with amount. Failures ignore amount and
     * isComplimentary and are the only case that gets the button label.
     */
    private fun createFeedbackView(
            context: Context,
            success: Boolean,
            isComplimentary: Boolean,
            amount: String,
            button: String,
            header: String,
            text: String
    ): FeedbackView {
        if (success) {
            val content = if (isComplimentary) text else String.format(text, amount)
            return FeedbackView.purchaseSucceededView(context, header, content)
        } else {
            return FeedbackView.purchaseFailedView(context, header, text, button)
        }
    }

    /**
     * Returns header, button and text in that order, which is the order showPurchaseFeedbackView
     * destructures. On success, complimentary is checked before points and credit card, so a
     * complimentary seat with paidWithPoints = true still gets the complimentary text. A failure
     * uses the error strings whatever the flags are, and the button label is the same in every
     * case.
     */
    private fun textContent(
            context: Context,
            success: Boolean,
            valueAmount: String,
            paidWithPoints: Boolean,
            isComplimentary: Boolean
    ): Triple<String, String, String> {

        val header: String
        val text: String
        if (success) {
            header = context.getString(if (isComplimentary) R.string.buy_asr_complimentary_feedback_title else R.string.buy_asr_feedback_title)
            text = if (isComplimentary) context.getString(R.string.buy_asr_complimentary_feedback_text) else if (paidWithPoints) context.getString(R.string.buy_asr_points_feedback_text, valueAmount) else context.getString(R.string.buy_asr_credit_feedback_text, valueAmount)
        } else {
            header = context.getString(R.string.buy_asr_feedback_error_title)
            text = context.getString(R.string.buy_asr_feedback_error_description)
        }
        val button = context.getString(R.string.buy_asr_feedback_button)

        return Triple(header, button, text)
    }
}
