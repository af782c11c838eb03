/*
 * Holds one passenger's data for a single flight. Gson fills it from JSON using the
 * @SerializedName keys, and Android passes it between components as a Parcelable. Computed
 * properties derive seat labels, check-in state, business status and baggage piece counts from the
 * raw fields. markExtraBagPurchased changes extraBagsPurchased, and
 * totalAdditionalBaggageAllowancePieces reads it afterwards. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, with an int flag of 0
 * or 1 before each nullable nested object.
 */
package com.obdario.model.booking

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.obdario.R
import com.obdario.Util
import com.obdario.model.BoardingPass
import com.obdario.model.FfNumber
import com.obdario.model.Seat
import com.obdario.model.seatmap.SeatCabin
import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

/**
 * Data class equality covers every constructor field, including the mutable ones.
 * isSamePassengerAndFlight is a looser match that uses only the flight id and the formatted name.
 */
@Keep
@SuppressLint("ParcelCreator")
data class PassengerFlightInfo(
        var passenger: PassengerSummary? = null,
        @SerializedName("acceptedBoardingPasses")
        val acceptedBoardingPasses: List<String>? = null,
        @SerializedName("boardingPass")
        val boardingPass: BoardingPass? = null,
        @SerializedName("boardingStatus")
        val boardingStatus: String? = null,
        @SerializedName("specialDietMeal")
        var specialDietMeal: String? = null,
        @SerializedName("carryOnAllowance")
        val carryOnAllowance: CarryOnAllowance = CarryOnAllowance(),
        @SerializedName("checkinStatus")
        val checkinStatus: String? = null,
        @SerializedName("fareClass")
        val fareClass: String? = null,
        @SerializedName("flightUniqueId")
        val flightUniqueId: String? = null,
        @SerializedName("freeAllowance")
        val freeAllowance: FreeAllowance = FreeAllowance(),
        @SerializedName("additionalAllowances")
        val additionalAllowances: List<BaggageAllowance>? = null,
        @SerializedName("businessUpgradePurchased")
        var businessUpgradePurchased: Boolean = false,
        @SerializedName("ticketNumber")
        val ticketNumber: String? = null,
        @SerializedName("extraBagsPurchased")
        var extraBagsPurchased: Int = 0,
        @SerializedName("seat")
        var seat: Seat? = null) : Parcelable {

    /**
     * The value is parsed again on every read. Any exception thrown while parsing is logged and
     * turned into null, so callers only ever see a DateTime or null.
     */
    val bagDropClosingDateTime: DateTime?
        get() = try {
            DateTime.parse(boardingPass?.bagDropClosingDateTime)
        } catch (e: Exception) {
            Util.Log.e("invalid timestamp from mobiledb service", e)
            null
        }

    /**
     * Adds up only positive piece counts and returns 0 for a null list. For example, allowances
     * with 2, -1 and 1 pieces give 3.
     */
    val additionalAllowancePieces: Int
        get() {
            var total = 0
            if (additionalAllowances != null) {
                for (allowance in additionalAllowances) {
                    if (allowance.pieces > 0) {
                        total += allowance.pieces
                    }
                }
            }
            return total
        }

    /**
     * Null whenever passenger is null. Otherwise the flight id is paired with the passenger's
     * ffnumberOrNames, so the key can exist even when flightUniqueId is null.
     */
    val passengerFlightInfoKey: PassengerFlightInfoKey?
        get() {
            var key: PassengerFlightInfoKey? = null

            if (passenger != null) {
                key = PassengerFlightInfoKey(flightUniqueId, passenger!!.ffnumberOrNames)
            }

            return key
        }

    val ffNumber: FfNumber?
        get() = passenger?.ffNumber

    /**
     * Infants always get "INF", even if a seat is set. Otherwise the result is row followed by
     * col, so 12 and A give 12A. It is empty when there is no seat or either part is null.
     */
    val seatString: String
        get() {
            if (passenger?.isInfant == true) {
                return "INF"
            }

            if (isSeat) {
                val row = seat?.row
                val col = seat?.col
                if (row != null && col != null) {
                    return row + col
                }
            }

            return ""
        }

    /**
     * Splits the last name, then the first name, on runs of whitespace. Each word goes through
     * Util.capitalize, and the words are joined by single spaces with the last name first. For
     * lastName "van dyke" and firstName "ann", the words are van, dyke, ann, in that order.
     * dropLastWhile removes only trailing empty pieces.
     */
    fun passengerName(): String {
        val names = ArrayList<String>()
        val lastName = passenger?.lastName
        val firstName = passenger?.firstName

        if (lastName == null || firstName == null) return ""
        names.addAll(lastName.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() })
        names.addAll(firstName.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() })

        val sb = StringBuilder()
        for (name in names) {
            sb.append(Util.capitalize(name))
            sb.append(" ")
        }

        // Drops the space appended after the final word.
        return if (sb.isEmpty()) "" else sb.substring(0, sb.length - 1)
    }

    /**
     * Takes the larger of the two counts, not their sum. markExtraBagPurchased already folds the
     * paid pieces into extraBagsPurchased, so adding them would count the paid pieces twice.
     */
    fun totalAdditionalBaggageAllowancePieces(): Int {
        val paidAllowance = additionalAllowancePieces
        return if (extraBagsPurchased > paidAllowance) extraBagsPurchased else paidAllowance
    }

    /**
     * Keeps extraBagsPurchased at least as large as paid pieces plus new purchases. With 2 paid
     * pieces, extraBagsPurchased 0 and 1 bag bought: paid is 3, purchased is 1, so
     * extraBagsPurchased becomes 3. The total then reports max(3, 2) = 3.
     */
    fun markExtraBagPurchased(numberOfPurchasedBags: Int) {
        val paidExtraBags = additionalAllowancePieces + numberOfPurchasedBags
        val purchasedExtraBags = extraBagsPurchased + numberOfPurchasedBags
        if (paidExtraBags > purchasedExtraBags) {
            extraBagsPurchased = paidExtraBags
        } else {
            extraBagsPurchased = purchasedExtraBags
        }
    }

    /**
     * Compares formatted names rather than frequent-flyer numbers. Two passengers with identical
     * names on the same flight count as the same.
     */
    fun isSamePassengerAndFlight(pfi: PassengerFlightInfo): Boolean =
            flightUniqueId == pfi.flightUniqueId && passengerName() == pfi.passengerName()

    private val isSeat: Boolean
        get() = seat != null

    /**
     * True if the accepted list contains "MOBILE" or a non-empty boarding barcode is present.
     */
    val isMobileBoardingPassAccepted: Boolean
        get() = acceptedBoardingPasses?.contains("MOBILE") == true || hasBoardingBarCode()

    val isCheckedIn: Boolean
        get() = CHECKED_IN == checkinStatus

    val isNotCheckedIn: Boolean
        get() = NOT_CHECKED_IN == checkinStatus

    /**
     * The fare class comparison ignores case. A purchased upgrade also counts as business.
     */
    val isBusiness: Boolean
        get() = "Business".equals(fareClass, true) || businessUpgradePurchased

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A 0 or 1 int marks whether passenger, additionalAllowances and seat are present. The list
     * writes its size before its items, and createFromParcel must read everything in this exact
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (passenger == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            passenger!!.writeToParcel(out, flags)
        }
        out.writeStringList(acceptedBoardingPasses)
        // The boarding pass is written with writeSerializable, and CREATOR reads it back with
        // readSerializable and a cast.
        out.writeSerializable(boardingPass)
        out.writeString(boardingStatus)
        out.writeString(specialDietMeal)
        carryOnAllowance.writeToParcel(out, flags)
        out.writeString(checkinStatus)
        out.writeString(fareClass)
        out.writeString(flightUniqueId)
        freeAllowance.writeToParcel(out, flags)
        if (additionalAllowances == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(additionalAllowances.size)
            for (it in additionalAllowances)
                it.writeToParcel(out, flags)
        }

        out.writeInt(if (businessUpgradePurchased) 1 else 0)

        out.writeString(ticketNumber)
        out.writeInt(extraBagsPurchased)

        if (seat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            seat?.writeToParcel(out, flags)
        }
    }

    /**
     * Joins the seat label and the type title with " - " when both are present. If only one is
     * present, that one is used alone. The exit-row text is appended after a comma whenever the
     * seat is flagged as an exit row.
     */
    fun getSeatAndType(context: Context): String {
        var seatAndType = seatTypeString(context)
        val seat = seatString

        if (seat.isNotEmpty() && seatAndType.isNotEmpty())
            seatAndType = "$seat - $seatAndType"
        else
            seatAndType = seat + seatAndType

        val exitRowString = context.getString(R.string.asr_seatmap_seat_type_text_exit_row_simplified)
        if (this.seat?.isExitRow == true)
            seatAndType = "$seatAndType, $exitRowString"
        return seatAndType
    }

    /**
     * A passenger who already has a seat needs one fewer of the flight's seats, so 3 seats give 2.
     */
    fun getAdditionalSeatCount(flight: Flight): Int {
        return if (this.isSeat)
            flight.numberOfSeats() - 1
        else
            flight.numberOfSeats()
    }

    /**
     * Converts the raw seat type through SeatCabin's Type and looks up its title resource. When
     * the lookup throws NotFoundException, seatType keeps its empty default.
     */
    private fun seatTypeString(context: Context): String {
        var seatType = ""
        seat?.seatType?.let {
            val type = SeatCabin.SeatRow.Seat.Type.convertToType(it)
            try {
                seatType = context.getString(type.title())
            } catch (e: Resources.NotFoundException) {
                "res id not found: ${type.title()}"
            }
        }
        return seatType
    }

    /**
     * Elvis binds tighter than the comparison, so a null pass or null barcode counts as length 0
     * and gives false.
     */
    fun hasBoardingBarCode(): Boolean =
        boardingPass?.boardingBarCode?.length ?: 0 > 0

    fun hasWarningCode(): Boolean =
        boardingPass?.warningCode == "1008"

    /**
     * True for any status other than the two constants, including null.
     */
    fun checkInStatusUnknown(): Boolean = !isCheckedIn && !isNotCheckedIn

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PassengerFlightInfo> {
            // Reads the fields in the same order writeToParcel wrote them. A flag of 0 means null,
            // and nothing else follows for that field.
            override fun createFromParcel(parcel: Parcel): PassengerFlightInfo {
                return PassengerFlightInfo(
                        passenger = if (parcel.readInt() == 0) {
                            null
                        } else {
                            PassengerSummary.CREATOR.createFromParcel(parcel)
                        },
                        acceptedBoardingPasses = parcel.createStringArrayList(),
                        boardingPass = parcel.readSerializable() as BoardingPass?,
                        boardingStatus = parcel.readString(),
                        specialDietMeal = parcel.readString(),
                        carryOnAllowance = CarryOnAllowance.CREATOR.createFromParcel(parcel),
                        checkinStatus = parcel.readString(),
                        fareClass = parcel.readString(),
                        flightUniqueId = parcel.readString(),
                        freeAllowance = FreeAllowance.CREATOR.createFromParcel(parcel),
                        additionalAllowances = if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The list size is read first, then exactly that many BaggageAllowance
                            // entries.
                            val count = parcel.readInt()
                            val allowances = ArrayList<BaggageAllowance>(count)
                            for (i in 0 until count) {
                                allowances.add(i, BaggageAllowance.CREATOR.createFromParcel(parcel))
                            }
                            allowances
                        },
                        businessUpgradePurchased = parcel.readInt() != 0,
                        ticketNumber = parcel.readString(),
                        extraBagsPurchased = parcel.readInt(),
                        seat = if (parcel.readInt() == 0) {
                            null
                        } else {
                            // Seat is rebuilt with the parcelize-generated creator, which must
                            // match Seat.writeToParcel.
                            parcel.let(parcelableCreator<Seat>()::createFromParcel)
                        }
                )
            }

            override fun newArray(size: Int): Array<PassengerFlightInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The only two checkinStatus values recognized by isCheckedIn and isNotCheckedIn.
         */
        private var NOT_CHECKED_IN = "NOT_CHECKED_IN"
        private var CHECKED_IN = "CHECKED_IN"
    }
}
