/*
 * Stateless string resource that overrides nothing and relies on StringResource defaults.
 */
package com.obdario.ktx.ui.resources

import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Parcelize
@Immutable
internal class EmptyStringResource : StringResource
