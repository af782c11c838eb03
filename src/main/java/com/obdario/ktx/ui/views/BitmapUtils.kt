/*
 * Loads a bitmap from the app's assets by relative path, closing the stream once decoding ends.
 */
package com.obdario.ktx.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtils {
    fun openBitmapAsset(
        context: Context,
        bitmapFilePath: String
    ): Bitmap? {
        return try {
            context.resources.assets.open(bitmapFilePath).use { stream ->
                BitmapFactory.decodeStream(stream)
            }
        } catch (e: Exception) {
            // A missing file or any thrown exception yields null.
            null
        }
    }
}
