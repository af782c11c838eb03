/*
 * Describes a passenger with an index, an id, name and contact fields, and an optional nested
 * infant passenger. Passengers are identified by passengerId alone, and the derived name strings
 * are built from the nullable name fields.
 */
package com.obdario.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.kotlin.capitalise
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SeatPassenger(
    val passengerIndex: Int,
    val frequentFlyerNumber: String? = null,

    val passengerId: PassengerId,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val type: String? = null,
    val withInfant: Boolean = false,
    val infant: SeatPassenger?,
) : Parcelable {

    private fun hasEqualPassengerId(anotherPassenger: SeatPassenger) =
        passengerId == anotherPassenger.passengerId

    /**
     * Takes the first character of each name and uses an empty string for a null name, e.g. "Ana"
     * and "Lee" give "AL"; first() throws on an empty name.
     */
    fun nameInitials(): String =
        "${firstName?.first() ?: ""}${lastName?.first() ?: ""}"

    /**
     * A null firstName appears as the text "null".
     */
    fun fullName(): String =
        "${firstName} ${lastName?.capitalise()}"

    /**
     * Equality ignores every field except passengerId, so a passenger whose names differ still
     * counts as equal; hashCode uses the same field to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        // A non-SeatPassenger argument exits early with false through the elvis return.
        return (this === other || hasEqualPassengerId(other as? SeatPassenger ?: return false))
    }

    override fun hashCode(): Int {
        return passengerId.hashCode()
    }
}
