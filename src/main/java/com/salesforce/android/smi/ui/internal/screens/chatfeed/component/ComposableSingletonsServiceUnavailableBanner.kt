/*
 * Provides three previews of ServiceUnavailableBanner, each a composable lambda built once with
 * its own key. The first shows the None state with false as the second argument. The other two
 * show the Disconnected and Connected states, both with true. Each body runs only when the
 * composer's shouldExecute check passes and otherwise skips its group. Trace events are emitted
 * only while a trace is in progress.
 */
@file:Suppress("ktlint:standard:property-naming")

package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager

/**
 * Previews
 * */
internal object `ComposableSingletons$ServiceUnavailableBannerKt` {
    /** Component Preview */
    private val lambda1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        287609554,
        false,
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // Outside tracing, the only cost here is the isTraceInProgress check.
            if (isTraceInProgress()) {
                traceEventStart(287609554, changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$ServiceUnavailableBannerKt.lambda\$287609554.<anonymous> (ServiceUnavailableBanner.kt:135)")
            }
            // The None state is the only preview here that passes false as the second argument.
            ServiceUnavailableBanner(
                currentIndicatorState = NetworkIndicatorManager.NetworkIndicatorState.None,
                false,
                composer,
                54,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reached when shouldExecute returns false, for example when changed and 3 equals 2;
            // the banner already composed in this group is kept.
            composer.skipToGroupEnd()
        }
    }

    /** Component Preview */
    private val lambda2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        29737812,
        false,
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(29737812, changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$ServiceUnavailableBannerKt.lambda\$29737812.<anonymous> (ServiceUnavailableBanner.kt:144)")
            }
            // Differs from the next preview only in the state it passes: Disconnected here,
            // Connected there.
            ServiceUnavailableBanner(NetworkIndicatorManager.NetworkIndicatorState.Disconnected, true, composer, 54)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /** Component Preview */
    private val lambda3: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -986828756,
        false,
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-986828756, changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$ServiceUnavailableBannerKt.lambda\$-986828756.<anonymous> (ServiceUnavailableBanner.kt:153)")
            }
            // Passes the Connected state with the same true argument as the Disconnected preview,
            // so the two can be compared side by side.
            ServiceUnavailableBanner(NetworkIndicatorManager.NetworkIndicatorState.Connected, true, composer, 54)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
