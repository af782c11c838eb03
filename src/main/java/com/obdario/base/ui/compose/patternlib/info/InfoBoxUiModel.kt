/*
 * Holds the content of one info box: an optional title, a styled description, an optional link and
 * an icon.
 */
package com.obdario.base.ui.compose.patternlib.info

import androidx.compose.ui.text.AnnotatedString
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.resources.R

/**
 * startIcon defaults to the blue info drawable, and passing null leaves the box without an icon.
 */
data class InfoBoxUiModel(
    val title: String?,
    val description: AnnotatedString,
    val ctaLink: CtaLinkUiModel? = null,
    val startIcon: ImageResource? = AndroidImageResource(R.drawable.ic_info_blue),
    val isClosable: Boolean = false,
)
