/*
 * Supplies ViewComponents to composables through the composition tree, falling back to
 * ViewComponents.default when no provider sets one.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.compositionLocalOf
import com.salesforce.android.smi.ui.ViewComponents

/**
 * Providing a new value recomposes only the composables that read this local.
 */
internal val LocalViewComponents = compositionLocalOf<ViewComponents> { ViewComponents.default }
