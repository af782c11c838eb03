/*
 * Turns a CMS menu food item into display-ready resources: a name, a price text, an optional
 * points line and an image. The companion from picks the price source and the image source by
 * precedence. Its equals and hashCode cover all four fields, so lists of these models compare by
 * content.
 */
package com.obdario.ui.journey.meals.selection.model

import android.graphics.Bitmap
import com.obdario.R
import com.obdario.data.cms.onboard_menu.model.MenuFood
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.BitmapImageResource
import com.obdario.ktx.ui.resources.HtmlStringHandler
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.util.CurrencyUtil
import com.obdario.util.obdarioImageRequestBuilder

class MenuFoodUiModel(

    val mealName: StringResource,
    val mealPrice: StringResource,
    val pointsDescription: StringResource?,
    val mealImage: ImageResource
) {
    companion object {
        fun from(menuFood: MenuFood, bitmap: Bitmap?, imageUrl: String?): MenuFoodUiModel {
            // A null price tag switches the price to the free-text description, which is rendered
            // as HTML. If that description is also null, the price shows an empty string.
            val priceTag = menuFood.getPriceTag()
            val mealName = StaticStringResource(menuFood.title ?: "")
            val price =
                if (priceTag == null) {
                    StaticStringResource(
                        menuFood.priceDescription ?: "",
                        HtmlStringHandler()
                    )
                } else {
                    // The currency code is always EUR here, whatever the menu item holds.
                    CurrencyUtil.formatPriceTag("EUR", priceTag)
                }

            // A points line exists only when pointsDescription is non-null. The text is passed as
            // the single format argument of R.string.or_points_avios.
            val mealPoint = menuFood.pointsDescription?.let {
                AndroidStringResource(
                    R.string.or_points_avios,
                    listOf(it),
                    htmlStringHandler = HtmlStringHandler(true)
                )
            }

            // Prefer the cached bitmap, then the remote image, then the bundled placeholder
            val image = bitmap?.let { BitmapImageResource(it) }
                ?: imageUrl?.let {
                    // Applies the app's shared request setup first, then sets the same placeholder
                    // drawable that is used as the final fallback below.
                    NetworkImageResource(imageUrl) {
                        this.obdarioImageRequestBuilder()
                        placeholder(R.drawable.meal_placeholder_big)
                    }
                }
                ?: AndroidImageResource(R.drawable.meal_placeholder_big)

            return MenuFoodUiModel(
                mealName = mealName,
                mealPrice = price,
                pointsDescription = mealPoint,
                mealImage = image
            )
        }
    }

    /**
     * Equality is by value across all fields, unlike MealsPassengerUiModel. It therefore depends
     * on the resource types' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuFoodUiModel) return false

        if (mealName != other.mealName) return false
        if (mealPrice != other.mealPrice) return false
        if (pointsDescription != other.pointsDescription) return false
        if (mealImage != other.mealImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mealName.hashCode()
        result = 31 * result + mealPrice.hashCode()
        // A null pointsDescription contributes 0, matching equals, where two nulls are equal.
        result = 31 * result + (pointsDescription?.hashCode() ?: 0)
        result = 31 * result + mealImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "MenuFoodUiModel(mealName=$mealName, mealPrice=$mealPrice, " +
            "pointsDescription=$pointsDescription, mealImage=$mealImage)"
    }
}
