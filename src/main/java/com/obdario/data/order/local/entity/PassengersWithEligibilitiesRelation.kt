/*
 * Loads one order row together with the rows in thirteen other tables that point back to it. In
 * every relation, Room matches a child table's orderId column against the order's id column and
 * fills the list with the matching rows. Most lists hold plain entity rows. The bounds and
 * passengers relations name BoundEntity and PassengerEntity as the table to query, because their
 * list element types are wrapper classes rather than tables; Room then fills each wrapper's own
 * nested relations as well.
 */
package com.obdario.data.order.local.entity

import com.obdario.data.order.model.db.entity.BoundEntity
import com.obdario.data.order.model.db.entity.ObdarioBoundItemEntityWithAll
import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each relation list is filled from its own query on the matching orderId. A child table with no
 * rows for this order yields an empty list, not null. For example, an order with two
 * PassengerEntity rows carrying its id gets two passengers entries, each with its own related data
 * attached.
 */
data class PassengersWithEligibilitiesRelation(
    @Embedded val orderEntity: OrderEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val acknowledgeEligibilities: List<AcknowledgeEligibilityEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val changeEligibilities: List<ChangeEligibilityEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val checkInEligibilities: List<CheckInEligibilityEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val disruptionRebookingEligibilities: List<DisruptionRebookingEligibilityEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val involuntaryCancelEligibilities: List<InvoluntaryCancelEligibilityEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val eligibilitiesCheckInTravelers: List<CheckInFlightTravelerEligibilityEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val serviceCatalogEligibilityCategories: List<ServiceCatalogCategoryEligibilityEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val travelReadyEligibilities: List<TravelReadyEligibilityEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val voluntaryCancelEligibilities: List<VoluntaryCancelEligibilityEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val serviceCatalogEligibilitiesMapItems: List<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>,


    @Relation(
        parentColumn = "id",
        entityColumn = "orderId",
        entity = BoundEntity::class
    )
    val bounds: List<ObdarioBoundItemEntityWithAll>,

    @Relation(
        parentColumn = "id",
        entityColumn = "orderId",
        entity = PassengerEntity::class
    )
    val passengers: List<PassengerEntityWithAll>,

    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val flightData: List<FlightDataEntity>,
)
