package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.runtime.Immutable

/**
 * Scope intended to be used for the immersive screen API
 *
 * @param isInImmersiveMode state indicating if the screen is in immersive mode
 * @param toggleMode function that toggles the immersive mode state
 * @param showSnackBar function that will show a snack bar with the given string params
 */
@LayoutScopeMarker
@Immutable
public data class ImmersibleScreenScope(
    public val isInImmersiveMode: Boolean,
    public val toggleMode: () -> Unit,
    public val showSnackBar: (String) -> Unit,
)
