/*
 * Wraps a drawable resource id as a parcelable ImageResource and resolves it for each kind of
 * consumer: a Drawable through a Context, an ImageView, a MaterialButton icon, a callback Target,
 * or a Compose Painter.
 */
package com.obdario.ktx.ui.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class AndroidImageResource(@DrawableRes private val resId: Int) : ImageResource() {
    fun getDrawable(context: Context): Drawable {
        // Throws IllegalStateException naming the id when the lookup returns null.
        return checkNotNull(context.drawable(resId)) {
            "Cannot find drawable with $resId"
        }
    }

    override fun loadTo(imageView: ImageView) {
        imageView.setImageResource(resId)
    }

    override fun loadTo(button: MaterialButton) {
        button.icon = ContextCompat.getDrawable(button.context, resId)
    }

    override fun loadTo(target: Target) {
        // The context is read through get(), so when it yields null, onSuccess is still called,
        // with a null drawable.
        target.onSuccess(target.context.get()?.let {
            ContextCompat.getDrawable(it, resId)
        })
    }

    @Composable
    override fun getPainter(): Painter {
        return painterResource(resId)
    }
}
