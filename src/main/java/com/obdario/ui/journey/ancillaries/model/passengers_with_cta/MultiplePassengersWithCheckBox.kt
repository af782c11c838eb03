/*
 * Groups several passengers under one shared checkbox. Updates arrive as copy containers keyed by
 * passenger id. Each matching passenger is rebuilt through its own copy, and the group checkbox's
 * selected and enabled flags are then recomputed from the results. The content comparison looks
 * only at the passenger list.
 */
package com.obdario.ui.journey.ancillaries.model.passengers_with_cta

import com.obdario.data.order.model.PassengerId
import com.obdario.ui.common.model.PriceUiModel
import com.obdario.ui.journey.ancillaries.model.cta.CheckboxCta

data class MultiplePassengersWithCheckBox(
    val passengers: List<SinglePassengerWithCtaUiModel>,
    val priceUiModel: PriceUiModel,
    override val ctaUiModel: CheckboxCta,
    override val tieredLabels: Map<PassengerId, List<PriceUiModel>?>?
) : PassengerWithCtaUiModel() {
    override val passengersList: List<SinglePassengerWithCtaUiModel> get() = passengers

    override fun isContentTheSame(passengerWithCta: PassengerWithCtaUiModel): Boolean {
        // A different subtype never counts as the same content.
        if (passengerWithCta !is MultiplePassengersWithCheckBox) { return false }
        return passengers == passengerWithCta.passengers
    }

    /**
     * Applies the matching copy containers to each passenger and derives the shared
     * checkbox state (selected and enabled) from the updated passengers.
     */
    override fun copy(passengers: List<PassengerWithCtaCopyContainer>): PassengerWithCtaUiModel {
        // Works on a mutable copy, so this instance's list is left untouched. Passengers with no
        // matching container keep their old value, and when ids repeat, the first matching
        // container wins.
        val newPassengers = this.passengers.toMutableList().apply {
            forEachIndexed { index, passengerWithCta ->
                val newPassengerValues = passengers
                        .firstOrNull { it.passengerId == passengerWithCta.passengerId }

                if (newPassengerValues != null) {
                    // Each passenger gets a one-item list holding its own container, and the
                    // result is cast back to the single-passenger type.
                    this[index] = passengerWithCta.copy(listOf(newPassengerValues)) as SinglePassengerWithCtaUiModel
                }
            }
        }

        // Selected needs a passenger that is both enabled and has a positive amount, so a disabled
        // passenger with amount 1 does not count. An empty list gives false for both flags.
        val isSelected: Boolean = newPassengers.any { it.ctaUiModel.isEnabled && (it.ctaUiModel.currentValue > 0) }
        val isEnabled: Boolean = newPassengers.any { it.ctaUiModel.isEnabled }

        return copy(
                passengers = newPassengers,
                priceUiModel = priceUiModel,
                ctaUiModel = ctaUiModel.copy(isSelected, isEnabled),
                tieredLabels = tieredLabels
        )
    }
}
