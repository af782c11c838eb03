/*
 * Shows the account profile as a Compose screen that AccountDynamicScreenBuilder builds from
 * ProfileViewModel. It turns the builder's navigate actions into navigation to one shared edit
 * destination, in travel or passport mode, and its close action navigates up. When the edit screen
 * reports a saved change through a fragment result, the view model is told to reload, so the
 * profile shows the edit on return.
 */
package com.obdario.ui.account.profile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.account.common.AccountScreenIds
import com.obdario.databinding.FragmentProfileBinding
import com.obdario.ui.account.bdui.AccountDynamicScreenBuilder
import com.obdario.ui.account.profile.model.ProfileViewModel
import com.obdario.ui.common.extensions.hideTopBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    /**
     * Resolved through Koin and scoped to this fragment; the Compose screen and both result
     * listeners use this one instance.
     */
    private val profileViewModel: ProfileViewModel by viewModel()

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding
        get() = FragmentProfileBinding::inflate

    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.AccountProfileInformation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTopBar()
        // Listeners are registered on every view creation; registering again for the same key
        // replaces the earlier listener rather than adding a second one.
        updateProfileAfterUpdate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            val fragment = this@ProfileFragment
            setContent {
                AccountDynamicScreenBuilder(
                    profileViewModel,
                    actionTypeCallback = { action, screenId ->
                        if (action == ActionType.NAVIGATE_TO_SCREEN) {
                            // Only navigate actions for the two edit screens are handled; any
                            // other action or screen id does nothing.
                            when (screenId) {
                                // Both edit screens share one destination; the EditMode in the
                                // argument bundle decides whether it edits travel preferences or
                                // passport details.
                                AccountScreenIds.EditTravelPreferences -> fragment.findNavController()
                                    .navigate(
                                        R.id.editTravelPreferencesFragment,
                                        EditInformationFragment.newInstance(EditInformationFragment.EditMode.TRAVEL)
                                    )

                                AccountScreenIds.EditPassportInformation -> fragment.findNavController()
                                    .navigate(
                                        R.id.editTravelPreferencesFragment,
                                        EditInformationFragment.newInstance(EditInformationFragment.EditMode.PASSPORT)
                                    )

                                else -> { // do nothing
                                }
                            }
                        }
                    },
                    onCloseClick = {
                        fragment.findNavController().navigateUp()
                    }
                )
            }
        }
    }

    private fun updateProfileAfterUpdate() {
        val fragment = this
        // The edit screen posts under one of these two keys; a missing "updated" flag reads as
        // false, so only a result that sets it to true triggers a reload.
        fragment.setFragmentResultListener("travelPrefsUpdate") { _, bundle ->
            if (bundle.getBoolean("updated", false)) {
                fragment.profileViewModel.forceDataUpdate()
            }
        }
        fragment.setFragmentResultListener("passportInfoUpdate") { _, bundle ->
            if (bundle.getBoolean("updated", false)) {
                fragment.profileViewModel.forceDataUpdate()
            }
        }
    }
}
