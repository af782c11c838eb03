/*
 * Centres the icon horizontally on the parent and hangs its bottom ComposeDimens.large above the
 * title's top.
 */
package com.obdario.base.ui.compose.common.feedback

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.obdario.base.ui.compose.stylelib.ComposeDimens

internal class IconConstraints(private val title: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // There is no top link, so the icon's position follows the title rather than the parent's
        // top.
        constrainScope.bottom.linkTo(title.top, margin = ComposeDimens.large)
    }
}
