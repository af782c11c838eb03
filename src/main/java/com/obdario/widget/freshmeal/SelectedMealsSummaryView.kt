/*
 * Lists each selected meal and passenger pair as its own removable row, rebuilding the whole list
 * on every update. init must run before update, because building a row reads the lateinit segment
 * id and callback. Price and points come from the meal for that segment, and points appear only
 * for a logged-in user. Removing a row only invokes the callback, so the caller must call update
 * again to change what is shown.
 */
package com.obdario.widget.freshmeal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obdario.databinding.OrderSummaryViewBinding
import com.obdario.model.ancillary.Meal
import com.obdario.model.ancillary.PassengersItem
import com.obdario.ui.common.widgets.selected_item.SelectedItemSummary

class SelectedMealsSummaryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding = OrderSummaryViewBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var segmentId: String
    private var loggedInUser = false
    /**
     * Called with the row's meal and passenger when that row's remove action fires.
     */
    private lateinit var removeSelectionCallback: (Meal, PassengersItem) -> Unit

    fun init(segmentId: String, loggedInUser: Boolean, removeSelectionCallback: (Meal, PassengersItem) -> Unit) {
        this.segmentId = segmentId
        this.loggedInUser = loggedInUser
        this.removeSelectionCallback = removeSelectionCallback
    }

    fun update(mealPassengerMap: Map<Meal, Set<PassengersItem>>) {
        // Rows are rebuilt from scratch, so the map passed in is the full current selection, not a
        // change to it.
        binding.orderSummaryList.removeAllViews()
        var isEmpty = true
        mealPassengerMap.forEach { (meal, passengerSet) ->
            passengerSet.forEach { passenger ->
                addSummaryItem(passenger, meal)
                isEmpty = false
            }
        }
        // The view hides when no passenger exists across all meals, for example a map whose only
        // meal has an empty set.
        visibility = if (isEmpty) GONE else VISIBLE
    }

    private fun addSummaryItem(passenger: PassengersItem, meal: Meal) {
        val name = passenger.fullName()
        val mealName = meal.title
        val price = meal.priceTagForSegment(segmentId)
        // Null here passes no points to the row when the user is not logged in.
        val points = if (loggedInUser) meal.pointsForSegment(segmentId) else null
        SelectedItemSummary(context, name, mealName, price = price, points = points) {
            removeSelectionCallback.invoke(meal, passenger)
        }.apply { tag = passenger }.also { binding.orderSummaryList.addView(it) }
    }
}
