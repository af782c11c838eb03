package com.obdario.base.ui.compose.common.feedback.model

import com.obdario.analytics.AnalyticConstants
import com.obdario.ktx.ui.resources.ImageResource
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
)

data class FeedbackViewFooterUiModel(
    val title: StringResource,
    val body: StringResource,
)
