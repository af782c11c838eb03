/*
 * Keeps older top-level colour constants next to the composition local for the older colour set,
 * and marks every constant deprecated except SurfaceWhiteGrey and Transparent. Every ReplaceWith
 * here names a ColorPrimitives entry with the same ARGB value, so applying the IDE replacement
 * changes no rendered colour. LocalObdarioColors falls back to a fresh ObdarioDefaultColors()
 * wherever no provider is present.
 */
package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The second ReplaceWith argument adds the ColorPrimitives import during replacement, so call
 * sites in other packages can resolve the new reference.
 */
@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.NordicBlue900",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
/**
 * Still the default cursor colour of ObdarioTextField, so removing it breaks that input.
 */
val NordicBlue900 = Color(0xFF0C0243)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith("ColorPrimitives.White", "com.obdario.base.ui.compose.stylelib.ColorPrimitives")
)
/**
 * This is written in uppercase hex but equals ColorPrimitives.White, which is spelled 0xFFffffff.
 */
val White = Color(0xFFFFFFFF)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.NordicBlue400",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val NordicBlue400 = Color(0xFF494989)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.NordicBlue300",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val NordicBlue300 = Color(0xFF66679B)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.NordicBlue100",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val NordicBlue100 = Color(0xFFBBBCD4)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.NordicBlue50",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val NordicBlue50 = Color(0xFFE4E4EE)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.NordicBlue25",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val NordicBlue25 = Color(0xFFF0EFF5)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.Heather700",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val Heather700 = Color(0xFF7E1F89)

/**
 * Here the replacement also renames the constant: Success500 becomes StateSuccess500, and
 * Error900, Error50 and Alert200 below map to their State-prefixed primitives in the same way.
 */
@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.StateSuccess500",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val Success500 = Color(0xFF41BD76)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.StateError900",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val Error900 = Color(0xFF9F0000)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.StateError50",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val Error50 = Color(0xFFFDE8EA)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.StateAlert200",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val Alert200 = Color(0xFFFFDF7B)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.Grayscale100",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val Grayscale100 = Color(0xFFF0F0F0)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.Grayscale200",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val Grayscale200 = Color(0xFFE5E5E5)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.Grayscale500",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val Grayscale500 = Color(0xFF8F8F8F)

@Deprecated(
    "Use Color primitives directly instead",
    ReplaceWith(
        "ColorPrimitives.Grayscale600",
        "com.obdario.base.ui.compose.stylelib.ColorPrimitives"
    )
)
val Grayscale600 = Color(0xFF676767)

/**
 * This is an alias of the deprecated NordicBlue900 rather than its own literal, so it always
 * tracks that value. The suppression keeps this reference from raising a deprecation warning.
 */
@Deprecated("Define a semantic name instead", ReplaceWith("ColorPrimitives.NordicBlue900"))
@Suppress("Deprecation")
val FPlusBasic = NordicBlue900

@Deprecated("Define a semantic name instead", ReplaceWith("ColorPrimitives.Grayscale700"))
val FPlusSilver = Color(0xFF545454)

/**
 * There is no ReplaceWith here, and no primitive holds 0x887159. The same is true of FPlusPlatinum
 * and FPlusLumo, so their call sites need a manual choice.
 */
@Deprecated("Define a semantic name instead")
val FPlusGold = Color(0xFF887159)

@Deprecated("Define a semantic name instead")
val FPlusPlatinum = Color(0xFF3F3F3F)

/**
 * FPlusLumo and DarkGreen below share the value 0x00231D.
 */
@Deprecated("Define a semantic name instead")
val FPlusLumo = Color(0xFF00231D)

/**
 * Alpha 0x99 is 153 of 255, which is about 60% opacity over white RGB. WhiteOpacity70 uses 0xB3,
 * which is 179 of 255, or about 70%.
 */
@Deprecated("Define a semantic name instead")
public val WhiteOpacity60 = Color(0x99FFFFFF)

/**
 * The alpha here is 0xFF, which is fully opaque, and the value equals NordicBlue25.
 */
@Deprecated("Define a semantic name instead", ReplaceWith("ColorPrimitives.NordicBlue25"))
public val DividerAlpha = Color(0xFFF0EFF5)

@Deprecated("Define a semantic name instead")
public val WhiteOpacity70 = Color(0xB3FFFFFF)

/**
 * This constant is not deprecated and has no ReplaceWith, though it equals
 * ColorPrimitives.Grayscale100.
 */
val SurfaceWhiteGrey = Color(0xFFF0F0F0)

@Deprecated("Define a semantic name instead")
public val DarkGray = Color(0xFF1E1E1E)

@Deprecated("Define a semantic name instead")
public val DarkGreen: Color = Color(0xFF00231D)

@Deprecated("Define a semantic name instead")
public val TobaccoBrown = Color(0xFF68543B)

@Deprecated("Define a semantic name instead", ReplaceWith("ColorPrimitives.Grayscale700"))
public val Matterhorn = Color(0xFF545454)


/**
 * This constant is also not deprecated. Both its alpha and its RGB are zero, unlike
 * GrayscaleTransparent, whose RGB is white.
 */
public val Transparent = Color(0x00000000)

/**
 * staticCompositionLocalOf calls the factory only where no provider exists. A change to a provided
 * value recomposes the whole content under that provider, not only the places that read it.
 */
val LocalObdarioColors = staticCompositionLocalOf { ObdarioDefaultColors() }
