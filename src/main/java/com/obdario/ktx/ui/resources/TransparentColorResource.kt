package com.obdario.ktx.ui.resources

import kotlinx.parcelize.Parcelize

/**
 * [ColorResource] preset class for transparent color
 */
@Parcelize
object TransparentColorResource : ColorResource
