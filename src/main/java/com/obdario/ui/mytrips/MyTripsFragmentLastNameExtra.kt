/*
 * Reads a String from a fragment's arguments as a property delegate, optionally consuming it so
 * later reads give the default.
 */
package com.obdario.ui.mytrips

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MyTripsFragmentLastNameExtra(
    private val key: String,
    private val removeFromArguments: Boolean,
    private val defaultValue: String? = null
) :
    ReadOnlyProperty<Fragment, String?> {
    /**
     * Removal happens only after a non-null String was found; a mismatched type is left untouched.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
        val args = thisRef.arguments
        val value = args?.get(key) as? String
        if (value != null && removeFromArguments) args?.remove(key)
        return value ?: defaultValue
    }
}
