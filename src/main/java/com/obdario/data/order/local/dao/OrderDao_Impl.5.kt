package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.obdario.data.offers.model.MobileOffersEntity
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.AcknowledgeEligibilityEntity
import com.obdario.data.order.local.entity.BoardingPassEntityWithAllRelations
import com.obdario.data.order.local.entity.ChangeEligibilityEntity
import com.obdario.data.order.local.entity.CheckInEligibilityEntity
import com.obdario.data.order.local.entity.CheckInFlightTravelerEligibilityEntity
import com.obdario.data.order.local.entity.CheckoutEntityWithAllRelations
import com.obdario.data.order.local.entity.DisplayItemEntityWithAllRelations
import com.obdario.data.order.local.entity.DisruptionRebookingEligibilityEntity
import com.obdario.data.order.local.entity.FlightDataEntity
import com.obdario.data.order.local.entity.InvoluntaryCancelEligibilityEntity
import com.obdario.data.order.local.entity.LocationEntityWithAll
import com.obdario.data.order.local.entity.MyBookingEntity
import com.obdario.data.order.local.entity.OrderEntity
import com.obdario.data.order.local.entity.OrderEntityWithRelations
import com.obdario.data.order.local.entity.PassengerEntityWithAll
import com.obdario.data.order.local.entity.PassengerSegmentInfoEntity
import com.obdario.data.order.local.entity.PaymentTransactionEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryFragmentPassengerEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogEligibility
import com.obdario.data.order.local.entity.ServicesEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPriceDetailEntityWithAllRelations
import com.obdario.data.order.local.entity.TravelExtrasEntity
import com.obdario.data.order.local.entity.TravelReadyEligibilityEntity
import com.obdario.data.order.local.entity.TravelRequirementsEligibilities
import com.obdario.data.order.local.entity.VoluntaryCancelEligibilityEntity
import com.obdario.data.order.model.db.entity.CheckInEmbedded
import com.obdario.data.order.model.db.entity.ObdarioBoundItemEntityWithAll
import com.obdario.data.order.model.shared.CompletionStatus
import com.obdario.data.order.model.shared.ObdarioCheckInDictionary
import com.obdario.data.order.model.shared.ObdarioServiceCatalogEligibilityReason
import com.obdario.data.order.model.shared.PhoneType
import com.obdario.data.order.model.shared.ServiceFlow
import kotlinx.coroutines.flow.Flow
import java.time.Instant
import java.time.OffsetDateTime

@StabilityInferred(parameters = 0)
public class OrderDao_Impl : OrderDao {
  private val __simpleConverters: SimpleConverters

  private val __db: RoomDatabase

