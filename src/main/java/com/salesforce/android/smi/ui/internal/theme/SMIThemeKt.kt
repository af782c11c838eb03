package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.salesforce.android.smi.ui.internal.theme.colors.SMIBrandingTokens
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes

/**
 * A theme which may hold custom color schemes and icons.
 *
 * The [SMITheme] will provide appropriate default values as long as it is used as the root
 * theme for the Library.
 */
@Composable
fun SMITheme(
    schemes: SMIColorSchemes? = null,
    icons: SMIIcons? = null,
    isDark: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Null schemes fall back to the library defaults, so SMITheme always provides branding and
    // color tokens.
    val actualSchemes = schemes ?: SMIColorSchemes.defaultColorSchemes()

    // Branding tokens are provided first so DefaultRippleTheme, read inside MaterialTheme below,
    // resolves against this theme's tokens.
    CompositionLocalProvider(
        SMIColorSchemes.LocalBrandingTokens provides actualSchemes.currentBrandingTokens(isDark),
    ) {
        // Null icons keep whatever an outer provider set, which is defaultIcons at the root.
        val actualIcons = icons ?: LocalIcons.current

        // Icons are re-provided so MaterialTheme.icons inside content sees the resolved set.
        CompositionLocalProvider(LocalIcons provides actualIcons) {
            MaterialTheme(
                colorScheme = actualSchemes.currentColorTokens(isDark).toColorScheme(),
                typography = SMITypes.typography,
            ) {
                // The ripple is provided inside MaterialTheme so it overrides Material's default
                // ripple configuration for all content.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides DefaultRippleTheme,
                    content = content,
                )
            }
        }
    }
}

/**
 * Reads the nearest provided tokens; it only reflects SMITheme's choices when called under
 * SMITheme.
 */
val MaterialTheme.branding: SMIBrandingTokens
    @Composable
    get() = SMIColorSchemes.LocalBrandingTokens.current

val MaterialTheme.icons: SMIIcons
    @Composable
    get() = LocalIcons.current

/** [branding] in the call form that some screens use. */
@JvmName("brandingOf")
@Composable
fun MaterialTheme.getBranding(): SMIBrandingTokens = branding

@JvmName("brandingOfTheme")
@Composable
fun getBranding(theme: MaterialTheme): SMIBrandingTokens = theme.branding

/** [icons] in the call form that some screens use. */
@JvmName("iconsOf")
@Composable
fun MaterialTheme.getIcons(): SMIIcons = icons

@JvmName("iconsOfTheme")
@Composable
fun getIcons(theme: MaterialTheme): SMIIcons = theme.icons
