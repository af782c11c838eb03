/*
 * Shows a bottom sheet of passenger rows so the user can tick which passengers get one meal.
 * updateContent must run before any row tap or confirm, because it sets the lateinit meal and
 * builds the adapter that both the row-click listener and positiveBtnClicked read. On confirm, the
 * ticked passengers are reported with the meal, and then the passengers who unticked a meal they
 * already held are reported with null.
 */
package com.obdario.ui.journey.meals.selection.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.ListView
import com.obdario.R
import com.obdario.domain.journey.preordermeal.model.Meal
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetBody
import com.obdario.ui.journey.meals.selection.model.MealsPassengerUiModel

@SuppressLint("ViewConstructor")
class BottomSheetBodyMultipaxMeal(
    context: Context,
    private val passengerSelectionConfirmedCallback: (Set<MealsPassengerUiModel>, Meal?) -> Unit,
    private val cancelButtonCallback: () -> Unit,
    private val positiveBtnStatusCallback: (Boolean) -> Unit,
) : BottomSheetBody(context) {
    private lateinit var passengersList: ListView
    private lateinit var passengersListAdapter: FreshMealMultiPaxSelectorAdapter
    /**
     * Set only by updateContent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedMeal: Meal

    init {
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_body_multipax_meal, this, true)

        setupPassengerList()
    }

    override fun positiveBtnClicked() {
        super.positiveBtnClicked()

        // The ticked set is sent first and the removal set second, so a passenger in both sets
        // gets the null call last.
        val passengerSelection = generatePassengersSetSelectedCurrentMeal()
        passengerSelectionConfirmedCallback(passengerSelection, selectedMeal)

        // Passengers who unticked their already chosen meal get their selection cleared
        val passengerRemovalSelection: MutableSet<MealsPassengerUiModel> = passengersListAdapter.removeMealSelectionPassengersSet
        passengerSelectionConfirmedCallback(passengerRemovalSelection, null)
    }

    override fun negativeBtnClicked() {
        super.negativeBtnClicked()

        cancelButtonCallback()
    }

    fun updateContent(selectedMeal: Meal, passengersMealList: List<Pair<MealsPassengerUiModel, Meal?>>) {
        this.selectedMeal = selectedMeal
        this.passengersListAdapter = FreshMealMultiPaxSelectorAdapter(context, selectedMeal, passengersMealList)
        this.passengersList.adapter = passengersListAdapter
    }

    private fun setupPassengerList() {
        passengersList = findViewById(R.id.freshMealPassengerList)
        // ListView does not deliver clicks for rows the adapter reports as disabled. Each
        // delivered tap toggles the row and enables the positive button, even if the tap returns
        // the row to its starting state.
        passengersList.setOnItemClickListener { parent, view, i, id ->
            passengersListAdapter.changeSelectedIndexes(i)
            positiveBtnStatusCallback(true)
        }
    }

    /**
     * Maps each toggled index back to its row's passenger.
     */
    private fun generatePassengersSetSelectedCurrentMeal(): Set<MealsPassengerUiModel> {
        return mutableSetOf<MealsPassengerUiModel>().apply {
            passengersListAdapter.selectedMealsIndexes.forEach { idx ->
                add(passengersListAdapter.getItem(idx).first)
            }
        }
    }
}
