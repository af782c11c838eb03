/*
 * Holds a stable composable lambda whose body emits no UI.
 */
package com.obdario.ui.journey.newflightview.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
internal val `lambda-65500447`: @Composable () -> Unit =
    {
    }
