/*
 * Previews UnsavedChangesSheetContent centered in a full-screen Box with 16dp padding, once on
 * white and once on primaryFirstNordicBlue900, with no-op continue and discard callbacks.
 */
package com.obdario.ui.account.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

internal object ComposableSingletonsUnsavedChangesSheetKt {

    /**
     * The white background shows the content as it looks on a light surface.
     */
    private val unsavedChangesSheetPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            UnsavedChangesSheetContent(
                onContinue = {},
                onDiscard = {}
            )
        }
    }

    /**
     * Same call as the white preview, so only the background colour differs. This shows whether
     * the content's own colours still read against the dark blue.
     */
    private val unsavedChangesSheetOnBlueBackgroundPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ObdarioThemeV2.colors.primaryFirstNordicBlue900)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            UnsavedChangesSheetContent(
                onContinue = {},
                onDiscard = {}
            )
        }
    }

}
