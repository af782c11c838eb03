/*
 * Internal marker interface with no members, used as the preview parameter type.
 */
package com.obdario.base.ui.compose.patternlib.buttons

internal interface ObdarioButtonV3Data
