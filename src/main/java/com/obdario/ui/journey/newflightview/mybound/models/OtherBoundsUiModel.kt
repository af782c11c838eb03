/*
 * Holds a title resource together with an immutable, ordered list of bound UI models.
 */
package com.obdario.ui.journey.newflightview.mybound.models

import com.obdario.ktx.ui.resources.StringResource
import kotlinx.collections.immutable.ImmutableList

data class OtherBoundsUiModel(
    val title: StringResource,
    val bounds : ImmutableList<BoundUiModel>
)
