/*
 * Shows an airport's terminal maps as swipeable, zoomable pages. onCreate reads the airport code
 * from the intent and fills maps from the airport's transfer info: an overview page first, then
 * one page for each terminal that has a map. Only after that does it wire the title switcher, page
 * indicator, pager and close button, which all read maps and currentMap. Swiping updates
 * currentMap and keeps the title and indicator in step. intentFor builds the intent that opens
 * this screen.
 */
package com.obdario

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.obdario.databinding.TerminalMapViewBinding
import com.obdario.model.AirportTransferInfo
import com.obdario.service.AirportService
import com.obdario.widget.ZoomableImageView

class TerminalMapActivity : BaseActivity() {

    private lateinit var binding: TerminalMapViewBinding

    /**
     * Pages in display order; each pager position indexes this list.
     */
    private var maps = ArrayList<MapInfo>()
    /**
     * Index in maps of the visible page, kept current by the page-change listener.
     */
    private var currentMap = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TerminalMapViewBinding.inflate(layoutInflater)
        // Without an airport code, onCreate returns before setting the content view or wiring any
        // listener.
        val airportCode = intent.getStringExtra(Util.IntentExtras.AIRPORT_CODE) ?: return
        // maps must be filled before the setup calls below, because they size the indicator and
        // adapter from it.
        setupMaps(AirportService.getInstance(this).transferInfoForAirport(airportCode))
        setContentView(binding.root)
        setupTitleSwitcher()
        setupMapPaging()
        setupCloseButton()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This matches the close button: no enter animation, and the screen slides down as it
        // leaves.
        overridePendingTransition(0, R.anim.slide_down)
    }

    private fun setupMaps(info: AirportTransferInfo?) {
        if (info != null) {
            val airport = AirportService.getInstance(this).airportFor(info.code)
            val overview = info.overview
            if (overview != null) {
                // The title is the airport name, a space and the overview string, all uppercased.
                maps.add(MapInfo((airport?.name + " " + resources.getString(R.string.terminalMaps_overview)).uppercase(), overview))
            }
            val terminals = info.terminals
            if (terminals != null) {
                for (terminal in terminals) {
                    // A terminal without a map gets no page.
                    if (terminal.map != null) {
                        maps.add(MapInfo((airport?.name + " " + terminal.name).uppercase(), terminal.map!!))
                    }
                }
            }
        }
        currentMap = 0
    }

    private fun setupTitleSwitcher() {
        binding.terminalMapTitle.setFactory {
            layoutInflater.inflate(R.layout.terminal_map_title, null)
        }
        // With an empty maps list, the title falls back to an empty string instead of indexing out
        // of range.
        val title = if (currentMap < maps.size) maps[currentMap].title else ""
        binding.terminalMapTitle.setCurrentText(title.uppercase())
    }

    private fun setupMapPaging() {
        // The indicator is hidden only for exactly one map; with zero or several maps it stays
        // visible.
        if (maps.size == 1) {
            binding.terminalMapPageIndicator.visibility = View.GONE
        }
        binding.terminalMapPageIndicator.setNumberOfPages(maps.size)
        binding.terminalMapPageIndicator.selectPage(currentMap)
        binding.terminalMapPager.adapter = TerminalMapPagerAdapter()
        binding.terminalMapPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(i: Int) {
                // Reselecting the current page, or an index beyond maps, changes nothing.
                if (i != currentMap && i < maps.size) {
                    currentMap = i
                    binding.terminalMapTitle.setText(maps[currentMap].title)
                    binding.terminalMapPageIndicator.selectPage(currentMap)
                }
            }
        })
    }

    private fun setupCloseButton() {
        binding.terminalMapCloseIcon.setOnClickListener {
            finish()
            overridePendingTransition(0, R.anim.slide_down)
        }
        // Posted so the hit rect is read after layout, when the icon has its final bounds.
        binding.terminalMapCloseIcon.post {
            val hitMarginPadding = resources.getDimensionPixelSize(R.dimen.terminal_map_close_button_hit_margin)
            val touchDelegate = getExpandedTouchDelegate(binding.terminalMapCloseIcon, hitMarginPadding)
            (binding.terminalMapCloseIcon.parent as View).touchDelegate = touchDelegate
        }
    }

    /**
     * Example: hit rect (100,50)-(140,90) with margin 20 becomes (80,30)-(160,110), so taps up to
     * 20px outside the icon still reach it.
     */
    private fun getExpandedTouchDelegate(view: View, margin: Int): TouchDelegate {
        val bounds = Rect()
        view.getHitRect(bounds)
        bounds.top -= margin
        bounds.right += margin
        bounds.bottom += margin
        bounds.left -= margin

        return TouchDelegate(bounds, view)
    }


    private inner class TerminalMapPagerAdapter : PagerAdapter() {

        /**
         * Applied to every map bitmap so that it shows turned 90 degrees clockwise.
         */
        private val rotationMatrix : Matrix

        init {
            rotationMatrix = Matrix()
            rotationMatrix.postRotate(90f)
        }
        override fun getCount(): Int {
            return maps.size
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view === o
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val zoomable = ZoomableImageView(container.context)

            // Maps load by file name from the airport-info asset folder. If that yields null, the
            // page is still added but stays empty.
            val bitmap = Util.openBitmapAsset(baseContext, "airport-info/" + maps[position].mapFileName)
            if (bitmap != null) {
                // Rotation swaps the dimensions. For example, an 800×600 map becomes 600×800, with
                // filtering on.
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotationMatrix, true)
                // A 13-pixel border on each side turns 600×800 into 626×826.
                zoomable.setImageBitmap(pad(rotatedBitmap, 13))
            }
            container.addView(zoomable)
            return zoomable
        }

        override fun destroyItem(container: ViewGroup, position: Int, objectToRemove: Any) {
            container.removeView(objectToRemove as View)
        }
    }

    /**
     * Returns a copy of the bitmap with an empty border of the given padding on each side.
     * This increases the size of the bitmap.
     */
    private fun pad(bitmap: Bitmap, padding: Int): Bitmap {
        // A new ARGB_8888 bitmap starts fully transparent, so the border pixels stay empty.
        val padded = Bitmap.createBitmap(bitmap.width + padding * 2, bitmap.height + padding * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(padded)
        canvas.drawBitmap(bitmap, padding.toFloat(), padding.toFloat(), null)
        return padded
    }

    /**
     * Pairs a page title with the asset file name of its map.
     */
    inner class MapInfo(val title: String, val mapFileName: String)

    companion object {

        /**
         * Only the airport code is passed; onCreate looks up everything else from it.
         */
        fun intentFor(ctx: Context, airportCode: String): Intent {
            val i = Intent(ctx, TerminalMapActivity::class.java)
            i.putExtra(Util.IntentExtras.AIRPORT_CODE, airportCode)
            return i
        }
    }
}
