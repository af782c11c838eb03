/*
 * Wraps an in-memory Bitmap as an ImageResource drawn through Coil. The ImageView and Target paths
 * enqueue a request on the context's image loader, Compose gets an async painter, and buttons are
 * rejected.
 */
package com.obdario.ktx.ui.resources

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import kotlinx.parcelize.Parcelize

@Parcelize
@Immutable
internal data class BitmapImageResource(private val bitmap: Bitmap) : ImageResource() {
  override fun loadTo(imageView: ImageView) {
    imageView.context.imageLoader.enqueue(
      ImageRequest.Builder(imageView.context)
        .data(bitmap)
        .target(imageView)
        .build()
    )
  }

  /**
   * Nothing loads if the target's context reference is empty. The context is read again before
   * enqueueing, so the request is dropped if it clears in between.
   */
  override fun loadTo(target: Target) {
    target.context.get()?.let { context ->
      coil.request.ImageRequest.Builder(context)
        .data(bitmap)
        .target(
          object : coil.target.Target {
            // Each Coil callback is forwarded unchanged to the same-named callback on the
            // library's own Target.
            override fun onStart(placeholder: Drawable?) {
              target.onStart(placeholder)
            }

            override fun onSuccess(result: Drawable) {
              target.onSuccess(result)
            }

            override fun onError(error: Drawable?) {
              target.onError(error)
            }

          }
        )
        .build()
        .let { target.context.get()?.imageLoader?.enqueue(it) }
    }
  }

  /**
   * Always throws IllegalStateException, so callers must not pass a bitmap resource to a button.
   */
  override fun loadTo(button: MaterialButton) {
    error("Cannot draw bitmap on button")
  }

  /**
   * Coil loads the bitmap asynchronously, and the painter updates when the request completes.
   */
  @Composable
  override fun getPainter(): Painter =
    rememberAsyncImagePainter(bitmap)
}
