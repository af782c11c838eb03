/*
 * Defines the contract for parcelable image sources: each subclass gives a Compose painter and can
 * load itself into an ImageView, a Target or a MaterialButton.
 */
package com.obdario.ktx.ui.resources

import android.os.Parcelable
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.painter.Painter
import com.google.android.material.button.MaterialButton
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
public sealed class ImageResource : Parcelable {
    /**
     * Must be called from composition.
     */
    @Composable
    public abstract fun getPainter(): Painter
    public abstract fun loadTo(imageView: ImageView)
    public abstract fun loadTo(target: Target)
    public abstract fun loadTo(button: MaterialButton)
}
