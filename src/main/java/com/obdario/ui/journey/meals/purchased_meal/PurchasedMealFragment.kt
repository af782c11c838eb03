/*
 * Shows the meals bought for a flight and that flight's onboard menu. onCreate builds the view
 * model factory from the flight navigation argument and several service singletons. onViewCreated
 * sets a top bar with a back button and starts two flow collectors tied to the view lifecycle. One
 * collector refreshes the flight stripe and rebuilds one summary row per meal; tapping a row opens
 * that meal's details. The other collector replaces the onboard menu panel and shows or hides its
 * wrapper.
 */
package com.obdario.ui.journey.meals.purchased_meal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentPurchasedMealBinding
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.journey.preordermeal.PreOrderMealService
import com.obdario.domain.order.OrderService
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.journey.meals.purchased_meal.model.PurchasedMealsUiModel
import com.obdario.ui.journey.meals.purchased_meal.widgets.PurchasedMealsSummaryItemView
import com.obdario.ui.journey.meals.selection.model.MenuFoodUiModel
import com.obdario.ui.journey.meals.selection.widgets.OnBoardMenuView
import com.obdario.util.extensions.navigateWithAnimations

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PurchasedMealFragment : BaseFragment<FragmentPurchasedMealBinding>() {

    // Created in onCreate, before the view model is first requested
    private lateinit var viewModelFactory: PurchasedMealViewModelFactory
    override val inflateViewBinding: (
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ) -> FragmentPurchasedMealBinding
        get() = FragmentPurchasedMealBinding::inflate

    /**
     * The factory lambda runs only when viewModel is first read, so reading it before onCreate
     * would throw UninitializedPropertyAccessException from the lateinit field.
     */
    private val viewModel by viewModels<PurchasedMealViewModel> { viewModelFactory }
    private val navArgs: PurchasedMealFragmentArgs by navArgs()
    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.MyMealOrder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModelFactory()
    }

    /**
     * The navigation arguments supply the flight, and requireActivity supplies the application for
     * the CMS service and the view model.
     */
    private fun createViewModelFactory() {
        viewModelFactory = PurchasedMealViewModelFactory(
            navArgs.flight,
            OrderService.getInstance(),
            MealService.getInstance(
                PreOrderMealService.getInstance(),
                MobileOffersService.getInstance()
            ),
            CmsService.getInstance(requireActivity().application),
            requireActivity().application,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)
        observePurchasedMealsUiModel()
        observeOnboardFlightMenu()
    }

    /**
     * Only Result states with non-null data change the views; any other state leaves the current
     * content as it is. flowWithLifecycle stops collecting below STARTED and collects uiData again
     * each time the view returns to STARTED.
     */
    private fun observePurchasedMealsUiModel() =
        viewModel.uiData
            .onEach { state ->
                if (state is UiViewState.Result && state.data != null) {
                    binding.flightStripe.update(state.data.flightInfoUiModel)
                    updatePurchasedMeals(state.data)
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun observeOnboardFlightMenu() =
        viewModel.onboardMenuForFlight
            .onEach { uiData ->
                uiData?.items?.let {
                    // A null items list shows nothing. A null context means the fragment is
                    // detached, so return@onEach skips that emission; otherwise the detail message
                    // is resolved with the context and turned into a String.
                    showOnBoardMenuView(it, (uiData.detail.getMessage(context ?: return@onEach).toString()))
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)


    /**
     * Clearing the list first makes each emission replace the rows instead of adding to them.
     * Meals with no passengers get no row. For example, three meals where one has an empty
     * passenger list give two rows.
     */
    private fun updatePurchasedMeals(uiModel: PurchasedMealsUiModel) {
        binding.orderSummaryList.removeAllViews()
        uiModel.mealAndPassengersList.entries.forEach { (meal, passengers) ->
            if (passengers.isNotEmpty()) {
                binding.orderSummaryList.addView(
                    PurchasedMealsSummaryItemView(requireContext()).apply {
                        setData(meal, passengers, uiModel.isMultiPax)
                        setDebounceClickListener {
                            // Each listener captures its own row's meal and passes it as the
                            // argument of the details destination.
                            NavHostFragment.findNavController(this@PurchasedMealFragment).navigateWithAnimations(
                                PurchasedMealFragmentDirections.actionPurchasedMealFragmentToMealDetailsFragment(
                                    meal
                                )
                            )
                        }
                    }
                )
            }
        }

    }

    /**
     * Nothing happens when the fragment has no context. The old menu view is removed first, so the
     * wrapper holds at most one menu view.
     */
    private fun showOnBoardMenuView(menuItems: List<MenuFoodUiModel>, detailText: String) {
        context?.let {
            val view = OnBoardMenuView(it, menuItems, detailText)
            binding.onboardMenuWrapper.removeAllViews()
            binding.onboardMenuWrapper.addView(
                view,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            // An empty menu list still adds its view, but this line hides the outer wrapper.
            binding.onBoardViewWrapper.isVisible = menuItems.isNotEmpty()
        }
    }
}
