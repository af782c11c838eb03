/*
 * Decides whether the area just inside a rectangle drawn over an image is dark or light. It maps
 * the rectangle from view coordinates to bitmap pixels and averages the luminance of the pixels
 * along its four edges. An average below 0.5 counts as dark. Results are cached by image id, in
 * memory and in shared preferences. On the first call, the persisted map is loaded into memory
 * under the object's lock, and every new result is written back to the preferences.
 */
package com.obdario.ui.util

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageLuminanceDetectorUtil {

    /**
     * Stays null until the first lookup fills it from preferences. Reads and writes happen inside
     * synchronized(this) so that threads on Dispatchers.Default do not race.
     */
    @Volatile
    private var cacheMap: MutableMap<String, Boolean>? = null

    suspend fun isDarkAreaUnderRect(
        imageId: String,
        bitmap: Bitmap,
        imageViewSize: IntSize,
        areaRect: Rect
    ): Boolean =
        withContext(Dispatchers.Default) {

            // 1- Cache check
            val cachedResult = synchronized(this@ImageLuminanceDetectorUtil) {
                // The persisted map is loaded lazily, once, under the lock, so concurrent first
                // calls do not each read the preferences.
                if (cacheMap == null) {
                    cacheMap = SharedPrefsDataLocal.getInstance().isImageDarkMap.toMutableMap()
                }
                cacheMap!![imageId]
            }
            // The key is the image id alone, so a later call with a different rectangle or view
            // size for the same id gets the cached answer.
            if (cachedResult != null) return@withContext cachedResult

            // Pixels are read from an ARGB_8888 copy, and the caller's bitmap is left as it is. If
            // the copy fails, runCatching turns the failure into false, and nothing is cached.
            val safeBitmap = runCatching {
                bitmap.copy(Bitmap.Config.ARGB_8888, true)
            }.getOrNull() ?: return@withContext false

            // These are view-to-bitmap scale factors. For example, with a 500 px wide view and a
            // 1000 px wide bitmap, sx is 2, so a rect left of 100 becomes pixel 200.
            val sx = safeBitmap.width.toFloat() / imageViewSize.width
            val sy = safeBitmap.height.toFloat() / imageViewSize.height

            // Clamping keeps each index within 0..size-1, so getPixel never gets an out-of-range
            // coordinate.
            val left   = (areaRect.left   * sx).toInt().coerceIn(0, safeBitmap.width   - 1)
            val top    = (areaRect.top    * sy).toInt().coerceIn(0, safeBitmap.height  - 1)
            val right  = (areaRect.right  * sx).toInt().coerceIn(0, safeBitmap.width   - 1)
            val bottom = (areaRect.bottom * sy).toInt().coerceIn(0, safeBitmap.height  - 1)

            // 2- Calculate sum of border pixel's luminance
            var sum = 0.0
            var checkedItemCount = 0

            // Top and bottom borders
            for (x in left until right) {
                val pixel = Color.valueOf(safeBitmap.getPixel(x, top))
                sum += pixel.luminance()
                checkedItemCount++
            }
            for (x in left until right) {
                val pixel = Color.valueOf(safeBitmap.getPixel(x, bottom))
                sum += pixel.luminance()
                checkedItemCount++
            }

            // Left and right borders
            for (y in top until bottom) {
                val pixel = Color.valueOf(safeBitmap.getPixel(left, y))
                sum += pixel.luminance()
                checkedItemCount++
            }
            for (y in top until bottom) {
                val pixel = Color.valueOf(safeBitmap.getPixel(right, y))
                sum += pixel.luminance()
                checkedItemCount++
            }

            // 3- Calculate average luminance and detect if a a border is dark
            val avgLuminance = if (checkedItemCount > 0) sum / checkedItemCount else 0.5
            // For a region with no sampled pixels, the fallback of 0.5 is not below the threshold,
            // so it counts as light.
            val isDark = avgLuminance < 0.5

            // Only the private copy is recycled, after the last pixel read.
            safeBitmap.recycle()

            // 4- Save cache
            saveCache(imageId, isDark)

            return@withContext isDark
        }

    /**
     * Stores the result in memory and writes the whole map back to preferences. It does nothing
     * while cacheMap is null, which cannot happen once a lookup has run.
     */
    private fun saveCache(imageId: String, isDark: Boolean) {
        synchronized(this) {
            cacheMap?.also {
                it[imageId] = isDark
                SharedPrefsDataLocal.getInstance().isImageDarkMap = it
            }
        }
    }
}
