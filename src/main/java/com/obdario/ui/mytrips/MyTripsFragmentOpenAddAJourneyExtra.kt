/*
 * Reads a Boolean flag from a fragment's arguments as a property delegate, optionally removing it
 * once read.
 */
package com.obdario.ui.mytrips

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MyTripsFragmentOpenAddAJourneyExtra(
    private val key: String,
    private val removeFromArguments: Boolean,
    private val defaultValue: Boolean? = null
) :
    ReadOnlyProperty<Fragment, Boolean?> {
    /**
     * MyTripsFragment passes false as the default, so after removal, reads return false rather
     * than null.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean? {
        val args = thisRef.arguments
        val value = args?.get(key) as? Boolean
        if (value != null && removeFromArguments) args?.remove(key)
        return value ?: defaultValue
    }
}
