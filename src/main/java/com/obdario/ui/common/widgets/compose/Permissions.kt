/*
 * Compose wrapper that looks up rationale content for a permission and shows it in a
 * FinAlertDialog until the user dismisses it.
 */
package com.obdario.ui.common.widgets.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.obdario.base.ui.compose.patternlib.dialogs.FinAlertDialog
import com.obdario.util.permissions.PermissionsHelper

/**
 * Shows the rationale dialog for the given permission, if one is defined for it.
 */
@Composable
fun PermissionRationaleDialog(
    permission: String,
    onPositiveButtonClick: () -> Unit,
    onDismiss: (() -> Unit)? = null
) {
    val uiModel = PermissionsHelper.getRationaleDialogContentUiModel(permission)
    // Remembered and starting true, so once dismissed the dialog stays hidden across
    // recompositions; the positive button does not reset it.
    var showRationaleDialog by remember { mutableStateOf(true) }
    // A null model means no rationale exists for this permission, so nothing is drawn.
    if (uiModel != null && showRationaleDialog) {
        FinAlertDialog(
            contentUiModel = uiModel,
            onDismissRequest = {
                showRationaleDialog = false
                onDismiss?.invoke()
            },
            onPositiveButtonClick = onPositiveButtonClick
        )
    }
}
