/*
 * Shows the account screen as Compose content built by AccountDynamicScreenBuilder from
 * AccountViewModel, and turns the screen's navigation-item clicks into Navigation destinations or
 * a card dialog. When the fragment is created, the view model is asked whether a user is logged
 * in. If not, the guest screen is opened before any view is built.
 */
package com.obdario.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.obdario.AccountGraphDirections
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.account.common.AccountScreenIds.Benefits
import com.obdario.data.account.common.AccountScreenIds.Card
import com.obdario.data.account.common.AccountScreenIds.ContactUs
import com.obdario.data.account.common.AccountScreenIds.Profile
import com.obdario.data.account.common.AccountScreenIds.Settings
import com.obdario.data.account.common.AccountScreenIds.Transactions
import com.obdario.databinding.FragmentAccountBinding
import com.obdario.ktx.ui.navigation.navigateSafe
import com.obdario.logger.Log
import com.obdario.ui.account.bdui.AccountDynamicScreenBuilder
import com.obdario.ui.account.fpluscard.FPlusCardDetailsDialog
import com.obdario.ui.common.extensions.hideTopBar
import com.obdario.util.extensions.navigateWithAnimations
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountFragment : BaseFragment<FragmentAccountBinding>() {
    /**
     * Resolved lazily through Koin, so the login check in onCreate is the first access and creates
     * the view model, whose init block starts loading.
     */
    private val accountViewModel: AccountViewModel by viewModel()
    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.MyAccount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once for each fragment creation and before onCreateView, so the guest redirect is
        // requested before the Compose content is set up.
        showGuestScreenIfNotLoggedIn()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a ComposeView rather than the inflated FragmentAccountBinding layout.
        return ComposeView(requireContext()).apply {
            setContent {
                // The callback gets an action type and the value it carries. Only
                // NAVIGATION_ITEM_CLICK is handled, and every other action type falls through
                // without effect.
                AccountDynamicScreenBuilder(accountViewModel, { actionType, actionPerformed ->
                    if (actionType == ActionType.NAVIGATION_ITEM_CLICK) {
                        // actionPerformed is compared against the AccountScreenIds constants. Five
                        // of them map to navigation actions from AccountFragmentDirections, and
                        // ContactUs opens a whole graph rather than a single fragment.
                        when (actionPerformed) {
                            Profile -> {
                                findNavController().navigateWithAnimations(AccountFragmentDirections.actionProfileToProfileFragment())
                            }
                            Settings -> {
                                findNavController().navigateWithAnimations(AccountFragmentDirections.actionProfileToSettingsFragment())
                            }
                            Benefits -> {
                                findNavController().navigateWithAnimations(AccountFragmentDirections.actionProfileToBenefitsFragment())
                            }
                            ContactUs -> {
                                findNavController().navigateWithAnimations(AccountFragmentDirections.openContactUsGraph())
                            }
                            Transactions -> {
                                findNavController().navigateWithAnimations(AccountFragmentDirections.actionProfileToTransactionFragment())
                            }
                            Card -> {
                                // Card has no navigation destination and opens as a dialog over
                                // the current screen.
                                showCard()
                            }
                            else -> {
                                // An unmatched value is only logged, and no navigation happens.
                                Log.w("Unknown navigation value: $actionPerformed")
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done after the base class has set up the view, so the top bar stays hidden while this
        // screen is shown.
        hideTopBar()
    }

    private fun showGuestScreenIfNotLoggedIn() {
        if (!accountViewModel.isUserLoggedIn()) showGuestScreen()
    }

    private fun showGuestScreen() {
        // launchSingleTop reuses the guest destination if it is already on top of the back stack,
        // so repeated checks do not stack copies of it.
        findNavController().navigateSafe(
            AccountGraphDirections.openGuestFragment(),
            navOptions { launchSingleTop = true })
    }

    private fun showCard() {
        // This needs the host context to be an AppCompatActivity, or the cast throws. The dialog
        // is attached to the activity's fragment manager, not this fragment's child manager.
        FPlusCardDetailsDialog.launch((context as AppCompatActivity).supportFragmentManager)
    }

    /**
     * Supplies the binding inflater that BaseFragment expects.
     */
    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountBinding
        get() = FragmentAccountBinding::inflate
}
