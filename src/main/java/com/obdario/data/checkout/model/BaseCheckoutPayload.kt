/*
 * Empty open Parcelable base class for checkout payloads; @Keep protects it from code shrinking.
 */
package com.obdario.data.checkout.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
open class BaseCheckoutPayload: Parcelable {
}
