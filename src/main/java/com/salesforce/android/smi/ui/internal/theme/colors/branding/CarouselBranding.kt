/*
 * Holds the colors a carousel is drawn with, filled in one of two ways: the secondary constructor
 * derives every color from a shared set of color tokens, while defaultCarouselBranding reads each
 * one from its own color resource. Both paths produce the same immutable data class, so callers
 * can use either source and change single colors with copy.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Title text, subtitle text and button background are private, so code outside the class cannot
 * read them, but they still count in equals, hashCode, toString and copy.
 */
data class CarouselBranding(
    private val carouselTitleText: Color,
    private val carouselSubTitleText: Color,
    val carouselButtonText: Color,
    val carouselButtonTextDisabled: Color,
    private val carouselButtonBackground: Color,
    val carouselBackground: Color,
    val carouselProgressIndicatorActive: Color,
    val carouselProgressIndicatorInActive: Color,
    val carouselSelectedHighlight: Color,
    val carouselSelectedIconForeground: Color,
    val carouselSelectedIconBackground: Color,
    val carouselImageBackground: Color,
) {
    /**
     * Several colors come from one token: title and subtitle both use onPrimary, while button
     * text, active indicator, selected highlight and selected icon background all use secondary.
     * Changing secondary in the tokens therefore recolors all four together.
     */
    constructor(colorTokens: SMIColorTokens): this(
        carouselTitleText = colorTokens.onPrimary,
        carouselSubTitleText = colorTokens.onPrimary,
        carouselButtonText = colorTokens.secondary,
        carouselButtonTextDisabled = colorTokens.onBackground,
        carouselButtonBackground = colorTokens.surface,
        carouselBackground = colorTokens.surface,
        carouselProgressIndicatorActive = colorTokens.secondary,
        carouselProgressIndicatorInActive = colorTokens.onBackground,
        carouselSelectedHighlight = colorTokens.secondary,
        carouselSelectedIconForeground = colorTokens.onSecondary,
        carouselSelectedIconBackground = colorTokens.secondary,
        carouselImageBackground = colorTokens.primary,
    )

    companion object {
        // Must run inside composition, because colorResource reads resources through the current
        // context. The result follows the active configuration, such as night mode.
        @Composable
        fun defaultCarouselBranding(): CarouselBranding = CarouselBranding(
            carouselTitleText = colorResource(id = R.color.smi_carousel_title_text),
            carouselSubTitleText = colorResource(id = R.color.smi_carousel_sub_title_text),
            carouselButtonText = colorResource(id = R.color.smi_carousel_button_text),
            carouselButtonTextDisabled = colorResource(id = R.color.smi_carousel_button_text_disabled),
            carouselButtonBackground = colorResource(id = R.color.smi_carousel_button_background),
            carouselBackground = colorResource(id = R.color.smi_carousel_background),
            carouselProgressIndicatorActive = colorResource(id = R.color.smi_carousel_progress_indicator_active),
            carouselProgressIndicatorInActive = colorResource(id = R.color.smi_carousel_progress_indicator_inactive),
            carouselSelectedHighlight = colorResource(id = R.color.smi_carousel_selected_highlight),
            carouselSelectedIconForeground = colorResource(id = R.color.smi_carousel_selected_icon_foreground),
            carouselSelectedIconBackground = colorResource(id = R.color.smi_carousel_selected_icon_background),
            carouselImageBackground = colorResource(id = R.color.smi_carousel_image_background),
        )
    }
}
