/*
 * Immutable data for a call-to-action link that pairs styled text with a target URL. The optional
 * extras default to null, and the trailing icon defaults to an external-link drawable.
 */
package com.obdario.base.ui.compose.patternlib.info

import androidx.compose.ui.text.AnnotatedString
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.resources.R

data class CtaLinkUiModel(
    val text: AnnotatedString,
    val url: String,
    val utmContent: String? = null,
    val anchor: String? = null,
    val endIcon: ImageResource = AndroidImageResource(
        R.drawable.ic_external_link
    ),
)
