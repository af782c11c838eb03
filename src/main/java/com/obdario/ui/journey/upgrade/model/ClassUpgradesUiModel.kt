/*
 * Builds the class-upgrade screen model for one flight from a domain entity. Each offered product
 * becomes a ClassUpgradeUiModel that gets the entity's passenger list, its points and vouchers
 * balance, and the benefit items matched to that product by id. Flight info is built with the
 * AIRLINE_FLIGHT_NUMBER_ROUTE type and a null third argument. The screen then picks one upgrade
 * through getSelectedUpgrade. Equality, hashing and toString are written by hand over all five
 * properties.
 */
package com.obdario.ui.journey.upgrade.model

import com.obdario.data.offers.model.OneUpgradePassenger
import com.obdario.data.offers.model.OneUpgradeProduct
import com.obdario.domain.journey.offers.model.ClassUpgradesForPassengersEntity
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Locations
import com.obdario.ui.common.widgets.flight_info.FlightInfoType
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel

class ClassUpgradesUiModel(
    val upgrades: List<ClassUpgradeUiModel>,
    val flightInfoUiModel: FlightInfoUiModel,
    val flight: Flight,
    val oneUpgradeFlightId: String,
    val passengers: List<OneUpgradePassenger>
) {
    companion object {
        fun from(
            upgrade: ClassUpgradesForPassengersEntity,
            flight: Flight,
            locations: Locations
        ): ClassUpgradesUiModel {
            return ClassUpgradesUiModel(
                upgrade.upgrades.map { product ->
                    ClassUpgradeUiModel.from(
                        oneUpgradeProduct = product,
                        passengers = upgrade.passengers,
                        benefits = findBenefitsForProduct(upgrade, product),
                        customerPointsVouchersBalance = upgrade.customerPointsVouchersBalance
                    )
                },
                flightInfoUiModel = FlightInfoUiModel.from(flight, FlightInfoType.AIRLINE_FLIGHT_NUMBER_ROUTE, null, locations),
                flight = flight,
                oneUpgradeFlightId = upgrade.oneUpgradeFlightId,
                passengers = upgrade.passengers
            )
        }

        /**
         * Looks for the benefit group whose id equals the product's benefitsId, and the first
         * match wins. If no group matches or its items are null, the result is an empty list
         * rather than an error. Each item's iconUrl and label become the row's iconUrl and text.
         */
        private fun findBenefitsForProduct(
            upgrade: ClassUpgradesForPassengersEntity,
            product: OneUpgradeProduct,
        ): List<TravelUpgradeBenefitUiModel> =
            upgrade.benefits.find { it.id == product.benefitsId }?.items?.map {
                TravelUpgradeBenefitUiModel(it.iconUrl, it.label)
            } ?: emptyList()
    }


    /**
     * When there is more than one upgrade, the index must lie in 0 until size, or the list throws
     * IndexOutOfBoundsException. With exactly one upgrade the index is ignored, so index 3 still
     * returns that upgrade. An empty list throws IllegalStateException through error.
     */
    fun getSelectedUpgrade(selectedUpgradeIndex: Int): ClassUpgradeUiModel {
        return when {
            upgrades.isEmpty() -> error("upgrades shouldn't be empty")
            upgrades.size > 1 -> upgrades[selectedUpgradeIndex]
            else -> upgrades.first()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassUpgradesUiModel) return false

        if (upgrades != other.upgrades) return false
        if (flightInfoUiModel != other.flightInfoUiModel) return false
        if (flight != other.flight) return false
        if (oneUpgradeFlightId != other.oneUpgradeFlightId) return false
        if (passengers != other.passengers) return false

        return true
    }

    /**
     * Folds the hashes in the same order equals compares them, so equal models hash equally. For
     * fields with hashes a and b the running value is 31*a+b, and each later field repeats that
     * step.
     */
    override fun hashCode(): Int {
        var result = upgrades.hashCode()
        result = 31 * result + flightInfoUiModel.hashCode()
        result = 31 * result + flight.hashCode()
        result = 31 * result + oneUpgradeFlightId.hashCode()
        result = 31 * result + passengers.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClassUpgradesUiModel(upgrades=$upgrades, flightInfoUiModel=$flightInfoUiModel, flight=$flight, oneUpgradeFlightId=$oneUpgradeFlightId, passengers=$passengers)"
    }
}
