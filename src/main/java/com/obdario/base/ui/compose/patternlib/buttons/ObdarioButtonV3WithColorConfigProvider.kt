/*
 * Supplies preview parameters as a sequence of six anonymous ObdarioButtonV3Data objects. These
 * carry no members, so every preview receives an equivalent value.
 */
package com.obdario.base.ui.compose.patternlib.buttons

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class ObdarioButtonV3WithColorConfigProvider : PreviewParameterProvider<ObdarioButtonV3Data> {
    override val values = sequenceOf(
        object : ObdarioButtonV3Data {},
        object : ObdarioButtonV3Data {},
        object : ObdarioButtonV3Data {},
        object : ObdarioButtonV3Data {},
        object : ObdarioButtonV3Data {},
        object : ObdarioButtonV3Data {},
    )
}
