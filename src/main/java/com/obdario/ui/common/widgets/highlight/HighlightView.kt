/*
 * Renders a HighlightUiModel inside a ConstraintLayout that inflates its binding once, at
 * construction. setUiModel resets the background drawable, then fills or hides the title,
 * description and link, then loads the icons. It applies the theme's colors last, so they cover
 * every child that setTheme styles. The only state kept between binds is the last applied theme,
 * which lets a repeated bind skip recoloring.
 */
package com.obdario.ui.common.widgets.highlight

import android.content.Context
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.databinding.ViewHighlightBinding
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.util.BrowserUtil

@Deprecated("Deprecated")
class HighlightView(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = ViewHighlightBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This starts as DEFAULT, so binding a DEFAULT-themed model to a new view applies no tint and
     * leaves the layout's own colors.
     */
    private var currentTheme = HighlightUiModel.Theme.DEFAULT

    fun setUiModel(uiModel: HighlightUiModel) {
        setBackground()
        setTitle(uiModel.title?.getMessage(context))
        setDescription(uiModel.description?.getMessage(context), uiModel.hasLinkInDescription)
        setIcon(uiModel.highlightIcon)
        setCta(uiModel)
        setTheme(uiModel.theme)
    }

    private fun setBackground() {
        binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_nordicblue50_rad8)
    }

    private fun setTitle(title: CharSequence?) {
        if (title.isNullOrEmpty()){
            binding.titleTextView.visibility = View.GONE
        } else {
            binding.titleTextView.text = title
            binding.titleTextView.visibility = View.VISIBLE
        }
    }

    private fun setDescription(description: CharSequence?, hasLinkInDescription: Boolean) {
        // Unlike the title, the description is hidden only when it is null; an empty string still
        // leaves the view visible.
        if(description == null){
            binding.descriptionTextView.visibility = View.GONE
        } else {
            binding.descriptionTextView.text = description
            binding.descriptionTextView.visibility = View.VISIBLE
            // Links in the text become clickable only through LinkMovementMethod, which is set
            // here when the model flags that the description has links.
            if (hasLinkInDescription) {
                binding.descriptionTextView.movementMethod = LinkMovementMethod()
            }
        }
    }

    private fun setIcon(highlightIcon: ImageResource) {
        highlightIcon.loadTo(binding.imageViewIcon)
    }

    private fun setCta(uiModel: HighlightUiModel) {
        // Visibility depends on the URL alone, so with a URL but no ctaLinkTitle the link is shown
        // with null text.
        if (uiModel.ctaLinkUrl == null) {
            binding.ctaLink.visibility = View.GONE
        } else {
            binding.ctaLink.text = uiModel.ctaLinkTitle?.getMessage(context)
            binding.ctaLink.visibility = View.VISIBLE
            // The click reads the URL, UTM content and anchor from this uiModel, so each bind
            // points the link at the model that was just set.
            binding.ctaLink.setDebounceClickListener {
                BrowserUtil.openURLInBrowser(context, uiModel.ctaLinkUrl, uiModel.ctaLinkUtmContent, uiModel.ctaLinkAnchor)
            }
            uiModel.ctaButtonIcon.loadTo(binding.ctaLink)
        }
    }

    private fun setTheme(theme: HighlightUiModel.Theme) {
        // Recoloring is skipped when the theme has not changed. For example, HEATHER_DARK tints
        // the root heather700 and turns the icon, the texts and the link icon white.
        if (theme == currentTheme) return
        currentTheme = theme
        val backgroundColor = ContextCompat.getColor(context, theme.backgroundColor)
        val tintColor = ContextCompat.getColor(context, theme.tintColor)
        binding.root.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        binding.imageViewIcon.imageTintList = ColorStateList.valueOf(tintColor)
        binding.titleTextView.setTextColor(tintColor)
        binding.descriptionTextView.setTextColor(tintColor)
        binding.ctaLink.setTextColor(tintColor)
        binding.ctaLink.iconTint = ColorStateList.valueOf(tintColor)
    }

}
