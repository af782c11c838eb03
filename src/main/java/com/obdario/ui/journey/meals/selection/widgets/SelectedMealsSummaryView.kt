/*
 * A vertical list that shows which passenger has which meal, with one SelectedItemSummary row for
 * each meal–passenger pair, and each row has a remove action. init must be called before any row's
 * remove action fires, because the callback is lateinit and is read only when a row is clicked.
 * The loggedInUser flag decides whether points prices appear. update rebuilds every row from
 * scratch and hides the whole view when there are no pairs.
 */
package com.obdario.ui.journey.meals.selection.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.databinding.ViewOrderSummaryBinding
import com.obdario.domain.journey.preordermeal.model.Meal
import com.obdario.ktx.ui.kotlin.formatWithSeparator
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.common.widgets.selected_item.SelectedItemSummary
import com.obdario.ui.journey.meals.selection.model.MealsPassengerUiModel

class SelectedMealsSummaryView constructor(
    context: Context, attrs: AttributeSet?
): LinearLayout(context, attrs) {

    private val binding: ViewOrderSummaryBinding = ViewOrderSummaryBinding.inflate(LayoutInflater.from(context), this)
    private var loggedInUser = false
    /**
     * Reading this before init throws UninitializedPropertyAccessException, but that happens only
     * when a remove click runs.
     */
    private lateinit var onRemoveButtonClicked: (Meal, MealsPassengerUiModel) -> Unit

    init {
        orientation = VERTICAL
    }

    fun init(
        loggedInUser: Boolean,
        onRemoveButtonClicked: (Meal, MealsPassengerUiModel) -> Unit
    )
    {
        this.loggedInUser = loggedInUser
        this.onRemoveButtonClicked = onRemoveButtonClicked
    }

    fun update(mealPassengerMap: Map<Meal, Set<MealsPassengerUiModel>>) {
        binding.orderSummaryList.removeAllViews()
        // Emptiness is judged by pairs, not by map entries, so {mealA: {}} still makes the view
        // GONE.
        var isEmptyList = true
        for ((meal, selectedPassengers) in mealPassengerMap) {
            for (passenger in selectedPassengers) {
                isEmptyList = false
                addSummaryItem(passenger, meal)
            }
        }

        visibility = if (isEmptyList) GONE else VISIBLE
    }

    private fun addSummaryItem(
        passenger: MealsPassengerUiModel,
        meal: Meal,
    ) {

        val summaryViewItem = SelectedItemSummary(
            context,
            passenger.fullName,
            StaticStringResource(meal.title ?: ""),
            null,
            meal.priceForSegment(),
            getPointPriceFormatted(meal),
        ) {
            // The callback receives the same meal and passenger objects that produced this row.
            onRemoveButtonClicked(meal, passenger)
        }

        summaryViewItem.tag = passenger

        binding.orderSummaryList.addView(summaryViewItem)
    }

    /**
     * Returns a points label only for a logged-in user whose meal has points for the segment;
     * otherwise it returns null.
     */
    private fun getPointPriceFormatted(meal: Meal): StringResource? =
        if (loggedInUser) {
            meal.pointsForSegment()?.let {
                AndroidStringResource(R.string.cmn_text_points_avios,it.formatWithSeparator())
            }
        } else null
}
