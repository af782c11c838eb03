/*
 * Wraps a Compose ImageVector as an ImageResource usable only from Compose. All three View-based
 * loadTo overloads throw IllegalStateException, and getPainter turns the vector into a remembered
 * vector painter.
 */
package com.obdario.ktx.ui.resources

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.google.android.material.button.MaterialButton
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The vector is parcelled as a raw value rather than through a typed Parcelable field.
 */
@Parcelize
@Immutable
internal data class ComposeImageVectorResource(private val imageVector: @RawValue ImageVector) : ImageResource() {

  /**
   * Callers on the View side must choose another resource type.
   */
  override fun loadTo(imageView: ImageView) {
    error("Cannot load image vector to image view")
  }

  override fun loadTo(button: MaterialButton) {
    error("Cannot load image vector to button")
  }

  override fun loadTo(target: Target) {
    error("Cannot load image vector to target")
  }

  @Composable
  override fun getPainter(): Painter = rememberVectorPainter(image = imageVector)

}
