/*
 * A clickable row built from IconLabelBinding: an icon, an optional header over a text, and an
 * optional trailing action icon. Every constructor inflates the binding first and then calls the
 * shared init, either with explicit values or with values read from XML attributes. init sets the
 * header's visibility, centers the text when there is no header, and applies colors, font size,
 * the icon source and content descriptions. It then makes the view clickable. performClick
 * dispatches a synthetic ACTION_UP before the normal click handling.
 */
package com.obdario.widget

import android.content.Context
import android.graphics.PorterDuff
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.obdario.R
import com.obdario.databinding.IconLabelBinding
import com.squareup.picasso.Picasso

class IconLabel : RelativeLayout {

    val binding: IconLabelBinding

    constructor(
        ctx: Context,
        icon: Int,
        actionIcon: Int,
        header: CharSequence?,
        text: CharSequence?,
        includeActionIcon: Boolean
    ) : super(ctx) {
        // binding must be assigned in each constructor before init, because init uses every view
        // in it.
        binding = IconLabelBinding.inflate(LayoutInflater.from(context), this)
        // Zero colors mean the view keeps its default colors, and with no fontSize the text sizes
        // are left unchanged.
        init(header, text, icon, null, 0, includeActionIcon, 0, 0, null, actionIcon)
    }

    constructor(ctx: Context, icon: Int, text: CharSequence?, asButton: Boolean) : super(ctx) {
        binding = IconLabelBinding.inflate(LayoutInflater.from(context), this)
        // asButton only controls the trailing action icon, which defaults to ic_arrow_right.
        init(null, text, icon, null, colorResIdIcon = 0, includeActionIcon = asButton, colorResIdText = 0, colorResIdHeader = 0)
    }

    var text: CharSequence
        get() = binding.iconLabelText.getText()
        set(text) = binding.iconLabelText.setText(text)

    /**
     * Setting headerText does not change visibility, so a header hidden by init stays GONE.
     */
    var headerText: CharSequence
        get() = binding.iconLabelHeader.getText()
        set(text) = binding.iconLabelHeader.setText(text)

    fun useLinkMovementMethod() {
        binding.iconLabelText.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Passes the buffer type through, e.g. SPANNABLE when spans will be changed after setting the
     * text.
     */
    fun setText(
        text: CharSequence,
        bufferType: TextView.BufferType) {
        binding.iconLabelText.setText(text, bufferType)
    }

    private fun setImageFromUrl(url: String) {
        // Picasso loads the URL into the icon ImageView once a global layout pass happens.
        viewTreeObserver.addOnGlobalLayoutListener {
            Picasso.get()
                .load(url)
                .into(binding.iconLabelIcon)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = IconLabelBinding.inflate(LayoutInflater.from(context), this)
        init(attrs)
    }

    /**
     * The numbers are positions in R.styleable.IconLabel. Defaults: airport icon, right-arrow
     * action icon, action icon shown, colors 0 (unset) and font size 16. Because of that default,
     * the XML path always sets both text sizes.
     */
    private fun init(attrs: AttributeSet) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.IconLabel)
        val headerText = arr.getString(2)
        val text = arr.getString(8)
        val icon = arr.getResourceId(5, R.drawable.icon_airport_location)
        val url = arr.getString(1)
        val colorIcon = arr.getColor(6, 0)
        val includeAction = arr.getBoolean(7, true)
        val colorText = arr.getColor(11, 0)
        val colorHeader = arr.getColor(4, 0)
        val fontSize = arr.getFloat(12, 16f)
        val actionIcon = arr.getResourceId(0, R.drawable.ic_arrow_right)
        val headerContentDescription = arr.getString(3)
        val bodyContentDescription  = arr.getString(9)

        // The array is recycled only after init, once every value has been read out of it.
        init(headerText, text, icon, url, colorIcon, includeAction, colorText, colorHeader, fontSize, actionIcon, headerContentDescription, bodyContentDescription)
        arr.recycle()
    }

    private fun init(
        headerText: CharSequence?,
        text: CharSequence?,
        @DrawableRes imageResId: Int?,
        iconUrl: String?,
        colorResIdIcon: Int,
        includeActionIcon: Boolean,
        colorResIdText: Int,
        colorResIdHeader: Int,
        fontSize: Float? = null,
        @DrawableRes actionIconRes: Int = R.drawable.ic_arrow_right,
        headerContentDescription: CharSequence? = null,
        bodyContentDescription: CharSequence? = null
    ) {
        // The header is shown only when it is non-null and not equal to the empty string.
        val showHeader = headerText != null && "" != headerText
        binding.iconLabelHeader.setVisibility(if (showHeader) View.VISIBLE else View.GONE)
        if (showHeader) binding.iconLabelHeader.setText(headerText)
        // Without a header the text is centered in the label
        if (!showHeader) {
            // LayoutParams here is RelativeLayout.LayoutParams, so the cast needs
            // iconLabelTextWrapper's parent to be a RelativeLayout.
            val params = binding.iconLabelTextWrapper.getLayoutParams() as LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            binding.iconLabelTextWrapper.setLayoutParams(params)
        }
        binding.iconLabelText.setText(text)
        // Despite the colorResId names, these values are color ints passed straight to
        // setTextColor, and 0 means unset, so a fully transparent color cannot be chosen.
        if (colorResIdText != 0) binding.iconLabelText.setTextColor(colorResIdText)
        if (colorResIdHeader != 0) binding.iconLabelHeader.setTextColor(colorResIdHeader)
        if (fontSize != null) {
            // The header and the text get the same size, in sp.
            binding.iconLabelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
            binding.iconLabelHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
        }
        // The resource image is applied first. When a URL is also given, Picasso replaces it once
        // loaded, so the resource serves as the initial image.
        if (imageResId != null) binding.iconLabelIcon.setImageResource(imageResId)
        if (iconUrl != null) setImageFromUrl(iconUrl)
        // SRC_IN fills the icon's opaque shape with the given color.
        if (colorResIdIcon != 0) binding.iconLabelIcon.setColorFilter(colorResIdIcon, PorterDuff.Mode.SRC_IN)
        // The action icon is always set and only its visibility depends on includeActionIcon.
        binding.iconLabelActionIcon.setImageResource(actionIconRes)
        binding.iconLabelActionIcon.setVisibility(if (includeActionIcon) View.VISIBLE else View.GONE)

        headerContentDescription?.apply { binding.iconLabelHeader.contentDescription = this }
        bodyContentDescription?.apply { binding.iconLabelText.contentDescription = this }
        isClickable = true
    }

    override fun performClick() : Boolean {
        // The synthetic ACTION_UP at (0,0) goes through dispatchTouchEvent before
        // super.performClick runs the click listener.
        dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0F, 0F, 0))
        return super.performClick()
    }
}
