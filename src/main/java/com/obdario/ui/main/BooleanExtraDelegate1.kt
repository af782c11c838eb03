/*
 * Reads a Boolean intent extra as a delegated Activity property, falling back to the default.
 */
package com.obdario.ui.main

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class BooleanExtraDelegate1(
    private val key: String,
    private val removeFromIntent: Boolean,
    private val default: Boolean
) : ReadOnlyProperty<Activity, Boolean> {
    override fun getValue(thisRef: Activity, property: KProperty<*>) = thisRef.intent?.let {
        val extra = it.extras?.get(key) as? Boolean
        // Once the extra is removed, later reads of the property return the default instead.
        if (extra != null && removeFromIntent) it.removeExtra(key)
        extra
    } ?: default
}
