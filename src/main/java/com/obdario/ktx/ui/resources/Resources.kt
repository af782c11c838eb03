package com.obdario.ktx.ui.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Looks up a string resource by its name (ex: airport_name for R.string.airport_name) and formats it,
 * null if no such resource exists.
 */
public fun Context.getStringByName(identifierName: String, vararg formatArgs: Any?): String? {
    // getIdentifier returns 0 when there is no string with that name in this package.
    val identifier = resources.getIdentifier(identifierName, "string", packageName)
    // The format arguments are passed to getString, so the placeholders in the resource must match
    // them.
    return if (identifier == 0) null else getString(identifier, *formatArgs)
}

/**
 * Returns a [Drawable] with the associated [resId] and
 * null if its not found with the provided resId
 */
public fun Context.drawable(@DrawableRes resId: Int): Drawable? =
    ContextCompat.getDrawable(this, resId)
