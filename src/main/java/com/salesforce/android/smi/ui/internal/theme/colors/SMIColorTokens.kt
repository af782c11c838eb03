/*
 * Defines the set of named colors the chat UI themes itself with, and turns that set into a
 * Material 3 ColorScheme. The constructor is private, so instances come only from the three
 * companion factories: one reads Android color resources inside a composition, and the other two
 * copy fixed entries from a light palette or a dark palette. Any set can be handed to
 * toColorScheme, which copies tokens into Material slots. The two private tokens,
 * onSecondaryVariant and secondaryHighlight, are not readable from outside. In the shown code,
 * their only consumer is this mapping.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import org.jetbrains.annotations.ApiStatus

/**
 * The immutable color scheme for the custom theme.
 *
 * A default set of color tokens may be provided by calling [defaultColorTokens].
 */
@ApiStatus.Experimental
data class SMIColorTokens private constructor(
    // Primary
    val primary: Color,
    val primaryVariant: Color,
    val onPrimary: Color,

    // Secondary
    val secondary: Color,
    private val onSecondaryVariant: Color,
    val onSecondary: Color,
    val secondaryActive: Color,
    private val secondaryHighlight: Color,
    val onSecondaryTransparent: Color,
    val onSecondarySemiTransparent: Color,

    // Surface
    val surface: Color,
    val surfaceVariant: Color,
    val surfaceSecondary: Color,
    val surfaceSecondaryVariant: Color,
    val surfaceHighlight: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,

    val background: Color,
    val onBackground: Color,
    val onBackgroundSemiTransparent: Color,

    // Others
    val error: Color,
    val warning: Color,
    val success: Color,
    val tertiary: Color,
    val highlight: Color,
) {

    /**
     * Builds the scheme by plain field copying, with no blending or computation, and the primary
     * and secondary roles are swapped. Material primary takes the token secondary, and Material
     * secondary takes the token primary. With the light tokens, buttons that use Material primary
     * get blue20, while Material secondary, surfaceTint, inverseSurface and every error slot
     * except error itself get white10. Material surfaceVariant takes the token background, while
     * the token surfaceVariant goes to outline instead. Tokens such as warning, success,
     * highlight, tertiary and the transparent variants have no slot here, so they are read
     * straight from this object.
     */
    fun toColorScheme(): ColorScheme {
        // All container and brightness surface slots take the same surface color except
        // surfaceContainerLow, which takes surfaceHighlight. Changing surface therefore recolors
        // six Material slots at once.
        return ColorScheme(
            primary = secondary,
            onPrimary = onSecondary,
            primaryContainer = secondaryActive,
            onPrimaryContainer = onSecondaryVariant,
            inversePrimary = onPrimary,
            secondary = primary,
            onSecondary = onPrimary,
            secondaryContainer = background,
            onSecondaryContainer = onBackground,
            tertiary = secondaryHighlight,
            onTertiary = onSecondary,
            tertiaryContainer = secondaryActive,
            onTertiaryContainer = onSecondaryVariant,
            background = background,
            onBackground = onBackground,
            surface = surface,
            onSurface = onSurface,
            surfaceVariant = background,
            onSurfaceVariant = onSurfaceVariant,
            surfaceTint = primary,
            inverseSurface = primary,
            inverseOnSurface = onPrimary,
            error = error,
            onError = primary,
            errorContainer = primary,
            onErrorContainer = primary,
            outline = surfaceVariant,
            outlineVariant = onBackgroundSemiTransparent,
            scrim = onBackground,
            surfaceBright = surface,
            surfaceContainer = surface,
            surfaceContainerHigh = surface,
            surfaceContainerHighest = surface,
            surfaceContainerLow = surfaceHighlight,
            surfaceContainerLowest = surface,
            surfaceDim = surface,
        )
    }

    companion object {
        private val defaultTokens = defaultLightColorTokens()

        /**
         * Must run inside a composition, because colorResource reads the current context's
         * resources. Each call resolves all twenty-five colors again against the active
         * configuration. The result therefore follows whatever resource qualifiers the app defines
         * for those IDs, rather than a fixed palette.
         */
        @Composable
        fun defaultColorTokens(): SMIColorTokens = SMIColorTokens(
            primary = colorResource(id = R.color.smi_color_primary),
            primaryVariant = colorResource(id = R.color.smi_color_primary_variant),
            onPrimary = colorResource(id = R.color.smi_color_on_primary),
            secondary = colorResource(id = R.color.smi_color_secondary),
            onSecondaryVariant = colorResource(id = R.color.smi_color_on_secondary_variant),
            onSecondary = colorResource(id = R.color.smi_color_on_secondary),
            secondaryActive = colorResource(id = R.color.smi_color_secondary_active),
            secondaryHighlight = colorResource(id = R.color.smi_color_secondary_highlight),
            onSecondaryTransparent = colorResource(id = R.color.smi_color_on_secondary_transparent),
            onSecondarySemiTransparent = colorResource(id = R.color.smi_color_on_secondary_semi_transparent),
            surface = colorResource(id = R.color.smi_color_surface),
            surfaceVariant = colorResource(id = R.color.smi_color_surface_variant),
            surfaceSecondary = colorResource(id = R.color.smi_color_surface_secondary),
            surfaceSecondaryVariant = colorResource(id = R.color.smi_color_surface_secondary_variant),
            surfaceHighlight = colorResource(id = R.color.smi_color_surface_highlight),
            onSurface = colorResource(id = R.color.smi_color_on_surface),
            onSurfaceVariant = colorResource(id = R.color.smi_color_on_surface_variant),
            background = colorResource(id = R.color.smi_color_background),
            onBackground = colorResource(id = R.color.smi_color_on_background),
            onBackgroundSemiTransparent = colorResource(id = R.color.smi_color_on_background_semi_transparent),
            error = colorResource(id = R.color.smi_color_error),
            warning = colorResource(id = R.color.smi_color_warning),
            success = colorResource(id = R.color.smi_color_success),
            tertiary = colorResource(id = R.color.smi_color_tertiary),
            highlight = colorResource(id = R.color.smi_color_highlight),
        )

        /**
         * Needs no composition, so it can be called from plain code, for example when the
         * companion object initializes. Every entry is a fixed field of DefaultLightTokenPalette.
         */
        fun defaultLightColorTokens(): SMIColorTokens {
            val tokenPalette = DefaultLightTokenPalette

            // Several tokens share one palette entry. white10 backs both primary and surface, and
            // white0 backs onSecondary and both transparent variants. Editing that entry in the
            // palette moves all of them together.
            return SMIColorTokens(
                primary = tokenPalette.white10,
                primaryVariant = tokenPalette.grey30,
                onPrimary = tokenPalette.grey80,
                secondary = tokenPalette.blue20,
                onSecondaryVariant = tokenPalette.grey30,
                onSecondary = tokenPalette.white0,
                secondaryActive = tokenPalette.blue50,
                secondaryHighlight = tokenPalette.blue80,
                onSecondaryTransparent = tokenPalette.white0,
                onSecondarySemiTransparent = tokenPalette.white0,

                surface = tokenPalette.white10,
                surfaceVariant = tokenPalette.white30,
                surfaceSecondary = tokenPalette.white40,
                surfaceSecondaryVariant = tokenPalette.blue10,
                surfaceHighlight = tokenPalette.grey20,
                onSurface = tokenPalette.grey80,
                onSurfaceVariant = tokenPalette.blue20,

                background = tokenPalette.white20,
                onBackground = tokenPalette.grey30,
                onBackgroundSemiTransparent = tokenPalette.grey50,
                error = tokenPalette.red50,
                warning = tokenPalette.yellow50,
                success = tokenPalette.green50,
                tertiary = tokenPalette.black100,
                highlight = tokenPalette.yellow30,
            )
        }

        /**
         * Mirrors the light factory with the same twenty-five parameters, but reads
         * DefaultDarkTokenPalette. Unlike the light set, primary and primaryVariant are both
         * grey80, surfaceVariant and surfaceSecondary are both grey70, and surface is black85, the
         * same entry used for onSecondaryVariant.
         */
        fun defaultDarkColorTokens(): SMIColorTokens {
            val tokenPalette = DefaultDarkTokenPalette

            // error, warning, success, tertiary and highlight use the same entry names as the
            // light factory, but they come from the dark palette object. Whether they match the
            // light colors depends on that palette's values.
            return SMIColorTokens(
                primary = tokenPalette.grey80,
                primaryVariant = tokenPalette.grey80,
                onPrimary = tokenPalette.white10,
                secondary = tokenPalette.blue30,
                onSecondaryVariant = tokenPalette.black85,
                onSecondary = tokenPalette.white0,
                secondaryActive = tokenPalette.blue80,
                secondaryHighlight = tokenPalette.blue10,
                onSecondaryTransparent = tokenPalette.grey40,
                onSecondarySemiTransparent = tokenPalette.grey30,

                surface = tokenPalette.black85,
                surfaceVariant = tokenPalette.grey70,
                surfaceSecondary = tokenPalette.grey70,
                surfaceSecondaryVariant = tokenPalette.grey60,
                surfaceHighlight = tokenPalette.grey55,
                onSurface = tokenPalette.grey10,
                onSurfaceVariant = tokenPalette.white0,

                background = tokenPalette.black95,
                onBackground = tokenPalette.grey20,
                onBackgroundSemiTransparent = tokenPalette.grey50,
                error = tokenPalette.red50,
                warning = tokenPalette.yellow50,
                success = tokenPalette.green50,
                tertiary = tokenPalette.black100,
                highlight = tokenPalette.yellow30,
            )
        }
    }
}
