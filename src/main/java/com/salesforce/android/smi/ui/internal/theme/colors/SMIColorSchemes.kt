/*
 * Holds a light and a dark set of color tokens and branding tokens, and picks one set by a
 * dark-mode flag. The branding defaults use the color-token parameters declared before them. So a
 * caller who passes only custom light color tokens gets light branding built from those tokens.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Experimental
data class SMIColorSchemes internal constructor(
    private val lightColorTokens: SMIColorTokens = SMIColorTokens.defaultLightColorTokens(),
    private val darkColorTokens: SMIColorTokens = SMIColorTokens.defaultDarkColorTokens(),
    private val lightBrandingTokens: SMIBrandingTokens = SMIBrandingTokens(lightColorTokens),
    private val darkBrandingTokens: SMIBrandingTokens = SMIBrandingTokens(darkColorTokens),
) {
    /**
     * The color tokens are chosen separately from the branding, so if both were passed in they may
     * come from different sources.
     */
    fun currentColorTokens(isDarkMode: Boolean): SMIColorTokens =
        if (isDarkMode) darkColorTokens else lightColorTokens

    fun currentBrandingTokens(isDarkMode: Boolean): SMIBrandingTokens =
        if (isDarkMode) darkBrandingTokens else lightBrandingTokens

    /**
     * When no value is provided, the local's default builds a whole SMIColorSchemes from its
     * parameter defaults and keeps only the light branding. That branding comes from
     * defaultLightColorTokens through the token-based SMIBrandingTokens constructor.
     */
    companion object {

        // Falls back to the default light branding when nothing is provided
        internal val LocalBrandingTokens: ProvidableCompositionLocal<SMIBrandingTokens> =
            compositionLocalOf { SMIColorSchemes().lightBrandingTokens }

        @Composable
        fun defaultColorSchemes(): SMIColorSchemes = SMIColorSchemes(
            lightColorTokens = SMIColorTokens.defaultColorTokens(),
            darkColorTokens = SMIColorTokens.defaultColorTokens(),
            lightBrandingTokens = SMIBrandingTokens.defaultBrandingTokens(),
            darkBrandingTokens = SMIBrandingTokens.defaultBrandingTokens()
        )
    }
}
