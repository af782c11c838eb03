/*
 * Binds one meal card with its image, name, price, optional points and a select button. initData
 * wires everything once, including the click handler and the image load. updateData refreshes only
 * the name, price, points and button state, so the click listener and the image from initData stay
 * in place.
 */
package com.obdario.ui.journey.meals.selection.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.obdario.R
import com.obdario.databinding.ItemMealBinding
import com.obdario.domain.journey.preordermeal.model.Meal
import com.obdario.ktx.ui.kotlin.formatWithLocale
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.util.obdarioImageRequestBuilder

class MealListItem(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding = ItemMealBinding.inflate(LayoutInflater.from(context), this, true)

    fun initData(
        meal: Meal,
        priceTag: String,
        points: Int?,
        isLoggedInUser: Boolean,
        isSelectedMeal: Boolean,
        onSelectButtonClicked: (meal: Meal) -> Unit
    ) {
        initSelectButton(onSelectButtonClicked, meal, isSelectedMeal)
        initImage(meal)
        setName(meal.title.orEmpty())
        setPrice(priceTag)
        setMealPoints(isLoggedInUser, points)
    }

    fun updateData(meal: Meal, priceTag: String, points: Int?, selected: Boolean, isLoggedInUser: Boolean) {
        setName(meal.title.orEmpty())
        setPrice(priceTag)
        setIsButtonSelected(selected)
        setMealPoints(isLoggedInUser, points)
    }

    private fun setName(title: String) {
        binding.mealName.text = title
    }

    private fun setPrice(priceTag: String) {
        binding.mealPrice.text = priceTag
    }

    private fun initSelectButton(onSelectButtonClicked: (Meal) -> Unit, meal: Meal, isSelectedMeal: Boolean) {
        with(binding.btnSelect) {
            tag = meal.title
            // The listener captures this meal. updateData does not replace it, so taps keep
            // reporting the meal passed to initData.
            setDebounceClickListener {
                onSelectButtonClicked(meal)
            }
            setIsButtonSelected(isSelectedMeal)
        }
    }

    private fun initImage(meal: Meal) {
        binding.mealImage.let { imageView ->
            OneShotPreDrawListener.add(imageView) {

                val height: Int = imageView.height
                // If the height is 0 at that moment, no request or placeholder is loaded, and the
                // listener does not run again.
                if (height > 0) {
                    // The URL is chosen for the measured pixel height.
                    NetworkImageResource(meal.imageUrlForHeight(height)) {
                        obdarioImageRequestBuilder(this)
                        placeholder(R.drawable.meal_placeholder_big)
                    }.loadTo(imageView)
                }
            }
        }
    }

    private fun setMealPoints(isLoggedInUser: Boolean, points: Int?) {
        // Points show only for a logged-in user with a non-null value. INVISIBLE rather than GONE
        // keeps the space so the card layout does not shift.
        if (isLoggedInUser && points != null) {
            binding.mealPoints.visibility = VISIBLE
            binding.mealPoints.text = context.getString(R.string.or_points_avios, points.formatWithLocale())
        } else {
            binding.mealPoints.visibility = INVISIBLE
        }
    }

    /**
     * Selected restyles the button with the heather background, heather text, the "selected" label
     * and a check icon. Unselected restores the default background, white text, the "select" label
     * and no icon.
     */
    private fun setIsButtonSelected(selected: Boolean) {
        with(binding.btnSelect) {
            if (selected) {
                background = ContextCompat.getDrawable(context, R.drawable.button_round_corner_shape_heather)
                setTextColor(ContextCompat.getColor(context, R.color.heather700))
                isSelected = true
                setText(context.getString(R.string.cmn_selected))
                setIcon(R.drawable.check_mark_heather)
                showIcon()
            } else {
                background = ContextCompat.getDrawable(context, R.drawable.button_bg)
                setTextColor(ContextCompat.getColor(context, R.color.white))
                hideIcon()
                isSelected = true
                setText(context.getString(R.string.cmn_selected))
                isSelected = false
                setText(context.getString(R.string.cmn_select))
                hideIcon()
            }
        }
    }
}
