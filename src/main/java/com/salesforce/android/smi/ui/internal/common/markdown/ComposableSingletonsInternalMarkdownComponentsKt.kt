/*
 * Holds the markdown component lambdas as single shared instances: one draws tables through
 * InternalMarkdownTable, the other draws nothing.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.runtime.Composable
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import com.salesforce.android.smi.ui.internal.common.markdown.components.InternalMarkdownTable

internal object ComposableSingletonsInternalMarkdownComponentsKt {
    /**
     * Passes the component model straight to the table composable.
     */
    internal val tableLambda: @Composable (MarkdownComponentModel) -> Unit = {
        InternalMarkdownTable(it)
    }

    // Renders nothing.
    internal val ignoredLambda: @Composable (MarkdownComponentModel) -> Unit = { }
}
