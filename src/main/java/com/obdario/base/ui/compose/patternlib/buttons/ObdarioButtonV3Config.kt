/*
 * Private pairing of a label string with a button color set.
 */
package com.obdario.base.ui.compose.patternlib.buttons

private data class ObdarioButtonV3Config(
    val text: String,
    val colors: ObdarioButtonColors,
)
