/*
 * Supplies the corner shapes that ObdarioThemeV2.shapes hands out. Each shape has a default, so
 * callers override only what they need.
 */
package com.obdario.base.ui.compose.stylelib

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

/**
 * This is not a data class, so equality is by identity. circle can be typed RoundedCornerShape
 * because CircleShape is a rounded shape with 50 percent corners.
 */
@Immutable
class ObdarioDefaultShapes(
    val buttonDefault: RoundedCornerShape = RoundedCornerShape(32.0.dp),
    val roundedCornerSmall: CornerBasedShape = RoundedCornerShape(4.0.dp),
    val roundedCornerxxSmall: CornerBasedShape = RoundedCornerShape(8.0.dp),
    val roundedCornerMedium: CornerBasedShape = RoundedCornerShape(16.0.dp),
    val roundedCornerLarge: CornerBasedShape = RoundedCornerShape(32.0.dp),
    val circle: RoundedCornerShape = CircleShape
)
