/*
 * Builds a scrolling detail page for one meal and fills its views once, in the constructor, from
 * the meal's title, teaser, ingredients and nutrition text. The header of each text section is
 * hidden when its body ends up blank. The meal picture is fetched through Picasso only after a
 * layout pass has given the image view a height.
 */
package com.obdario.widget.freshmeal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import com.obdario.GA
import com.obdario.R
import com.obdario.databinding.MealDetailsBinding
import com.obdario.ktx.ui.kotlin.fromHtml
import com.obdario.ktx.ui.kotlin.removePredefinedHtmlTags
import com.obdario.model.ancillary.Meal
import com.squareup.picasso.Picasso
import kotlin.text.isBlank

class MealDetailsView(context: Context, val meal: Meal): ScrollView(context) {
    val binding = MealDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.mealDetaillMealTitle.text = meal.title?.uppercase()
        binding.subTitle.text = meal.teaserTitle?.uppercase()

        // A null ingredients or nutrition value becomes an empty string here, and the blank checks
        // below then hide that section's header; whitespace-only text also counts as blank.
        binding.ingredients.text = meal.ingredients?.fromHtml() ?: ""
        binding.nutritionalFacts.text =
                meal.nutrition?.removePredefinedHtmlTags() ?: ""
        binding.mealDetailsNutritionalFactsHeader.visibility =
                if (binding.nutritionalFacts.text.isBlank()) View.GONE else View.VISIBLE
        binding.ingredientsHeader.visibility =
                if (binding.ingredients.text.isBlank()) View.GONE else View.VISIBLE

        // Load the image once the view has been measured, so it can be requested at the right size
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes that leave the image at zero height are skipped, and the listener
                // stays registered until a pass reports a positive height.
                if (binding.mealImage.height > 0) {
                    Picasso.get()
                            .load(meal.mealImageUrlForSize(binding.mealImage.height))
                            .placeholder(R.drawable.meal_placeholder_big)
                            .into(binding.mealImage)

                    // Removing the listener after the first request stops later layout passes from
                    // starting the download again.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        GA.screen("Preorder fresh meal details screen")
    }
}
