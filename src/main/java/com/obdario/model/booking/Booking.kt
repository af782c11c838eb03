/*
 * Booking record mapped from JSON by Gson and carried between components as a Parcelable, with
 * derived views for passengers, journeys and record locator. The extension functions below build
 * booking summaries and push them into each journey and passenger. addRelations runs all of these
 * steps, so a booking without a recLoc makes it throw.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.obdario.util.CollectionsUtil
import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

@Keep
@SuppressLint("ParcelCreator")
data class Booking(
    val id: Long = 0,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("recLoc")
    val recLoc: String? = null,
    @SerializedName("journeys")
    var journeys: List<Journey>? = null,
    @SerializedName("passengers")
    val passengers: List<Passenger>? = null,
    var createdAt: DateTime? = DateTime(),
    var updatedAt: DateTime? = DateTime()
) : Parcelable {
    fun recLocTyped(): RecLoc {
        // A missing recLoc fails here. Every summary call, and so addRelations, throws as well.
        val value = recLoc ?: throw RuntimeException("RecLoc can't be null on booking")
        return RecLoc(value)
    }

    /**
     * False when passengers is null, as well as for zero or several passengers.
     */
    val isSinglePax: Boolean get() = passengers?.size == 1

    /**
     * Plus membership is checked only for the sole passenger. Elvis binds tighter than &&, so a
     * null result counts as false.
     */
    val isSinglePaxAndPlusMember: Boolean get() = isSinglePax && passengers?.get(0)?.isPlusMember() ?: false

    /**
     * Missing values fall back to empty strings instead of failing the way recLocTyped does.
     */
    val reclocLastnamePair: ReclocLastnamePair
        get() = ReclocLastnamePair.of(
            recLoc = recLoc ?: "",
            lastname = passengers?.firstOrNull()?.lastName ?: ""
        )

    /**
     * A null journey list is passed as an empty list, so ordering by JourneyComparator is applied
     * only to real journeys.
     */
    val firstJourney: Journey? get() = CollectionsUtil.minOrNull(journeys ?: arrayListOf(), Journey.JourneyComparator())
    /**
     * True if any journey finds the flight. A null journey list gives false.
     */
    fun hasFlight(flightID: String): Boolean = this.journeys?.any { it.findFlight(flightID) != null } ?: false

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(email)
        out.writeString(recLoc)
        // Each list is written as a presence flag, then its size, then each item inline.
        // createFromParcel must read them back in exactly this order. Example: two journeys write
        // 1, 2, journey A, journey B.
        if (journeys == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = journeys?.size ?: 0
            out.writeInt(size)
            journeys?.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (passengers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = passengers?.size ?: 0
            out.writeInt(size)
            passengers?.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // Each timestamp keeps its original value through the parcel. The DateTime() defaults
        // apply only when a Booking is built without them.
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Booking> = object : Parcelable.Creator<Booking> {
            override fun createFromParcel(parcel: Parcel): Booking {
                return Booking(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        ArrayList<Journey>(size).apply {
                            for (i in 0 until size) {
                                add(Journey.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        ArrayList<Passenger>(size).apply {
                            for (i in 0 until size) {
                                add(Passenger.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readSerializable() as DateTime?,
                    parcel.readSerializable() as DateTime?
                )
            }

            override fun newArray(size: Int): Array<Booking?> {
                return arrayOfNulls(size)
            }
        }
    }
}

fun Booking.setUpdated() {
    updatedAt = DateTime()
}

/**
 * Calls recLocTyped, so a null recLoc throws. Each call builds a new summary object.
 */
fun Booking.summary() = BookingSummary(
    id,
    recLocTyped(),
    reclocLastnamePair,
    email,
    isSinglePax,
    passengers
)

fun Booking.summaryNoPassenger() = BookingSummaryWithoutPassenger(
    id,
    recLocTyped(),
    reclocLastnamePair,
    email,
    isSinglePax
)

fun Booking.setSummaryForJourneys() {
    // Every journey gets its own freshly built summary, not a shared instance.
    journeys?.forEach { journey ->
        journey.booking = this.summary()
    }
}

/**
 * Passengers get the variant without the passenger list. Each passenger then updates its own
 * nested summaries through setSummaryForPfi.
 */
fun Booking.setSummaryForPassengers() {
    passengers?.forEach { passenger ->
        passenger.booking = this.summaryNoPassenger()
        passenger.setSummaryForPfi()
    }
}

val List<Booking>.summaries: List<BookingSummaryInterface>
    get() = map { it.summary() }

/**
 * Stamps the update time, then links the booking summary into journeys and passengers, and finally
 * lets each journey update its flights.
 */
fun Booking.addRelations() {
    setUpdated()
    setSummaryForJourneys()
    setSummaryForPassengers()
    this.journeys?.forEach { it.setSummaryForFlights() }
}
