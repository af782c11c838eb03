package com.obdario.base.ui.compose.patternlib.overlays

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.obdario.base.ui.compose.patternlib.progress.ObdarioCircularProgressIndicator
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

@Composable
fun
        /**
         * Shows content with a tinted, touch-blocking overlay and centred spinner while isLoading is
         * true; content stays composed either way.
         */
        ProgressOverlayContainer(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    color: Color = ObdarioThemeV2.colors.progressOverlayColor,
    content: @Composable () -> Unit = {},
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        
        // Content is drawn first so the overlay, declared after it in the same Box, is stacked on
        // top of it.
        content()
        
        if (isLoading) {
            // Remembered only while showing; without a ripple indication the source just satisfies
            // clickable and shows no pressed feedback.
            val interactionSource = remember { MutableInteractionSource() }
            
            // The no-op click handler swallows touches so the content below can't be used while loading
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {},
                    )
                    .background(color),
                contentAlignment = Alignment.Center,
            ) {
                ObdarioCircularProgressIndicator()
            }
        }
    }
}
