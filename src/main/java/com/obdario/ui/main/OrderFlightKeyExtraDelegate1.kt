/*
 * Reads an OrderFlightKey intent extra as a delegated Activity property, or returns the default.
 */
package com.obdario.ui.main

import android.app.Activity
import com.obdario.data.order.model.OrderFlightKey
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class OrderFlightKeyExtraDelegate1(
    private val key: String,
    private val removeFromIntent: Boolean,
    private val default: OrderFlightKey
) : ReadOnlyProperty<Activity, OrderFlightKey> {
    override fun getValue(thisRef: Activity, property: KProperty<*>) = thisRef.intent?.let {
        val extra = it.extras?.get(key) as? OrderFlightKey
        // Clearing the extra after a hit means a later read returns the default.
        if (extra != null && removeFromIntent) it.removeExtra(key)
        extra
    } ?: default
}
