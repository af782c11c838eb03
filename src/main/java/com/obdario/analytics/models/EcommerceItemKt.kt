/*
 * Stores each item as a Bundle in an array under "items", in list order.
 */
@file:JvmName("EcommerceItemKt")

package com.obdario.analytics.models

import android.os.Bundle

fun Bundle.addEcommerceItems(items: List<EcommerceItem>) {
    this.putParcelableArray("items", items.map { it.toBundle() }.toTypedArray())
}
