package com.obdario.base.ui.compose.stylelib

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

/**
 * Smaller set than ObdarioDefaultShapes; buttonDefault here is 24dp rather than 32dp, so switching
 * versions changes button rounding.
 */
@Immutable
class ObdarioDefaultShapesV3(
    val buttonDefault: RoundedCornerShape = RoundedCornerShape(24.0.dp),
    val roundedCornerSmall: CornerBasedShape = RoundedCornerShape(4.0.dp),
    val roundedCornerMedium: CornerBasedShape = RoundedCornerShape(8.0.dp),
)
