/*
 * Shows a screen where the user picks one passenger of an order and sends that choice back to the
 * previous screen. The shared view model's addOrderResultUiModel flow drives it. A Result state
 * holding the user-selection container builds one radio button per passenger and wires the
 * continue button, while an Error state or any other container pops back. A validation observer
 * tied to the passenger group sets whether continue is enabled. On continue, the checked view id
 * is mapped back to a list index, and a parcelable Result is set as the navigation result before
 * the screen pops.
 */
package com.obdario.ui.addjourney.userselection

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.Passenger
import com.obdario.databinding.FragmentGuestUserSelectionBinding
import com.obdario.domain.order.model.PassengerIdInternal
import com.obdario.ktx.ui.display.dpToPx
import com.obdario.ktx.ui.fragment.setNavigationResult
import com.obdario.logger.Log
import com.obdario.tools_validation.ValidationObserver
import com.obdario.tools_validation.rules.isChecked
import com.obdario.ui.addjourney.AddJourneyViewModel
import com.obdario.ui.addjourney.model.AddOrderResultNavArgsContainer
import com.obdario.ui.addjourney.model.AddOrderResultUiModel
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.topbar.TopBar
import com.google.android.material.radiobutton.MaterialRadioButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

class GuestUserSelectionFragment : BaseFragment<FragmentGuestUserSelectionBinding>() {
    companion object {}

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGuestUserSelectionBinding =
        FragmentGuestUserSelectionBinding::inflate

    /**
     * Scoped to the addJourneyFragment navigation graph, so this instance is shared with the other
     * screens inside that graph, not created per fragment.
     */
    private val viewModel: AddJourneyViewModel by navGraphViewModels(R.id.addJourneyFragment)

    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.AddJourneyPassengerSelection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)

        initInputValidation()
        observePassengerList()
    }

    private fun observePassengerList() {
        viewModel.addOrderResultUiModel
            .onEach {
                // Any other state, such as loading, is ignored, and a Result whose data is null
                // does nothing.
                when (val state = it.value) {
                    is UiViewState.Result<AddOrderResultUiModel> -> state.data?.let { data -> initUi(data.navArgsContainer) }
                    is UiViewState.Error -> findNavController().popBackStack()
                    else -> { }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initUi(data: AddOrderResultNavArgsContainer) {
        // Any container other than the user-selection variant pops back without building any UI.
        if (data !is AddOrderResultNavArgsContainer.UserSelectionNavArgsContainer) {
            findNavController().popBackStack()
            return
        }
        val passengers = data.passengers

        initPassengersList(passengers)
        initContinueButton(passengers, data.firstOrderFlightKey)
    }

    /**
     * Builds one radio button per passenger, in list order, inside passengersList.
     */
    private fun initPassengersList(passengers: List<Passenger>) {
        // Clears buttons from an earlier emission so a repeated Result doesn't duplicate them; an
        // empty list leaves the group with no buttons.
        binding.passengersList.removeAllViews()
        if (passengers.isEmpty()) {
            return
        }
        // ColorStateList takes the first entry whose states match, so order matters: enabled
        // buttons are tinted blue900 and disabled ones half-opacity white.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed)
        )
        val blue900 = requireContext().getColor(R.color.nordicBlue900)
        val colors = intArrayOf(
            blue900,
            requireContext().getColor(R.color.opacity50White),
            blue900,
            blue900
        )
        val buttonColorState = ColorStateList(states, colors)

        val fontFamily = ResourcesCompat.getFont(requireContext(), com.obdario.resources.R.font.obdario_sans_regular)
        // 8dp converted to pixels, used as both top and bottom padding of each button.
        val paddingRes = 8.dpToPx()

        passengers.forEachIndexed { index, passenger ->
            MaterialRadioButton(requireContext()).apply {
                // View ids start at 1; the continue button maps them back to list indices
                id = index + 1
                setPaddingRelative(0, paddingRes.toInt(), 0, paddingRes.toInt())
                setTextColor(blue900)
                typeface = fontFamily
                buttonTintList = buttonColorState
                // Label is last name, then first name, filled into the x_comma_y string.
                text = resources.getString(R.string.x_comma_y, passenger.lastName, passenger.firstName)
                binding.passengersList.addView(this)
            }
        }
    }

    private fun initInputValidation() {
        // The emitted validity from the isChecked rule on the passenger group directly toggles the
        // continue button.
        ValidationObserver(
            viewLifecycleOwner,
            listOf(
                isChecked(binding.passengersList)
            ),
            onEmit = { isValid ->
                binding.btnContinue.setEnabled(isValid)
            })
    }

    /**
     * The passenger list and flight key are captured when the listener is set, and the checked
     * button is read only at click time.
     */
    private fun initContinueButton(passengers: List<Passenger>, flightKey: OrderFlightKey) {
        binding.btnContinue.setDebounceClickListener{
            // Undoes the +1 offset from initPassengersList, so a checked id of 3 gives index 2.
            val selectedId = binding.passengersList.checkedRadioButtonId - 1
            if (selectedId == -1) {
                return@setDebounceClickListener
            }
            // An index outside the list makes getOrNull return null, and the click then does
            // nothing.
            val passenger =
                passengers.getOrNull(selectedId) ?: return@setDebounceClickListener
            Log.d(passenger.toString())
            // The choice is stored under this key for the previous screen, and only after that is
            // the back stack popped.
            setNavigationResult(
                "extra_guest_user_selection_pax",
                Result(
                    passengerIdInternal = passenger.passengerIdInternal,
                    frequentFlyerNumber = passenger.obdarioFrequentFlyerNumber,
                    flightKey = flightKey
                )
            )
            findNavController().popBackStack()
        }
    }

    /**
     * Parcelize generates the Parcelable implementation so this can travel as a navigation result;
     * frequentFlyerNumber may be null.
     */
    @Parcelize
    data class Result(
        val passengerIdInternal: PassengerIdInternal,
        val frequentFlyerNumber: String?,
        val flightKey: OrderFlightKey
    ): Parcelable
}
