/*
 * A ConstraintLayout widget that shows an image above an optional price block made of a money
 * amount with currency, an optional "starting" header, a points amount and a separator between
 * money and points. XML attributes can set the image and hide the price block, and the image can
 * be replaced later through the setImage overloads. showPrices is the main runtime entry. It
 * decides on its own whether money and points are shown, then shows or hides the whole price
 * layout based on those two choices.
 */
package com.obdario.ui.common.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.R
import com.obdario.databinding.ViewAncillaryProfileInfoBinding
import com.obdario.ktx.ui.kotlin.formatWithLocale
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.util.CurrencyUtil

class AncillaryPricesHeaderView : ConstraintLayout{
    /**
     * Inflated with this view as parent in a property initializer, which runs before any
     * constructor body, so init can already use binding.
     */
    private val binding = ViewAncillaryProfileInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Passes null attributes, so init returns at once and the price layout keeps the visibility it
     * has after inflation.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs == null) return

        with(getContext().obtainStyledAttributes(attrs, R.styleable.AncillaryPricesHeaderView)) {
            val imgSource = getDrawable(R.styleable.AncillaryPricesHeaderView_imgSource)
            val imgUrl = getString(R.styleable.AncillaryPricesHeaderView_imgUrl)
            val showMoreInfo = getBoolean(R.styleable.AncillaryPricesHeaderView_showMoreInfo, false)
            // When both attributes are set, the drawable wins and the URL is ignored.
            if (imgSource != null) {
                setImage(imgSource)
            } else if (imgUrl != null) {
                setImage(imgUrl)
            }
            // showMoreInfo defaults to false, so the price block is hidden unless the attribute is
            // explicitly true.
            if (!showMoreInfo) hidePriceInfo()
            recycle()
        }
    }

    /**
     * Drawables and resource ids are set as the view background, while URLs and ImageResource go
     * through the image view's own loaders.
     */
    fun setImage(imageSource : Drawable) {
        binding.image.background = imageSource
    }

    fun setImage(@DrawableRes imageSource : Int) {
        binding.image.setBackgroundResource(imageSource)
    }

    fun setImage(imageUrl : String) {
        binding.image.setImageFromUrl(imageUrl)
    }

    fun setImage(imageResource: ImageResource) {
        binding.image.setImage(imageResource)
    }

    /**
     * Zero or negative amounts count as absent. For example, value 0.0 and points 500 hide the
     * money, show the points with no separator and keep the layout visible, and value 12.5 with
     * points null shows only the money. Both absent hides the whole price layout.
     */
    fun showPrices(value: Double?, currency: String?, points: Int?, startingPrice: Boolean) {
        val hasToShowMoney = value != null && value > 0.0
        val hasToShowPoints = points != null && points > 0
        if (hasToShowMoney) {
            // value is non-null here because hasToShowMoney requires it.
            showMoneyPrice(value!!, currency, startingPrice, hasToShowPoints)
        } else {
            hideMoneyPrice()
        }
        if (hasToShowPoints) {
            showPoints(points!!)
        } else {
            hidePoints()
        }
        if (!hasToShowMoney && !hasToShowPoints) {
            hidePriceInfo()
        } else {
            showPriceInfo()
        }
    }

    /**
     * showSeparator is the points decision, so the separator appears only when money and points
     * are both shown.
     */
    private fun showMoneyPrice(totalMoney: Double,
                               currencySymbol: String?,
                               startingPrice: Boolean,
                               showSeparator: Boolean) {
        binding.moneyStartingHeader.visibility = if (startingPrice) View.VISIBLE else View.GONE
        binding.currencyPointsSeparator.visibility = if (showSeparator) View.VISIBLE else View.GONE
        binding.priceMoney.text = CurrencyUtil.formatFiatValue(context, totalMoney)
        // A null currency symbol clears the text while the view stays visible.
        binding.priceCurrency.text = currencySymbol
        binding.priceMoney.visibility = View.VISIBLE
        binding.priceCurrency.visibility = View.VISIBLE
    }

    private fun hideMoneyPrice() {
        binding.currencyPointsSeparator.visibility = View.GONE
        binding.moneyStartingHeader.visibility = View.GONE
        binding.priceMoney.visibility = View.GONE
        binding.priceCurrency.visibility = View.GONE
    }

    private fun showPoints(points: Int) {
        // The header text is reassigned from the string resource on every call.
        binding.pointsHeader.text = binding.pointsHeader.context.getString( R.string.ancillary_hero_info_obdario_plus_points_avios)
        binding.pointsHeader.visibility = View.VISIBLE

        binding.pointsPrice.visibility = View.VISIBLE
        binding.pointsPrice.text = points.formatWithLocale()
    }

    private fun hidePoints() {
        // The separator is hidden again here, since hidePoints runs after showMoneyPrice in
        // showPrices.
        binding.currencyPointsSeparator.visibility = View.GONE
        binding.pointsHeader.visibility= View.GONE
        binding.pointsPrice.visibility = View.GONE
    }

    /**
     * Public so callers can toggle the block directly; showPrices also calls it.
     */
    fun showPriceInfo() {
        binding.pricesLayout.visibility = View.VISIBLE
    }

    fun hidePriceInfo() {
        binding.pricesLayout.visibility = View.GONE
    }

}
