/*
 * Exposes the table and no-op component lambdas under short names for component setup and tests.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal object CustomMarkdownComponents {
    val table = ComposableSingletonsInternalMarkdownComponentsKt.tableLambda
    val ignored = ComposableSingletonsInternalMarkdownComponentsKt.ignoredLambda
}
