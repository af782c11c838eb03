/*
 * Builds the passenger rows for an ancillary offer, each paired with a call-to-action control. A
 * sealed base sets the shared shape, and its companion turns Passenger data into either one row
 * per passenger or a grouped model with a single checkbox. Each passenger's tiered price items are
 * expanded into a flat list in which a tier's price appears once per unit it covers, so
 * tieredPrice can take the last maxValue entries and pick the cheapest. The control kind follows
 * passenger.type: a checkbox, a stepper sized from maxValue and the remaining quota, or a
 * placeholder that reports an exception.
 */
package com.obdario.ui.journey.ancillaries.model.passengers_with_cta

import com.obdario.R
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.offers.model.AncillaryCtaType
import com.obdario.data.offers.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.kotlin.capitalizeWords
import com.obdario.ktx.ui.kotlin.formatWithLocale
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.common.CurrencyStringResource
import com.obdario.ui.common.model.PriceUiModel
import com.obdario.ui.common.widgets.buttons.StepperView
import com.obdario.ui.journey.ancillaries.QuotasDelegate
import com.obdario.ui.journey.ancillaries.model.cta.CheckboxCta
import com.obdario.ui.journey.ancillaries.model.cta.CtaUiModel
import com.obdario.ui.journey.ancillaries.model.cta.StepperCta
import com.obdario.ui.journey.ancillaries.model.cta.UnknownCta

sealed class PassengerWithCtaUiModel {

    abstract val passengersList: List<SinglePassengerWithCtaUiModel>
    abstract val ctaUiModel: CtaUiModel
    /**
     * Receives per-passenger update containers and returns a new model built from them.
     */
    abstract fun copy(passengers: List<PassengerWithCtaCopyContainer>): PassengerWithCtaUiModel
    abstract fun isContentTheSame(passengerWithCta: PassengerWithCtaUiModel): Boolean
    abstract val tieredLabels: Map<PassengerId, List<PriceUiModel>?>?

    // Lowest price among the last maxValue tier prices of every passenger
    val tieredPrice: PriceUiModel?
        get() {
            // Returns null when there is no map, the map is empty or every passenger's list is
            // null.
            if (tieredLabels.isNullOrEmpty() || tieredLabels?.entries?.all { it.value == null } == true ) {
                return null
            }

            // Example: a passenger whose list expands to [10, 10, 8] with maxValue 2 keeps [10,
            // 8]. After flattening across passengers, the lowest money wins, so 8. A list shorter
            // than maxValue is kept whole.
            return tieredLabels?.entries
                ?.map { entry ->
                    entry.value?.takeLast(ctaUiModel.maxValue)
                }
                ?.mapNotNull { it }
                ?.flatten()
                ?.minByOrNull { it.price.money }
        }

