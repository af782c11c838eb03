/*
 * Shows the account profile screen entirely in Compose, built by AccountDynamicScreenBuilder from
 * the Koin-provided ProfileViewModel. Android calls onCreateView, which returns the ComposeView,
 * before onViewCreated, which then calls hideTopBar.
 */
package com.obdario.ui.account.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentProfileBinding
import com.obdario.ui.account.bdui.AccountDynamicScreenBuilder
import com.obdario.ui.common.extensions.hideTopBar

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    /**
     * Koin resolves this lazily and ties it to the fragment's ViewModel store, so the same
     * instance survives configuration changes.
     */
    private val profileViewModel: ProfileViewModel by viewModel()

    override fun getInflateViewBinding(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentProfileBinding =
        FragmentProfileBinding::inflate

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen =
        AnalyticConstants.GA4.Screen.AccountProfileInformation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTopBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned ComposeView is the screen's whole view, so no layout file is inflated here.
        return ComposeView(requireContext()).apply {
            setContent {
                AccountDynamicScreenBuilder(
                    viewModel = profileViewModel,
                    onBackClicked = {
                        findNavController().navigateUp()
                    },
                )
            }
        }
    }
}
