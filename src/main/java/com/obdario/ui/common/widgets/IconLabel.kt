/*
 * A RelativeLayout row with a left icon, a header, a body text and a right action icon. The XML,
 * icon-id and icon-URL constructors all feed the long init, which sets header, body, left icon and
 * right icon in that order and makes the row clickable. The ImageResource/StringResource
 * constructor uses the shorter init instead, which shows each part only when its resource is
 * non-null. In both paths a tint or color of 0 means "leave as is". The headerText and bodyText
 * properties read and write the text views directly without touching visibility.
 */
package com.obdario.ui.common.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.databinding.ViewIconLabelBinding
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.util.obdarioImageRequestBuilder

class IconLabel : RelativeLayout {
    /**
     * Inflated into this view before any constructor body runs, so the init functions can use
     * binding.
     */
    private val binding: ViewIconLabelBinding =
        ViewIconLabelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Setting text here does not change visibility, so a header that setHeader hid stays hidden.
     */
    var headerText: CharSequence
        get() = binding.header.text
        set(text) {
            binding.header.text = text
        }
    var bodyText: CharSequence
        get() = binding.bodyText.text
        set(text) {
            binding.bodyText.text = text
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWithAttrs(attrs)
    }

    /**
     * The text size applies to both header and body, in sp. Colors and tints are passed as 0, so
     * theme defaults stay.
     */
    constructor(
        ctx: Context,
        iconRef: Int,
        headerText: CharSequence?,
        text: CharSequence?,
        showAction: Boolean,
        textSize: Float? = null
    ) : super(ctx) {
        init(
            headerText,
            text,
            iconRef,
            null,
            0,
            0,
            showAction,
            0,
            0,
            textSize
        )
    }

    /**
     * With no header, setHeader hides it and centers the text container, and only the URL icon is
     * used on the left.
     */
    constructor(
        ctx: Context,
        iconUrl: String,
        text: CharSequence?,
        showAction: Boolean
    ) : super(ctx) {
        init(
            null,
            text,
            null,
            iconUrl,
            0,
            0,
            showAction,
            0,
            0
        )
    }

    /**
     * Tint colors of 0 skip the color filter on that icon.
     */
    constructor(
        ctx: Context,
        leftIconResource: ImageResource?,
        leftIconTintColor: Int,
        headerTextResource: StringResource?,
        bodyTextResource: StringResource?,
        rightIconResource: ImageResource?,
        rightIconTintColor: Int
    ) : super(ctx) {
        init(
            leftIconResource,
            leftIconTintColor,
            headerTextResource,
            bodyTextResource,
            rightIconResource,
            rightIconTintColor
        )
    }

