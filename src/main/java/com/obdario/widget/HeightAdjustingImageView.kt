/*
 * A View that draws its image as its background and sizes itself to the full width it is offered,
 * with a height that follows the image's aspect ratio. The image comes from an XML drawable
 * attribute, from setImageBitmap, or from a URL that Picasso loads after the first layout pass.
 * The Picasso target is kept in loadTarget because Picasso holds targets only weakly. The optional
 * listener is told whether the load succeeded or failed.
 */
package com.obdario.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.obdario.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class HeightAdjustingImageView : View {
    var imageFromUrlListener: ImageFromUrlListener? = null

    private var loadTarget: Target? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.HeightAdjustingImageView)
        // Index 0 of the HeightAdjustingImageView styleable; the background is replaced only when
        // that attribute is set.
        arr.getDrawable(0)?.let {
            background = it
        }
        arr.recycle()
    }

    fun setImageFromUrl(url: String?) {
        // The listener removes itself on the first layout pass, so the url is loaded once.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            val picassoTarget = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    // A null bitmap leaves the image unchanged and calls neither listener method.
                    bitmap?.let {
                        setImageBitmap(it)
                        imageFromUrlListener?.onImageLoaded()
                    }
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    imageFromUrlListener?.onImageFailed()
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }
            loadTarget = picassoTarget
            Picasso.get()
                .load(url)
                .into(picassoTarget)
            }
        })
    }

    fun setImageBitmap(bitmap: Bitmap) {
        // Setting the background triggers a new layout, so onMeasure recomputes the height for the
        // new bitmap.
        background = BitmapDrawable(resources, bitmap)
    }

    // Full available width, height keeping the background's aspect ratio
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = background
        if (d == null) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Example: a 400×200 drawable gives ar 0.5, and with a 1080 px width the height
            // becomes 540.
            val ar = (d.getIntrinsicHeight().toFloat()).times(1f).div(d.getIntrinsicWidth())
            // Only the width spec is used; the parent's height constraint is ignored.
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            val height = (ar * width).toInt()
            this.setMeasuredDimension(width, height)
        }
    }

    interface ImageFromUrlListener {
        fun onImageLoaded()
        fun onImageFailed()
    }
}
