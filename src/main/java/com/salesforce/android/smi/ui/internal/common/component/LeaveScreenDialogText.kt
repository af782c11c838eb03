package com.salesforce.android.smi.ui.internal.common.component

/**
 * Data class the holds onto the text for [LeaveScreenDialog]
 *
 * @property title The title of the dialog to show.
 * @property subTitle The subTitle of the dialog to show.
 * @property leaveText The text of the leave button
 * @property cancelText The text of the cancel button
 * @property loadingText Optional loading text to put below a spinner if loading
 * @property errorText Optional error text to show if present.
 */
public data class LeaveScreenDialogText(
    public val title: String,
    public val subTitle: String,
    public val leaveText: String,
    public val cancelText: String,
    public val loadingText: String? = null,
    public val errorText: String? = null,
)