    /**
     * Defaults apply when attributes are absent: icon_airport_location on the left, ic_arrow_right
     * on the right, the arrow shown, 16 sp text, and 0 (no override) for all colors.
     */
    private fun initWithAttrs(attrs: AttributeSet) {
        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.IconLabel)
        init(
            ta.getString(R.styleable.IconLabel_itemHeader),
            ta.getString(R.styleable.IconLabel_itemText),
            ta.getResourceId(
                R.styleable.IconLabel_itemIcon,
                R.drawable.icon_airport_location
            ),
            ta.getString(R.styleable.IconLabel_iconUrl),
            ta.getColor(R.styleable.IconLabel_itemIconTint, 0),
            ta.getColor(R.styleable.IconLabel_itemActionIconTint, 0),
            ta.getBoolean(R.styleable.IconLabel_itemShowArrow, true),
            ta.getColor(R.styleable.IconLabel_itemTextColor, 0),
            ta.getColor(R.styleable.IconLabel_itemHeaderColor, 0),
            ta.getFloat(R.styleable.IconLabel_itemTextSize, 16F),
            ta.getResourceId(R.styleable.IconLabel_actionIcon, R.drawable.ic_arrow_right),
            ta.getString(R.styleable.IconLabel_itemHeaderAccText),
            ta.getString(R.styleable.IconLabel_itemTextAccText)
        )
        // Recycled only after every value has been read and handed to init.
        ta.recycle()
    }

    private fun init(
        headerText: CharSequence?, contentText: CharSequence?, iconRef: Int?, iconUrl: String?,
        iconTint: Int,
        actionIconTint: Int,
        showAction: Boolean, textColor: Int, headerColor: Int, textSize: Float? = null,
        actionIcon: Int = R.drawable.ic_arrow_right,
        headerAccText: CharSequence? = null,
        itemAccText: CharSequence? = null
    ) {
        setHeader(
            headerText,
            headerAccText,
            headerColor,
            textSize
        )
        setContent(
            contentText,
            itemAccText,
            textColor,
            textSize
        )
        setLeftIcon(iconRef, iconUrl, iconTint)
        // No URL is passed for the right icon, so it always comes from the actionIcon resource.
        setRightIcon(actionIcon, null, actionIconTint, showAction)
        // Set on this path only; the resource-based init leaves clickability unchanged.
        isClickable = true
    }

    private fun init(
        leftIconResource: ImageResource?,
        leftIconTintColor: Int,
        headerTextResource: StringResource?,
        bodyTextResource: StringResource?,
        rightIconResource: ImageResource?,
        rightIconTintColor: Int
    ) {
        // also returns its receiver, so the run block executes only when the resource is null.
        headerTextResource?.also {
            setHeader(it.getMessage(context), null, 0, null)
            // This overrides the visibility setHeader chose, so an empty message still leaves the
            // header visible, although setHeader has already centered the container.
            binding.header.visibility = View.VISIBLE
        } ?: run {
            binding.header.visibility = View.GONE
        }
        bodyTextResource?.also {
            setContent(it.getMessage(context), null, 0, null)
            binding.bodyText.visibility = View.VISIBLE
        } ?: run {
            binding.bodyText.visibility = View.GONE
        }
        // The tint is applied after loading and only when non-zero; otherwise any earlier filter
        // stays.
        leftIconResource?.also {
            leftIconResource.loadTo(binding.leftIcon)
            if (leftIconTintColor != 0) {
                binding.leftIcon.setColorFilter(
                    leftIconTintColor,
                    PorterDuff.Mode.SRC_IN
                )
            }
            binding.leftIcon.visibility = View.VISIBLE
        } ?: run {
            binding.leftIcon.visibility = View.GONE
        }
        // Unlike setRightIcon, the visibility here follows only whether the resource exists.
        rightIconResource?.also {
            rightIconResource.loadTo(binding.rightIcon)
            if (rightIconTintColor != 0) {
                binding.rightIcon.setColorFilter(
                    rightIconTintColor,
                    PorterDuff.Mode.SRC_IN
                )
            }
            binding.rightIcon.visibility = View.VISIBLE
        } ?: run {
            binding.rightIcon.visibility = View.GONE
        }
    }

    private fun setHeader(
        headerText: CharSequence?,
        headerContentDescription: CharSequence?,
        headerColor: Int,
        textSize: Float?
    ) {
        // Both null and "" count as missing.
        val headerMissing = headerText.isNullOrEmpty()
        binding.header.visibility = if (headerMissing) View.GONE else View.VISIBLE

        if (!headerMissing) {
            binding.header.text = headerText
            if (headerColor != 0) {
                binding.header.setTextColor(headerColor)
            }
        }
        // Without a header the text container is centered in the view
        if(headerMissing) {
            binding.headerAndSubTitleContainer.also {
                val headerAndSubTitleContainerLayoutParams =
                    it.layoutParams as LayoutParams
                // The rule is only ever added, never removed, here.
                headerAndSubTitleContainerLayoutParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
                it.layoutParams = headerAndSubTitleContainerLayoutParams

            }
        }
        // The XML path always passes a size (16 by default), so XML-built rows always get an
        // explicit sp size.
        if (textSize != null) {
            binding.header.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
        // Without an accessibility text, any existing content description is kept.
        if (!headerContentDescription.isNullOrEmpty()) {
            binding.header.contentDescription = headerContentDescription
        }
    }

    private fun setContent(
        contentText: CharSequence?,
        bodyContentDescription: CharSequence?,
        textColor: Int,
        textSize: Float?
    ) {
        // Empty content leaves the previous text and visibility in place; the body is never hidden
        // by this path.
        if (!contentText.isNullOrEmpty()) {
            binding.bodyText.text = contentText
            if (textColor != 0) {
                binding.bodyText.setTextColor(textColor)
            }
        }
        if (textSize != null) {
            binding.bodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
        if (!bodyContentDescription.isNullOrEmpty()) {
            binding.bodyText.contentDescription = bodyContentDescription
        }
    }

    private fun setLeftIcon(
        iconRef: Int?,
        iconUrl: String?,
        iconTint: Int
    ) {
        // Any exception from loading the drawable, such as an unknown id, is swallowed and the
        // image is left unchanged.
        try {
            if (iconRef != null) {
                val icon: Drawable? = ContextCompat.getDrawable(getContext(), iconRef)
                binding.leftIcon.setImageDrawable(icon)
            }
        } catch (e: Exception) {
        }
        // This runs after the resource step, so when both are given, the URL load is the last one
        // applied to the view.
        if (iconUrl != null) {
            val resource: NetworkImageResource = NetworkImageResource(iconUrl, obdarioImageRequestBuilder)
            resource.loadTo(binding.leftIcon)
        }
        // The tint applies to whatever image the view ends up with, from either source.
        if (iconTint != 0) {
            binding.leftIcon.setColorFilter(
                iconTint,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun setRightIcon(
        actionIcon: Int?,
        iconUrl: String?,
        actionIconTint: Int,
        showAction: Boolean
    ) {
        // Visibility is set before any image work, so showAction alone decides it even if no image
        // is loaded.
        binding.rightIcon.visibility = if (showAction) View.VISIBLE else View.GONE
        iconUrl?.let {
            val rightIconResource = NetworkImageResource(it, obdarioImageRequestBuilder)
            rightIconResource.loadTo(binding.rightIcon)
        } ?: kotlin.run {
            // With neither a URL nor a resource, the function returns and the tint step below is
            // skipped.
            actionIcon?.let { binding.rightIcon.setImageResource(it) } ?: return
        }
        if (actionIconTint != 0) {
            binding.rightIcon.setColorFilter(
                actionIconTint,
                PorterDuff.Mode.SRC_IN
            )
        }
    }


    /**
     * These public setters can override the colors from XML or init at any time.
     */
    fun setLeftIconTintColor(color: Int) {
        binding.leftIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setHeaderColor(color: Int) {
        binding.header.setTextColor(color)
    }

    fun setTextColor(color: Int) {
        binding.bodyText.setTextColor(color)
    }
}
