/*
 * Places the optional description in the band between the title and the button, pinned to the top
 * of that band and stretched across the parent minus large side margins.
 */
package com.obdario.base.ui.compose.common.feedback

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.obdario.base.ui.compose.stylelib.ComposeDimens

internal class DescriptionConstraints(
    private val title: ConstrainedLayoutReference,
    private val button: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(title.bottom, margin = ComposeDimens.large)
        constrainScope.bottom.linkTo(button.top, margin = ComposeDimens.large)
        // Bias 0 keeps the text just under the title's margin when the band is taller than the
        // text, instead of centring it in the band.
        constrainScope.verticalBias = 0f
        constrainScope.start.linkTo(constrainScope.parent.start, margin = ComposeDimens.large)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = ComposeDimens.large)
        constrainScope.width = Dimension.fillToConstraints
    }
}
