package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Loading spinner composable used within our composables.
 *
 * @param modifier to use for spinner
 * @param color color for spinner
 * @param trackColor color for the track of the spinner
 */
@Composable
public fun LoadingSpinner(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.branding.common.iconForeground,
    trackColor: Color = MaterialTheme.branding.common.iconBackground,
) {
    // No progress value is passed, so the indicator is indeterminate; the default colors come from
    // the theme branding, so callers inside the branded theme need not pass them.
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        trackColor = trackColor,
    )
}
