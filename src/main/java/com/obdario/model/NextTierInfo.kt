/*
 * Holds parcelable, mutable counts of the flights and tier points left until the next tier; both
 * default to zero.
 */
package com.obdario.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
@StabilityInferred(parameters = 1)
class NextTierInfo(
    var flightsToNextTier: Int = 0,
    var tierPointsToNextTier: Int = 0
) : Parcelable
