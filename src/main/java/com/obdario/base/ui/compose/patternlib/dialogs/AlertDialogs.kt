package com.obdario.base.ui.compose.patternlib.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.obdario.base.ui.compose.patternlib.dialogs.model.AlertDialogContentUiModel
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

/**
 * Obdario alert dialog with customizable content using [AlertDialogContentUiModel].
 *
 * @param contentUiModel content ui model for the AlertDialog
 * @param onDismissRequest triggered every time a dialog is removed from the UI (e.g. triggered when dialog is automatically dismissed when clicking outside its bounds)
 * @param onPositiveButtonClick triggered when positive button is clicked
 * @param dismissOnPositiveClick should dialog dismiss (call [onDismissRequest]) when positive button is clicked. By default true
 */
@Composable
fun FinAlertDialog(
    contentUiModel: AlertDialogContentUiModel,
    onDismissRequest: () -> Unit,
    onPositiveButtonClick: () -> Unit,
    dismissOnPositiveClick: Boolean = true,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            contentUiModel.positiveButtonText?.let {
                // With a null positiveButtonText no confirm button is drawn, and
                // onPositiveButtonClick can never fire.
                TextButton(
                    onClick = {
                        onPositiveButtonClick()
                        if (dismissOnPositiveClick) {
                            // The positive click handler runs first, so its work is done before
                            // the dialog is asked to close; with dismissOnPositiveClick false the
                            // dialog stays open until the caller closes it.
                            onDismissRequest()
                        }
                    }
                ) {
                    Text(
                        text = it.getMessage(),
                        color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                        style = ObdarioThemeV2.typography.body1Medium,
                    )
                }
            }
        },
        dismissButton = {
            contentUiModel.negativeButtonText?.let {
                // The negative button has no handler of its own and only calls onDismissRequest,
                // so the caller cannot tell it apart from an outside click or back press.
                TextButton(
                    onClick = onDismissRequest
                ) {
                    Text(
                        text = it.getMessage(),
                        color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                        style = ObdarioThemeV2.typography.body1Medium,
                    )
                }
            }
        },
        title = {
            contentUiModel.title?.let {
                // A null title or body leaves that slot empty rather than showing blank text.
                Text(
                    text = it.getMessage(),
                    color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                    style = ObdarioThemeV2.typography.body1Medium,
                )
            }
        },
        text = {
            contentUiModel.body?.let {
                // The body uses the regular weight while the title and buttons use medium, which
                // sets the body apart from them.
                Text(
                    text = it.getMessage(),
                    color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                    style = ObdarioThemeV2.typography.body1Regular,
                )
            }
        }
    )
}
