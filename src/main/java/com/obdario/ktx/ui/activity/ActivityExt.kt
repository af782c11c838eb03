/*
 * Adjusts an Activity's window: status bar colour and icon contrast, and per-window brightness
 * overrides. It also supplies property delegates that read intent extras lazily each time the
 * property is accessed. Brightness changes take effect by assigning the attributes back to the
 * window.
 */
package com.obdario.ktx.ui.activity

import android.app.Activity
import android.provider.Settings
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import kotlin.properties.ReadOnlyProperty

public fun Activity?.setStatusBarColor(@ColorInt color: Int, useDarkFont: Boolean = true) {
    // A null activity or window makes the call a no-op.
    if (this == null || window == null) return

    window.setStatusBarColor(color)
    WindowCompat.getInsetsController(window, window.decorView).apply {
        // Passing true gives dark status bar icons, which suit a light bar colour.
        isAppearanceLightStatusBars = useDarkFont
    }
}

/**
 * The window is overridden only when the system brightness setting is below threshold. In that
 * case the previous window value is returned so it can be restored with setBrightness. It returns
 * null otherwise, or when the setting cannot be read.
 */
public fun Activity.increaseBrightness(newScreenBrightness: Float, threshold: Int): Float? {
    val params = window.attributes
    try {
        val currentBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        if (currentBrightness < threshold) {
            val oldScreenBrightness = params.screenBrightness
            params.screenBrightness = newScreenBrightness
            window.attributes = params
            return oldScreenBrightness
        }
        return null
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
        return null
    }
}

public fun Activity.setBrightness(newScreenBrightness: Float) {
    val params = window.attributes
    params.screenBrightness = newScreenBrightness
    window.attributes = params
}

public inline fun <reified T, V : Activity> extra(default: T?, key: String, removeFromIntent: Boolean): ReadOnlyProperty<V, T?> =
    ReadOnlyProperty { thisRef, _ ->
        val intent = thisRef.intent
        // A stored value of a type other than T yields null through the safe cast, so default is
        // returned, and the extra is removed only when a value was found.
        val value = intent?.extras?.get(key) as? T
        if (value != null && removeFromIntent) {
            intent?.removeExtra(key)
        }
        value ?: default
    }

public inline fun <reified T, V : Activity> extraNonNull(key: String, removeFromIntent: Boolean): ReadOnlyProperty<V, T> =
    ReadOnlyProperty { thisRef, _ ->
        val intent = thisRef.intent
        val value = intent?.extras?.get(key) as T
        // Unlike extra, the extra is removed whenever removeFromIntent is set, whether or not a
        // value was present.
        if (removeFromIntent) {
            intent.removeExtra(key)
        }
        value
    }
