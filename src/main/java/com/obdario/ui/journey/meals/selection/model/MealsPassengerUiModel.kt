/*
 * Holds a passenger's identity and name fields for the meal selection screens. It is built only
 * through from, which copies each value from a Passenger. Equality and hashing use passengerId
 * alone, so two models for the same passenger with different names count as equal. Such models
 * collapse to one entry in sets like the passenger sets of MealsUiModel, while toString still
 * prints every field.
 */
package com.obdario.ui.journey.meals.selection.model

import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.model.FfNumber
import com.obdario.model.FfNumberOrNames

class MealsPassengerUiModel private constructor(
    private val ffNumber: FfNumber?,
    private val firstName: String?,
    val fullName: String?,
    val passengerId: PassengerId,
    private val lastName: String?,
    private val ffnumberOrNames: FfNumberOrNames?,
    private val nameInitials: String,
    private val isInfant: Boolean
) {

    companion object {
        fun from(passenger: Passenger): MealsPassengerUiModel {
            return MealsPassengerUiModel(
                ffNumber = passenger.ffNumber,
                firstName = passenger.firstName,
                fullName = passenger.fullName,
                passengerId = passenger.id,
                lastName = passenger.lastName,
                ffnumberOrNames = passenger.ffnumberOrNames,
                nameInitials = passenger.nameInitials,
                isInfant = passenger.isInfant
            )
        }
    }

    // Two models are the same passenger when their ids match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so a null other also returns false here.
        if (other?.javaClass != javaClass) return false

        other as MealsPassengerUiModel

        if (passengerId != other.passengerId) return false

        return true
    }

    override fun hashCode(): Int {
        // Must stay in step with equals: hashing any field besides passengerId would break lookups
        // of equal models in hash sets and maps.
        return passengerId.hashCode()
    }

    override fun toString(): String {
        return "MealsPassengerUiModel(ffNumber=$ffNumber, firstName=$firstName, fullName=$fullName, " +
            "passengerId=$passengerId, lastName=$lastName, ffnumberOrNames=$ffnumberOrNames, " +
            "nameInitials=$nameInitials, isInfant=$isInfant)"
    }
}
