/*
 * Renders one purchased meal as a summary row: its title, its passengers' names when the order has
 * several passengers, and an image sized to the icon's laid-out height. setData is the entry point
 * and fills the title, passengers and image in that order. The image request waits until the icon
 * is about to draw, because the URL depends on the icon's measured height.
 */
package com.obdario.ui.journey.meals.purchased_meal.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import com.obdario.R
import com.obdario.databinding.ItemMealOrderSummaryBinding
import com.obdario.domain.journey.preordermeal.model.Meal
import com.obdario.ktx.ui.kotlin.capitalise
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ui.journey.meals.selection.model.MealsPassengerUiModel
import com.obdario.util.obdarioImageRequestBuilder

class PurchasedMealsSummaryItemView(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToParent set to true makes the layout a child of this view, so no
     * addView call is needed.
     */
    private val binding = ItemMealOrderSummaryBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(meal: Meal, passengerItems: Set<MealsPassengerUiModel>, isMultiPax: Boolean) {
        setTitle(meal)
        setPassengers(passengerItems, isMultiPax)
        setImage(meal)
    }

    private fun setTitle(meal: Meal) {
        binding.mealOrderMealTitle.text = meal.title
    }

    private fun setPassengers(passengerItems: Set<MealsPassengerUiModel>, isMultiPax: Boolean) {
        with(binding.mealOrderPassengers) {
            if (isMultiPax) {
                visibility = View.VISIBLE
                // Joins the capitalised names with newlines, so two passengers show as two lines;
                // passengerItems must not be empty here, because reduce throws on an empty list.
                text = passengerItems.map { it.fullName?.capitalise() }.reduce { acc, s -> "$acc\n$s" }
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setImage(meal: Meal) {
        // The height is only known after layout, and doOnPreDraw runs once just before the first
        // draw, so the image URL can ask for the matching size.
        binding.mealOrderMealIcon.doOnPreDraw {
            // A zero height, such as that of a collapsed icon, skips the load, so the icon shows
            // no image.
            if (it.height > 0) {
                NetworkImageResource(meal.imageUrlForHeight(it.height)) {
                    obdarioImageRequestBuilder()
                    placeholder(R.drawable.meal_placeholder_big)
                }.loadTo(it as ImageView)
            }
        }
    }
}
