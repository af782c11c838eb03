/*
 * Renders the benefits screen from the view model's UI state flow, showing a loading overlay, an
 * error screen or server-driven content depending on the state, all inside a pull-to-refresh
 * container. Pulling down, retrying from the error screen and the content's refresh callback all
 * call forceDataUpdate, so every refresh path leads to the same view model reload. The refresh
 * indicator spins whenever the state is Loading, whatever triggered the load. Logout is offered
 * only from the two error states.
 */
package com.obdario.ui.account.bdui.benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import com.obdario.ui.account.benefits.BenefitsViewModel
import com.obdario.ui.account.model.ErrorScreenUiModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BenefitsBDUIScreen(
    backgroundColor: Color,
    benefitsViewModel: BenefitsViewModel,
    navigationToNextScreen: (ActionType, Any?) -> Unit,
    modifier: Modifier = Modifier,
    runAfterScreenActionCallback: () -> Unit = {}
) {
    val state = benefitsViewModel.screenUiState.collectAsState()
    // The refreshing flag is derived from the current state, so the indicator spins only while the
    // view model reports Loading, and a pull in any other state calls forceDataUpdate.
    val pullRefreshState = rememberPullRefreshState(
        state.value is UiViewState.Loading,
        { benefitsViewModel.forceDataUpdate() }
    )
    // pullRefresh sits on the outer Box, so the gesture works over every state, including the
    // error and idle screens.
    val modifierWithBackground = modifier
        .fillMaxSize()
        .background(color = surfaceWhiteGrey)
        .pullRefresh(pullRefreshState)

    Box(
        modifier = modifierWithBackground,
        contentAlignment = Alignment.TopStart
    ) {
        when (val currentState = state.value) {
            is UiViewState.Loading -> {
                ProgressOverlayContainer(true)
            }

            is UiViewState.Error<*> ->
                ShowBenefitsErrorScreen(currentState.errorMessage, {
                    benefitsViewModel.forceDataUpdate()
                }) { benefitsViewModel.logout() }
            is UiViewState.ErrorV2<*> -> ShowBenefitsErrorScreen(
                currentState.errorMessage.toString(),
                { benefitsViewModel.forceDataUpdate() }) {
                benefitsViewModel.logout()
            }

            is UiViewState.Result<*> -> {
                // The payload is cast to ScreenUiModel, and a payload of any other type throws
                // ClassCastException during composition.
                GenericScreenContentContainer(
                    currentState.data as ScreenUiModel,
                    backgroundColor,
                    navigationToNextScreen,
                    { benefitsViewModel.forceDataUpdate() },
                    onBack = runAfterScreenActionCallback
                )
            }

            // Idle draws nothing, so only the background and the refresh indicator show.
            UiViewState.Idle -> {}
        }
        // The indicator is drawn after the when block so it sits above every state's content, and
        // the status bar inset keeps it below the system bar.
        PullRefreshIndicator(
            refreshing = state.value is UiViewState.Loading,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .windowInsetsPadding(WindowInsets.statusBars),
            contentColor = nordicBlue900
        )
    }
}


@Composable
private fun ShowBenefitsErrorScreen(
    errorMessage: String,
    updateScreenData: () -> Unit,
    logout: () -> Unit
) {
    ErrorScreen(ErrorScreenUiModel(errorMessage), onGenericErrorClick = updateScreenData, onLogoutClick = logout)
}
