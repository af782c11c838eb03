/*
 * Fills all the space its parent allows and centres one circular progress indicator, to show while
 * content is still loading.
 */
package com.obdario.ui.account.profile.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obdario.base.ui.compose.patternlib.progress.ObdarioCircularProgressIndicator

@Composable
fun LoadingContainer() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        ObdarioCircularProgressIndicator()
    }
}
