/*
 * Reads an OrderFlightKey from a fragment's arguments as a property delegate, optionally removing
 * it on first read.
 */
package com.obdario.ui.mytrips

import androidx.fragment.app.Fragment
import com.obdario.data.order.model.OrderFlightKey
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MyTripsFragmentFlightToOpenExtra(
    private val key: String,
    private val removeFromArguments: Boolean,
    private val defaultValue: OrderFlightKey? = null
) :
    ReadOnlyProperty<Fragment, OrderFlightKey?> {
    /**
     * A value of another type counts as absent and stays in the bundle, and missing arguments
     * yield the default.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): OrderFlightKey? {
        val args = thisRef.arguments
        val value = args?.get(key) as? OrderFlightKey
        if (value != null && removeFromArguments) args?.remove(key)
        return value ?: defaultValue
    }
}