    companion object Factory {
        fun buildMultiplePassengersCtaUiModel(
            passengers: List<Passenger>,
            quotasDelegate: QuotasDelegate?,
            variant: String
        ): MultiplePassengersWithCheckBox {

            // Each tier price is repeated once per unit it covers
            val tieredLabels: Map<PassengerId, List<PriceUiModel>?> = passengers.associate { passenger ->
                passenger.passengerId to passenger
                    .tieredPriceItems
                    ?.map { priceItems ->
                        val priceUiModel = PriceUiModel.from(priceItems)
                        // One entry per unit of the tier, all the same instance. For example,
                        // maxValue 3 at price 5 gives [5, 5, 5]. A tier with maxValue 0 adds
                        // nothing.
                        List(priceItems.maxValue) {
                            priceUiModel
                        }
                    }
                    ?.flatten()
            }

            // Each passenger also gets its own single row, built with the same quotas delegate and
            // variant.
            val content = passengers.map { passenger ->
                buildSinglePassengerWithCtaUiModel(passenger, quotasDelegate, variant)
            }
            // The grouped price is the lowest per-person obdarioPrice. minBy throws
            // NoSuchElementException on an empty list, so passengers must not be empty.
            val cheapestPerPersonPriceUiModel = buildPriceUiModelForPassenger(
                passengers.minBy { it.obdarioPrice.money }
            )
            // The group checkbox always starts enabled and unselected with no reason, whatever
            // each passenger's own availability is.
            val ctaUiModel = buildCheckboxCta(
                multiplePassengers = true,
                isEnabled = true,
                isSelected = false,
                unavailableReason = null
            )
            return MultiplePassengersWithCheckBox(
                passengers = content,
                priceUiModel = cheapestPerPersonPriceUiModel,
                ctaUiModel = ctaUiModel,
                tieredLabels = tieredLabels
            )
        }

        fun buildSinglePassengerWithCtaUiModel(
            passenger: Passenger,
            quotasDelegate: QuotasDelegate?,
            variant: String
        ): SinglePassengerWithCtaUiModel {
            // Same expansion as in the grouped builder, but the map holds only this passenger.
            val tieredLabels: Map<PassengerId, List<PriceUiModel>?> = mapOf(
                passenger.passengerId to
                    passenger
                        .tieredPriceItems
                        ?.map { priceItems ->
                            val priceUiModel = PriceUiModel.from(priceItems)
                            List(priceItems.maxValue) {
                                priceUiModel
                            }
                        }
                        ?.flatten()
            )

            // The name is capitalized word by word and shown as fixed text rather than a resource
            // lookup.
            return SinglePassengerWithCtaUiModel(
                passenger.passengerId,
                StaticStringResource(passenger.passengerName.capitalizeWords()),
                buildPriceUiModelForPassenger(passenger),
                buildCtaUiModelForSinglePassenger(passenger, quotasDelegate, variant),
                tieredLabels
            )
        }

        /**
         * Builds the price text from obdarioPrice's currency and amount without a "from" prefix.
         */
        private fun buildPriceUiModelForPassenger(passenger: Passenger) = PriceUiModel(
            price = passenger.obdarioPrice,
            priceText = CurrencyStringResource(
                currency = passenger.obdarioPrice.currency,
                amount = passenger.obdarioPrice.money, withStartingFrom = false
            ),
            priceInPointsText = passenger.obdarioPrice.points?.let {
                // The points text exists only when points is non-null. toInt drops any fractional
                // part before locale formatting.
                AndroidStringResource(R.string.or_points_avios, it.toInt().formatWithLocale())
            }
        )

        private fun buildCtaUiModelForSinglePassenger(
            passenger: Passenger,
            quotasDelegate: QuotasDelegate?,
            variant: String
        ): CtaUiModel = when (passenger.type) {
            // maxValue 0 gives a selected but disabled checkbox. maxValue 2 with no unavailability
            // reason gives an unselected, enabled one.
            AncillaryCtaType.CHECKBOX -> {
                buildCheckboxCta(
                    multiplePassengers = false,
                    isSelected = passenger.maxValue == 0,
                    isEnabled = passenger.maxValue > 0 && passenger.unavailabilityReason == null,
                    unavailableReason = passenger.unavailabilityReason
                )
            }
            AncillaryCtaType.STEPPER -> {
                buildStepperCta(passenger, quotasDelegate, passenger.unavailabilityReason, variant)
            }
            AncillaryCtaType.Unknown -> {
                // An unknown type is reported to analytics instead of thrown, so the row still
                // renders with a placeholder control.
                FirebaseGA4Analytics.trackException(IllegalStateException("Unknown CTA type for ancillaries"))
                UnknownCta()
            }
        }

        /**
         * Grouped use gets the select/selected texts and no unselected icon. Single use gets
         * add/added and a plus icon. The selected icon is the same in both.
         */
        private fun buildCheckboxCta(
            multiplePassengers: Boolean,
            isSelected: Boolean,
            isEnabled: Boolean,
            unavailableReason: String?
        ) = CheckboxCta(
            isEnabled = isEnabled,
            isSelected = isSelected,
            buttonUnselectedText = if (multiplePassengers) AndroidStringResource(com.obdario.R.string.cmn_select) else AndroidStringResource(com.obdario.R.string.cmn_add),
            buttonSelectedText = if (multiplePassengers) AndroidStringResource(com.obdario.R.string.cmn_selected) else AndroidStringResource(com.obdario.R.string.cmn_added),
            unselectedIconRes = if (multiplePassengers) null else com.obdario.R.drawable.ic_plus_white_only,
            selectedIconRes = com.obdario.R.drawable.check_mark_heather,
            unavailabilityReason = unavailableReason?.let { StaticStringResource(it) }
        )

        private fun buildStepperCta(
            passenger: Passenger,
            quotasDelegate: QuotasDelegate?,
            unavailableReason: String?,
            variant: String
        ): StepperCta {
            // Null when no delegate is given. The same value feeds both the CTA and the stepper
            // view settings.
            val leftQuotaForPassenger = quotasDelegate?.getLeftQuotaForPassenger(passenger.passengerId, variant)
            // Enabled follows the same rule as the single checkbox: a positive maxValue and no
            // unavailability reason.
            return StepperCta(
                currentValue = 0,
                maxValue = passenger.maxValue,
                leftQuotaForPassenger = leftQuotaForPassenger,
                isEnabled = passenger.maxValue > 0 && unavailableReason == null,
                unavailabilityReason = unavailableReason?.let { StaticStringResource(it) },
                stepperViewSettings = StepperView.Settings(
                    maxValue = passenger.maxValue,
                    leftQuota = leftQuotaForPassenger,
                    minValue = 1,
                    step = 1,
                    minusEnabledIconRes = com.obdario.R.drawable.ic_minus_nordicblue900,
                    minusDisabledIconRes = com.obdario.R.drawable.ic_minus_white_nordicblue900,
                    plusEnabledIconRes = com.obdario.R.drawable.ic_plus_nordicblue900,
                    plusDisabledIconRes = com.obdario.R.drawable.ic_plus_white_nordicblue900,
                    textColorEnabledRes = com.obdario.R.color.nordicBlue900,
                    textColorDisabledRes = com.obdario.R.color.nordicBlue300
                )
            )
        }
    }
}
