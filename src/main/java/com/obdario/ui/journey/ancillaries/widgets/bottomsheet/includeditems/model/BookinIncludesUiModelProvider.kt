/*
 * Supplies sample data for Compose previews of the booking-includes sheet. The sample is one model
 * with a placeholder title. It holds a single baggage category for two travellers with identical
 * two-line allowances, and its extras list is empty. The icon is null, so the preview does not
 * need to load a network image.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.obdario.ktx.ui.resources.StaticStringResource
import kotlinx.collections.immutable.persistentListOf

class BookinIncludesUiModelProvider : PreviewParameterProvider<BookingIncludesUiModel> {
    /**
     * This sequence has a single element, so a preview driven by this provider renders one
     * variant. Add models here to preview cases such as empty allowances or non-empty extras.
     */
    override val values: Sequence<BookingIncludesUiModel> = sequenceOf(
        BookingIncludesUiModel(
            title = StaticStringResource("Lorem ipsum"),
            items = persistentListOf(
                AllowanceCategoryUiModel(
                    category = StaticStringResource("Personal Baggage"),
                    iconImage = null,
                    allowancesPerPassenger = persistentListOf(
                        AllowancesForPassengerUiModel(
                            passengerName = "Traveller A",
                            allowance = persistentListOf(
                                "1 x Personal item",
                                "Medium size (100 cm x 36 cm x 45 cm)"
                            )
                        ),
                        AllowancesForPassengerUiModel(
                            passengerName = "Traveller B",
                            allowance = persistentListOf(
                                "1 x Personal item",
                                "Medium size (100 cm x 36 cm x 45 cm)"
                            )
                        ),
                    )
                )
            ),
            extra = persistentListOf()
        )
    )
}
