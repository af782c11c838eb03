/*
 * Loads an image from a possibly null url through Coil, applying the caller's builder lambda to
 * every request it builds. The Compose, ImageView, Target and button paths each build their own
 * ImageRequest. The button path wraps the button as a Target, which createImageRequest adapts into
 * a Coil target, so callbacks flow from Coil to the Target to the button icon.
 */
package com.obdario.ktx.ui.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import kotlinx.parcelize.Parcelize
import java.lang.ref.WeakReference

/**
 * Load image from network url.
 *
 * @param url - network image url
 * @param imageRequestBuilder - extra logic to be applied on in each ImageRequest (e.g. conditional transformations)
 */
@Stable
@Parcelize
public data class NetworkImageResource(
    private val url: String?,
    // Written to the parcel as a Serializable
    private val imageRequestBuilder: ImageRequest.Builder.() -> Unit
) : ImageResource() {

    @Composable
    override fun getPainter(): Painter {
        // The lambda runs after data(url), so it can replace the url or add transformations; a
        // fresh request is built on every recomposition.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .also { imageRequestBuilder(it) }
            .build()
        return rememberAsyncImagePainter(imageRequest)
    }

    override fun loadTo(imageView: ImageView) {
        // The ImageView is the request target, so Coil sets the drawable on it directly.
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .apply { imageRequestBuilder.invoke(this) }
            .build()
        imageLoader.enqueue(request)
    }

    override fun loadTo(target: Target) {
        // Target holds its context weakly; if it has already been cleared, nothing loads and no
        // callback fires.
        val context = target.context.get() ?: return
        val request = createImageRequest(context, target)

        // The reference is read again here, so a context cleared after the request was built also
        // ends the call silently.
        val preferredContext = target.context.get() ?: return
        val imageLoader = Coil.imageLoader(preferredContext) ?: return
        imageLoader.enqueue(request)
    }

    override fun loadTo(button: MaterialButton) {
        loadTo(object : Target {
            // A new WeakReference is made on each read, pointing at the button's context.
            override val context: WeakReference<Context> get() =
                WeakReference(button.context)

            override fun onStart(placeholder: Drawable?) {
                // Placeholder, success and error drawables all replace the button icon, even when
                // null.
                button.icon = placeholder
            }

            override fun onSuccess(result: Drawable?) {
                button.icon = result
            }

            override fun onError(error: Drawable?) {
                button.icon = error
            }
        })
    }

    /**
     * The builder lambda is applied after the adapter target is set, so it can override that
     * target.
     */
    private fun createImageRequest(context: Context, target: Target): ImageRequest {
        return ImageRequest.Builder(context)
            .data(url)
            .target(
                object : coil.target.Target {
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
            .apply { imageRequestBuilder.invoke(this) }
            .build()
    }

    /**
     * Builds the image request for this resource without a target.
     */
    public fun getImageRequest(context: Context) : ImageRequest {
        // Same url and lambda with no target, for callers that enqueue or execute the request
        // themselves.
        return ImageRequest.Builder(context)
            .data(url)
            .apply { imageRequestBuilder.invoke(this) }
            .build()
    }

}
