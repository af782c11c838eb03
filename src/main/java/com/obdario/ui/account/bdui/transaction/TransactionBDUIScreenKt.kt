/*
 * Renders a server-driven transaction screen from a view model's state flows.
 * TransactionBDUIScreen collects the screen state and a separately published transactions subset
 * section, then shows nothing (the overlay shows progress), an error screen, or the content
 * container. Pull-to-refresh and the error screen's retry both call forceDataUpdate, while retry
 * inside the subset section calls loadMoreTransactions. TransactionScreenContentContainer draws an
 * optional top app bar, then a lazy list of the header, the server sections, and the live subset
 * section last.
 */
package com.obdario.ui.account.bdui.transaction

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.bdui.ui.model.GenericUIComponentModel
import com.obdario.base.bdui.ui.model.ScreenUiModel
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.patternlib.appbar.ObdarioTopAppBar
import com.obdario.base.ui.compose.patternlib.overlays.ProgressOverlayContainer
import com.obdario.base.ui.compose.stylelib.ComposeDimens.dp16
import com.obdario.base.ui.compose.stylelib.ComposeDimens.dp40
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.base.ui.compose.stylelib.surfaceWhiteGrey
import com.obdario.data.account.common.AccountScreenIds
import com.obdario.ui.account.bdui.ErrorScreen
import com.obdario.ui.account.bdui.components.TransactionsSubsetSection
import com.obdario.ui.account.bdui.model.AccountUIComponentModel
import com.obdario.ui.account.model.ErrorScreenUiModel
import com.obdario.ui.account.transaction.TransactionViewModel

/**
 * currAnalyticsTextColor is only passed through, where it becomes the top app bar's background
 * colour.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TransactionBDUIScreen(
    currAnalyticsTextColor: Color,
    transactionViewModel: TransactionViewModel,
    navigationToNextScreen: (ActionType, AccountScreenIds) -> Unit,
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit = {}
) {
    // The subset section is collected as its own flow, so it can change without a new
    // ScreenUiModel being emitted.
    val screenState = transactionViewModel.screenUiState.collectAsState()
    val transactionSubsetSectionUiModelUpdated by transactionViewModel.transactionSubsetSectionUiModel.collectAsState()

    // Only Loading counts as loading, so during Idle neither the overlay nor the refresh indicator
    // shows, and the when below draws nothing.
    val isLoading = screenState.value is UiViewState.Loading
    // The refreshing flag follows the loading state, so the indicator stays visible until the view
    // model leaves Loading after a pull.
    val state = rememberPullRefreshState(isLoading, { transactionViewModel.forceDataUpdate() })
    ProgressOverlayContainer(isLoading = isLoading) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(surfaceWhiteGrey)
                .pullRefresh(state),
            contentAlignment = Alignment.TopStart
        ) {
            // Binding the state to updatedEntries lets the Result branch read its data. The cast
            // to ScreenUiModel throws if a Result carries any other type.
            when (val updatedEntries = screenState.value) {
                is UiViewState.Idle, UiViewState.Loading -> {
                    // ProgressOverlayContainer is handling loading progress
                }

                is UiViewState.Error<*>, is UiViewState.ErrorV2<*> -> ErrorScreen(
                    errorScreenUiModel = ErrorScreenUiModel(),
                    showLogoutButton = false,
                    onGenericErrorClick = { transactionViewModel.forceDataUpdate() }
                )

                is UiViewState.Result<*> ->
                    TransactionScreenContentContainer(
                        screenUiModel = updatedEntries.data as ScreenUiModel,
                        onRetryClick = { transactionViewModel.loadMoreTransactions() },
                        navigationToNextScreen,
                        { transactionViewModel.forceDataUpdate() },
                        transactionSubsetSectionUiModel = transactionSubsetSectionUiModelUpdated,
                        onBackButtonClick,
                        currAnalyticsTextColor
                    )
            }
            // The indicator is declared after the content inside the Box, so it draws on top,
            // centred and kept below the status bar.
            PullRefreshIndicator(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .align(Alignment.TopCenter),
                refreshing = isLoading,
                state = state,
                contentColor = nordicBlue900,
            )
        }
    }
}

/**
 * onRetryClick goes only to the subset section, while onRefresh goes to the header and to every
 * other section.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TransactionScreenContentContainer(
    screenUiModel: ScreenUiModel,
    onRetryClick: () -> Unit,
    navigationToNextScreen: (ActionType, AccountScreenIds) -> Unit,
    onRefresh: () -> Unit,
    transactionSubsetSectionUiModel: AccountUIComponentModel.TransactionsSubsetSectionUiModel? = null,
    onBackButtonClick: () -> Unit = {},
    currAnalyticsTextColor: Color? = null,
) {
    // Subset sections are dropped from the server list because the live subset model passed in is
    // drawn separately at the end. Without this filter, a subset section in the server model would
    // appear as well as the live one.
    val previousSections = screenUiModel.sections.filterNot { it is AccountUIComponentModel.TransactionsSubsetSectionUiModel }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        (screenUiModel.headerUiModel as? GenericUIComponentModel.MainHeaderUiModel)?.let {
            // The app bar appears only when the header is a MainHeaderUiModel. Passing a null back
            // handler when showBackButton is false means no back action is given.
            val navBarInsets = WindowInsets.statusBars
            ObdarioTopAppBar(
                windowInsets = navBarInsets,
                backgroundPainter = painterResource(it.bgDrawable),
                onBackButtonClick = if (it.showBackButton) onBackButtonClick else null,
                backgroundColor = currAnalyticsTextColor
            )
        }

        // Providing null for the overscroll configuration turns off the overscroll effect for this
        // list.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(surfaceWhiteGrey),
                contentPadding = PaddingValues(bottom = dp40),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // The header is always the first list item, even when there are no sections.
                item {
                    TransactionHeader(
                        screenUiModel,
                        onRefresh,
                    )
                }
                // There is one item per remaining section, in server order. Items are addressed by
                // index and have no keys.
                items(previousSections.size) { index ->
                    TransactionSections(previousSections[index], navigationToNextScreen, onRefresh)
                }
                item {
                }
                transactionSubsetSectionUiModel?.let {
                    // The fixed key keeps this item's identity when the subset model updates or
                    // when the sections before it change. It is added only when the collected
                    // subset model is non-null.
                    item(key = "transactionSubsetSection") {
                        TransactionsSubsetSection(transactionSubsetSectionUiModel, onRetryClick, navigationToNextScreen, modifier = Modifier.padding(horizontal = dp16))
                    }
                }
            }
        }
    }
}
