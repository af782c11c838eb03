/*
 * Holds a price and currency as strings, serializable with kotlinx.serialization and parcelable
 * between Android components.
 */
package com.obdario.model.offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MobileOneUpgradeMoneyPayment(
    private val price: String,
    private val currency: String
): Parcelable
