/*
 * Shows the seats described for one travel class. The seat map from the navigation arguments goes
 * through the factory into SeatDescriptionViewModel. Each of the view model's SeatParams is added
 * to the list as an EconomySeatDescriptionItem.
 */
package com.obdario.ui.journey.seat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentSeatDescriptionBinding
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.main.ToolbarsHolder

class SeatDescriptionFragment : BaseFragment<FragmentSeatDescriptionBinding>() {

    /**
     * This is set in onViewCreated. The viewModels lambda reads it only on the first use of
     * viewModel, so an earlier use throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: SeatDescriptionViewModelFactory
    private val navArgs by navArgs<SeatDescriptionFragmentArgs>()
    private val viewModel: SeatDescriptionViewModel by viewModels {
        viewModelFactory
    }

    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.SeatDescriptionEconomy
    override val inflateViewBinding: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentSeatDescriptionBinding = FragmentSeatDescriptionBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)
        // The host activity must implement ToolbarsHolder, or this cast throws ClassCastException;
        // onStop makes the same cast.
        initScrollView(binding.economyScrollView, (requireActivity() as ToolbarsHolder).topBar)
        // This must run before the first viewModel access below, which triggers the factory
        // lookup.
        viewModelFactory = SeatDescriptionViewModelFactory(navArgs.seatMap)
        binding.travelClass.setText(navArgs.travelClassName)
        viewModel.seatParams.forEach { seatParams ->
            binding.economySeatDescriptionList.addView(EconomySeatDescriptionItem(requireContext(), seatParams))
        }
    }

    override fun onStop() {
        (requireActivity() as ToolbarsHolder).resetTopBarElevation()
        super.onStop()
    }
}
