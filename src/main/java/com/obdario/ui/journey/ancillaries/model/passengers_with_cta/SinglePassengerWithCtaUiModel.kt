/*
 * Models one passenger's row. Its identity for list diffing is the passengerId, while content
 * equality looks only at the CTA and the price, so changes to the name or tiered labels are not
 * seen as content changes. copy takes exactly one container for this same passenger and rebuilds
 * the CTA with its quota values and any new amount. deepCopy gives the row a copied CTA.
 */
package com.obdario.ui.journey.ancillaries.model.passengers_with_cta

import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.common.model.PriceUiModel
import com.obdario.ui.journey.ancillaries.model.cta.CtaUiModel

data class SinglePassengerWithCtaUiModel(
    val passengerId: PassengerId,
    val passengerName: StringResource,
    val priceUiModel: PriceUiModel,
    override val ctaUiModel: CtaUiModel,
    override val tieredLabels: Map<PassengerId, List<PriceUiModel>?>?
) : PassengerWithCtaUiModel() {

    /**
     * A Long id derived from passengerId, so the same passenger keeps its recycler item across
     * updates.
     */
    val hashCodeForRecycler: Long
        get() = passengerId.hashCode().toLong()

    fun isTheSame(newItem: PassengerWithCtaUiModel): Boolean = newItem is SinglePassengerWithCtaUiModel && passengerId == newItem.passengerId
    /**
     * passengerName and tieredLabels are left out of the comparison.
     */
    override fun isContentTheSame(passengerWithCta: PassengerWithCtaUiModel): Boolean {
        return passengerWithCta is SinglePassengerWithCtaUiModel &&
                ctaUiModel == passengerWithCta.ctaUiModel &&
                priceUiModel == passengerWithCta.priceUiModel
    }

    /**
     * Wraps itself in a list so callers can treat single and grouped models alike.
     */
    override val passengersList: List<SinglePassengerWithCtaUiModel>
        get() = listOf(this)

    override fun copy(passengers: List<PassengerWithCtaCopyContainer>): PassengerWithCtaUiModel {
        // Throws IllegalStateException unless exactly one container is given and its passengerId
        // matches this row.
        check(passengers.size == 1)
        (passengers.first() as PassengerWithCtaCopyContainer).run {
            check(passengerId == this@SinglePassengerWithCtaUiModel.passengerId)
            // The new amount goes to the CTA only when the container carries one. Both branches
            // pass the passenger id and the quota fields.
            return this@SinglePassengerWithCtaUiModel.copy(
                ctaUiModel = if (this.newAmount != null) {
                    ctaUiModel.copy(
                        newAmount = newAmount.toInt(),
                        passengerId = this.passengerId,
                        leftQuotaForPassenger = leftQuotaForPassenger,
                        isInitialQuotaForPassengerZero = this.isInitialQuotaForPassengerZero)
                } else {
                    ctaUiModel.copy(
                        passengerId = this.passengerId,
                        leftQuotaForPassenger = leftQuotaForPassenger,
                        isInitialQuotaForPassengerZero = this.isInitialQuotaForPassengerZero)
                }
            )
        }
    }

    /**
     * The data-class copy reuses every other property as-is and swaps in the result of
     * ctaUiModel.copy().
     */
    fun deepCopy() = this.copy(
        ctaUiModel = ctaUiModel.copy()
    )
}

/**
 * Applies deepCopy to each row in order and returns a new list.
 */
fun List<SinglePassengerWithCtaUiModel>.deepCopy(): List<SinglePassengerWithCtaUiModel> {
    return this.map { it.deepCopy() }
}
