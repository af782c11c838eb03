/*
 * Picks an icon's tint by its painter type. Compose's Icon treats Color.Unspecified as no tint.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorPainter

/**
 * The tint for an icon drawn with [painter]: this color for a vector icon, which is drawn in one
 * color, and none for a bitmap icon, which keeps its own colors.
 */
internal fun Color.tintable(painter: Painter): Color = if (painter is VectorPainter) this else Color.Unspecified

/**
 * Makes the same choice with the color passed as an argument. The JvmName gives Java callers the
 * name tintableFor.
 */
@JvmName("tintableFor")
internal fun tintable(color: Color, painter: Painter): Color = color.tintable(painter)
