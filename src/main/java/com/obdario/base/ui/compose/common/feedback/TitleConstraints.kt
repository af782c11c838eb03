/*
 * Places the title with medium side margins, 40% of the way down the parent's free vertical space.
 */
package com.obdario.base.ui.compose.common.feedback

import androidx.constraintlayout.compose.ConstrainScope
import com.obdario.base.ui.compose.stylelib.ComposeDimens

internal object TitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // For example, a 1000-high parent and a 100-high title leave 900 free, so the title's top
        // lands at 360.
        constrainScope.verticalBias = 0.4f
        constrainScope.start.linkTo(constrainScope.parent.start, margin = ComposeDimens.medium)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = ComposeDimens.medium)
    }
}
