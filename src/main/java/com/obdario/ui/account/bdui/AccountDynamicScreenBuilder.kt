/*
 * Chooses which account screen to show from the runtime type of the supplied ViewModel, and wires
 * it to the caller's navigation and close callbacks. On first entry into composition, it registers
 * an AccountBduiHandler with the shared bduiHandlers registry. Every branch except the guest one
 * collects the model's profile tier colour, uses it for the status bar and passes it to the
 * screen. Action callbacks go either straight from the caller or through a remembered wrapper, and
 * the profile branch adds an analytics hook in front.
 */
package com.obdario.ui.account.bdui

import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.bdui.ui.bduiHandlers
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.patternlib.appbar.StatusBarColor
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.account.AccountViewModel
import com.obdario.ui.account.bdui.account.AccountBDUIScreen
import com.obdario.ui.account.bdui.benefits.BenefitsBDUIScreen
import com.obdario.ui.account.bdui.contactus.ContactUsBDUIScreen
import com.obdario.ui.account.bdui.guest.GuestBDUIScreen
import com.obdario.ui.account.bdui.profile.ProfileBDUIScreen
import com.obdario.ui.account.bdui.transaction.TransactionBDUIScreen
import com.obdario.ui.account.benefits.BenefitsViewModel
import com.obdario.ui.account.contactus.ContactUsViewModel
import com.obdario.ui.account.guest.GuestViewModel
import com.obdario.ui.account.profile.model.ProfileViewModel
import com.obdario.ui.account.transaction.TransactionViewModel

@Composable
fun AccountDynamicScreenBuilder(
    model: ViewModel? = null,
    actionTypeCallback: (ActionType, value: Any?) -> Unit = { _, _ -> },
    onCloseClick: () -> Unit = { },
) {

    // The wrapper forwards actions unchanged. Keying remember on actionTypeCallback keeps one
    // lambda instance across recompositions and rebuilds it only when the caller passes a
    // different callback. The transaction, benefits and profile screens use it, while the account,
    // contact-us and guest screens get the raw callback.
    val actionCallback: (ActionType, value: Any?) -> Unit = remember(actionTypeCallback) {
        { actionType: ActionType, any: Any? ->
            actionTypeCallback.invoke(actionType, any)
        }
    }

    // Because the effect is keyed on Unit, registration runs once each time this composable enters
    // composition, not on recomposition. It happens in a coroutine after the first composition
    // rather than during it.
    LaunchedEffect(Unit) {
        bduiHandlers.registerHandler(AccountBduiHandler())
    }

    // With the default null model, or any ViewModel type not listed, nothing is drawn.
    when (model) {
        is AccountViewModel -> {
            val uiState = model.screenUiState.collectAsState()
            val refresh: () -> Unit = remember(model) { { model.forceDataUpdate() } }
            // The indicator shows refreshing exactly while the collected state is
            // UiViewState.Loading. Pulling calls forceDataUpdate through the remembered refresh
            // lambda.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = uiState.value is UiViewState.Loading,
                refresh
            )
            // remember(model) keeps the same colour source for a given model, so collectAsState
            // does not get a new source on each recomposition. The collected value drives both the
            // status bar and the screen background.
            val profileTierColor: State<Color> = remember(model) { model.getProfileTierColor() }.collectAsState()

            StatusBarColor(color = profileTierColor.value)

            AccountBDUIScreen(
                accountViewState = uiState.value,
                pullRefreshState = pullRefreshState,
                backgroundColor = profileTierColor.value,
                navigationToNextScreen = actionTypeCallback,
                onForceRefresh = remember(model) { { model.forceDataUpdate() } },
                onLogout = remember(model) { { model.logout() } },
            )
        }

        is TransactionViewModel -> {
            val profileTierColor: State<Color> = remember(model) { model.getProfileTierColor() }.collectAsState()
            StatusBarColor(color = profileTierColor.value)
            TransactionBDUIScreen(
                transactionViewModel = model,
                currAnalyticsTextColor = profileTierColor.value,
                navigationToNextScreen = actionCallback,
                onBackButtonClick = onCloseClick
            )
        }
        is BenefitsViewModel -> {
            val profileTierColor: State<Color> = remember(model) { model.getProfileTierColor() }.collectAsState()
            StatusBarColor(color = profileTierColor.value)
            BenefitsBDUIScreen(
                benefitsViewModel = model,
                backgroundColor = profileTierColor.value,
                navigationToNextScreen = actionCallback,
                runAfterScreenActionCallback = onCloseClick
            )
        }
        is ProfileViewModel -> {
            val profileTierColor: State<Color> = remember(model) { model.getProfileTierColor() }.collectAsState()
            StatusBarColor(color = profileTierColor.value)
            // Logs profile_edit_start only for EXTERNAL_LINK_CLICK_WITH_REFRESH. It then forwards
            // every action, including that one, to actionCallback unchanged.
            val bduiAccountTrackingAnalytics: (ActionType, value: Any?) -> Unit = remember(actionCallback) {
                { actionType: ActionType, targetId: Any? ->
                    when (actionType) {
                        ActionType.EXTERNAL_LINK_CLICK_WITH_REFRESH -> {
                            FirebaseGA4Analytics.trackEvent("profile_edit_start")
                        }
                        else -> {}
                    }
                    actionCallback.invoke(actionType, targetId)
                }
            }
            ProfileBDUIScreen(
                profileViewModel = model,
                status = profileTierColor.value,
                navigationToNextScreen = bduiAccountTrackingAnalytics,
                onBackPressed = onCloseClick
            )
        }
        is ContactUsViewModel -> {
            val profileTierColor: State<Color> = remember(model) { model.getProfileTierColor() }.collectAsState()
            StatusBarColor(color = profileTierColor.value)
            ContactUsBDUIScreen(
                contactUsViewModel = model,
                bottomNavHeight = profileTierColor.value,
                navigationToNextScreen = actionTypeCallback,
                onBackPressed = onCloseClick
            )
        }
        is GuestViewModel -> {
            // The guest branch collects no tier colour, and the status bar uses the fixed
            // primaryFirstNordicBlue900 theme colour.
            StatusBarColor(color = ObdarioThemeV2.colors.primaryFirstNordicBlue900)
            GuestBDUIScreen(
                guestViewModel = model,
                navigationToNextScreen = actionTypeCallback,
                onAction = onCloseClick
            )
        }
        else -> {}
    }
}
