/*
 * Shared padding for schedule items: 16dp on left and right, 24dp on top and bottom.
 */
package com.obdario.ui.journey.newflightview.schedule.models

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

val flightScheduleItemPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp)
