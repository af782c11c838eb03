/*
 * An ImageView with pinch-zoom via PhotoViewAttacher; edge drags pass to the parent only at
 * minimum scale, so panning a zoomed image stays inside.
 */
package com.obdario.widget

import android.content.Context
import android.graphics.RectF
import android.widget.ImageView

import uk.co.senab.photoview.PhotoViewAttacher

class ZoomableImageView(context: Context) : ImageView(context) {
    private val attacher = PhotoViewAttacher(this)

    init {
        attacher.setOnMatrixChangeListener { rect: RectF ->
            attacher.setAllowParentInterceptOnEdge(attacher.scale == attacher.minimumScale)
        }
    }
}
