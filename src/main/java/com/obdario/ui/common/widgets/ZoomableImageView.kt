package com.obdario.ui.common.widgets

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * The constructor passes a null Context to AppCompatImageView.
 */
class ZoomableImageView protected constructor() : AppCompatImageView((null as Context?)!!) {
}
