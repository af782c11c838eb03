/*
 * Reads an OrderId from a fragment's arguments as a property delegate, optionally consuming it on
 * first read.
 */
package com.obdario.ui.mytrips

import androidx.fragment.app.Fragment
import com.obdario.domain.order.model.OrderId
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MyTripsFragmentOrderIdExtra(
    private val key: String,
    private val removeFromArguments: Boolean,
    private val defaultValue: OrderId? = null
) :
    ReadOnlyProperty<Fragment, OrderId?> {
    /**
     * Each access rereads the bundle, so with removal on, only the first access returns the stored
     * id.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): OrderId? {
        val args = thisRef.arguments
        val value = args?.get(key) as? OrderId
        if (value != null && removeFromArguments) args?.remove(key)
        return value ?: defaultValue
    }
}
