/*
 * Represents the absence of an image. Every loadTo overload does nothing, and the Compose painter
 * draws nothing.
 */
package com.obdario.ktx.ui.resources

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import com.google.android.material.button.MaterialButton
import kotlinx.parcelize.Parcelize

@Parcelize
@Immutable
internal data object EmptyImageResource : ImageResource() {

  override fun loadTo(imageView: ImageView) {
  }

  override fun loadTo(target: Target) {
  }

  /**
   * A new Painter object is created on each call.
   */
  @Composable
  override fun getPainter(): Painter =
    object : Painter() {

      // Size.Unspecified means the painter reports no intrinsic size, so an Image using it takes
      // its size from modifiers alone.
      override val intrinsicSize: Size
        get() = Size.Unspecified

      override fun DrawScope.onDraw() {
      }

    }

  override fun loadTo(button: MaterialButton) = Unit

}
