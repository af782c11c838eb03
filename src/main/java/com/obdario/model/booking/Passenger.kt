/*
 * Represents one passenger of a booking as read from JSON field names, derives identity and
 * display values from it, and parcels it by hand. The passenger's identity is the frequent flyer
 * number when present, otherwise the last and first names, paired with the booking's record
 * locator. Several getters throw RuntimeException instead of returning null when names or the
 * booking are missing. writeToParcel and createFromParcel must handle the fields in exactly the
 * same order, and nullable non-strings get a leading 0/1 presence int.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.obdario.model.FfNumber
import com.obdario.model.FfNumberOrNames
import com.obdario.model.LastNameFirstNamePair
import com.obdario.model.PassengerId
import com.google.gson.annotations.SerializedName

import java.util.Locale

@Keep
@SuppressLint("ParcelCreator")
data class Passenger(
    var booking: BookingSummaryWithoutPassenger? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("firstNameWithoutTitle") val firstNameWithoutTitle: String? = null,
    @SerializedName("frequentFlyerNumber") val frequentFlyerNumber: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("passengerFlightInfos") val passengerFlightInfos: List<PassengerFlightInfo>? = null,
    @SerializedName("passengerNum") val passengerNum: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("plusLevel") val plusLevel: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("withInfant") var withInfant: Boolean? = null
        ) : Parcelable {
    /**
     * Returns the first match, or null when the list is null or nothing matches.
     */
    fun findPassengerFlightInfoFor(flightUniqueId: String): PassengerFlightInfo? =
        passengerFlightInfos.orEmpty() .firstOrNull() { it.flightUniqueId == flightUniqueId }

    /**
     * A null type gives false, and so does any value other than "INF" in any letter case.
     */
    fun isInfant(): Boolean = "INF".equals(type, ignoreCase = true)

    fun getFfNumber(): FfNumber? = frequentFlyerNumber?.let(::FfNumber)

    /**
     * lastName is checked before firstName, and a missing value in either one throws.
     */
    fun getFirstNameLastNamePair(): LastNameFirstNamePair = LastNameFirstNamePair(
        lastName ?: throw RuntimeException("Names can't be null on Passenger"),
        firstName ?: throw RuntimeException("Names can't be null on Passenger")
    )

    /**
     * The frequent flyer number wins; names are used only without it, and then missing names
     * throw.
     */
    fun getFfnumberOrNames(): FfNumberOrNames = getFfNumber() ?: getFirstNameLastNamePair()

    /**
     * Example: "Anna" and "Berg" give "AB"; a null name adds nothing, but a non-null name must not
     * be empty.
     */
    fun getNameInitials(): String = "${firstName?.first() ?: ""}${lastName?.first() ?: ""}"

    /**
     * Only the last name is recased, so "BERG" becomes "Berg"; a null last name leaves the text
     * ending in a space.
     */
    fun getFullName(): String = "$firstNameWithoutTitle ${lastName?.lowercase(Locale.getDefault())?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } ?: ""}"

    /**
     * Drops the last space-separated word, so "ANNA MARIA MRS" gives "ANNA MARIA" and a single
     * word gives "".
     */
    fun getFirstNamesWithoutTitle(): String = firstName?.split(" ")?.dropLast(1)?.joinToString(separator = " ") ?: ""

    /**
     * Needs a non-null number with at least one non-whitespace character.
     */
    fun isPlusMember(): Boolean = frequentFlyerNumber?.isNotBlank() ?: false

    /**
     * Throws if the booking or its record locator is missing, or if names are missing without a
     * frequent flyer number.
     */
    fun getPassengerId(): PassengerId = PassengerId(
        getRecLoc(),
        getFfnumberOrNames()
    )

    /**
     * Throws when booking is null or typedRecloc is null.
     */
    fun getRecLoc(): RecLoc = booking?.typedRecloc ?: throw RuntimeException("Names can't be null on Passenger")

    override fun describeContents() = 0

    /**
     * Field order here is the wire format that createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes a presence int, then the nested booking only when it is non-null.
        booking.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(firstNameWithoutTitle)
        out.writeString(frequentFlyerNumber)
        out.writeString(lastName)
        // Writes a presence int, then the size, then each element, so the reader knows how many to
        // rebuild.
        passengerFlightInfos.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { it.writeToParcel(out, flags) }
            }
        }
        out.writeString(passengerNum)
        out.writeString(phoneNumber)
        out.writeString(plusLevel)
        out.writeString(type)
        // Writes a presence int, then true or false as 1 or 0, which keeps null apart from false.
        withInfant.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
    }

    /**
     * Naming the companion CREATOR gives Passenger the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<Passenger> {
        override fun createFromParcel(parcel: Parcel): Passenger {
            return Passenger(
                booking = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        BookingSummaryWithoutPassenger.CREATOR.createFromParcel(parcel)
                    }
                },
                email = parcel.readString(),
                firstName = parcel.readString(),
                firstNameWithoutTitle = parcel.readString(),
                frequentFlyerNumber = parcel.readString(),
                lastName = parcel.readString(),
                passengerFlightInfos = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // The size follows the presence int, matching the writer.
                        val count = parcel.readInt()
                        ArrayList<PassengerFlightInfo>(count).apply {
                            repeat(count) {
                                add(PassengerFlightInfo.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                passengerNum = parcel.readString(),
                phoneNumber = parcel.readString(),
                plusLevel = parcel.readString(),
                type = parcel.readString(),
                withInfant = parcel.readInt().let {
                    // Any non-zero presence int means a value int follows.
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                }
                                            )
        }

        override fun newArray(size: Int): Array<Passenger?> {
            return arrayOfNulls(size)
        }
    }
}
