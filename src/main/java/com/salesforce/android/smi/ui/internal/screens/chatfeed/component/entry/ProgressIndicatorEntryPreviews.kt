/*
 * Wraps AnimatedEllipsis in a public top-level composable lambda with no parameters, so it can be
 * passed as slot content.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedEllipsis

val progressIndicatorEntryPreview = @Composable { AnimatedEllipsis() }
