/*
 * Holds the feedback screen's content as StringResource and ImageResource values instead of
 * resolved text, so the screen resolves them with its own context; icon, title and button text are
 * required, the rest default to null.
 */
package com.obdario.base.ui.compose.common.feedback.model

import com.obdario.analytics.AnalyticConstants
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.resources.R
import com.obdario.ktx.ui.resources.StringResource

/**
 * What the feedback screen shows: an icon, a title, an optional description, one button and an
 * optional footer note; gaScreen, when set, is tracked as the screen view.
 */
data class FeedbackViewUiModel(
    val icon: ImageResource,
    val title: StringResource,
    val description: StringResource? = null,
    val buttonText: StringResource,
    val gaScreen: AnalyticConstants.GA4.Screen? = null,
    val footerUiModel: FeedbackViewFooterUiModel? = null,
) {
    /**
     * Purchase failure uses a filled round cross and fixed texts and leaves footerUiModel null, so
     * that screen has no footer note; only the tracked screen varies.
     */
    companion object {
        /** A purchase that did not go through, tracked as the given screen. */
        fun buildPurchaseFailedModel(screen: AnalyticConstants.GA4.Screen) = FeedbackViewUiModel(
            icon = AndroidImageResource(R.drawable.ic_cross_round_filled),
            title = AndroidStringResource(R.string.purchase_failure_title),
            description = AndroidStringResource(R.string.purchase_failure_text),
            buttonText = AndroidStringResource(R.string.purchase_failure_back),
            gaScreen = screen,
        )
    }
}

/**
 * Both parts of a footer note are required; the footer as a whole is optional on the screen model.
 */
data class FeedbackViewFooterUiModel(
    val title: StringResource,
    val body: StringResource,
)
