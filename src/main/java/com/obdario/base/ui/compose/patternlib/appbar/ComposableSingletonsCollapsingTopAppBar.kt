/*
 * Keeps fixed composable lambdas for the collapsing app bar, each built once when the object
 * initializes and reused on every access. Some draw nothing, while the rest show expanded content,
 * collapsed content, a navigation icon, actions, or a row of sample buttons. None takes
 * parameters, so each draws the same UI every time.
 */
package com.obdario.base.ui.compose.patternlib.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonSmall

@Suppress("PrivatePropertyName")
internal object ComposableSingletonsCollapsingTopAppBar {
    /**
     * This and the next five lambdas emit no UI when invoked.
     */
    private val lambda1030888434: @Composable () -> Unit = {
    }
    private val lambda2027220815: @Composable () -> Unit = {
    }
    val lambda1956100047: @Composable () -> Unit = {
    }
    val lambda1360519122: @Composable () -> Unit = {
    }
    val lambda976686918: @Composable () -> Unit = {
    }
    val lambda571399141: @Composable () -> Unit = {
    }
    private val lambda2076025490: @Composable () -> Unit = {
        AppBarContent()
    }
    private val lambda1239230547: @Composable () -> Unit = {
        CollapsedAppBarContent()
    }
    private val lambda402435604: @Composable () -> Unit = {
        AppBarNavigationIcon()
    }
    /**
     * The RowScope receiver lets this lambda fill a row-scoped content slot, and AppBarActions
     * runs inside that scope.
     */
    private val lambda1296075395: @Composable RowScope.() -> Unit = {
        AppBarActions()
    }
    private val lambda11557994: @Composable () -> Unit = {
        AppBarContent()
    }
    private val lambda2071480491: @Composable () -> Unit = {
        CollapsedAppBarContent()
    }
    private val lambda163564308: @Composable () -> Unit = {
        AppBarNavigationIcon()
    }
    private val lambda1896358189:  @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // 0..2 is inclusive, so three buttons appear; SpaceBetween puts the first at the
            // start, the last at the end and the middle one centred.
            for (i in 0..2) {
                ObdarioButtonSmall(
                    text = "Button",
                    onClick = { },
                    colors = ObdarioButtonDefaults.solidWhiteColors()
                )
            }
        }
    }
    private val lambda1500114154: @Composable RowScope.() -> Unit = {
        AppBarActions()
    }
}
