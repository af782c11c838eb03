/*
 * Marker type for checkout items, requiring only that implementations be Parcelable.
 */
package com.obdario.ui.journey.checkout

import android.os.Parcelable
import com.google.errorprone.annotations.Keep

@Keep
interface ItemsForCheckout : Parcelable
