/*
 * Immutable Compose state for a bottom sheet with a nullable message.
 */
package com.obdario.ui.journey.nonschengen.model

import androidx.compose.runtime.Immutable

@Immutable
data class JsConfirmBottomSheetUiModel(val isVisible: Boolean, val message: String?, val uuid: String)
