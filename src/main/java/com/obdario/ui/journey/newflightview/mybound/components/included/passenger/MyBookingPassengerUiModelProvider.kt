/*
 * Supplies three passenger samples for Compose previews, all with names shown, built from the
 * ancillaries of the offer-or-allowance preview provider.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included.passenger

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.obdario.data.order.model.PassengerId
import com.obdario.ui.journey.newflightview.mybound.components.included.offeritem.OfferOrAllowanceUiModelProvider
import com.obdario.ui.journey.newflightview.mybound.models.MyBookingPassengerUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class MyBookingPassengerUiModelProvider : PreviewParameterProvider<MyBookingPassengerUiModel> {
    /**
     * Holds the three sample ancillaries in the order allowance, offer, highlight, so offers[0]
     * below is the allowance; that indexing needs the list to be non-empty.
     */
    private val offers = OfferOrAllowanceUiModelProvider().values.toImmutableList()

    override val values = sequenceOf(
        MyBookingPassengerUiModel(
            passengerId = PassengerId("jane"),
            fullName = "Jane Smith",
            showName = true,
            offersOrAllowances = offers,
            offersExtraText = "Combined max weight 8kg"
        ),
        MyBookingPassengerUiModel(
            passengerId = PassengerId("mike"),
            fullName = "Mike Smith",
            showName = true,
            offersOrAllowances = persistentListOf(offers[0]),
            offersExtraText = null
        ),
        MyBookingPassengerUiModel(
            passengerId = PassengerId("mike"),
            fullName = "John Smith",
            showName = true,
            offersOrAllowances = persistentListOf(offers[0]),
            offersExtraText = null
        )
    )

    /**
     * Rebuilt on each read from values, with showName forced to true on a copy of each model, so
     * every entry shows its name whatever the sample sets.
     */
    val list: ImmutableList<MyBookingPassengerUiModel>
        get() = values
            .map {
                it.copy(showName = true)
            }
            .toImmutableList()
}
