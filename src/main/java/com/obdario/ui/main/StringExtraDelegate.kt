/*
 * Reads a String intent extra as a delegated Activity property, falling back to the default when
 * it is absent.
 */
package com.obdario.ui.main

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class StringExtraDelegate(
    private val key: String,
    private val removeFromIntent: Boolean,
    private val default: String
) : ReadOnlyProperty<Activity, String> {
    override fun getValue(thisRef: Activity, property: KProperty<*>) = thisRef.intent?.let {
        val extra = it.extras?.get(key) as? String
        // With removeFromIntent set, later reads of the same intent get the default.
        if (extra != null && removeFromIntent) it.removeExtra(key)
        extra
    } ?: default
}
