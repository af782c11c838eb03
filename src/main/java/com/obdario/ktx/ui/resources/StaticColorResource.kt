package com.obdario.ktx.ui.resources

import kotlinx.parcelize.Parcelize

/**
 * Contains a static [ColorResource], could be either [colorToParse]
 * (for example: "#E6E8E7", "black" or from XML value) or some
 * [color] from resources
 */
@Parcelize
data class StaticColorResource(
    private val colorToParse: String?,
    private val color: Int?,
) : ColorResource
