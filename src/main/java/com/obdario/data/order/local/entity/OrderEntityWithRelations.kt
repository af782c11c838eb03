/*
 * Loads one stored order together with its child tables as a single object graph. Room fills the
 * embedded OrderEntity columns from the parent query. For each @Relation field, it then runs a
 * further query that selects the rows whose orderId equals the order's id. List fields come back
 * empty when no child rows exist, and the four nullable single-object fields come back null.
 * Several children also hold their own relations, so loading one order fans out into nested
 * queries.
 */
package com.obdario.data.order.local.entity

import com.obdario.data.order.model.db.entity.ObdarioBoundItemEntityWithAll
import androidx.room.Embedded
import androidx.room.Relation
import com.obdario.data.offers.model.MobileOffersEntity

/**
 * Every relation uses the same key pair, so each child table needs an orderId column that can be
 * compared with OrderEntity's id. A child row whose orderId matches no order is never loaded. For
 * the single-object fields, Room keeps only one matching row: if order 5 has two
 * MobileOffersEntity rows, one is dropped, and this class does not decide which. The services
 * relation names ServicesEntity as its table because its field type is a wrapper that holds
 * further relations, not the table row itself.
 */
data class OrderEntityWithRelations(
    @Embedded
    val orderEntity: OrderEntity,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val boardingPasses: List<BoardingPassEntityWithAllRelations>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val acknowledgeEligibilities: List<AcknowledgeEligibilityEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val changeEligibilities: List<ChangeEligibilityEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val checkInEligibilities: List<CheckInEligibilityEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val disruptionRebookingEligibilities: List<DisruptionRebookingEligibilityEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val involuntaryCancelEligibilities: List<InvoluntaryCancelEligibilityEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val eligibilitiesCheckInTravelers: List<CheckInFlightTravelerEligibilityEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val serviceCatalogEligibilityCategories: List<ServiceCatalogCategoryEligibilityEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val travelReadyEligibilities: List<TravelReadyEligibilityEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val voluntaryCancelEligibilities: List<VoluntaryCancelEligibilityEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val serviceCatalogEligibilitiesMapItems: List<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val bounds: List<ObdarioBoundItemEntityWithAll>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val passengers: List<PassengerEntityWithAll>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val locations: List<LocationEntityWithAll>,

    @Relation(parentColumn = "id", entityColumn = "orderId", entity = ServicesEntity::class)
    val services: ServicesEntityWithAllRelations?,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val payments: List<PaymentTransactionEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val prices: List<TotalPriceDetailEntityWithAllRelations>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val checkouts: List<CheckoutEntityWithAllRelations>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val displayItems: List<DisplayItemEntityWithAllRelations>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val passengerSegmentInfo: List<PassengerSegmentInfoEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val flightData: List<FlightDataEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val mobileOffers: MobileOffersEntity?,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val travelExtras: TravelExtrasEntity?,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val myBooking: MyBookingEntity?
)
