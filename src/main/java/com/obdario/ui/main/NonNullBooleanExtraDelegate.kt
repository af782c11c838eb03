/*
 * Reads a required Boolean extra on each property access, optionally removing it afterwards.
 */
package com.obdario.ui.main

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class NonNullBooleanExtraDelegate<T, V>(
    private val key: String,
    private val removeFromIntent: Boolean
) : ReadOnlyProperty<Activity, Boolean> {

    override fun getValue(thisRef: Activity, property: KProperty<*>): Boolean {
        // The extra must be present and Boolean, or this cast throws; once it has been removed, a
        // repeat access throws too.
        val boolean = thisRef.intent?.extras?.get(key) as Boolean

        if (removeFromIntent) {
            thisRef.intent?.removeExtra(key)
        }

        return boolean
    }
}
