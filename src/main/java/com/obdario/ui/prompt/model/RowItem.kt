/*
 * A grid row; getPrompts takes the first placement of row index one.
 */
package com.obdario.ui.prompt.model

data class RowItem(val placements: List<Placement>)
