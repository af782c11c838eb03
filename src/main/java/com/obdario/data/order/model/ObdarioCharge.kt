/*
 * Holds a serializable charge with a text amount and a currency code; code is optional and
 * defaults to null.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioCharge(val amount: String, val code: String? = null, val currencyCode: String)
