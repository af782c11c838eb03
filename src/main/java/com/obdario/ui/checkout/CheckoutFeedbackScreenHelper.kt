/*
 * Builds the feedback screens shown at the end of a checkout and puts them in place of the current
 * view. Each function gives a `SubviewSwitcher` one view and the top bar preset without buttons,
 * then reports a screen name to GA.
 */
package com.obdario.ui.checkout

import android.content.Context
import com.obdario.GA
import com.obdario.R
import com.obdario.ui.FeedbackScreenHelper
import com.obdario.widget.FeedbackView
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.subviewswitcher.SubviewSwitcher

object CheckoutFeedbackScreenHelper : FeedbackScreenHelper() {

    fun showUnableToLoadPaymentFlowFeedbackView(
        context: Context,
        viewSwitcher: SubviewSwitcher
    ) {
        // The title, text and button label all come from fixed resources, so this screen reads the
        // same in every checkout. The success screen instead takes its texts from the caller.
        val title = context.getString(R.string.checkout_flow_loading_problem_feedback_title)
        val text = context.getString(R.string.checkout_flow_loading_problem_feedback_text)
        val buttonText = context.getString(R.string.checkout_flow_feedback_button)

        val view = FeedbackView.dataLoadingFailedView(context, title, text, buttonText)
        // This screen reports to GA before swapping the view. The two purchase screens below swap
        // first and report afterwards.
        GA.screen("Checkout flow loading failed screen")
        viewSwitcher.replaceCurrentlyDisplayedView(view, TopBar.DEFAULT_WITHOUT_BUTTONS)
    }

    fun showSuccessfulPurchaseFeedbackView(
        context: Context,
        feedbackText: Pair<String, String>,
        viewSwitcher: SubviewSwitcher,
        analyticsEventName: String
    ) {
        // The pair's first value is passed as the first text argument and its second value as the
        // second. Both views come from the inherited `FeedbackScreenHelper` factories.
        viewSwitcher.replaceCurrentlyDisplayedView(
            createSuccessFeedbackView(context, feedbackText.first, feedbackText.second),
            TopBar.DEFAULT_WITHOUT_BUTTONS
        )
        GA.screen(analyticsEventName)
    }

    fun showFailPurchaseFeedbackView(
        context: Context,
        viewSwitcher: SubviewSwitcher,
        analyticsEventName: String
    ) {
        viewSwitcher.replaceCurrentlyDisplayedView(
            createFailFeedbackView(context), TopBar.DEFAULT_WITHOUT_BUTTONS
        )
        GA.screen(analyticsEventName)
    }
}
