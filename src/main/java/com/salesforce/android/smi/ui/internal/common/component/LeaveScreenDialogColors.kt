package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.ui.graphics.Color

/**
 * Data class the holds onto the colors for buttons and background on [LeaveScreenDialog]
 */
public data class LeaveScreenDialogColors(
    public val background: Color = Color.Unspecified,
    public val content: Color = Color.Unspecified,
    public val leaveButton: Color = Color.Unspecified,
    public val leaveButtonText: Color = Color.Unspecified,
    public val leaveButtonBorder: Color = Color.Unspecified,
    public val cancelButton: Color = Color.Unspecified,
    public val cancelButtonText: Color = Color.Unspecified,
    public val cancelButtonBorder: Color = Color.Unspecified,
)
