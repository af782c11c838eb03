/*
 * Bundles what the add-to-wallet control needs: a hide flag, the snackbar and button-state
 * streams, and the Google button click callback.
 */
package com.obdario.ui.account.fpluscard.model

import com.obdario.base.ui.UiViewState
import com.obdario.ui.common.snackbar.SnackbarEvent
import kotlinx.coroutines.flow.SharedFlow

data class AddCardToWallet(
    val hideAddCardToWalletButton: Boolean,
    val snackbarEvent: SharedFlow<SnackbarEvent>,
    val addButtonState: SharedFlow<UiViewState<String>>,
    val onGoogleButtonClick: () -> Unit
)
