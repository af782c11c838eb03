/*
 * Drives the transactions screen: it loads the screen layout through the base view model, waits
 * for a result holding a ScreenUiModel, then builds a transaction section from locally stored
 * items and refreshes it from the network. The whole section lives in one MutableStateFlow that
 * every step reads and replaces with copies, so items, loading flag, end-of-list marker and error
 * state all travel through it. At most one fetch job is kept, and each new request cancels the
 * previous one.
 */
package com.obdario.ui.account.transaction

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obdario.R
import com.obdario.base.bdui.domain.model.ItemModel
import com.obdario.base.bdui.ui.model.ScreenUiModel
import com.obdario.base.ui.UiViewState
import com.obdario.domain.account.AccountService
import com.obdario.domain.common.Result
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.network.NetworkConnection
import com.obdario.ui.account.AccountBaseViewModel
import com.obdario.ui.account.bdui.AccountPresentationBDUIMapper
import com.obdario.ui.account.bdui.components.model.NoMoreTransactionsUiModel
import com.obdario.ui.account.bdui.components.model.TransactionErrorUiModel
import com.obdario.ui.account.bdui.model.AccountUIComponentModel
import com.obdario.util.TierAppearanceManager
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class TransactionViewModel(
    private val application: Application,
    private val accountService: AccountService,
    presentationBDUIMapper: AccountPresentationBDUIMapper,
    tierAppearanceManager: TierAppearanceManager,
    private val ioDispatcher: CoroutineDispatcher
) : AccountBaseViewModel(
    accountService = accountService,
    presentationBDUIMapper = presentationBDUIMapper,
    tierAppearanceManager = tierAppearanceManager,
    ioDispatcher = ioDispatcher
) {
    override val screenName: String get() = "TRANSACTIONS"

    /**
     * Current fetch; loadTransactions cancels it before launching another, and onCleared cancels
     * it so no fetch outlives the view model.
     */
    private var moreTransactionLoadingJob: Job? = null
    /**
     * Stays null until the screen data contains a transactions subset section; showProgressBar
     * does nothing while it is null, but doOnTransactionsError creates a bare section in that
     * case.
     */
    private val _transactionSubsetSectionUiModel =
        MutableStateFlow<AccountUIComponentModel.TransactionsSubsetSectionUiModel?>(null)
    val transactionSubsetSectionUiModel =
        _transactionSubsetSectionUiModel.asStateFlow()

    companion object {}
    
    /**
     * Loading starts at construction, so the UI only has to collect the flows and never has to
     * call a start method first.
     */
    init {
        loadScreenAndInitialTransactions()
    }

    override fun onCleared() {
        moreTransactionLoadingJob?.cancel()
        moreTransactionLoadingJob = null
        super.onCleared()
    }

    private fun loadScreenAndInitialTransactions() {
        loadScreenComponents()
        viewModelScope.launch {
            // collectLatest cancels a still-running createRecentTransactionsSection when a newer
            // state arrives, so each new screen result rebuilds the section from scratch; only
            // Result states carrying a ScreenUiModel trigger it.
            screenUiState.collectLatest {
                if (it is UiViewState.Result && it.data is ScreenUiModel) {
                    createRecentTransactionsSection(it.data)
                }
            }
        }
    }

    /**
     * Returns without touching state when the screen has no transactions subset section. Otherwise
     * it shows the locally stored items first, using an empty list when the local cache is null,
     * and then starts a network fetch that replaces them.
     */
    internal suspend fun createRecentTransactionsSection(data: ScreenUiModel) {
        val transactionSubsetUiModel =
            data.sections.filterIsInstance<AccountUIComponentModel.TransactionsSubsetSectionUiModel>()
                .firstOrNull() ?: return

        val localTransactions = accountService.getTransactionsLocal()?.items

        val transactionUiModels = localTransactions?.filterIsInstance<ItemModel>()?.map { presentationBDUIMapper.mapItemToUIModel(it) } ?: persistentListOf()

        _transactionSubsetSectionUiModel.value =
            AccountUIComponentModel.TransactionsSubsetSectionUiModel(
                title = transactionSubsetUiModel.title,
                items = transactionUiModels.toPersistentList(),
                buttonType = transactionSubsetUiModel.buttonType,
                buttonText = transactionSubsetUiModel.buttonText,
                buttonActionType = transactionSubsetUiModel.buttonActionType,
                noMoreTransactionsUiModel = null,
                errorUiModel = null,
            )
        // False makes the fetched page replace the local items instead of being appended after
        // them.
        loadTransactions(false)
    }

    /**
     * Requests the next page; true is passed to fetchTransactions and makes the result append to
     * the items already shown.
     */
    fun loadMoreTransactions() {
        loadTransactions(true)
    }

    private fun loadTransactions(
        addToExistingItems: Boolean
    ) {
        // Cancelling first means rapid calls leave only the latest request running, and its result
        // is the one that lands in the state.
        moreTransactionLoadingJob?.cancel()
        moreTransactionLoadingJob = viewModelScope.launch(ioDispatcher) {
            showProgressBar(true)
            // Reads the connectivity flow's current value once; when offline, no fetch is made and
            // the error with a retry button is shown.
            val isOnline = NetworkConnection.isOnlineFlow.value
            if (!isOnline) {
                doOnTransactionsError(
                    errorMessage = AndroidStringResource(R.string.error_transaction_loading_error),
                    showRetryButton = true
                )
                return@launch
            }

            val transactionsData = accountService.fetchTransactions(addToExistingItems)
            // A result other than Success, or a section that is still null, falls through to the
            // shared error path below.
            if (transactionsData is Result.Success) {
                val transactions =
                    transactionsData.value
                val currentTransactionSubsetSectionUiModel =
                    _transactionSubsetSectionUiModel.value
                if (currentTransactionSubsetSectionUiModel != null) {
                    buildTransactionSubsectionUiModel(
                        transactionSubsetSectionUiModel = currentTransactionSubsetSectionUiModel,
                        newItems = transactions.items.filterIsInstance<ItemModel>(),
                        addToExistingItems = addToExistingItems,
                        showNoMoreTransactions = !transactions.hasMoreItem,
                        note = transactions.note
                    )
                    return@launch
                }
            }


            doOnTransactionsError(
                errorMessage = AndroidStringResource(R.string.error_transaction_loading_error),
                showRetryButton = true
            )
        }
    }

    private fun buildTransactionSubsectionUiModel(
        transactionSubsetSectionUiModel: AccountUIComponentModel.TransactionsSubsetSectionUiModel,
        newItems: List<ItemModel>,
        addToExistingItems: Boolean,
        showNoMoreTransactions: Boolean,
        note: String?,
    ) {
        // When the server reports no further items, the marker shows the server's note, or the
        // default string if the note is null.
        val showNoMoreTransactionUiModel = if (showNoMoreTransactions) {
            NoMoreTransactionsUiModel(
                message = note ?: application.resources.getString(R.string.no_transaction_data_to_show)
            )
        } else {
            null
        }
        val newItemModels = newItems.map { presentationBDUIMapper.mapItemToUIModel(it) }

        // Example: with 20 items shown and a page of 10 returned, appending gives 30 items, while
        // replacing gives 10.
        val items = if (addToExistingItems) {
            transactionSubsetSectionUiModel.items + newItemModels
        } else {
            newItemModels
        }

        _transactionSubsetSectionUiModel.value =
            transactionSubsetSectionUiModel.copy(
                items = items.toPersistentList(),
                noMoreTransactionsUiModel = showNoMoreTransactionUiModel,
                errorUiModel = null
            )
        // Clearing progress after the items are set works because showProgressBar copies the value
        // that was just written.
        showProgressBar(false)
    }

    private fun showProgressBar(
        show: Boolean
    ) {
        // A read-copy-write on the flow value; with a null section there is nothing to flag, so
        // the call is ignored.
        _transactionSubsetSectionUiModel.value?.let {
            _transactionSubsetSectionUiModel.value = it.copy(
                isLoading = show
            )
        }
    }

    private fun doOnTransactionsError(
        errorMessage: StringResource,
        showRetryButton: Boolean
    ) {
        // Progress is cleared first so the error copy written below starts from a section whose
        // isLoading is already false.
        showProgressBar(false)
        // When a section exists, its title, items and buttons are kept and only the error is
        // replaced. The fallback section already carries the same error that the copy below sets
        // again.
        val currentTransactionSubsetSectionUiModel =
            _transactionSubsetSectionUiModel.value ?: AccountUIComponentModel.TransactionsSubsetSectionUiModel(
                title = null,
                items = persistentListOf(),
                buttonType = null,
                buttonText = null,
                buttonActionType = null,
                noMoreTransactionsUiModel = null,
                errorUiModel = TransactionErrorUiModel(
                    errorMessage = errorMessage,
                    showRetryButton = showRetryButton
                )
            )
        _transactionSubsetSectionUiModel.value =
            currentTransactionSubsetSectionUiModel.copy(
                errorUiModel = TransactionErrorUiModel(
                    errorMessage = errorMessage,
                    showRetryButton = showRetryButton
                )
            )
    }
}
