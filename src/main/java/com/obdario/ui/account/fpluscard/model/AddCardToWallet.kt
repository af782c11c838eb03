package com.obdario.ui.account.fpluscard.model

import kotlinx.coroutines.flow.SharedFlow

/**
 * State and click handler for the add-card-to-wallet button and its snackbar.
 */
data class AddCardToWallet(
    val hideAddCardToWalletButton: Boolean,
    val snackbarEvent: SharedFlow<String?>,
    val addButtonState: SharedFlow<String?>,
    val onGoogleButtonClick: () -> Unit
)
