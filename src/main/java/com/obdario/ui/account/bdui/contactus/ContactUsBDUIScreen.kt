/*
 * Renders the contact-us screen from the view model's state flow. It shows a loading overlay, an
 * error screen or server-driven content, and lays a pull-to-refresh indicator over all of them.
 * Pull-to-refresh, error retries and the content's own refresh callback each call forceDataUpdate.
 * All of them except the ErrorV2 retry also log a "force_update" analytics event. Logout goes
 * straight to the view model, and a private helper adapts a message and two callbacks to the
 * shared error screen.
 */
package com.obdario.ui.account.bdui.contactus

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

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.bdui.ui.model.ScreenUiModel
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.patternlib.overlays.ProgressOverlayContainer
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.base.ui.compose.stylelib.surfaceWhiteGrey
import com.obdario.ui.account.bdui.ErrorScreen
import com.obdario.ui.account.bdui.GenericScreenContentContainer
import com.obdario.ui.account.contactus.ContactUsViewModel
import com.obdario.ui.account.model.ErrorScreenUiModel

/**
 * bottomNavHeight is a Color, and it is used only as the background colour of the Result content.
 */
@Composable
fun ContactUsBDUIScreen(
    contactUsViewModel: ContactUsViewModel,
    bottomNavHeight: Color,
    navigationToNextScreen: (ActionType, Any?) -> Unit,
    modifier: Modifier = Modifier,
    onBackPressed: (() -> Unit) = {},
) {
    val screenUiState by contactUsViewModel.screenUiState.collectAsState()
    // This is true only in the Loading state, so the spinner clears as soon as a Result, an error
    // or Idle arrives. The pull state and the indicator both read this value.
    val isRefreshing = screenUiState is UiViewState.Loading
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = {
        FirebaseGA4Analytics.trackEvent(
            eventName = "force_update"
        )
        contactUsViewModel.forceDataUpdate()
    })

    // The pullRefresh modifier sits on the outer Box rather than on any one branch, so the gesture
    // works in every state, including error and Idle.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(surfaceWhiteGrey)
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // The when binds the state to a local value so that each branch can smart-cast it and read
        // errorMessage or data.
        when (val state = screenUiState) {
            is UiViewState.Loading -> {
                ProgressOverlayContainer(isLoading = true)
            }

            is UiViewState.Error<*> -> {
                ShowContactUsErrorScreen(
                    errorMessage = state.errorMessage,
                    onRetry = {
                        FirebaseGA4Analytics.trackEvent(
                            eventName = "force_update"
                        )
                        contactUsViewModel.forceDataUpdate()
                    },
                    onLogout = {
                        contactUsViewModel.logout()
                    })
            }

            is UiViewState.ErrorV2<*> -> {
                // ErrorV2's message is turned into text with toString. Its retry calls
                // forceDataUpdate without the analytics event the other refresh paths log.
                ShowContactUsErrorScreen(
                    errorMessage = state.errorMessage.toString(),
                    onRetry = {
                        contactUsViewModel.forceDataUpdate()
                    },
                    onLogout = {
                        contactUsViewModel.logout()
                    })
            }


            is UiViewState.Result<*> -> {
                // The data is cast to ScreenUiModel without a check, so a Result carrying any
                // other type throws ClassCastException here.
                GenericScreenContentContainer(
                    screenUiModel = state.data as ScreenUiModel,
                    backgroundColor = bottomNavHeight,
                    navigationToNextScreen = navigationToNextScreen,
                    onRefresh = {
                        FirebaseGA4Analytics.trackEvent(
                            eventName = "force_update"
                        )
                        contactUsViewModel.forceDataUpdate()
                    },
                    onBack = onBackPressed
                )
            }

            // Nothing is drawn in the Idle state, but the Box still takes pull gestures, so the
            // user can start a load from here.
            UiViewState.Idle -> {
                // nothing to show
            }
        }

        // The indicator is declared after the content, so it draws on top of it. The status bar
        // inset keeps it below the system bar.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .windowInsetsPadding(WindowInsets.statusBars),
            contentColor = nordicBlue900
        )
    }
}

/**
 * The message is wrapped in an ErrorScreenUiModel, the generic error action is wired to retry and
 * the logout action to logout.
 */
@Composable
private fun ShowContactUsErrorScreen(
    errorMessage: String,
    onRetry: () -> Unit,
    onLogout: () -> Unit
) {
    ErrorScreen(
        errorScreenUiModel = ErrorScreenUiModel(errorMessage),
        onGenericErrorClick = onRetry,
        onLogoutClick = onLogout
    )
}
