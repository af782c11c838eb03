/*
 * One flight entry of an upgrade push: nullable segment info plus a nullable upgrade status
 * string.
 */
package com.obdario.data.pushnotifications.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Flight(
    val segmentInfo: SegmentInfo?,
    val upgradeStatus: String?
): Parcelable
