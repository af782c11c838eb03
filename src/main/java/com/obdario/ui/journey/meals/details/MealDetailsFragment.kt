/*
 * Shows one pre-order meal received through navigation arguments: title, teaser, ingredients,
 * nutrition facts and an image sized to the laid-out view. onViewCreated sets the back-button top
 * bar, hooks scrolling to the host activity's top bar, stores the meal and then fills the views in
 * init. onStop resets that shared top bar's elevation. The host activity must implement
 * ToolbarsHolder, or the casts throw ClassCastException.
 */
package com.obdario.ui.journey.meals.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.navigation.fragment.navArgs
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentMealDetailsBinding
import com.obdario.domain.journey.preordermeal.model.Meal
import com.obdario.ktx.ui.kotlin.capitalise
import com.obdario.ktx.ui.kotlin.fromHtml
import com.obdario.ktx.ui.kotlin.removePredefinedHtmlTags
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.main.ToolbarsHolder
import com.obdario.util.obdarioImageRequestBuilder

class MealDetailsFragment : BaseFragment<FragmentMealDetailsBinding>() {

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMealDetailsBinding =
        FragmentMealDetailsBinding::inflate

    private val navArgs: MealDetailsFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated just before init reads it; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var meal: Meal

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen.PreorderMealDetails
        get() = AnalyticConstants.GA4.Screen.PreorderMealDetails

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)

        initScrollView(
            binding.scrollView, (requireActivity() as ToolbarsHolder).topBar
        )

        meal = navArgs.meal
        init()
    }

    private fun init() {
        with(binding) {
            // A null title or teaser leaves the text empty.
            mealDetaillMealTitle.text = meal.title?.capitalise()
            subTitle.text = meal.teaserTitle?.capitalise()
            // Missing ingredients or nutrition become empty text, and the checks below then hide
            // the matching header; text that is only whitespace hides it too.
            ingredients.text = meal.ingredients?.fromHtml() ?: ""
            nutritionalFacts.text = meal.nutrition?.removePredefinedHtmlTags() ?: ""

            mealDetailsNutritionalFactsHeader.visibility = if (nutritionalFacts.text.isBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            ingredientsHeader.visibility = if (ingredients.text.isBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The image URL depends on the measured image height
            root.doOnLayout {
                // Height stays zero until the image view is measured; if it is still zero after
                // layout, neither the image nor the placeholder is loaded.
                if (binding.mealImage.height > 0) {
                    NetworkImageResource(meal.imageUrlForHeight(binding.mealImage.height)) {
                        obdarioImageRequestBuilder(this)
                        placeholder(R.drawable.meal_placeholder_big)
                    }.loadTo(binding.mealImage)
                }
            }
        }
    }

    /**
     * The top bar belongs to the activity and outlives this fragment, so its elevation is reset
     * whenever the fragment stops.
     */
    override fun onStop() {
        (requireActivity() as ToolbarsHolder).resetTopBarElevation()

        super.onStop()
    }
}
