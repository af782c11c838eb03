/*
 * Maps each weight to a font file in the app assets; typeface() builds a new Typeface from that
 * asset on every call, with no caching.
 */
package com.obdario.widget

import android.content.Context
import android.graphics.Typeface

enum class Font(private val path: String){
    Black("fonts/Amplitude-Black.otf"),
    Bold("fonts/Amplitude-Bold.otf"),
    Book("fonts/Amplitude-Book.otf"),
    Light("fonts/Amplitude-Light.otf"),
    Medium("fonts/Amplitude-Medium.otf"),
    Regular("fonts/Amplitude-Regular.otf");

    fun typeface(ctx:Context): Typeface {
        return Typeface.createFromAsset(ctx.assets, path);
    }
}
