/*
 * Supplies ButtonModel preview parameters; the sequence is empty, so it yields no models.
 */
package com.obdario.base.bdui.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.obdario.base.bdui.domain.model.ButtonModel

class ButtonModelProvider : PreviewParameterProvider<ButtonModel> {
    override val values: Sequence<ButtonModel> = emptySequence()
}
