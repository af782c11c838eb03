package com.obdario.ui.account.bdui.components.model

/**
 * End of the transaction list: the note shown below the last transaction.
 */
data class NoMoreTransactionsUiModel(
    val message: String,
)
