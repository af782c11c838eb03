/*
 * Renders the guest account screen from the view model's screen state, showing a progress overlay,
 * an error screen with retry and logout, or server-driven content. The state flow is collected as
 * Compose state, so each new value recomposes the when branch. Pull-to-refresh, error retry and
 * the content's own refresh all call forceDataUpdate. The Loading state drives the pull-refresh
 * indicator.
 */
package com.obdario.ui.account.bdui.guest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.bdui.ui.model.ScreenUiModel
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.patternlib.overlays.ProgressOverlayContainer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.base.ui.compose.stylelib.surfaceWhiteGrey
import com.obdario.ui.account.bdui.ErrorScreen
import com.obdario.ui.account.bdui.GenericScreenContentContainer
import com.obdario.ui.account.guest.GuestViewModel
import com.obdario.ui.account.model.ErrorScreenUiModel

@Composable
fun GuestBDUIScreen(
    guestViewModel: GuestViewModel,
    navigationToNextScreen: (ActionType, Any?) -> Unit,
    modifier: Modifier = Modifier,
    onAction: () -> Unit = {}
) {
    // This color goes only to the content container. The outer Box paints surfaceWhiteGrey.
    val backgroundColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900
    val state = guestViewModel.screenUiState.collectAsState()
    // Loading doubles as the refreshing flag, so the indicator stays up after forceDataUpdate
    // until the state leaves Loading.
    val isRefreshing = state.value is UiViewState.Loading

    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { guestViewModel.forceDataUpdate() },
    )

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(surfaceWhiteGrey)
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        // Binding the state to data lets each branch read its smart-cast fields.
        when (val data = state.value) {
            is UiViewState.Loading -> ProgressOverlayContainer(true)
            is UiViewState.Error<*> -> {
                ShowContactUsErrorScreen(errorMessage = data.errorMessage, { guestViewModel.forceDataUpdate() },
                    { guestViewModel.logout() })
            }
            is UiViewState.ErrorV2<*> -> {
                // ErrorV2's errorMessage is turned into text with toString, unlike the Error
                // branch, which passes its message directly.
                ShowContactUsErrorScreen(errorMessage = data.errorMessage.toString(), { guestViewModel.forceDataUpdate() },
                    { guestViewModel.logout() })
            }
            is UiViewState.Result<*> -> {
                // Result is expected to carry a ScreenUiModel. Any other payload fails this cast
                // with a ClassCastException during composition.
                GenericScreenContentContainer(
                    screenUiModel = data.data as ScreenUiModel,
                    backgroundColor = backgroundColor,
                    navigationToNextScreen = navigationToNextScreen,
                    onRefresh = { guestViewModel.forceDataUpdate() },
                    onBack = onAction,
                )
            }
            // Idle draws nothing, leaving only the background and the indicator visible.
            UiViewState.Idle -> {}
        }

        // Placed after the content so it draws on top. The status bar inset padding keeps it below
        // the system bar.
        PullRefreshIndicator(
            refreshing = state.value is UiViewState.Loading,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .windowInsetsPadding(WindowInsets.statusBars),
            contentColor = nordicBlue900,
        )
    }
}

/**
 * Wraps the message in an ErrorScreenUiModel. Retry is mapped to the generic error click and
 * logout to the logout click.
 */
@Composable
private fun ShowContactUsErrorScreen(
    errorMessage: String,
    onRetry: () -> Unit,
    onLogout: () -> Unit,
) {
    ErrorScreen(
        errorScreenUiModel = ErrorScreenUiModel(errorMessage),
        onGenericErrorClick = onRetry,
        onLogoutClick = onLogout,
    )
}
