/*
 * Holds the counters and last-prompt time used to decide whether a rating prompt is shown, and
 * lets them pass between Android components as a Parcelable. latestPrompt is an ISO-8601
 * OffsetDateTime string.
 */
package com.obdario.model.apprating

import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime

/**
 * Internal app rating data.  Holds info about the app state for deciding if
 * prompt should be shown
 */
data class TriggerData(
    var appLaunches: Int = 0,
    var latestPrompt: String = OffsetDateTime.now().toString(),
    var appVersion: String = "",
    var shownCount: Int = 0
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them, so the two must change together;
     * null strings become empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(appLaunches)
        parcel.writeString(latestPrompt)
        parcel.writeString(appVersion)
        parcel.writeInt(shownCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<TriggerData> {
        override fun createFromParcel(parcel: Parcel): TriggerData {
            return TriggerData(parcel)
        }

        override fun newArray(size: Int): Array<TriggerData?> {
            return arrayOfNulls(size)
        }
    }
}
