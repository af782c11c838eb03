/*
 * Holds one displayable line of an ancillary section: its text, plus an optional icon and link
 * target.
 */
package com.obdario.ui.journey.ancillaries.model

import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.StringResource

data class AdditionalSectionDescriptionUiModel(
    val text: StringResource,
    val icon: ImageResource? = null,
    val link: String? = null
)
