package com.obdario.data.order.local

import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.converters.EligibilitiesToDomainConverter
import com.obdario.data.order.local.converters.EligibilitiesToEntityConverter
import com.obdario.data.order.local.dao.EligibilitiesDao
import com.obdario.data.order.local.entity.AcknowledgeEligibilityEntity
import com.obdario.data.order.local.entity.ChangeEligibilityEntity
import com.obdario.data.order.local.entity.CheckInEligibilityEntity
import com.obdario.data.order.local.entity.DisruptionRebookingEligibilityEntity
import com.obdario.data.order.local.entity.CheckInFlightTravelerEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryFragmentPassengerEligibilityEntity
import com.obdario.domain.order.model.OrderId
import com.obdario.data.order.local.entity.InvoluntaryCancelEligibilityEntity
import com.obdario.data.order.local.entity.OrderEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryEligibilityEntity
import com.obdario.data.order.local.entity.TravelReadyEligibilityEntity
import com.obdario.data.order.local.entity.VoluntaryCancelEligibilityEntity
import com.obdario.data.order.model.ObdarioAcknowledgeEligibility
import com.obdario.data.order.model.ObdarioCancelEligibility
import com.obdario.data.order.model.ObdarioTravelReadyEligibility
import com.obdario.data.order.model.toFlightTravelerEligibilityEntityList
import com.obdario.domain.order.model.ObdarioEligibilities

/**
 * The constructor is private, so instances come only from build.
 */
