package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Constructs a [RippleConfiguration] with the given [Color], using its alpha as a constant alpha for the Ripple.
 */
@Composable
fun createRippleTheme(
    color: Color,
) = RippleConfiguration(
    color = color,
    rippleAlpha = RippleAlpha(color.alpha, color.alpha, color.alpha, color.alpha)
)

/**
 * The default [RippleConfiguration] which uses [SMIBrandingTokens.common]'s buttonFocusBackground
 * color.
 */
val DefaultRippleTheme: RippleConfiguration
    /**
     * A getter rather than a stored value, so the ripple color is read from the branding tokens in
     * scope at each call site.
     */
    @Composable
    get() = createRippleTheme(
        color = MaterialTheme.branding.common.buttonFocusBackground
    )
