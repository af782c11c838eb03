/*
 * Constrains the action button: its bottom sits on the footer's top, its sides ComposeDimens.large
 * inside the parent, and its width is left to the button itself.
 */
package com.obdario.base.ui.compose.common.feedback

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.obdario.base.ui.compose.stylelib.ComposeDimens

internal class ButtonConstraints(private val footer: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // The large margin is only a gone margin, so while the footer is laid out the button
        // touches the footer's top directly.
        constrainScope.bottom.linkTo(footer.top, goneMargin = ComposeDimens.large)
        constrainScope.start.linkTo(constrainScope.parent.start, margin = ComposeDimens.large)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = ComposeDimens.large)
    }
}
