/*
 * Renders the profile screen from the view model's screenUiState, showing a loading overlay, an
 * error screen or the server-driven content depending on the state. Pull-to-refresh, the error
 * screen's retry action and the content's onRefresh all call forceDataUpdate, and the error
 * screen's logout action calls logout. Back presses go to onBackPressed. The refresh indicator is
 * drawn last inside the Box, so it sits above whichever content is shown.
 */
package com.obdario.ui.account.bdui.profile

import androidx.activity.compose.BackHandler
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
import androidx.compose.runtime.getValue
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
import com.obdario.ui.account.profile.model.ProfileViewModel

@Composable
fun ProfileBDUIScreen(
    profileViewModel: ProfileViewModel,
    status: Color,
    navigationToNextScreen: (ActionType, Any?) -> Unit,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit = {}
) {

    // Each new screenUiState value recomposes this function, so isRefreshing and the branch below
    // always read the latest state.
    val state by profileViewModel.screenUiState.collectAsState()
    // Only Loading counts as refreshing. The indicator spins during a load and stops once the
    // state becomes Idle, Error, ErrorV2 or Result.
    val isRefreshing = state is UiViewState.Loading
    val pullRefreshState = rememberPullRefreshState(isRefreshing, {
        profileViewModel.forceDataUpdate()
    })

    // The handler is always enabled, so this screen consumes system back and it never reaches a
    // parent handler. With the default onBackPressed, pressing back does nothing.
    BackHandler(enabled = true, onBack = { onBackPressed() })

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(surfaceWhiteGrey)
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {

        when (state) {
            // Idle draws nothing, so only the background and the refresh indicator appear.
            UiViewState.Idle -> {}
            is UiViewState.Loading -> {
                ProgressOverlayContainer(isLoading = true)
            }

            is UiViewState.Error -> {
                // Kotlin cannot smart-cast a delegated local like state, so it is cast explicitly
                // to read errorMessage.
                val message = (state as UiViewState.Error<ScreenUiModel>).errorMessage
                ErrorScreen(
                    errorScreenUiModel = ErrorScreenUiModel(message),
                    onGenericErrorClick = { profileViewModel.forceDataUpdate() },
                    onLogoutClick = { profileViewModel.logout() },
                )
            }

            is UiViewState.ErrorV2 -> {
                // ErrorV2's message is turned into text with toString before it is wrapped in
                // ErrorScreenUiModel.
                val message = (state as UiViewState.ErrorV2<ScreenUiModel>).errorMessage
                ErrorScreen(
                    errorScreenUiModel = ErrorScreenUiModel(message.toString()),
                    onGenericErrorClick = { profileViewModel.forceDataUpdate() },
                    onLogoutClick = { profileViewModel.logout() },
                )
            }

            is UiViewState.Result -> {
                // The content gets the status colour as its background and reuses the same refresh
                // and back callbacks as the rest of the screen.
                val dataState = (state as UiViewState.Result<ScreenUiModel>).data
                GenericScreenContentContainer(
                    screenUiModel = dataState!!,
                    backgroundColor = status,
                    navigationToNextScreen = navigationToNextScreen,
                    onRefresh = {
                        profileViewModel.forceDataUpdate()
                    },
                    onBack = onBackPressed
                )
            }
        }

        // The indicator is aligned top-centre and padded by the status bar insets, so it appears
        // just below the status bar and above whichever branch was drawn.
        PullRefreshIndicator(
            refreshing = state is UiViewState.Loading,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .windowInsetsPadding(WindowInsets.statusBars),
            contentColor = nordicBlue900
        )
    }
}
