/*
 * Pairs an error message resource with a flag that says whether a retry button should be shown.
 */
package com.obdario.ui.account.bdui.components.model

import com.obdario.ktx.ui.resources.StringResource

data class TransactionErrorUiModel(
    val errorMessage: StringResource,
    val showRetryButton: Boolean,
)
