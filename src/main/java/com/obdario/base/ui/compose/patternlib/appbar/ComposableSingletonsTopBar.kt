/*
 * Holds two fixed top-bar lambdas: one draws the back-arrow icon, labelled "Back Button" for
 * accessibility, and the other draws nothing.
 */
package com.obdario.base.ui.compose.patternlib.appbar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.obdario.resources.R

@Suppress("PrivatePropertyName")
internal object ComposableSingletonsTopBar {
    val lambda1897344575: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow_left_nordicblue900),
            contentDescription = "Back Button"
        )
    }
    /**
     * Invoking this emits no UI.
     */
    val lambda1112834303: @Composable () -> Unit = {
    }
}
