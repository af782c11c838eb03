/*
 * Pairs an info box UI model with a style; both count toward equality.
 */
package com.obdario.base.ui.compose.patternlib.info

data class InfoBoxPreviewModel(val uiModel: InfoBoxUiModel, private val style: InfoBoxStyle)
