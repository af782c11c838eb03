/*
 * Lets composables read a ViewComponents set through a composition local, which the provider
 * function below overrides for the content inside it.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.salesforce.android.smi.ui.ViewComponents

/**
 * Readers with no provider above them get ViewComponents.default.
 */
internal val LocalViewComponents: ProvidableCompositionLocal<ViewComponents> =
    compositionLocalOf { ViewComponents.default }

@Composable
internal fun ViewComponentsCompositionProvider(
    viewComponents: ViewComponents,
    content: @Composable () -> Unit,
) = CompositionLocalProvider(LocalViewComponents provides viewComponents, content = content)
