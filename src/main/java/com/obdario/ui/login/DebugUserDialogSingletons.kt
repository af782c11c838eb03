/*
 * Keeps two composable row-content lambdas, labelled Login and Close, as properties of one object,
 * so every use shares the same instances.
 */
package com.obdario.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object DebugUserDialogSingletons {
    val loginButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Login",
        )
    }

    val closeButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Close",
        )
    }
}