class OrderEligibilitiesLocal private constructor(
    private val eligibilitiesDao: EligibilitiesDao,
    private val toEntityConverter: EligibilitiesToEntityConverter,
    private val toDomainConverter: EligibilitiesToDomainConverter,
) {

    companion object {
        /**
         * Takes the DAO from the given database and creates fresh converters for each instance.
         */
        fun build(db: ObdarioDatabase): OrderEligibilitiesLocal = OrderEligibilitiesLocal(
            eligibilitiesDao = db.eligibilitiesDao(),
            toEntityConverter = EligibilitiesToEntityConverter(),
            toDomainConverter = EligibilitiesToDomainConverter(),
        )
    }

    suspend fun insertEligibilities(eligibilities: ObdarioEligibilities, orderId: OrderId) {
        // A null categories list skips this block. Each category must be inserted before its
        // services, because the Long row id it returns is the parent key passed into the services
        // conversion.
        eligibilities.serviceCatalog.categories?.forEach { category ->
            val entityId: Long = eligibilitiesDao.insert(
                toEntityConverter.toEntity(category, orderId),
            )

            // Writes this category's services, linked to the parent category row through entityId.
            eligibilitiesDao.insert(
                toEntityConverter.toEntity(category.services, orderId, entityId),
            )
        }

        // Each list is mapped in a single pass, so an empty list still reaches the DAO call as an
        // empty list.
        eligibilitiesDao.insertAcknowledge(
            eligibilities.acknowledge.mapIndexed { index, acknowledge ->
                toEntityConverter.toEntity(acknowledge, orderId, index)
            },
        )

        // Change eligibilities are stored with their list index, in the same way as the
        // acknowledge ones.
        eligibilitiesDao.insertChange(
            eligibilities.change.mapIndexed { index, acknowledge ->
                toEntityConverter.toEntity(acknowledge, orderId, index)
            },
        )

        // Check-in entries are inserted one at a time, not as a batch, because each insert's
        // returned id keys that entry's traveler rows.
        eligibilities.checkIn.forEachIndexed { index, item ->
            val checkInId = eligibilitiesDao.insertCheckIn(
                toEntityConverter.toEntity(item, orderId, index),
            )

            // A null flightTravelerEligibility gives an empty list, so insertCheckInMapListItems
            // is still called, with nothing to write.
            val checkInTravelers = item.flightTravelerEligibility?.let {
                it.toFlightTravelerEligibilityEntityList(orderId, checkInId)
            } ?: emptyList()

            eligibilitiesDao.insertCheckInMapListItems(checkInTravelers)
        }

        // This group and the ones below pass the raw orderId.value instead of the OrderId wrapper.
        eligibilitiesDao.insertDisruptionRebooking(
            eligibilities.disruptionRebooking.mapIndexed { index, disruptionRebooking ->
                toEntityConverter.toEntity(disruptionRebooking, orderId.value, index)
            },
        )

        eligibilitiesDao.insertInvoluntaryCancel(
            eligibilities.involuntaryCancel.mapIndexed { index, involuntaryCancel ->
                toEntityConverter.toEntity(involuntaryCancel, orderId.value, index)
            },
        )

        eligibilitiesDao.insertTravelReady(
            eligibilities.travelReady.mapIndexed { index, travelReady ->
                toEntityConverter.toEntity(travelReady, orderId.value, index)
            },
        )

        // Voluntary cancel rows are built by an extension on each item rather than by the entity
        // converter.
        eligibilitiesDao.insertVoluntaryCancel(
            eligibilities.voluntaryCancel.mapIndexed { index, voluntaryCancel ->
                voluntaryCancel.toVoluntaryCancelEntityModel(orderId.value, index)
            },
        )
    }

    /**
     * Rows are sorted by their stored index before mapping, so rows with index 2, 0, 1 come back
     * in the order 0, 1, 2. The full traveler list goes to every check-in conversion. The service
     * catalog and travel requirement also use fields read from orderEntity.
     */
    fun toDomainModel(
        orderEntity: OrderEntity,
        serviceCatalogEligibilityCategories: List<ServiceCatalogCategoryEligibilityEntity>,
        serviceCatalogEligibilitiesMapItems: List<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>,
        acknowledgeEligibilities: List<AcknowledgeEligibilityEntity>,
        changeEligibilities: List<ChangeEligibilityEntity>,
        checkInEligibilities: List<CheckInEligibilityEntity>,
        disruptionRebookingEligibilities: List<DisruptionRebookingEligibilityEntity>,
        involuntaryCancelEligibilities: List<InvoluntaryCancelEligibilityEntity>,
        travelReadyEligibilities: List<TravelReadyEligibilityEntity>,
        voluntaryCancelEligibilities: List<VoluntaryCancelEligibilityEntity>,
        eligibilitiesCheckInTravelers: List<CheckInFlightTravelerEligibilityEntity>,
    ): ObdarioEligibilities = ObdarioEligibilities(
        acknowledge = acknowledgeEligibilities.sortedBy { it.index }.map { item -> item.toDomainModel() },
        change = changeEligibilities
            .sortedBy { it.index }
            .map { toDomainConverter.obdarioChangeEligibilityToDomainModel(it) },
        checkIn = checkInEligibilities
            .sortedBy { it.index }
            .map { item -> toDomainConverter.toDomainModel(item, eligibilitiesCheckInTravelers) },
        disruptionRebooking = disruptionRebookingEligibilities
            .sortedBy { it.index }
            .map { toDomainConverter.toDomainModel(it) },
        involuntaryCancel = involuntaryCancelEligibilities.sortedBy { it.index }
            .map { toDomainConverter.toDomainModel(it) },
        serviceCatalog = toDomainConverter.toDomainModel(
            orderEntity.eligibilitiesServiceCatalog,
            serviceCatalogEligibilityCategories,
            serviceCatalogEligibilitiesMapItems,
        ),
        travelReady = travelReadyEligibilities.sortedBy { it.index }.map { item -> item.toDomainModel() },
        travelRequirement = toDomainConverter.toDomainModel(orderEntity.eligibilitiesTravelRequirement),
        voluntaryCancel = voluntaryCancelEligibilities.sortedBy { it.index }.map { it.toDomainModel() },
    )

    /**
     * Copies id, allowed flag and reason field for field.
     */
    private fun TravelReadyEligibilityEntity.toDomainModel(): ObdarioTravelReadyEligibility =
        ObdarioTravelReadyEligibility(
            id = id,
            isAllowedToUse = isAllowedToUse,
            reason = reason,
        )

    /**
     * Voluntary cancel rows map to the shared ObdarioCancelEligibility type.
     */
    private fun VoluntaryCancelEligibilityEntity.toDomainModel(): ObdarioCancelEligibility =
        ObdarioCancelEligibility(
            id = id,
            isAllowedToUse = isAllowedToUse,
            reason = reason,
        )

    /**
     * Also copies status, which the other two mappers lack.
     */
    private fun AcknowledgeEligibilityEntity.toDomainModel(): ObdarioAcknowledgeEligibility =
        ObdarioAcknowledgeEligibility(
            id = id,
            isAllowedToUse = isAllowedToUse,
            reason = reason,
            status = status,
        )
}
