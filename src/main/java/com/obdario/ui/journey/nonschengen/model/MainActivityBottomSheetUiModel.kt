/*
 * Sealed marker for bottom-sheet states, so direct implementations must share this module and
 * package.
 */
package com.obdario.ui.journey.nonschengen.model

sealed interface MainActivityBottomSheetUiModel
