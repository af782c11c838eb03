/*
 * Shows one purchased meal as a summary row with its title, an optional list of the passengers it
 * was bought for, and its picture. The picture is requested from Picasso at the icon's height on
 * the first layout pass that gives the icon a nonzero size. The listener then removes itself so
 * the request is made once.
 */
package com.obdario.widget.freshmeal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.R
import com.obdario.databinding.MealOrderSummaryItemBinding
import com.obdario.model.ancillary.Meal
import com.obdario.model.ancillary.PassengersItem
import com.squareup.picasso.Picasso

class PurchasedMealsSummaryItemView(context: Context, private val meal: Meal, passengerItems: Set<PassengersItem>, showPassengers: Boolean) : ConstraintLayout(context) {
    val binding = MealOrderSummaryItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.mealOrderMealTitle.text = meal.title

        if (showPassengers) {
            binding.mealOrderPassengers.visibility = View.VISIBLE
            // Names are joined one per line, so two passengers whose fullName() returns "X" and
            // "Y" give "X\nY". A single passenger gives just that name. reduce throws on an empty
            // collection, so passengerItems must not be empty whenever showPassengers is true. The
            // order follows the set's iteration order.
            binding.mealOrderPassengers.text = passengerItems.map {
                it.fullName()
            }.reduce { acc, s -> acc + "\n" + s }
        } else {
            binding.mealOrderPassengers.visibility = View.GONE
        }

        // Load the icon once the view has been measured, so it can be requested at the right size
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.mealOrderMealIcon.height > 0) {
                    Picasso.get()
                            .load(meal.mealImageUrlForSize(binding.mealOrderMealIcon.height))
                            .placeholder(R.drawable.meal_placeholder_big)
                            .into(binding.mealOrderMealIcon)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}
