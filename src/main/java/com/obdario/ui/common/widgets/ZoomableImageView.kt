/*
 * An AppCompatImageView subclass that adds nothing beyond a protected constructor.
 */
package com.obdario.ui.common.widgets

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

class ZoomableImageView protected constructor(context: Context) : AppCompatImageView(context) {
}
