/*
 * Feeds the multi-passenger meal sheet's ListView with one row per passenger, each paired with the
 * meal they already hold or null. The user's taps are tracked in two pieces of state.
 * selectedMealsIndexes holds the toggled row positions, and removeMealSelectionPassengersSet holds
 * the passengers who already hold mealToSelect and have unticked it. changeSelectedIndexes updates
 * both, and getView reads them to draw each checkbox and also adds to or removes from the removal
 * set while drawing.
 */
package com.obdario.ui.journey.meals.selection.widgets

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.domain.journey.preordermeal.model.Meal
import com.obdario.ktx.ui.kotlin.capitalise
import com.obdario.ktx.ui.resources.getFont
import com.obdario.ui.journey.meals.selection.model.MealsPassengerUiModel

class FreshMealMultiPaxSelectorAdapter(
    private val context: Context,
    private val mealToSelect: Meal,
    private val passengersMealList: List<Pair<MealsPassengerUiModel, Meal?>>
) :
    BaseAdapter() {
    /**
     * For a row not already holding mealToSelect, being in this list is what shows it as ticked.
     * For a row that already holds it, the tick depends only on the removal set.
     */
    val selectedMealsIndexes = mutableListOf<Int>()
    val removeMealSelectionPassengersSet = mutableSetOf<MealsPassengerUiModel>()

    inner class ViewHolder(private var view: View) {
        val iv: ImageView = view.findViewById(R.id.itemSelectionImage)
        val passengerName: TextView = view.findViewById(R.id.itemNameTv)
        val mealName: TextView = view.findViewById(R.id.itemPreselectedTv)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside passengersMealList.
     */
    override fun getItem(position: Int): Pair<MealsPassengerUiModel, Meal?> {
        return passengersMealList[position]
    }

    private fun getPassenger(position: Int): MealsPassengerUiModel = getItem(position).first

    private fun getPreSelectedMeal(position: Int): Meal? = getItem(position).second

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return passengersMealList.size
    }

    /**
     * Example: tapping position 2, whose passenger already holds mealToSelect, adds 2 to the index
     * list and adds the passenger to the removal set, so the row draws unticked. A second tap
     * removes both, and the row draws ticked again.
     */
    fun changeSelectedIndexes(position: Int) {
        if (selectedMealsIndexes.contains(position)) {
            selectedMealsIndexes.remove(position)
        } else {
            selectedMealsIndexes.add(position)
        }

        // Only rows whose existing meal equals mealToSelect (by ==) toggle in the removal set.
        // Rows with no meal or a different meal change only the index list.
        getPreSelectedMeal(position)?.let {
            if (mealToSelect == it) {
                val passenger = getPassenger(position)
                if (removeMealSelectionPassengersSet.contains(passenger)) {
                    removeMealSelectionPassengersSet.remove(passenger)
                } else {
                    removeMealSelectionPassengersSet.add(passenger)
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * A row whose existing meal is already purchased for this passenger is disabled. Otherwise the
     * row is enabled only when mealToSelect.isFor accepts the passenger id.
     */
    override fun isEnabled(position: Int): Boolean {
        val preSelectedMeal = getPreSelectedMeal(position)
        val passenger = getPassenger(position)
        if (preSelectedMeal?.isPurchased(passenger.passengerId) == true) {
            return false
        }

        return mealToSelect.isFor(passenger.passengerId)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        // Row views are created only here and carry their ViewHolder in the tag, so a recycled
        // convertView can always be cast back.
        if (convertView == null) {
            view = View.inflate(context, R.layout.bottom_sheet_body_multipax_meal_item, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val passenger: MealsPassengerUiModel = getPassenger(position)
        val preSelectedMeal: Meal? = getPreSelectedMeal(position)

        val paxNameString = passenger.fullName?.lowercase()?.capitalise()
        holder.passengerName.text = paxNameString

        val passengerName = passenger.fullName?.lowercase()?.capitalise()
        val accessibilityText = "Passenger $passengerName, meal ${preSelectedMeal?.title}"
        view.contentDescription = accessibilityText

        // The existing-meal label appears only when the passenger holds a different meal. A
        // passenger already holding mealToSelect is shown by the tick alone.
        holder.mealName.visibility =
            if (preSelectedMeal != null && preSelectedMeal != mealToSelect) View.VISIBLE else View.GONE

        // The checkbox is empty when the row neither holds mealToSelect nor was toggled, or when
        // the passenger is in the removal set. Example: an untouched row holding mealToSelect
        // fails both tests and shows ticked.
        if (((preSelectedMeal == mealToSelect).not() && selectedMealsIndexes.contains(position).not()) ||
            removeMealSelectionPassengersSet.contains(passenger)
        ) {
            holder.iv.setImageResource(R.drawable.ic_checkbox_empty_32dp_white)
            if (preSelectedMeal != null) {
                applyMealNameChanges(
                    holder.mealName,
                    preSelectedMeal.title,
                    ContextCompat.getColor(context, R.color.opacity60White),
                    context.getFont(com.obdario.resources.R.font.obdario_sans_regular)
                )
            }

            // Drawing such a row unticked adds its passenger to the removal set, and the ticked
            // branch below removes them, so the set matches what was last drawn.
            if (preSelectedMeal == mealToSelect) {
                removeMealSelectionPassengersSet.add(passenger)
            }
        } else {
            holder.iv.setImageResource(R.drawable.checkbox_selected_white)
            if (preSelectedMeal != null) {
                applyMealNameChanges(
                    holder.mealName,
                    context.resources.getString(R.string.meals_selector_override, preSelectedMeal.title),
                    ContextCompat.getColor(context, R.color.white),
                    context.getFont(com.obdario.resources.R.font.obdario_sans_medium)
                )
            }

            if (preSelectedMeal == mealToSelect) {
                removeMealSelectionPassengersSet.remove(passenger)
            }
        }

        // Purchased rows are dimmed. The else branch resets alpha to 1.0 because a recycled view
        // may still carry the dimmed value.
        if (preSelectedMeal?.isPurchased(passenger.passengerId) == true) {
            holder.iv.alpha = 0.8f
            holder.passengerName.alpha = 0.8f
            holder.mealName.alpha = 0.8f
        } else {
            holder.iv.alpha = 1.0f
            holder.passengerName.alpha = 1.0f
            holder.mealName.alpha = 1.0f
        }

        return view
    }

    private fun applyMealNameChanges(textView: TextView, title: String?, color: Int, newTypeface: Typeface) {
        textView.text = title
        textView.setTextColor(color)
        textView.typeface = newTypeface
    }
}
