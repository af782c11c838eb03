/*
 * Reads a String extra on each property access; an absent or non-String value yields the default
 * and stays in the intent, while a found string can be removed.
 */
package com.obdario.ui.main

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ExtraStringDelegate<T, V>(
    private val key: String,
    private val removeFromIntent: Boolean,
    private val default: String,
) : ReadOnlyProperty<Activity, String> {

    override fun getValue(thisRef: Activity, property: KProperty<*>): String {
        return thisRef.intent?.extras?.get(key).let { it as? String }?.also {
            if (removeFromIntent) thisRef.intent?.removeExtra(key)
        } ?: default
    }
}
