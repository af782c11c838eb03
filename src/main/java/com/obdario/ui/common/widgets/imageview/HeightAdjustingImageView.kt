/*
 * Draws an image as the view's background and measures itself so that its height follows the
 * image's aspect ratio at the width the parent offers. The image comes from the imageSource XML
 * attribute, or later from setImageFromUrl or setImage. Both of those wait for the next global
 * layout before loading, then swap the background on start, error and success. Because onMeasure
 * reads the current background, each swap feeds the new drawable's proportions into later measure
 * passes.
 */
package com.obdario.ui.common.widgets.imageview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.DrawableRes
import com.obdario.R
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.util.obdarioImageRequestBuilder
import java.lang.ref.WeakReference

class HeightAdjustingImageView : View {

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    /**
     * Only the two-argument constructor calls this, so a view built in code has no background
     * until an image is set. The typed array is recycled after reading, as the framework requires.
     */
    private fun init(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HeightAdjustingImageView)

        val drawable = array.getDrawable(R.styleable.HeightAdjustingImageView_imageSource)
        if (drawable != null) {
            background = drawable
        }
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var bg = background
        if (bg == null) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        } else {
            val bgHeight = bg.intrinsicHeight
            val bgWidth = bg.intrinsicWidth
            // This is height over width as a float. For example, a drawable 400 tall and 800 wide
            // gives 0.5, so a 1080 px width measures 540 px tall. The height spec is ignored in
            // this branch.
            val imageRatio: Float = (bgHeight *1.0f)/ bgWidth
            val width = MeasureSpec.getSize(widthMeasureSpec)
            var height = width * imageRatio
            setMeasuredDimension(width, height.toInt())
        }
    }

    fun setImageFromUrl(imageUrl: String?, @DrawableRes placeholderId: Int? = null) {
        // The listener removes itself on its first call, so the load starts once, after layout.
        // Each call to this method registers a new one-shot listener.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The shared request builder runs first, then the placeholder, if one is given, is
                // applied on top.
                val networkImageResource = NetworkImageResource(imageUrl) {
                    obdarioImageRequestBuilder.invoke(this)
                    placeholderId?.let {
                        this.placeholder(it)
                    }
                }
                networkImageResource.loadTo(object : com.obdario.ktx.ui.resources.Target {
                        // Null drawables are ignored, so the previous background stays in place.
                        override fun onStart(placeholder: Drawable?) {
                            placeholder?.let { background = it }
                        }

                        override val context: WeakReference<Context> get() = WeakReference(this@HeightAdjustingImageView.context)

                        override fun onError(error: Drawable?) {
                            error?.let { background = it }
                        }
                        override fun onSuccess(result: Drawable?) {
                            result?.let { background = it }
                        }
                    })
            }
        })
    }

    /**
     * This uses the same deferred one-shot loading as setImageFromUrl, but takes a caller-built
     * ImageResource instead of a URL.
     */
    fun setImage(imageResource: ImageResource) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                imageResource.loadTo(object : com.obdario.ktx.ui.resources.Target {
                    override fun onStart(placeholder: Drawable?) {
                        placeholder?.let { background = it }
                    }

                    override val context: WeakReference<Context> get() = WeakReference(this@HeightAdjustingImageView.context)

                    override fun onError(error: Drawable?) {
                        error?.let { background = it }
                    }
                    override fun onSuccess(result: Drawable?) {
                        result?.let { background = it }
                    }
                })
            }
        })
    }


}
