/*
 * Shows a read-only summary of meals already bought for a flight, with one tappable row per meal
 * that opens that meal's details through the shared switcher. The view acts as its own
 * LifecycleOwner, and window attachment drives its lifecycle, so the on-board menu LiveData is
 * observed only while the view is on screen. The on-board menu section appears only when the host
 * is MainActivity with a menu view model and the remote flag is on. An analytics event records
 * which of the two variants was shown.
 */
package com.obdario.widget.freshmeal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.obdario.GA
import com.obdario.MainActivity
import com.obdario.MealListViewModel
import com.obdario.databinding.MealOrderSummaryViewBinding
import com.obdario.model.ancillary.Meal
import com.obdario.model.ancillary.PassengersItem
import com.obdario.model.booking.Flight
import com.obdario.service.RemoteConfService
import com.obdario.widget.FlightStripe
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.onClick
import com.obdario.widget.onboardmenu.OnBoardMenuView
import com.obdario.widget.subviewswitcher.SubviewSwitcher

@SuppressLint("ViewConstructor")
class PurchasedMealsSummaryView(
    context: Context,
    mealAndPassengersMap: Map<Meal, Set<PassengersItem>>,
    flight: Flight,
    private val switcher: SubviewSwitcher,
    menuState: MealListViewModel.MenuState
) : ConstraintLayout(context), LifecycleOwner {
    val binding = MealOrderSummaryViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy, so the registry is first created when init sets CREATED. Every later state change goes
     * through this one instance.
     */
    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }
    private var analyticsBaseString = "OrderedMeal"
    private var analyticsObmString = "OnBoardMenu"

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // LiveData delivers values only to observers that are at least STARTED, so the on-board
        // menu can fill in only after this runs.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Moving to DESTROYED makes LiveData drop the observer added in init, so a detached view
        // stops receiving menu updates.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        // Counts are shown when there is more than one meal or more than one passenger
        val showCountColumn =
            if (mealAndPassengersMap.keys.size > 1) true else (mealAndPassengersMap.keys.firstOrNull()?.let { mealAndPassengersMap[it]?.size } ?: 0) > 1
        mealAndPassengersMap.forEach { (key, passengersSubSet) ->
            if (passengersSubSet.isNotEmpty()) {
                val item = PurchasedMealsSummaryItemView(context, key, passengersSubSet, showCountColumn)
                item.onClick {
                    switcher.showSubview(
                        MealDetailsView(context, key),
                        TopBar.DEFAULT_WITH_BACK_BUTTON
                    )
                }
                binding.orderSummaryList.addView(item)
            }
        }

        val segment = flight
        binding.flightStripe.update(segment)

        val activity = context as? AppCompatActivity
        (activity as? MainActivity)?.onboardMenuViewModel?.let { viewModel ->
            if (RemoteConfService.getOnboardMenuEnabled()) {
                // Observing with this view as owner ties the subscription to the attach and detach
                // states set above.
                viewModel.onboardMenuForFlight.observe(this) { onboardMenu ->
                    onboardMenu?.items?.let { menuItems ->
                        binding.onBoardViewWrapper.visibility = View.VISIBLE
                        binding.onboardMenuTitle.setTypeface(binding.onboardMenuTitle.typeface, Typeface.BOLD)
                        val obmView = OnBoardMenuView(context, menuItems, onboardMenu.detailText)
                        // The observer can fire more than once, so clearing first keeps a single
                        // menu view rather than stacking copies.
                        binding.onboardMenuWrapper.removeAllViews()
                        binding.onboardMenuWrapper.addView(obmView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                        // This is sent on every emission that carries menu items, not only the
                        // first one.
                        GA.analyticsEvent("Meals", analyticsBaseString + "+" + analyticsObmString, menuState.toString())
                    }
                }
            } else {
                // The base event is sent here only when the activity supplies the menu view model
                // and the remote flag is off.
                GA.analyticsEvent("Meals", analyticsBaseString, menuState.toString())
            }
        }
    }
}
