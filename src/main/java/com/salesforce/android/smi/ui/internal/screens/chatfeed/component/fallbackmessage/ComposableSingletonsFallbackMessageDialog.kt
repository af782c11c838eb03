/*
 * Holds a private composable lambda that shows FallbackMessageDialog with fixed sample text and a
 * no-op dismiss.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletonsFallbackMessageDialog {
    @Suppress("ObjectPropertyName")
    private val `lambda$1362784826`: @Composable () -> kotlin.Unit = @Composable {
        // remember keeps the same empty callback across recompositions.
        val onDismiss = remember {
            { }
        }
        FallbackMessageDialog(text = "Hello World", onDismiss = onDismiss)
    }

}
