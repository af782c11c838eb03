/*
 * Shows a banner image above an optional price block built from a currency price and a points
 * price. The constructor reads the AncillaryImageHeroInfo styleable attributes for a drawable, a
 * URL and a flag for the price block. After that, callers can swap the image with the setImage
 * overloads or setImageFromUrl and refresh prices with updatePricesInfo. updatePricesInfo shows or
 * hides the views of each price and hides the whole block when neither price is positive.
 */
package com.obdario.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.AncillaryImageHeroInfoLayoutBinding
import org.jetbrains.anko.backgroundResource

@SuppressLint("ViewConstructor")
class AncillaryImageHeroInfo(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    val binding = AncillaryImageHeroInfoLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Attributes are read by index: 0 is the banner drawable, 1 the background URL and 2 the
        // price flag, which defaults to false so the price block is hidden unless set.
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.AncillaryImageHeroInfo)
        val bannerImageResId = typeArray.getDrawable(0)
        val price: Boolean = typeArray.getBoolean(2, false)
        val backgroundUrl: String? = typeArray.getString(1)

        // A drawable takes priority over the URL; with neither, the layout's own background stays.
        if (bannerImageResId != null) {
            binding.ancillaryImage.background = bannerImageResId
        } else if (backgroundUrl != null) {
            setImageFromUrl(backgroundUrl)
        }

        if (!price) hidePriceInfo()
        // Releases the TypedArray, so it must come after the last read.
        typeArray.recycle()
    }

    fun setImage(imageSource: Drawable) {
        binding.ancillaryImage.background = imageSource
    }

    fun setImage(resId: Int) {
        binding.ancillaryImage.apply {
            backgroundResource = resId
        }
    }

    fun setImageFromUrl(imageUrl: String) {
        binding.ancillaryImage.apply {
            setImageFromUrl(imageUrl)
        }
    }

    fun getBannerImage(): HeightAdjustingImageView = binding.ancillaryImage

    /**
     * A price counts only when it is non-null and above zero. For example, currencyPrice 12.5 with
     * pointsPrice null shows 12.50 and the currency code, hides points and keeps the block
     * visible. hideCurrency and hidePoints both set the separator to GONE, so it stays shown only
     * when both prices are valid.
     */
    fun updatePricesInfo(
        currencyPrice: Double?,
        currencyCode: String?,
        pointsPrice: Int?,
        showStartingTextInCurrency: Boolean
    ) {
        val validCurrencyPrice = currencyPrice?.let { it > 0.0 } ?: false
        val validPointsPrice = pointsPrice?.let { it > 0 } ?: false

        if (validCurrencyPrice) {
            // The !! holds because validCurrencyPrice is true only for a non-null value.
            showCurrencyPrice(currencyPrice!!, currencyCode, showStartingTextInCurrency, validPointsPrice)
        } else hideCurrency()

        if (validPointsPrice) {
            showPoints(pointsPrice!!)
        } else hidePoints()

        if (!validCurrencyPrice && !validPointsPrice) hidePriceInfo()
        else showPriceInfo()
    }

    private fun showCurrencyPrice(currentPrice: Double, currencyCode: String?, shouldShowStartingText: Boolean, orSomePoints: Boolean) {
        // INVISIBLE rather than GONE keeps the space of the starting text and separator in the
        // layout.
        binding.tvStartingText.visibility = if (shouldShowStartingText) View.VISIBLE else View.INVISIBLE
        binding.currencyPointsSeparator.visibility = if (orSomePoints) View.VISIBLE else View.INVISIBLE
        binding.tvCurrency.text = currencyCode
        binding.tvCurrency.visibility = View.VISIBLE
        // Always two decimals in the default locale's format, so 12.5 becomes 12.50.
        binding.tvPrice.text = String.format("%.2f", currentPrice)
        binding.tvPrice.visibility = View.VISIBLE
    }

    private fun showPoints(pointsPrice: Int) {
        binding.tvObdarioPointsPriceText.visibility = View.VISIBLE
        binding.tvPointsPrice.visibility = View.VISIBLE
        binding.tvPointsPrice.text = Util.formatIntegerWithSeparator(pointsPrice)
    }

    fun hidePoints() {
        binding.currencyPointsSeparator.visibility = View.GONE
        binding.tvObdarioPointsPriceText.visibility = View.GONE
        binding.tvPointsPrice.visibility = View.GONE
    }

    fun hideCurrency() {
        binding.currencyPointsSeparator.visibility = View.GONE
        binding.tvStartingText.visibility = View.GONE
        binding.tvCurrency.visibility = View.GONE
        binding.tvPrice.visibility = View.GONE
    }

    fun showPriceInfo() {
        binding.pricesLayout.visibility = View.VISIBLE
    }

    fun hidePriceInfo() {
        binding.pricesLayout.visibility = View.GONE
    }
}