  /**
   * Emits the order with the given id and all its related rows, or null when no order row has that
   * id. A new value is emitted whenever any table in the list below changes.
   */
  public override fun observeOrderEntity(id: String): Flow<OrderEntityWithRelations?> {
    val _sql: String = "SELECT * FROM `order` WHERE `order`.id = ?"
    // The `true` argument runs the read inside a transaction, so the order row and every relation
    // fetched after it come from one consistent snapshot. The array lists every table this read
    // touches, and a change to any of them re-runs the query. A relation table left out of this
    // list would not trigger re-emission, and the observer would keep stale data.
    return createFlow(__db, true, arrayOf(
        "boarding_pass_document",
        "boarding_pass_segment_lounge",
        "boarding_pass_segment_service",
        "boarding_pass_segment_traveler_seat",
        "boarding_pass_frequent_flyer_card",
        "boarding_pass",
        "acknowledge_eligibility",
        "change_eligibility",
        "check_in_eligibility",
        "disruption_rebooking_eligibility",
        "involuntary_cancel_eligibility",
        "check_in_flight_traveler_eligibility",
        "service_catalog_category_eligibility",
        "travel_ready_eligibility",
        "voluntary_cancel_eligibility",
        "service_catalog_category_fragment_passenger_eligibility",
        "obdario_free_baggage_allowance",
        "flight",
        "bound",
        "frequent_flyer_card",
        "document",
        "phone_number",
        "passenger",
        "responsive_image_link",
        "location",
        "passenger_service_selection_item",
        "passenger_service_item",
        "service_segment_item",
        "service_bound_item",
        "service_item",
        "services",
        "payment_transaction",
        "charge",
        "price",
        "total_prices_split",
        "total_prices_detail",
        "checkout_item",
        "checkout",
        "display_item_additional_section",
        "display_item_service",
        "display_item",
        "passenger_segment_info",
        "flight_data",
        "mobile_offer",
        "travel_extras",
        "my_booking",
        "order")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _result: OrderEntityWithRelations?
      try {
        var _argIndex: Int = 1
        // Bind indices start at 1. This is the only placeholder in the query.
        _stmt.bindText(_argIndex, id)
        // Every column index is resolved before any row is read. A column missing from the `order`
        // table makes getColumnIndexOrThrow throw here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreationDateTime: Int = getColumnIndexOrThrow(_stmt, "creationDateTime")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfOrderChangeId: Int = getColumnIndexOrThrow(_stmt, "orderChangeId")
        val _columnIndexOfPrimaryTravelerId: Int = getColumnIndexOrThrow(_stmt, "primaryTravelerId")
        val _columnIndexOfServiceFlow: Int = getColumnIndexOrThrow(_stmt, "serviceFlow")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfControlDataDestinationCountryCode: Int = getColumnIndexOrThrow(_stmt,
            "controlData_destinationCountryCode")
        val _columnIndexOfControlDataDestinationLocationCode: Int = getColumnIndexOrThrow(_stmt,
            "controlData_destinationLocationCode")
        val _columnIndexOfControlDataEmailRegex: Int = getColumnIndexOrThrow(_stmt,
            "controlData_emailRegex")
        val _columnIndexOfControlDataMarket: Int = getColumnIndexOrThrow(_stmt, "controlData_market")
        val _columnIndexOfControlDataNameRegex: Int = getColumnIndexOrThrow(_stmt,
            "controlData_nameRegex")
        val _columnIndexOfControlDataOfficeId: Int = getColumnIndexOrThrow(_stmt,
            "controlData_officeId")
        val _columnIndexOfControlDataOriginCountryCode: Int = getColumnIndexOrThrow(_stmt,
            "controlData_originCountryCode")
        val _columnIndexOfControlDataOriginLocationCode: Int = getColumnIndexOrThrow(_stmt,
            "controlData_originLocationCode")
        val _columnIndexOfControlDataPhoneNumberRegex: Int = getColumnIndexOrThrow(_stmt,
            "controlData_phoneNumberRegex")
        val _columnIndexOfControlDataSellAncillariesInbound: Int = getColumnIndexOrThrow(_stmt,
            "controlData_sellAncillariesInbound")
        val _columnIndexOfControlDataSellAncillariesOutbound: Int = getColumnIndexOrThrow(_stmt,
            "controlData_sellAncillariesOutbound")
        val _columnIndexOfControlDataSellAncillariesPerFlight: Int = getColumnIndexOrThrow(_stmt,
            "controlData_sellAncillariesPerFlight")
        val _columnIndexOfControlDataSellBagsInbound: Int = getColumnIndexOrThrow(_stmt,
            "controlData_sellBagsInbound")
        val _columnIndexOfControlDataSellBagsOutbound: Int = getColumnIndexOrThrow(_stmt,
            "controlData_sellBagsOutbound")
        val _columnIndexOfContactContactName: Int = getColumnIndexOrThrow(_stmt,
            "emergencyContact_contactName")
        val _columnIndexOfContactCountryCode: Int = getColumnIndexOrThrow(_stmt,
            "emergencyContact_countryCode")
        val _columnIndexOfContactCountryPrefix: Int = getColumnIndexOrThrow(_stmt,
            "emergencyContact_countryPrefix")
        val _columnIndexOfContactPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "emergencyContact_phoneNumber")
        val _columnIndexOfContactStatus: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_status")
        val _columnIndexOfContactPhoneNumberItemCountryCode: Int = getColumnIndexOrThrow(_stmt,
            "emergencyContact_phoneNumberItem_countryCode")
        val _columnIndexOfContactPhoneNumberItemCountryPrefix: Int = getColumnIndexOrThrow(_stmt,
            "emergencyContact_phoneNumberItem_countryPrefix")
        val _columnIndexOfContactPhoneNumberItemNumber: Int = getColumnIndexOrThrow(_stmt,
            "emergencyContact_phoneNumberItem_number")
        val _columnIndexOfContactPhoneNumberItemType: Int = getColumnIndexOrThrow(_stmt,
            "emergencyContact_phoneNumberItem_type")
        val _columnIndexOfInformationAnalyticsToken: Int = getColumnIndexOrThrow(_stmt,
            "otherInformation_analyticsToken")
        val _columnIndexOfDestinationAddressRequired: Int = getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_destinationAddress_required")
        val _columnIndexOfDestinationAddressStatus: Int = getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_destinationAddress_status")
        val _columnIndexOfEmergencyContactDetailsRequired: Int = getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_emergencyContactDetails_required")
        val _columnIndexOfEmergencyContactDetailsStatus: Int = getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_emergencyContactDetails_status")
        val _columnIndexOfPassengerInformationRequired: Int = getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_passengerInformation_required")
        val _columnIndexOfPassengerInformationStatus: Int = getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_passengerInformation_status")
        val _columnIndexOfResidencyAddressRequired: Int = getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_residencyAddress_required")
        val _columnIndexOfResidencyAddressStatus: Int = getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_residencyAddress_status")
        val _columnIndexOfTravelDocumentRequired: Int = getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_travelDocument_required")
        val _columnIndexOfTravelDocumentStatus: Int = getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_travelDocument_status")
        val _columnIndexOfServiceCatalaogId: Int = getColumnIndexOrThrow(_stmt,
            "eligibilities_serviceCatalaog_id")
        val _columnIndexOfIsAllowedToUse: Int = getColumnIndexOrThrow(_stmt,
            "eligibilities_serviceCatalaog_isAllowedToUse")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt,
            "eligibilities_serviceCatalaog_reason")
        val _columnIndexOfCheckInDictionaryJourney: Int = getColumnIndexOrThrow(_stmt,
            "check_in_dictionary_journey")
        // Relation maps keyed by order id, one per relation of OrderEntityWithRelations. ArrayMap
        // keeps them compact for the few keys a single id lookup produces.
        val _collectionBoardingPass: MutableMap<String, ArrayList<BoardingPassEntityWithAllRelations>> = ArrayMap()
        val _collectionAcknowledgeEligibilities: MutableMap<String,
            ArrayList<AcknowledgeEligibilityEntity>> = ArrayMap()
        val _collectionChangeEligibilities: MutableMap<String,
            ArrayList<ChangeEligibilityEntity>> = ArrayMap()
        val _collectionCheckInEligibilities: MutableMap<String,
            ArrayList<CheckInEligibilityEntity>> = ArrayMap()
        val _collectionDisruptionRebookingEligibilities: MutableMap<String,
            ArrayList<DisruptionRebookingEligibilityEntity>> = ArrayMap()
        val _collectionInvoluntaryCancelEligibilities: MutableMap<String,
            ArrayList<InvoluntaryCancelEligibilityEntity>> = ArrayMap()
        val _collectionCheckInFlightTravelerEligibilities: MutableMap<String,
            ArrayList<CheckInFlightTravelerEligibilityEntity>> = ArrayMap()
        val _collectionServiceCatalogCategoryEligibilities: MutableMap<String,
            ArrayList<ServiceCatalogCategoryEligibilityEntity>> = ArrayMap()
        val _collectionTravelReadyEligibilities: MutableMap<String,
            ArrayList<TravelReadyEligibilityEntity>> = ArrayMap()
        val _collectionVoluntaryCancelEligibilities: MutableMap<String,
            ArrayList<VoluntaryCancelEligibilityEntity>> = ArrayMap()
        val _collectionServiceCatalogCategoryFragmentPassengerEligibility: MutableMap<String,
            ArrayList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>> = ArrayMap()
        val _collectionBound: MutableMap<String, ArrayList<ObdarioBoundItemEntityWithAll>> = ArrayMap()
        val _collectionPassengers: MutableMap<String, ArrayList<PassengerEntityWithAll>> = ArrayMap()
        val _collectionLocations: MutableMap<String, ArrayList<LocationEntityWithAll>> = ArrayMap()
        val _collectionServices: MutableMap<String, ServicesEntityWithAllRelations?> = ArrayMap()
        val _collectionPaymentTransactions: MutableMap<String,
            ArrayList<PaymentTransactionEntity>> = ArrayMap()
        val _collectionTotalPricesDetail: MutableMap<String,
            ArrayList<TotalPriceDetailEntityWithAllRelations>> = ArrayMap()
        val _collectionCheckoutItems: MutableMap<String,
            ArrayList<CheckoutEntityWithAllRelations>> = ArrayMap()
        val _collectionDisplayItems: MutableMap<String,
            ArrayList<DisplayItemEntityWithAllRelations>> = ArrayMap()
        val _collectionPassengerSegmentInfo: MutableMap<String,
            ArrayList<PassengerSegmentInfoEntity>> = ArrayMap()
        val _collectionFlightData: MutableMap<String, ArrayList<FlightDataEntity>> = ArrayMap()
        val _collectionMobileOffers: MutableMap<String, MobileOffersEntity?> = ArrayMap()
        val _collectionTravelExtras: MutableMap<String, TravelExtrasEntity?> = ArrayMap()
        val _collectionMyBooking: MutableMap<String, MyBookingEntity?> = ArrayMap()
        // First pass over the result. It only collects each order id as a key in every relation
        // map, so the relation fetches below know which parents to load. No entity is built here.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // Each list-valued relation gets an empty list up front. An order with no child rows
          // then ends up with an empty list, and the later getValue() calls never throw for a key
          // seen in this loop.
          if (!_collectionBoardingPass.containsKey(_tmpKey)) {
            _collectionBoardingPass.put(_tmpKey, ArrayList())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionAcknowledgeEligibilities.containsKey(_tmpKey_1)) {
            _collectionAcknowledgeEligibilities.put(_tmpKey_1, ArrayList())
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          if (!_collectionChangeEligibilities.containsKey(_tmpKey_2)) {
            _collectionChangeEligibilities.put(_tmpKey_2, ArrayList())
          }
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          if (!_collectionCheckInEligibilities.containsKey(_tmpKey_3)) {
            _collectionCheckInEligibilities.put(_tmpKey_3, ArrayList())
          }
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          if (!_collectionDisruptionRebookingEligibilities.containsKey(_tmpKey_4)) {
            _collectionDisruptionRebookingEligibilities.put(_tmpKey_4, ArrayList())
          }
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          if (!_collectionInvoluntaryCancelEligibilities.containsKey(_tmpKey_5)) {
            _collectionInvoluntaryCancelEligibilities.put(_tmpKey_5, ArrayList())
          }
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfId)
          if (!_collectionCheckInFlightTravelerEligibilities.containsKey(_tmpKey_6)) {
            _collectionCheckInFlightTravelerEligibilities.put(_tmpKey_6, ArrayList())
          }
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfId)
          if (!_collectionServiceCatalogCategoryEligibilities.containsKey(_tmpKey_7)) {
            _collectionServiceCatalogCategoryEligibilities.put(_tmpKey_7, ArrayList())
          }
          val _tmpKey_8: String
          _tmpKey_8 = _stmt.getText(_columnIndexOfId)
          if (!_collectionTravelReadyEligibilities.containsKey(_tmpKey_8)) {
            _collectionTravelReadyEligibilities.put(_tmpKey_8, ArrayList())
          }
          val _tmpKey_9: String
          _tmpKey_9 = _stmt.getText(_columnIndexOfId)
          if (!_collectionVoluntaryCancelEligibilities.containsKey(_tmpKey_9)) {
            _collectionVoluntaryCancelEligibilities.put(_tmpKey_9, ArrayList())
          }
          val _tmpKey_10: String
          _tmpKey_10 = _stmt.getText(_columnIndexOfId)
          if (!_collectionServiceCatalogCategoryFragmentPassengerEligibility.containsKey(_tmpKey_10)) {
            _collectionServiceCatalogCategoryFragmentPassengerEligibility.put(_tmpKey_10, ArrayList())
          }
          val _tmpKey_11: String
          _tmpKey_11 = _stmt.getText(_columnIndexOfId)
          if (!_collectionBound.containsKey(_tmpKey_11)) {
            _collectionBound.put(_tmpKey_11, ArrayList())
          }
          val _tmpKey_12: String
          _tmpKey_12 = _stmt.getText(_columnIndexOfId)
          if (!_collectionPassengers.containsKey(_tmpKey_12)) {
            _collectionPassengers.put(_tmpKey_12, ArrayList())
          }
          val _tmpKey_13: String
          _tmpKey_13 = _stmt.getText(_columnIndexOfId)
          if (!_collectionLocations.containsKey(_tmpKey_13)) {
            _collectionLocations.put(_tmpKey_13, ArrayList())
          }
          val _tmpKey_14: String
          _tmpKey_14 = _stmt.getText(_columnIndexOfId)
          // Single-valued relations are seeded with null rather than an empty list. The fetch
          // below replaces the null only when a matching row exists.
          _collectionServices.put(_tmpKey_14, null)
          val _tmpKey_15: String
          _tmpKey_15 = _stmt.getText(_columnIndexOfId)
          if (!_collectionPaymentTransactions.containsKey(_tmpKey_15)) {
            _collectionPaymentTransactions.put(_tmpKey_15, ArrayList())
          }
          val _tmpKey_16: String
          _tmpKey_16 = _stmt.getText(_columnIndexOfId)
          if (!_collectionTotalPricesDetail.containsKey(_tmpKey_16)) {
            _collectionTotalPricesDetail.put(_tmpKey_16, ArrayList())
          }
          val _tmpKey_17: String
          _tmpKey_17 = _stmt.getText(_columnIndexOfId)
          if (!_collectionCheckoutItems.containsKey(_tmpKey_17)) {
            _collectionCheckoutItems.put(_tmpKey_17, ArrayList())
          }
          val _tmpKey_18: String
          _tmpKey_18 = _stmt.getText(_columnIndexOfId)
          if (!_collectionDisplayItems.containsKey(_tmpKey_18)) {
            _collectionDisplayItems.put(_tmpKey_18, ArrayList())
          }
          val _tmpKey_19: String
          _tmpKey_19 = _stmt.getText(_columnIndexOfId)
          if (!_collectionPassengerSegmentInfo.containsKey(_tmpKey_19)) {
            _collectionPassengerSegmentInfo.put(_tmpKey_19, ArrayList())
          }
          val _tmpKey_20: String
          _tmpKey_20 = _stmt.getText(_columnIndexOfId)
          if (!_collectionFlightData.containsKey(_tmpKey_20)) {
            _collectionFlightData.put(_tmpKey_20, ArrayList())
          }
          val _tmpKey_21: String
          _tmpKey_21 = _stmt.getText(_columnIndexOfId)
          _collectionMobileOffers.put(_tmpKey_21, null)
          val _tmpKey_22: String
          _tmpKey_22 = _stmt.getText(_columnIndexOfId)
          _collectionTravelExtras.put(_tmpKey_22, null)
          val _tmpKey_23: String
          _tmpKey_23 = _stmt.getText(_columnIndexOfId)
          _collectionMyBooking.put(_tmpKey_23, null)
        }
        // reset() rewinds the statement and keeps the bound id. The step() further down therefore
        // reads the same first row again, this time to build the entity. Without the reset, that
        // step() would continue past the rows already consumed and find nothing.
        _stmt.reset()
        // The relation fetches run on the same connection and inside the same transaction as the
        // parent query. Each one fills the map passed to it, keyed by order id. They must all
        // finish before the second step() below, which reads the filled maps.
        __fetchRelationshipboardingPassAscomObdarioDataOrderLocalEntityBoardingPassEntityWithAllRelations(_connection,
            _collectionBoardingPass)
        __fetchRelationshipacknowledgeEligibilityAscomObdarioDataOrderLocalEntityAcknowledgeEligibilityEntity(_connection,
            _collectionAcknowledgeEligibilities)
        __fetchRelationshipchangeEligibilityAscomObdarioDataOrderLocalEntityChangeEligibilityEntity(_connection,
            _collectionChangeEligibilities)
        __fetchRelationshipcheckInEligibilityAscomObdarioDataOrderLocalEntityCheckInEligibilityEntity(_connection,
            _collectionCheckInEligibilities)
        __fetchRelationshipdisruptionRebookingEligibilityAscomObdarioDataOrderLocalEntityDisruptionRebookingEligibilityEntity(_connection,
            _collectionDisruptionRebookingEligibilities)
        __fetchRelationshipinvoluntaryCancelEligibilityAscomObdarioDataOrderLocalEntityInvoluntaryCancelEligibilityEntity(_connection,
            _collectionInvoluntaryCancelEligibilities)
        __fetchRelationshipcheckInFlightTravelerEligibilityAscomObdarioDataOrderLocalEntityCheckInFlightTravelerEligibilityEntity(_connection,
            _collectionCheckInFlightTravelerEligibilities)
        __fetchRelationshipserviceCatalogCategoryEligibilityAscomObdarioDataOrderLocalEntityServiceCatalogCategoryEligibilityEntity(_connection,
            _collectionServiceCatalogCategoryEligibilities)
        __fetchRelationshiptravelReadyEligibilityAscomObdarioDataOrderLocalEntityTravelReadyEligibilityEntity(_connection,
            _collectionTravelReadyEligibilities)
        __fetchRelationshipvoluntaryCancelEligibilityAscomObdarioDataOrderLocalEntityVoluntaryCancelEligibilityEntity(_connection,
            _collectionVoluntaryCancelEligibilities)
        __fetchRelationshipserviceCatalogCategoryFragmentPassengerEligibilityAscomObdarioDataOrderLocalEntityServiceCatalogCategoryFragmentPassengerEligibilityEntity(_connection,
            _collectionServiceCatalogCategoryFragmentPassengerEligibility)
        __fetchRelationshipboundAscomObdarioDataOrderModelDbEntityObdarioBoundItemEntityWithAll(_connection,
            _collectionBound)
        __fetchRelationshippassengerAscomObdarioDataOrderLocalEntityPassengerEntityWithAll(_connection,
            _collectionPassengers)
        __fetchRelationshiplocationAscomObdarioDataOrderLocalEntityLocationEntityWithAll(_connection,
            _collectionLocations)
        __fetchRelationshipservicesAscomObdarioDataOrderLocalEntityServicesEntityWithAllRelations(_connection,
            _collectionServices)
        __fetchRelationshippaymentTransactionAscomObdarioDataOrderLocalEntityPaymentTransactionEntity(_connection,
            _collectionPaymentTransactions)
        __fetchRelationshiptotalPricesDetailAscomObdarioDataOrderLocalEntityTotalPriceDetailEntityWithAllRelations(_connection,
            _collectionTotalPricesDetail)
        __fetchRelationshipcheckoutAscomObdarioDataOrderLocalEntityCheckoutEntityWithAllRelations(_connection,
            _collectionCheckoutItems)
        __fetchRelationshipdisplayItemAscomObdarioDataOrderLocalEntityDisplayItemEntityWithAllRelations(_connection,
            _collectionDisplayItems)
        __fetchRelationshippassengerSegmentInfoAscomObdarioDataOrderLocalEntityPassengerSegmentInfoEntity(_connection,
            _collectionPassengerSegmentInfo)
        __fetchRelationshipflightDataAscomObdarioDataOrderLocalEntityFlightDataEntity(_connection,
            _collectionFlightData)
        __fetchRelationshipmobileOfferAscomObdarioDataOffersModelMobileOffersEntity(_connection,
            _collectionMobileOffers)
        __fetchRelationshiptravelExtrasAscomObdarioDataOrderLocalEntityTravelExtrasEntity(_connection,
            _collectionTravelExtras)
        __fetchRelationshipmyBookingAscomObdarioDataOrderLocalEntityMyBookingEntity(_connection,
            _collectionMyBooking)
        // Only the first row is turned into a result. When the id matches nothing, the result is
        // null rather than an error.
        if (_stmt.step()) {
          val _item: OrderEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCreationDateTime: OffsetDateTime?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCreationDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreationDateTime)
          }
          _tmpCreationDateTime = if (_tmp == null) {
            null
          } else {
            // The creation time is kept as text and parsed by SimpleConverters. A NULL column
            // stays null and is never passed to the converter.
            __simpleConverters.stringToOffsetDateTime(_tmp)
          }
          val _tmpHash: String?
          if (_stmt.isNull(_columnIndexOfHash)) {
            _tmpHash = null
          } else {
            _tmpHash = _stmt.getText(_columnIndexOfHash)
          }
          val _tmpOrderChangeId: String?
          if (_stmt.isNull(_columnIndexOfOrderChangeId)) {
            _tmpOrderChangeId = null
          } else {
            _tmpOrderChangeId = _stmt.getText(_columnIndexOfOrderChangeId)
          }
          val _tmpPrimaryTravelerId: String?
          if (_stmt.isNull(_columnIndexOfPrimaryTravelerId)) {
            _tmpPrimaryTravelerId = null
          } else {
            _tmpPrimaryTravelerId = _stmt.getText(_columnIndexOfPrimaryTravelerId)
          }
          val _tmpServiceFlow: ServiceFlow?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfServiceFlow)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfServiceFlow)
          }
          _tmpServiceFlow = if (_tmp_1 == null) {
            null
          } else {
            // Enum columns are stored as their text names. NULL maps to a null enum, and any other
            // text goes through the matching string-to-enum helper.
            __ServiceFlow_stringToEnum(_tmp_1)
          }
          val _tmpUpdatedAt: Instant
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
          // updatedAt is stored as a long and converted to an Instant. It has no null branch,
          // because the field is non-null.
          _tmpUpdatedAt = __simpleConverters.longToInstant(_tmp_2)
          // ControlData is null only when every one of its columns is NULL. A single non-null
          // column, for example only controlData_market set, produces a ControlData whose other
          // fields are null.
          val _tmpControlData: OrderEntity.ControlData?
          if (_stmt.isNull(_columnIndexOfControlDataDestinationCountryCode) && _stmt.isNull(_columnIndexOfControlDataDestinationLocationCode)
              && _stmt.isNull(_columnIndexOfControlDataEmailRegex) && _stmt.isNull(_columnIndexOfControlDataMarket)
              && _stmt.isNull(_columnIndexOfControlDataNameRegex) && _stmt.isNull(_columnIndexOfControlDataOfficeId)
              && _stmt.isNull(_columnIndexOfControlDataOriginCountryCode) && _stmt.isNull(_columnIndexOfControlDataOriginLocationCode)
              && _stmt.isNull(_columnIndexOfControlDataPhoneNumberRegex) && _stmt.isNull(_columnIndexOfControlDataSellAncillariesInbound)
              && _stmt.isNull(_columnIndexOfControlDataSellAncillariesOutbound) && _stmt.isNull(_columnIndexOfControlDataSellAncillariesPerFlight)
              && _stmt.isNull(_columnIndexOfControlDataSellBagsInbound) && _stmt.isNull(_columnIndexOfControlDataSellBagsOutbound)) {
            _tmpControlData = null
          } else {
            val _tmpDestinationCountryCode: String?
            if (_stmt.isNull(_columnIndexOfControlDataDestinationCountryCode)) {
              _tmpDestinationCountryCode = null
            } else {
              _tmpDestinationCountryCode = _stmt.getText(_columnIndexOfControlDataDestinationCountryCode)
            }
            val _tmpDestinationLocationCode: String?
            if (_stmt.isNull(_columnIndexOfControlDataDestinationLocationCode)) {
              _tmpDestinationLocationCode = null
            } else {
              _tmpDestinationLocationCode = _stmt.getText(_columnIndexOfControlDataDestinationLocationCode)
            }
            val _tmpEmailRegex: String?
            if (_stmt.isNull(_columnIndexOfControlDataEmailRegex)) {
              _tmpEmailRegex = null
            } else {
              _tmpEmailRegex = _stmt.getText(_columnIndexOfControlDataEmailRegex)
            }
            val _tmpMarket: String?
            if (_stmt.isNull(_columnIndexOfControlDataMarket)) {
              _tmpMarket = null
            } else {
              _tmpMarket = _stmt.getText(_columnIndexOfControlDataMarket)
            }
            val _tmpNameRegex: String?
            if (_stmt.isNull(_columnIndexOfControlDataNameRegex)) {
              _tmpNameRegex = null
            } else {
              _tmpNameRegex = _stmt.getText(_columnIndexOfControlDataNameRegex)
            }
            val _tmpOfficeId: String?
            if (_stmt.isNull(_columnIndexOfControlDataOfficeId)) {
              _tmpOfficeId = null
            } else {
              _tmpOfficeId = _stmt.getText(_columnIndexOfControlDataOfficeId)
            }
            val _tmpOriginCountryCode: String?
            if (_stmt.isNull(_columnIndexOfControlDataOriginCountryCode)) {
              _tmpOriginCountryCode = null
            } else {
              _tmpOriginCountryCode = _stmt.getText(_columnIndexOfControlDataOriginCountryCode)
            }
            val _tmpOriginLocationCode: String?
            if (_stmt.isNull(_columnIndexOfControlDataOriginLocationCode)) {
              _tmpOriginLocationCode = null
            } else {
              _tmpOriginLocationCode = _stmt.getText(_columnIndexOfControlDataOriginLocationCode)
            }
            val _tmpPhoneNumberRegex: String?
            if (_stmt.isNull(_columnIndexOfControlDataPhoneNumberRegex)) {
              _tmpPhoneNumberRegex = null
            } else {
              _tmpPhoneNumberRegex = _stmt.getText(_columnIndexOfControlDataPhoneNumberRegex)
            }
            val _tmpSellAncillariesInbound: Boolean?
            val _tmp_3: Int?
            if (_stmt.isNull(_columnIndexOfControlDataSellAncillariesInbound)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getLong(_columnIndexOfControlDataSellAncillariesInbound).toInt()
            }
            // A NULL column stays null. Any non-zero integer maps to true, so a stored 2 reads as
            // true and 0 reads as false.
            _tmpSellAncillariesInbound = _tmp_3?.let { it != 0 }
            val _tmpSellAncillariesOutbound: Boolean?
            val _tmp_4: Int?
            if (_stmt.isNull(_columnIndexOfControlDataSellAncillariesOutbound)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getLong(_columnIndexOfControlDataSellAncillariesOutbound).toInt()
            }
            _tmpSellAncillariesOutbound = _tmp_4?.let { it != 0 }
            val _tmpSellAncillariesPerFlight: Map<String, Boolean>?
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfControlDataSellAncillariesPerFlight)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfControlDataSellAncillariesPerFlight)
            }
            // The per-flight flags are stored as JSON text, and SimpleConverters decodes them into
            // a map. A NULL column yields a null map, not an empty one.
            _tmpSellAncillariesPerFlight = if (_tmp_5 == null) {
              null
            } else {
              __simpleConverters.jsonToStringToBooleanMap(_tmp_5)
            }
            val _tmpSellBagsInbound: Boolean?
            val _tmp_6: Int?
            if (_stmt.isNull(_columnIndexOfControlDataSellBagsInbound)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_columnIndexOfControlDataSellBagsInbound).toInt()
            }
            _tmpSellBagsInbound = _tmp_6?.let { it != 0 }
            val _tmpSellBagsOutbound: Boolean?
            val _tmp_7: Int?
            if (_stmt.isNull(_columnIndexOfControlDataSellBagsOutbound)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getLong(_columnIndexOfControlDataSellBagsOutbound).toInt()
            }
            _tmpSellBagsOutbound = _tmp_7?.let { it != 0 }
            _tmpControlData = OrderEntity.ControlData(_tmpDestinationCountryCode,
                _tmpDestinationLocationCode, _tmpEmailRegex, _tmpMarket, _tmpNameRegex, _tmpOfficeId,
                _tmpOriginCountryCode, _tmpOriginLocationCode, _tmpPhoneNumberRegex,
                _tmpSellAncillariesInbound, _tmpSellAncillariesOutbound, _tmpSellAncillariesPerFlight,
                _tmpSellBagsInbound, _tmpSellBagsOutbound)
          }
          // EmergencyContact is null only when all its own columns and all its nested phone-number
          // columns are NULL.
          val _tmpContact: OrderEntity.EmergencyContact?
          if (_stmt.isNull(_columnIndexOfContactContactName) && _stmt.isNull(_columnIndexOfContactCountryCode)
              && _stmt.isNull(_columnIndexOfContactCountryPrefix) && _stmt.isNull(_columnIndexOfContactPhoneNumber)
              && _stmt.isNull(_columnIndexOfContactStatus) &&
              _stmt.isNull(_columnIndexOfContactPhoneNumberItemCountryCode) &&
              _stmt.isNull(_columnIndexOfContactPhoneNumberItemCountryPrefix) &&
              _stmt.isNull(_columnIndexOfContactPhoneNumberItemNumber) &&
              _stmt.isNull(_columnIndexOfContactPhoneNumberItemType)) {
            _tmpContact = null
          } else {
            val _tmpContactName: String?
            if (_stmt.isNull(_columnIndexOfContactContactName)) {
              _tmpContactName = null
            } else {
              _tmpContactName = _stmt.getText(_columnIndexOfContactContactName)
            }
            val _tmpCountryCode: String?
            if (_stmt.isNull(_columnIndexOfContactCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getText(_columnIndexOfContactCountryCode)
            }
            val _tmpCountryPrefix: String?
            if (_stmt.isNull(_columnIndexOfContactCountryPrefix)) {
              _tmpCountryPrefix = null
            } else {
              _tmpCountryPrefix = _stmt.getText(_columnIndexOfContactCountryPrefix)
            }
            val _tmpPhoneNumber: String?
            if (_stmt.isNull(_columnIndexOfContactPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _stmt.getText(_columnIndexOfContactPhoneNumber)
            }
            val _tmpStatus: CompletionStatus?
            val _tmp_8: String?
            if (_stmt.isNull(_columnIndexOfContactStatus)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _stmt.getText(_columnIndexOfContactStatus)
            }
            _tmpStatus = if (_tmp_8 == null) {
              null
            } else {
              __CompletionStatus_stringToEnum(_tmp_8)
            }
            // The nested PhoneNumberItem follows the same rule, judged by its four columns alone.
            // It can therefore be null while the outer contact is present.
            val _tmpPhoneNumberItem: OrderEntity.EmergencyContact.PhoneNumberItem?
            if (_stmt.isNull(_columnIndexOfContactPhoneNumberItemCountryCode) &&
                _stmt.isNull(_columnIndexOfContactPhoneNumberItemCountryPrefix) &&
                _stmt.isNull(_columnIndexOfContactPhoneNumberItemNumber) &&
                _stmt.isNull(_columnIndexOfContactPhoneNumberItemType)) {
              _tmpPhoneNumberItem = null
            } else {
              val _tmpCountryCode_1: String?
              if (_stmt.isNull(_columnIndexOfContactPhoneNumberItemCountryCode)) {
                _tmpCountryCode_1 = null
              } else {
                _tmpCountryCode_1 = _stmt.getText(_columnIndexOfContactPhoneNumberItemCountryCode)
              }
              val _tmpCountryPrefix_1: String?
              if (_stmt.isNull(_columnIndexOfContactPhoneNumberItemCountryPrefix)) {
                _tmpCountryPrefix_1 = null
              } else {
                _tmpCountryPrefix_1 = _stmt.getText(_columnIndexOfContactPhoneNumberItemCountryPrefix)
              }
              val _tmpNumber: String
              _tmpNumber = _stmt.getText(_columnIndexOfContactPhoneNumberItemNumber)
              val _tmpType: PhoneType?
              val _tmp_9: String?
              if (_stmt.isNull(_columnIndexOfContactPhoneNumberItemType)) {
                _tmp_9 = null
              } else {
                _tmp_9 = _stmt.getText(_columnIndexOfContactPhoneNumberItemType)
              }
              _tmpType = if (_tmp_9 == null) {
                null
              } else {
                __PhoneType_stringToEnum(_tmp_9)
              }
              _tmpPhoneNumberItem = OrderEntity.EmergencyContact.PhoneNumberItem(_tmpCountryCode_1,
                  _tmpCountryPrefix_1, _tmpNumber, _tmpType)
            }
            _tmpContact = OrderEntity.EmergencyContact(_tmpContactName, _tmpCountryCode,
                _tmpCountryPrefix, _tmpPhoneNumber, _tmpPhoneNumberItem, _tmpStatus)
          }
          val _tmpInformation: OrderEntity.OtherInformation
          val _tmpAnalyticsToken: String?
          if (_stmt.isNull(_columnIndexOfInformationAnalyticsToken)) {
            _tmpAnalyticsToken = null
          } else {
            _tmpAnalyticsToken = _stmt.getText(_columnIndexOfInformationAnalyticsToken)
          }
          _tmpInformation = OrderEntity.OtherInformation(_tmpAnalyticsToken)
          val _tmpEligibilities: TravelRequirementsEligibilities
          val _tmpDestinationAddress: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired: Boolean
          // The required flags are read as non-null integers, with 0 meaning false and any other
          // value meaning true. Unlike the status columns next to them, no NULL check is made
          // here.
          _tmpRequired = _stmt.getLong(_columnIndexOfDestinationAddressRequired).toInt() != 0
          val _tmpStatus_1: CompletionStatus?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfDestinationAddressStatus)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfDestinationAddressStatus)
          }
          _tmpStatus_1 = if (_tmp_10 == null) {
            null
          } else {
            __CompletionStatus_stringToEnum(_tmp_10)
          }
          _tmpDestinationAddress = TravelRequirementsEligibilities.Eligibility(_tmpRequired,
              _tmpStatus_1)
          val _tmpEmergencyContactDetails: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired_1: Boolean
          _tmpRequired_1 = _stmt.getLong(_columnIndexOfEmergencyContactDetailsRequired).toInt() != 0
          val _tmpStatus_2: CompletionStatus?
          val _tmp_11: String?
          if (_stmt.isNull(_columnIndexOfEmergencyContactDetailsStatus)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfEmergencyContactDetailsStatus)
          }
          _tmpStatus_2 = if (_tmp_11 == null) {
            null
          } else {
            __CompletionStatus_stringToEnum(_tmp_11)
          }
          _tmpEmergencyContactDetails = TravelRequirementsEligibilities.Eligibility(_tmpRequired_1,
              _tmpStatus_2)
          val _tmpPassengerInformation: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired_2: Boolean
          _tmpRequired_2 = _stmt.getLong(_columnIndexOfPassengerInformationRequired).toInt() != 0
          val _tmpStatus_3: CompletionStatus?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfPassengerInformationStatus)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfPassengerInformationStatus)
          }
          _tmpStatus_3 = if (_tmp_12 == null) {
            null
          } else {
            __CompletionStatus_stringToEnum(_tmp_12)
          }
          _tmpPassengerInformation = TravelRequirementsEligibilities.Eligibility(_tmpRequired_2,
              _tmpStatus_3)
          val _tmpResidencyAddress: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired_3: Boolean
          _tmpRequired_3 = _stmt.getLong(_columnIndexOfResidencyAddressRequired).toInt() != 0
          val _tmpStatus_4: CompletionStatus?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfResidencyAddressStatus)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfResidencyAddressStatus)
          }
          _tmpStatus_4 = if (_tmp_13 == null) {
            null
          } else {
            __CompletionStatus_stringToEnum(_tmp_13)
          }
          _tmpResidencyAddress = TravelRequirementsEligibilities.Eligibility(_tmpRequired_3,
              _tmpStatus_4)
          val _tmpTravelDocument: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired_4: Boolean
          _tmpRequired_4 = _stmt.getLong(_columnIndexOfTravelDocumentRequired).toInt() != 0
          val _tmpStatus_5: CompletionStatus?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfTravelDocumentStatus)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfTravelDocumentStatus)
          }
          _tmpStatus_5 = if (_tmp_14 == null) {
            null
          } else {
            __CompletionStatus_stringToEnum(_tmp_14)
          }
          _tmpTravelDocument = TravelRequirementsEligibilities.Eligibility(_tmpRequired_4,
              _tmpStatus_5)
          _tmpEligibilities = TravelRequirementsEligibilities(_tmpDestinationAddress,
              _tmpEmergencyContactDetails, _tmpPassengerInformation, _tmpResidencyAddress,
              _tmpTravelDocument)
          val _tmpServiceCatalaog: ServiceCatalogEligibility
          val _tmpId_1: String
          // The service catalog embedded object is non-null. Its id and isAllowedToUse are read
          // without null checks, and only the reason may be null.
          _tmpId_1 = _stmt.getText(_columnIndexOfServiceCatalaogId)
          val _tmpIsAllowedToUse: Boolean
          _tmpIsAllowedToUse = _stmt.getLong(_columnIndexOfIsAllowedToUse).toInt() != 0
          val _tmpReason: ObdarioServiceCatalogEligibilityReason?
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfReason)
          }
          _tmpReason = if (_tmp_15 == null) {
            null
          } else {
            __ObdarioServiceCatalogEligibilityReason_stringToEnum(_tmp_15)
          }
          _tmpServiceCatalaog = ServiceCatalogEligibility(_tmpId_1, _tmpIsAllowedToUse, _tmpReason)
          val _tmpCheckIn: CheckInEmbedded?
          if (!_stmt.isNull(_columnIndexOfCheckInDictionaryJourney)) {
            val _tmpDictionary: ObdarioCheckInDictionary?
            if (!_stmt.isNull(_columnIndexOfCheckInDictionaryJourney)) {
              val _tmp_16: String
              _tmp_16 = _stmt.getText(_columnIndexOfCheckInDictionaryJourney)
              val _tmp_17: Map<String, String>
              _tmp_17 = __simpleConverters.jsonToStringToStringMap(_tmp_16)
              _tmpDictionary = ObdarioCheckInDictionary(_tmp_17)
            } else {
              _tmpDictionary = null
            }
            _tmpCheckIn = CheckInEmbedded(_tmpDictionary)
          } else {
            _tmpCheckIn = null
          }
          _item = OrderEntity(_tmpId, _tmpControlData, _tmpCreationDateTime, _tmpContact, _tmpHash,
              _tmpOrderChangeId, _tmpInformation, _tmpPrimaryTravelerId, _tmpServiceFlow,
              _tmpEligibilities, _tmpServiceCatalaog, _tmpUpdatedAt, _tmpCheckIn)
          // The child lists and single relations are looked up by this row's id in the maps filled
          // by the relation fetches.
          val _tmpBoardingPassCollection: ArrayList<BoardingPassEntityWithAllRelations>
          val _tmpKey_24: String
          _tmpKey_24 = _stmt.getText(_columnIndexOfId)
          val _raw_BoardingPass: ArrayList<BoardingPassEntityWithAllRelations> =
              _collectionBoardingPass.getValue(_tmpKey_24)
          _tmpBoardingPassCollection = _raw_BoardingPass
          val _tmpAcknowledgeEligibilitiesCollection: ArrayList<AcknowledgeEligibilityEntity>
          val _tmpKey_25: String
          _tmpKey_25 = _stmt.getText(_columnIndexOfId)
          val _raw_AcknowledgeEligibilities: ArrayList<AcknowledgeEligibilityEntity> =
              _collectionAcknowledgeEligibilities.getValue(_tmpKey_25)
          _tmpAcknowledgeEligibilitiesCollection = _raw_AcknowledgeEligibilities
          val _tmpChangeEligibilitiesCollection: ArrayList<ChangeEligibilityEntity>
          val _tmpKey_26: String
          _tmpKey_26 = _stmt.getText(_columnIndexOfId)
          val _raw_ChangeEligibilities: ArrayList<ChangeEligibilityEntity> =
              _collectionChangeEligibilities.getValue(_tmpKey_26)
          _tmpChangeEligibilitiesCollection = _raw_ChangeEligibilities
          val _tmpCheckInEligibilitiesCollection: ArrayList<CheckInEligibilityEntity>
          val _tmpKey_27: String
          _tmpKey_27 = _stmt.getText(_columnIndexOfId)
          val _raw_CheckInEligibilities: ArrayList<CheckInEligibilityEntity> =
              _collectionCheckInEligibilities.getValue(_tmpKey_27)
          _tmpCheckInEligibilitiesCollection = _raw_CheckInEligibilities
          val _tmpDisruptionRebookingEligibilitiesCollection:
              ArrayList<DisruptionRebookingEligibilityEntity>
          val _tmpKey_28: String
          _tmpKey_28 = _stmt.getText(_columnIndexOfId)
          val _raw_DisruptionRebookingEligibilities: ArrayList<DisruptionRebookingEligibilityEntity> =
              _collectionDisruptionRebookingEligibilities.getValue(_tmpKey_28)
          _tmpDisruptionRebookingEligibilitiesCollection = _raw_DisruptionRebookingEligibilities
          val _tmpInvoluntaryCancelEligibilitiesCollection:
              ArrayList<InvoluntaryCancelEligibilityEntity>
          val _tmpKey_29: String
          _tmpKey_29 = _stmt.getText(_columnIndexOfId)
          val _raw_InvoluntaryCancelEligibilities:
              ArrayList<InvoluntaryCancelEligibilityEntity> =
              _collectionInvoluntaryCancelEligibilities.getValue(_tmpKey_29)
          _tmpInvoluntaryCancelEligibilitiesCollection = _raw_InvoluntaryCancelEligibilities
          val _tmpCheckInFlightTravelerEligibilitiesCollection:
              ArrayList<CheckInFlightTravelerEligibilityEntity>
          val _tmpKey_30: String
          _tmpKey_30 = _stmt.getText(_columnIndexOfId)
          val _raw_CheckInFlightTravelerEligibilities: ArrayList<CheckInFlightTravelerEligibilityEntity> =
              _collectionCheckInFlightTravelerEligibilities.getValue(_tmpKey_30)
          _tmpCheckInFlightTravelerEligibilitiesCollection = _raw_CheckInFlightTravelerEligibilities
          val _tmpServiceCatalogCategoryEligibilitiesCollection:
              ArrayList<ServiceCatalogCategoryEligibilityEntity>
          val _tmpKey_31: String
          _tmpKey_31 = _stmt.getText(_columnIndexOfId)
          val _raw_ServiceCatalogCategoryEligibilities:
              ArrayList<ServiceCatalogCategoryEligibilityEntity> =
              _collectionServiceCatalogCategoryEligibilities.getValue(_tmpKey_31)
          _tmpServiceCatalogCategoryEligibilitiesCollection = _raw_ServiceCatalogCategoryEligibilities
          val _tmpTravelReadyEligibilitiesCollection: ArrayList<TravelReadyEligibilityEntity>
          val _tmpKey_32: String
          _tmpKey_32 = _stmt.getText(_columnIndexOfId)
          val _raw_TravelReadyEligibilities: ArrayList<TravelReadyEligibilityEntity> =
              _collectionTravelReadyEligibilities.getValue(_tmpKey_32)
          _tmpTravelReadyEligibilitiesCollection = _raw_TravelReadyEligibilities
          val _tmpVoluntaryCancelEligibilitiesCollection:
              ArrayList<VoluntaryCancelEligibilityEntity>
          val _tmpKey_33: String
          _tmpKey_33 = _stmt.getText(_columnIndexOfId)
          val _raw_VoluntaryCancelEligibilities: ArrayList<VoluntaryCancelEligibilityEntity> =
              _collectionVoluntaryCancelEligibilities.getValue(_tmpKey_33)
          _tmpVoluntaryCancelEligibilitiesCollection = _raw_VoluntaryCancelEligibilities
          val _tmpServiceCatalogCategoryFragmentPassengerEligibilityCollection:
              ArrayList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>
          val _tmpKey_34: String
          _tmpKey_34 = _stmt.getText(_columnIndexOfId)
          val _raw_ServiceCatalogCategoryFragmentPassengerEligibility:
              ArrayList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity> =
              _collectionServiceCatalogCategoryFragmentPassengerEligibility.getValue(_tmpKey_34)
          _tmpServiceCatalogCategoryFragmentPassengerEligibilityCollection = _raw_ServiceCatalogCategoryFragmentPassengerEligibility
          val _tmpBoundCollection: ArrayList<ObdarioBoundItemEntityWithAll>
          val _tmpKey_35: String
          _tmpKey_35 = _stmt.getText(_columnIndexOfId)
          val _raw_Bound: ArrayList<ObdarioBoundItemEntityWithAll> =
              _collectionBound.getValue(_tmpKey_35)
          _tmpBoundCollection = _raw_Bound
          val _tmpPassengersCollection: ArrayList<PassengerEntityWithAll>
          val _tmpKey_36: String
          _tmpKey_36 = _stmt.getText(_columnIndexOfId)
          val _raw_Passengers: ArrayList<PassengerEntityWithAll> =
              _collectionPassengers.getValue(_tmpKey_36)
          _tmpPassengersCollection = _raw_Passengers
          val _tmpLocationsCollection: ArrayList<LocationEntityWithAll>
          val _tmpKey_37: String
          _tmpKey_37 = _stmt.getText(_columnIndexOfId)
          val _raw_Locations: ArrayList<LocationEntityWithAll> =
              _collectionLocations.getValue(_tmpKey_37)
          _tmpLocationsCollection = _raw_Locations
          val _tmpServices: ServicesEntityWithAllRelations?
          val _tmpKey_38: String
          _tmpKey_38 = _stmt.getText(_columnIndexOfId)
          // services is a nullable single relation. get() returns the seeded null when no services
          // row exists, so this lookup never throws.
          _tmpServices = _collectionServices.get(_tmpKey_38)
          val _tmpPaymentTransactionsCollection: ArrayList<PaymentTransactionEntity>
          val _tmpKey_39: String
          _tmpKey_39 = _stmt.getText(_columnIndexOfId)
          val _raw_PaymentTransactions: ArrayList<PaymentTransactionEntity> =
              _collectionPaymentTransactions.getValue(_tmpKey_39)
          _tmpPaymentTransactionsCollection = _raw_PaymentTransactions
          val _tmpTotalPricesDetailCollection: ArrayList<TotalPriceDetailEntityWithAllRelations>
          val _tmpKey_40: String
          _tmpKey_40 = _stmt.getText(_columnIndexOfId)
          val _raw_TotalPricesDetail: ArrayList<TotalPriceDetailEntityWithAllRelations> =
              _collectionTotalPricesDetail.getValue(_tmpKey_40)
          _tmpTotalPricesDetailCollection = _raw_TotalPricesDetail
          val _tmpCheckoutItemsCollection: ArrayList<CheckoutEntityWithAllRelations>
          val _tmpKey_41: String
          _tmpKey_41 = _stmt.getText(_columnIndexOfId)
          val _raw_CheckoutItems: ArrayList<CheckoutEntityWithAllRelations> =
              _collectionCheckoutItems.getValue(_tmpKey_41)
          _tmpCheckoutItemsCollection = _raw_CheckoutItems
          val _tmpDisplayItemsCollection: ArrayList<DisplayItemEntityWithAllRelations>
          val _tmpKey_42: String
          _tmpKey_42 = _stmt.getText(_columnIndexOfId)
          val _raw_DisplayItems: ArrayList<DisplayItemEntityWithAllRelations> =
              _collectionDisplayItems.getValue(_tmpKey_42)
          _tmpDisplayItemsCollection = _raw_DisplayItems
          val _tmpPassengerSegmentInfoCollection: ArrayList<PassengerSegmentInfoEntity>
          val _tmpKey_43: String
          _tmpKey_43 = _stmt.getText(_columnIndexOfId)
          val _raw_PassengerSegmentInfo: ArrayList<PassengerSegmentInfoEntity> =
              _collectionPassengerSegmentInfo.getValue(_tmpKey_43)
          _tmpPassengerSegmentInfoCollection = _raw_PassengerSegmentInfo
          val _tmpFlightDataCollection: ArrayList<FlightDataEntity>
          val _tmpKey_44: String
          _tmpKey_44 = _stmt.getText(_columnIndexOfId)
          val _raw_FlightData: ArrayList<FlightDataEntity> =
              _collectionFlightData.getValue(_tmpKey_44)
          _tmpFlightDataCollection = _raw_FlightData
          val _tmpMobileOffers: MobileOffersEntity?
          val _tmpKey_45: String
          _tmpKey_45 = _stmt.getText(_columnIndexOfId)
          _tmpMobileOffers = _collectionMobileOffers.get(_tmpKey_45)
          // mobileOffers is declared non-null on the result, so a missing row cannot be
          // represented. In that case this call throws IllegalStateException, and the exception
          // ends the flow with an error instead of emitting a value.
          if (_tmpMobileOffers == null) {
            error("Relationship item 'mobileOffers' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named '_orderId'.")
          }
          val _tmpTravelExtras: TravelExtrasEntity?
          val _tmpKey_46: String
          _tmpKey_46 = _stmt.getText(_columnIndexOfId)
          // travelExtras and myBooking stay null when no row is found, and the result is still
          // emitted.
          _tmpTravelExtras = _collectionTravelExtras.get(_tmpKey_46)
          val _tmpMyBooking: MyBookingEntity?
          val _tmpKey_47: String
          _tmpKey_47 = _stmt.getText(_columnIndexOfId)
          _tmpMyBooking = _collectionMyBooking.get(_tmpKey_47)
          _result = OrderEntityWithRelations(_item, _tmpBoardingPassCollection,
              _tmpAcknowledgeEligibilitiesCollection, _tmpChangeEligibilitiesCollection,
              _tmpCheckInEligibilitiesCollection, _tmpDisruptionRebookingEligibilitiesCollection,
              _tmpInvoluntaryCancelEligibilitiesCollection,
              _tmpCheckInFlightTravelerEligibilitiesCollection,
              _tmpServiceCatalogCategoryEligibilitiesCollection, _tmpTravelReadyEligibilitiesCollection,
              _tmpVoluntaryCancelEligibilitiesCollection,
              _tmpServiceCatalogCategoryFragmentPassengerEligibilityCollection, _tmpBoundCollection,
              _tmpPassengersCollection, _tmpLocationsCollection, _tmpServices,
              _tmpPaymentTransactionsCollection, _tmpTotalPricesDetailCollection,
              _tmpCheckoutItemsCollection, _tmpDisplayItemsCollection, _tmpPassengerSegmentInfoCollection,
              _tmpFlightDataCollection, _tmpMobileOffers, _tmpTravelExtras, _tmpMyBooking)
        } else {
          _result = null
        }
      } finally {
        // The statement is closed even when a relation fetch or the missing-mobileOffers error
        // throws.
        _stmt.close()
      }
      _result
    }
  }
}
