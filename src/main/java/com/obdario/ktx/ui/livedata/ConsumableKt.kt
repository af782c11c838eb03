@file:JvmName("ConsumableKt")

package com.obdario.ktx.ui.livedata

/**
 * This method can be used to wrap the data to Consumable class so that it is consumed only once.
 */
fun <T> T.toConsumable(): Consumable<T> = Consumable(this)
