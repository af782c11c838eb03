/*
 * Builds the UI model for one category of included allowances, with a title, an optional icon and
 * one row per passenger. The first factory starts from offer data keyed by passenger id: it walks
 * the passenger-name map, looks up each passenger's included services and adds a network icon when
 * a URL is given. The second factory starts from entries that already hold passenger names and
 * values, and it never sets an icon. Missing input in either factory gives an empty row list
 * rather than null.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model

import coil.decode.SvgDecoder
import com.obdario.data.offers.model.IncludedServicesForPassenger
import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.resources.R
import com.obdario.util.obdarioImageRequestBuilder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

data class AllowanceCategoryUiModel(
    val category: StringResource,
    val iconImage: ImageResource?,
    val allowancesPerPassenger: ImmutableList<AllowancesForPassengerUiModel>,
) {
    companion object {
        /**
         * Rows follow the name map's iteration order. A passenger with no matching services entry
         * still gets a row with an empty allowance list. A null name map gives no rows. `find`
         * takes the first entry whose id matches, so any later duplicates are ignored.
         */
        fun from(
            categoryTitle: String,
            iconUrl: String?,
            passengerIdToFullNameMap: Map<PassengerId, String>?,
            includedServicesForAllPassengers: List<IncludedServicesForPassenger>?
        ): AllowanceCategoryUiModel {

            val allowancesPerPassenger =
                passengerIdToFullNameMap?.map { (passengerId, passengerFullName) ->
                    val includedServicesForPassenger =
                        includedServicesForAllPassengers?.find { it.passengerId == passengerId.passengerId }
                    AllowancesForPassengerUiModel(
                        passengerName = passengerFullName,
                        allowance = includedServicesForPassenger?.services?.toPersistentList()
                            ?: persistentListOf()
                    )
                }?.toImmutableList() ?: persistentListOf()

            return AllowanceCategoryUiModel(
                category = StaticStringResource(categoryTitle),
                iconImage = iconUrl?.let { url ->
                    NetworkImageResource(url,
                        imageRequestBuilder = {
                            obdarioImageRequestBuilder()
                            decoderFactory { result, options, _ ->
                                SvgDecoder(
                                    result.source,
                                    options
                                )
                            }
                            placeholder(R.drawable.ic_obdario_emblem)
                        }
                    )
                },
                allowancesPerPassenger = allowancesPerPassenger
            )
        }

        /**
         * Each entry becomes one row, in list order. The entries' own title field is not read
         * here, because the category title comes from the argument. A null list gives no rows.
         */
        fun from(
            categoryTitle: String,
            allowancesForAllPassengers: List<AllowanceForPassenger>?
        ): AllowanceCategoryUiModel {
            val allowancesPerPassenger = allowancesForAllPassengers?.map {
                AllowancesForPassengerUiModel(
                    passengerName = it.passengerFullName,
                    allowance = it.values.toPersistentList()
                )
            }?.toImmutableList() ?: persistentListOf()

            return AllowanceCategoryUiModel(
                category = StaticStringResource(categoryTitle),
                iconImage = null,
                allowancesPerPassenger = allowancesPerPassenger
            )
        }
    }
}
