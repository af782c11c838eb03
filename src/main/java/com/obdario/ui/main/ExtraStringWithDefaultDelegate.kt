/*
 * Resolves a String extra on each access and removes it when asked; absent or non-String values
 * give the non-null default, so the nullable result is never actually null.
 */
package com.obdario.ui.main

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ExtraStringWithDefaultDelegate<T, V>(
    private val key: String,
    private val removeFromIntent: Boolean,
    private val default: String,
) : ReadOnlyProperty<Activity, String?> {

    override fun getValue(thisRef: Activity, property: KProperty<*>): String? =
        thisRef
            .intent
            ?.extras
            ?.get(key)
            .let { it as? String }
            ?.also {
                if (removeFromIntent)
                    thisRef.intent?.removeExtra(key)
            }
            ?: default

}
