/*
 * Renders one selectable meal row with a title, a price tag, optional points and a select button,
 * and hands the meal back through the callback when the button is pressed. The constructor
 * arguments set the starting state. updateData later rewrites the same row in place. Both routes
 * use changeButtonState, so the button looks the same whichever way it was set. The meal icon is
 * requested from Picasso at the icon's measured height once a layout pass has sized it.
 */
package com.obdario.widget.freshmeal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.MealListItemBinding
import com.obdario.model.ancillary.Meal
import com.obdario.widget.onClick
import com.squareup.picasso.Picasso
import org.jetbrains.anko.backgroundDrawable

class MealListItem(
        context: Context,
        val meal: Meal,
        private val priceTag: String,
        private val points: Int?,
        private val isLoggedInUser: Boolean,
        private val isSelectedMeal: Boolean,
        private val selectButtonCallback: (Meal) -> Unit
) : ConstraintLayout(context) {
    val binding = MealListItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initUI()
    }

    private fun initUI() {
        binding.mealListMealTitle.text = meal.title
        binding.mealListPriceCurrency.text(priceTag)
        binding.mealListSelectButton.onClick {
            selectButtonCallback(meal)
        }
        binding.mealListSelectButton.tag = meal.title

        // Points show only for a logged-in user with a non-null value. Otherwise the label is
        // INVISIBLE, which keeps its space in the layout so rows line up, unlike GONE.
        when {
            (isLoggedInUser && points != null) -> {
                binding.mealListPoints.visibility = View.VISIBLE
                binding.mealListPoints.text = context.getString(R.string.meals_list_points,
                        Util.formatIntegerWithSeparator(points))
            }
            else -> binding.mealListPoints.visibility = View.INVISIBLE
        }

        changeButtonState(isSelectedMeal)

        // Load the icon once the view has been measured, so it can be requested at the right size
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.mealListMealIcon.height > 0) {
                    Picasso.get()
                            .load(meal.mealImageUrlForSize(binding.mealListMealIcon.height))
                            .placeholder(R.drawable.meal_placeholder_big)
                            .into(binding.mealListMealIcon)

                    binding.mealListSelectButton.hideIcon()
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Sets the background, text color, selected flag, label and icon together, so the button is
     * either fully in the selected style or fully in the unselected one. The isSelected flag is
     * what state-dependent drawables react to.
     */
    private fun changeButtonState(isMealSelected: Boolean) {
        if (isMealSelected) {
            binding.mealListSelectButton.backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.button_round_corner_shape)
            binding.mealListSelectButton.setTextColor(ContextCompat.getColor(context, R.color.nordicBlue))
            binding.mealListSelectButton.isSelected = true
            binding.mealListSelectButton.setText(context.getString(R.string.meals_list_item_selected))
            binding.mealListSelectButton.showIcon()
        } else {
            binding.mealListSelectButton.backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.button_bg)
            binding.mealListSelectButton.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.mealListSelectButton.isSelected = false
            binding.mealListSelectButton.setText(context.getString(R.string.meals_list_item_select))
            binding.mealListSelectButton.hideIcon()
        }
    }

    /**
     * Only the title, price, button state and points text are rewritten here. A null points value
     * leaves the earlier points text and its visibility as they were.
     */
    fun updateData(meal: Meal, priceTag: String, points: Int?, isMealSelected: Boolean) {
        binding.mealListMealTitle.text = meal.title
        binding.mealListPriceCurrency.text(priceTag)
        changeButtonState(isMealSelected)
        points?.let {
            binding.mealListPoints.text = context.getString(R.string.meals_list_points,
                    Util.formatIntegerWithSeparator(it))
        }
    }
}
