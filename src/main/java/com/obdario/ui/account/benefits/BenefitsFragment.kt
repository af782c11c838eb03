/*
 * Hosts the account benefits screen as Compose content inside a fragment. The screen's components
 * are laid out by AccountDynamicScreenBuilder from BenefitsViewModel. onCreateView supplies the
 * Compose view, and onViewCreated then hides the top bar. Closing the screen moves back one step
 * in navigation.
 */
package com.obdario.ui.account.benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.compose.ui.platform.ComposeView
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentBenefitsBinding
import com.obdario.ui.account.bdui.AccountDynamicScreenBuilder
import com.obdario.ui.common.extensions.hideTopBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class BenefitsFragment : BaseFragment<FragmentBenefitsBinding>() {

    private val benefitsViewModel: BenefitsViewModel by viewModel()

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBenefitsBinding =
        FragmentBenefitsBinding::inflate

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen? =
        AnalyticConstants.GA4.Screen.AccountBenefits

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTopBar()
    }

    /**
     * Returns a ComposeView built on requireContext() rather than a view from the binding inflater
     * above. Its content is set here when the view is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AccountDynamicScreenBuilder(
                model = benefitsViewModel,
                // Actions from the benefits screen are ignored
                actionTypeCallback = { _, _ -> },
                onCloseClick = { findNavController().navigateUp() },
            )
        }
    }
}
