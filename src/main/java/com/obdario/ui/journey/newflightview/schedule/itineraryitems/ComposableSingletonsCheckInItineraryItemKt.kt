/*
 * Keeps two fixed column-scoped composable lambdas for check-in states; each draws Title, an
 * extra-small vertical spacer, then a SubTitle whose text is read from a string resource at
 * composition time.
 */
package com.obdario.ui.journey.newflightview.schedule.itineraryitems

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens

object ComposableSingletonsCheckInItineraryItemKt {
    internal val checkInClosedLambda: @Composable() ColumnScope.() -> Unit = {
        Title()
        VerticalSpacer(height = ComposeDimens.xSmall)
        SubTitle(
            text = stringResource(R.string.check_in_closed)
        )
    }

    /**
     * Same layout as the closed lambda; only the subtitle string resource differs.
     */
    internal val checkInUnavailableLambda: @Composable() ColumnScope.() -> Unit = {
        Title()
        VerticalSpacer(height = ComposeDimens.xSmall)
        SubTitle(
            text = stringResource(R.string.check_in_unavailable)
        )
    }
}
