package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.runtime.Immutable

/**
 * Scope used by [PermissionGate]
 *
 * @param requestPermissions function to request for permissions.
 */
@LayoutScopeMarker
@Immutable
public data class PermissionGateScope(
    public val requestPermissions: () -> Unit,
)
