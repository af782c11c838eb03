package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.obdario.data.offers.model.MobileOffersEntity

data class OrderEntityWithRelations(
    @Embedded
    val orderEntity: OrderEntity,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val boardingPasses: List<BoardingPassesResponseEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val acknowledgeEligibilities: List<AcknowledgeEligibility>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val changeEligibilities: List<ChangeEligibility>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val checkInEligibilities: List<CheckInEligibility>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val disruptionRebookingEligibilities: List<DisruptionRebookingEligibility>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val involuntaryCancelEligibilities: List<InVoluntaryCancelEligibility>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val eligibilitiesCheckInTravelers: List<EligibilitiesCheckinTravelerEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val serviceCatalogEligibilityCategories: List<ServiceCatalogEligibilityCategoryEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val travelReadyEligibilities: List<TravelReadyEligibility>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val voluntaryCancelEligibilities: List<VoluntaryCancelEligibility>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val serviceCatalogEligibilitiesMapItems: List<ServicesCatalogEligibilitiesMapEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val bounds: List<BoundEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val passengers: List<PassengerEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val locations: List<LocationEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId", entity = ServicesEntity::class)
    val services: ServicesEntityWithAllRelations?,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val payments: List<PaymentsEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val prices: List<PricesEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val checkouts: List<CheckoutEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val displayItems: List<DisplayResponseEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val passengerSegmentInfo: List<PassengerSegmentInfo>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val flightData: List<FlightDataEntity>,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val mobileOffers: MobileOffersEntity,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val travelExtras: TravelExtrasEntity?,

    @Relation(parentColumn = "id", entityColumn = "orderId")
    val myBooking: MyBookingEntity?
)
