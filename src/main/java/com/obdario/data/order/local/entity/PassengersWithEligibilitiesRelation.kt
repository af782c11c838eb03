package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

data class PassengersWithEligibilitiesRelation(
    @Embedded val orderEntity: OrderEntity,

    @Relation(
        parentColumn = "orderId",
        entityColumn = "orderId"
    )
    val acknowledgeEligibilities: List<AcknowledgeEligibilityEntity>,

    @Relation(
        parentColumn = "orderId",
        entityColumn = "orderId"
    )
    val changeEligibilities: List<ChangeEligibilityEntity>,

    @Relation(
        parentColumn = "orderId",
        entityColumn = "orderId"
    )
    val checkInEligibilities: List<CheckInEligibilityEntity>,

    @Relation(
        parentColumn = "orderId",
        entityColumn = "orderId"
    )
    val disruptionRebookingEligibilities: List<DisruptionRebookingEligibilityEntity>,

    @Relation(
        parentColumn = "orderId",
        entityColumn = "orderId"
    )
    val involuntaryCancelEligibilities: List<InvoluntaryCancelEligibilityEntity>,

    @Relation(
        parentColumn = "orderId",
        entityColumn = "orderId"
    )
    val eligibilitiesCheckInTravelers: List<EligibilitiesCheckInTravelerEntity>,

    @Relation(
        parentColumn = "orderId",
        entityColumn = "orderId"
    )
    val serviceCatalogEligibilityCategories: List<ServiceCatalogEligibilityCategoryEntity>,

    @Relation(
        parentColumn = "orderId",
        entityColumn = "orderId"
    )
    val travelReadyEligibilities: List<TravelReadyEligibilityEntity>,

    @Relation(
        parentColumn = "orderId",
        entityColumn = "orderId"
    )
    val voluntaryCancelEligibilities: List<VoluntaryCancelEligibilityEntity>,

    @Relation(
        parentColumn = "orderId",
        entityColumn = "orderId"
    )
    val serviceCatalogEligibilitiesMapItems: List<ServiceCatalogEligibilitiesMapItemEntity>,


    @Relation(
        parentColumn = "orderId",
        entityColumn = "orderId",
        entity = OrderBoundEntity::class
    )
    val bounds: List<OrderBoundRelation>,

    @Relation(
        parentColumn = "orderId",
        entityColumn = "orderId",
        entity = OrderPassengerEntity::class
    )
    val passengers: List<PassengerRelation>,

    @Relation(
        parentColumn = "orderId",
        entityColumn = "orderId"
    )
    val flightData: List<OrderFlightDataRelation>,
)
