/*
 * Bundles an alert dialog's optional title, body and positive and negative button labels as string
 * resources.
 */
package com.obdario.base.ui.compose.patternlib.dialogs.model

import com.obdario.ktx.ui.resources.StringResource

data class AlertDialogContentUiModel(
    val title: StringResource?,
    val body: StringResource?,
    val positiveButtonText: StringResource?,
    val negativeButtonText: StringResource?
)
