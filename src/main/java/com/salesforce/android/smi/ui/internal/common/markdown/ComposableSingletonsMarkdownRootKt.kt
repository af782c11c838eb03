/*
 * Holds one shared composable lambda that turns its state, components and modifier arguments into
 * a MarkdownRenderer call, with the modifier passed first.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.model.State

internal object ComposableSingletonsMarkdownRootKt {
    internal val rendererLambda: @Composable (State, MarkdownComponents, Modifier) -> Unit =
        { state, components, modifier ->
            MarkdownRenderer(modifier, state, components)
        }
}
