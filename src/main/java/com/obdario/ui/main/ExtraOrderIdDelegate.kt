/*
 * Each property access reads the intent extra as an OrderId, falling back to the default when it
 * is missing or of another type, and can remove it once read.
 */
package com.obdario.ui.main

import android.app.Activity
import com.obdario.domain.order.model.OrderId
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ExtraOrderIdDelegate<T, V>(
    private val key: String,
    private val removeFromIntent: Boolean,
    private val default: OrderId,
) : ReadOnlyProperty<Activity, OrderId> {

    override fun getValue(thisRef: Activity, property: KProperty<*>): OrderId {
        val bookingId = thisRef.intent?.extras?.get(key) as? OrderId

        // Removal happens only after a successful read, so the first access returns the id and
        // later accesses return the default.
        if (removeFromIntent && bookingId != null) {
            thisRef.intent?.removeExtra(key)
        }

        return bookingId ?: default
    }
}
