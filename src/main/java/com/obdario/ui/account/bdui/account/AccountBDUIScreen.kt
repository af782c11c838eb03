/*
 * Renders the account screen from a UiViewState inside a pull-to-refresh box. Loading shows a
 * progress overlay, both error shapes go through ShowErrorScreen, a result is handed to
 * GenericScreenContentContainer, and Idle draws nothing. A PullRefreshIndicator is drawn over
 * whichever branch ran. The caller's onForceRefresh is reused as the content's refresh callback
 * and as the error screen's generic action.
 */
package com.obdario.ui.account.bdui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.bdui.ui.model.ScreenUiModel
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.patternlib.overlays.ProgressOverlayContainer
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.base.ui.compose.stylelib.surfaceWhiteGrey
import com.obdario.ui.account.bdui.ErrorScreen
import com.obdario.ui.account.bdui.GenericScreenContentContainer
import com.obdario.ui.account.model.ErrorScreenUiModel

@Composable
fun AccountBDUIScreen(
    accountViewState: UiViewState<*>,
    pullRefreshState: PullRefreshState,
    backgroundColor: Color,
    onForceRefresh: () -> Unit,
    onLogout: () -> Unit,
    navigationToNextScreen: (ActionType, Any?) -> Unit,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
) {
    // The pullRefresh modifier only forwards drag gestures to pullRefreshState; the refresh action
    // itself comes from however the caller built that state.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(surfaceWhiteGrey)
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        // Computed once so the indicator spins only while the state is Loading and stops as soon
        // as any other state arrives.
        val isLoading = accountViewState is UiViewState.Loading

        when (accountViewState) {
            is UiViewState.Loading -> {
                ProgressOverlayContainer(isLoading = true)
            }

            is UiViewState.Error<*> -> {
                ShowErrorScreen(
                    errorMessage = accountViewState.errorMessage,
                    onForceRefresh = onForceRefresh,
                    onLogout = onLogout
                )
            }

            is UiViewState.ErrorV2<*> -> {
                // ErrorV2 carries a message object rather than a string, so its text is pulled out
                // to let both error variants share one error screen.
                ShowErrorScreen(
                    errorMessage = accountViewState.errorMessage.getMessage().text,
                    onForceRefresh = onForceRefresh,
                    onLogout = onLogout
                )
            }

            is UiViewState.Result<*> -> {
                // Result data must be a ScreenUiModel; any other payload makes this cast throw a
                // ClassCastException while composing.
                val data = accountViewState.data as ScreenUiModel
                GenericScreenContentContainer(
                    screenUiModel = data,
                    backgroundColor = backgroundColor,
                    navigationToNextScreen = navigationToNextScreen,
                    onRefresh = onForceRefresh,
                )
            }

            // Idle leaves the box empty apart from the refresh indicator below.
            UiViewState.Idle -> {}
        }

        // Placed last in the Box so it draws above the state content, and the status bar inset
        // padding keeps it clear of the system bar.
        PullRefreshIndicator(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .windowInsetsPadding(WindowInsets.statusBars),
            refreshing = isLoading,
            contentColor = nordicBlue900,
            state = pullRefreshState,
        )
    }
}

/**
 * Wraps the plain message in an ErrorScreenUiModel, and the generic error action triggers the same
 * forced refresh as pulling down.
 */
@Composable
private fun ShowErrorScreen(
    errorMessage: String,
    onForceRefresh: () -> Unit,
    onLogout: () -> Unit
) {
    // The logout callback is passed as onLogoutClick, so the error screen's logout action signs the
    // user out.
    ErrorScreen(
        errorScreenUiModel = ErrorScreenUiModel(errorMessage),
        onGenericErrorClick = onForceRefresh,
        onLogoutClick = onLogout
    )
}
