/*
 * Pairs instruction text with its colour resource and an optional analytics screen name used for
 * errors.
 */
package com.obdario.ui.addjourney.model

import androidx.annotation.ColorRes
import com.obdario.analytics.AnalyticConstants
import com.obdario.ktx.ui.resources.StringResource

data class InstructionsUiModel(
    val text: StringResource,
    @ColorRes val textColorRes: Int,
    val analyticsScreenNameForError: AnalyticConstants.GA4.Screen?
)
