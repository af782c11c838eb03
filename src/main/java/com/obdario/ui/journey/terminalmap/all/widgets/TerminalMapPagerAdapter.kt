/*
 * Supplies one zoomable PhotoView page per terminal map to a ViewPager. Each page loads its image
 * from the airport-info assets folder, rotates it a quarter turn, adds a transparent border and
 * shows the result. If the asset cannot be opened, an empty page is still added. Each page object
 * is its own view, so isViewFromObject compares the two directly and destroyItem removes that same
 * view.
 */
package com.obdario.ui.journey.terminalmap.all.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.obdario.ktx.ui.views.BitmapUtils
import com.obdario.ui.journey.terminalmap.all.model.TerminalMapInfoUiModel
import uk.co.senab.photoview.PhotoView

class TerminalMapPagerAdapter(
    private val maps: List<TerminalMapInfoUiModel>,
): PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val screen = PhotoView(container.context)
        BitmapUtils.openBitmapAsset(
            context = container.context,
            bitmapFilePath = "airport-info/${maps[position].mapFileName.getMessage(container.context)}"
        )?.let {
            // The 90-degree matrix swaps the dimensions, so an 800x600 asset becomes a 600x800
            // bitmap.
            val bitmap = Bitmap.createBitmap(
                it,
                0,
                0,
                it.width,
                it.height,
                rotationMatrix,
                true
            )
            screen.setImageBitmap(addPaddingToBitmap(bitmap, 13))
            // Both intermediate bitmaps can be recycled here because the padded copy already holds
            // its own drawn pixels.
            bitmap.recycle()
            it.recycle()
        }
        container.addView(screen)
        return screen
    }

    private val rotationMatrix: Matrix = Matrix().apply {
        postRotate(90f)
    }

    /**
     * Each dimension grows by twice the padding. With 13, a 600x800 source becomes 626x826, and
     * ARGB_8888 keeps the new border transparent.
     */
    private fun addPaddingToBitmap(src: Bitmap, padding: Int): Bitmap {
        val paddedBitmap = Bitmap.createBitmap(
            src.width + padding * 2,
            src.height + padding * 2,
            Bitmap.Config.ARGB_8888
        )
        Canvas(paddedBitmap).drawBitmap(src, padding.toFloat(), padding.toFloat(), null)
        return paddedBitmap
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return maps.size
    }

}
