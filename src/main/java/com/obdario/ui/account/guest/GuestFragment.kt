/*
 * Renders an account screen with Compose from GuestViewModel's data and turns the screen's action
 * callbacks into navigation. onCreateView returns a ComposeView that hosts
 * AccountDynamicScreenBuilder, and onViewCreated hides the top bar. Each callback value that is an
 * AccountScreenIds is routed by its action type: NAVIGATION_ITEM_CLICK opens contact us or
 * settings, and NAVIGATE_TO_SCREEN opens login or join. Login is handed to LoginActivityViewModel,
 * while the other screens are reached through nav-graph directions with animations.
 */
package com.obdario.ui.account.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.account.common.AccountScreenIds
import com.obdario.databinding.FragmentGuestBinding
import com.obdario.logger.Log
import com.obdario.ui.account.bdui.AccountDynamicScreenBuilder
import com.obdario.ui.common.extensions.hideTopBar
import com.obdario.ui.login.LoginActivityViewModel
import com.obdario.util.extensions.navigateWithAnimations
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuestFragment : BaseFragment<FragmentGuestBinding>() {
    private val guestViewModel: GuestViewModel by viewModel()
    /**
     * Resolved with viewModel() like guestViewModel, so it belongs to this fragment; here it is
     * used only to start login.
     */
    private val loginActivityViewModel: LoginActivityViewModel by viewModel()

    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.AccountGuest
    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGuestBinding
        get() = FragmentGuestBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTopBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // The whole UI is this composition, built here instead of by calling
            // super.onCreateView.
            setContent {
                AccountDynamicScreenBuilder(
                    model = guestViewModel,
                    actionTypeCallback = { type, value -> (value as? AccountScreenIds)?.let { onNavigateToNextScreenClick(type, it) } }
                )
            }
        }

    private fun onNavigateToNextScreenClick(
        actionType: ActionType, value: AccountScreenIds
    ) {
        // The two checks are separate. An id paired with the other type, such as Login with
        // NAVIGATION_ITEM_CLICK, only logs a warning, and a type matching neither check does
        // nothing.
        if (actionType == ActionType.NAVIGATION_ITEM_CLICK) {
            when (value) {
                AccountScreenIds.ContactUs -> navigateToContactUsScreen()
                AccountScreenIds.Settings -> navigateToSettingsScreen()
                else -> Log.w("Unknown navigation value: $value")
            }
        }
        if (actionType == ActionType.NAVIGATE_TO_SCREEN) {
            when (value) {
                AccountScreenIds.Login -> navigateToLogInScreen()
                AccountScreenIds.Join -> navigateToJoinScreen()
                else -> Log.w("Unknown navigation value: $value")
            }
        }
    }

    private fun navigateToLogInScreen() {
        // Login does not use a nav-graph action and passes the fragment's context to the view
        // model instead.
        loginActivityViewModel.onLoginClick(requireContext())
    }

    private fun navigateToJoinScreen() {
        findNavController().navigateWithAnimations(GuestFragmentDirections.openJoinFPlusFragment())
    }

    private fun navigateToContactUsScreen() {
        findNavController().navigateWithAnimations(GuestFragmentDirections.actionGuestToContactUsFragment())
    }

    private fun navigateToSettingsScreen() {
        findNavController().navigateWithAnimations(GuestFragmentDirections.actionGuestToSettingsFragment())
    }
}
