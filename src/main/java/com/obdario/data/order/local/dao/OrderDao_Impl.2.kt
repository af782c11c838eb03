package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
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
import java.time.Instant
import java.time.OffsetDateTime

/**
 * Suppresses the unchecked casts that turn the untyped relation lists (MutableList<Any>) into
 * typed entity lists further down.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class OrderDao_Impl(
  __db: RoomDatabase,
) : OrderDao {
  /**
   * Database that every query in this DAO runs against; it is set once in init and never changed.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves every read, for dates, instants and the JSON maps stored as
   * text.
   */
  private val __simpleConverters: SimpleConverters = SimpleConverters()

  init {
    this.__db = __db
  }

  /**
   * Loads one order with all of its related rows, or returns null when no order has this id.
   */
  public override suspend fun queryOrderEntity(id: String): OrderEntityWithRelations? {
    // The id is bound as a parameter rather than joined into the SQL, so the id text never changes
    // the statement.
    val _sql: String = "SELECT * FROM `order` WHERE `order`.id = ?"
    // Runs read-only and inside a transaction, so the order row and every relation query below see
    // the same database state. An order cannot change halfway through being assembled.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is released in the finally block even if a column lookup, a converter or the
      // non-null relation check throws.
      try {
        // SQLite bind indexes start at 1, not 0.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up by name once, before any row is read. If a column the
        // entity expects is missing from the table, this throws instead of reading the wrong
        // column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreationDateTime: Int = getColumnIndexOrThrow(_stmt, "creationDateTime")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfOrderChangeId: Int = getColumnIndexOrThrow(_stmt, "orderChangeId")
        val _columnIndexOfPrimaryTravelerId: Int = getColumnIndexOrThrow(_stmt, "primaryTravelerId")
        val _columnIndexOfServiceFlow: Int = getColumnIndexOrThrow(_stmt, "serviceFlow")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDestinationCountryCode: Int = getColumnIndexOrThrow(_stmt, "controlData_destinationCountryCode")
        val _columnIndexOfDestinationLocationCode: Int = getColumnIndexOrThrow(_stmt, "controlData_destinationLocationCode")
        val _columnIndexOfEmailRegex: Int = getColumnIndexOrThrow(_stmt, "controlData_emailRegex")
        val _columnIndexOfMarket: Int = getColumnIndexOrThrow(_stmt, "controlData_market")
        val _columnIndexOfNameRegex: Int = getColumnIndexOrThrow(_stmt, "controlData_nameRegex")
        val _columnIndexOfOfficeId: Int = getColumnIndexOrThrow(_stmt, "controlData_officeId")
        val _columnIndexOfOriginCountryCode: Int = getColumnIndexOrThrow(_stmt, "controlData_originCountryCode")
        val _columnIndexOfOriginLocationCode: Int = getColumnIndexOrThrow(_stmt, "controlData_originLocationCode")
        val _columnIndexOfPhoneNumberRegex: Int = getColumnIndexOrThrow(_stmt, "controlData_phoneNumberRegex")
        val _columnIndexOfSellAncillariesInbound: Int =
            getColumnIndexOrThrow(_stmt, "controlData_sellAncillariesInbound")
        val _columnIndexOfSellAncillariesOutbound: Int =
            getColumnIndexOrThrow(_stmt, "controlData_sellAncillariesOutbound")
        val _columnIndexOfSellAncillariesPerFlight: Int =
            getColumnIndexOrThrow(_stmt, "controlData_sellAncillariesPerFlight")
        val _columnIndexOfSellBagsInbound: Int = getColumnIndexOrThrow(_stmt, "controlData_sellBagsInbound")
        val _columnIndexOfSellBagsOutbound: Int = getColumnIndexOrThrow(_stmt, "controlData_sellBagsOutbound")
        val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_contactName")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_countryCode")
        val _columnIndexOfCountryPrefix: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_countryPrefix")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumber")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_status")
        val _columnIndexOfPhoneNumberItemCountryCode: Int =
            getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumberItem_countryCode")
        val _columnIndexOfPhoneNumberItemCountryPrefix: Int =
            getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumberItem_countryPrefix")
        val _columnIndexOfPhoneNumberItemNumber: Int = getColumnIndexOrThrow(_stmt,
            "emergencyContact_phoneNumberItem_number")
        val _columnIndexOfPhoneNumberItemType: Int = getColumnIndexOrThrow(_stmt,
            "emergencyContact_phoneNumberItem_type")
        val _columnIndexOfAnalyticsToken: Int = getColumnIndexOrThrow(_stmt, "otherInformation_analyticsToken")
        // These columns use numbered suffixes (_1 … _5) because each travel-requirement group has
        // its own "required" and "status" column.
        val _columnIndexOfRequired: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_destinationAddress_required")
        val _columnIndexOfStatus_1: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_destinationAddress_status")
        val _columnIndexOfRequired_1: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_emergencyContactDetails_required")
        val _columnIndexOfStatus_2: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_emergencyContactDetails_status")
        val _columnIndexOfRequired_2: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_passengerInformation_required")
        val _columnIndexOfStatus_3: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_passengerInformation_status")
        val _columnIndexOfRequired_3: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_residencyAddress_required")
        val _columnIndexOfStatus_4: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_residencyAddress_status")
        val _columnIndexOfRequired_4: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_travelDocument_required")
        val _columnIndexOfStatus_5: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_travelDocument_status")
        // The "serviceCatalaog" spelling is part of the stored column names and has to match them
        // exactly.
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "eligibilities_serviceCatalaog_id")
        val _columnIndexOfIsAllowedToUse: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_serviceCatalaog_isAllowedToUse")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "eligibilities_serviceCatalaog_reason")
        // A NULL journey column is what marks the whole check-in dictionary as absent.
        val _columnIndexOfJourney: Int = getColumnIndexOrThrow(_stmt, "check_in_dictionary_journey")
        // Each relation gets a map keyed by order id. List relations start with an empty list and
        // single-item relations start with null. The fetch helpers fill these maps in place.
        val _collectionBoardingPass: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionAcknowledgeEligibility: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionChangeEligibility: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionCheckInEligibility: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionDisruptionRebookingEligibility: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionInvoluntaryCancelEligibility: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionCheckInFlightTravelerEligibility: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionServiceCatalogCategoryEligibility: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionTravelReadyEligibility: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionVoluntaryCancelEligibility: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionServiceCatalogCategoryFragmentPassengerEligibility: ArrayMap<String, MutableList<Any>> =
            ArrayMap<String, MutableList<Any>>()
        val _collectionBounds: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionTravelers: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionLocations: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        // Services, mobile offers, travel extras and my booking are one-to-one. Their maps hold a
        // single nullable entity per order instead of a list.
        val _collectionServices: ArrayMap<String, ServicesEntityWithAllRelations?> = ArrayMap<String, ServicesEntityWithAllRelations?>()
        val _collectionPaymentTransactions: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionTotalPrices: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionCheckouts: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionDisplayItems: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionPassengerSegmentInfos: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionFlightData: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
        val _collectionMobileOffers: ArrayMap<String, MobileOffersEntity?> = ArrayMap<String, MobileOffersEntity?>()
        val _collectionTravelExtras: ArrayMap<String, TravelExtrasEntity?> = ArrayMap<String, TravelExtrasEntity?>()
        val _collectionMyBooking: ArrayMap<String, MyBookingEntity?> = ArrayMap<String, MyBookingEntity?>()
        // First pass only collects the order ids so the related rows can be fetched in bulk;
        // the statement is then reset and stepped again to build the result.
        while (_stmt.step()) {
          // Every key is the order's own id, the parent column these relations join on.
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          // containsKey keeps a repeated id from replacing a list that already exists. Each order
          // therefore gets exactly one entry per relation.
          if (!_collectionBoardingPass.containsKey(_tmpKey)) {
            _collectionBoardingPass.put(_tmpKey, mutableListOf<Any>())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionAcknowledgeEligibility.containsKey(_tmpKey_1)) {
            _collectionAcknowledgeEligibility.put(_tmpKey_1, mutableListOf<Any>())
          }
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionChangeEligibility.containsKey(_tmpKey_2)) {
            _collectionChangeEligibility.put(_tmpKey_2, mutableListOf<Any>())
          }
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionCheckInEligibility.containsKey(_tmpKey_3)) {
            _collectionCheckInEligibility.put(_tmpKey_3, mutableListOf<Any>())
          }
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionDisruptionRebookingEligibility.containsKey(_tmpKey_4)) {
            _collectionDisruptionRebookingEligibility.put(_tmpKey_4, mutableListOf<Any>())
          }
          val _tmpKey_5: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionInvoluntaryCancelEligibility.containsKey(_tmpKey_5)) {
            _collectionInvoluntaryCancelEligibility.put(_tmpKey_5, mutableListOf<Any>())
          }
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionCheckInFlightTravelerEligibility.containsKey(_tmpKey_6)) {
            _collectionCheckInFlightTravelerEligibility.put(_tmpKey_6, mutableListOf<Any>())
          }
          val _tmpKey_7: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionServiceCatalogCategoryEligibility.containsKey(_tmpKey_7)) {
            _collectionServiceCatalogCategoryEligibility.put(_tmpKey_7, mutableListOf<Any>())
          }
          val _tmpKey_8: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionTravelReadyEligibility.containsKey(_tmpKey_8)) {
            _collectionTravelReadyEligibility.put(_tmpKey_8, mutableListOf<Any>())
          }
          val _tmpKey_9: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionVoluntaryCancelEligibility.containsKey(_tmpKey_9)) {
            _collectionVoluntaryCancelEligibility.put(_tmpKey_9, mutableListOf<Any>())
          }
          val _tmpKey_10: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionServiceCatalogCategoryFragmentPassengerEligibility.containsKey(_tmpKey_10)) {
            _collectionServiceCatalogCategoryFragmentPassengerEligibility.put(_tmpKey_10, mutableListOf<Any>())
          }
          val _tmpKey_11: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionBounds.containsKey(_tmpKey_11)) {
            _collectionBounds.put(_tmpKey_11, mutableListOf<Any>())
          }
          val _tmpKey_12: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionTravelers.containsKey(_tmpKey_12)) {
            _collectionTravelers.put(_tmpKey_12, mutableListOf<Any>())
          }
          val _tmpKey_13: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionLocations.containsKey(_tmpKey_13)) {
            _collectionLocations.put(_tmpKey_13, mutableListOf<Any>())
          }
          val _tmpKey_14: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionServices.containsKey(_tmpKey_14)) {
            // Seeded with null so get() later returns null, not a missing key, when the order has
            // no services row.
            _collectionServices.put(_tmpKey_14, null)
          }
          val _tmpKey_15: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionPaymentTransactions.containsKey(_tmpKey_15)) {
            _collectionPaymentTransactions.put(_tmpKey_15, mutableListOf<Any>())
          }
          val _tmpKey_16: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionTotalPrices.containsKey(_tmpKey_16)) {
            _collectionTotalPrices.put(_tmpKey_16, mutableListOf<Any>())
          }
          val _tmpKey_17: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionCheckouts.containsKey(_tmpKey_17)) {
            _collectionCheckouts.put(_tmpKey_17, mutableListOf<Any>())
          }
          val _tmpKey_18: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionDisplayItems.containsKey(_tmpKey_18)) {
            _collectionDisplayItems.put(_tmpKey_18, mutableListOf<Any>())
          }
          val _tmpKey_19: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionPassengerSegmentInfos.containsKey(_tmpKey_19)) {
            _collectionPassengerSegmentInfos.put(_tmpKey_19, mutableListOf<Any>())
          }
          val _tmpKey_20: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionFlightData.containsKey(_tmpKey_20)) {
            _collectionFlightData.put(_tmpKey_20, mutableListOf<Any>())
          }
          val _tmpKey_21: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionMobileOffers.containsKey(_tmpKey_21)) {
            // Seeded with null. After the fetch, a key that is still null means no mobile-offers
            // row exists, which the check further down rejects.
            _collectionMobileOffers.put(_tmpKey_21, null)
          }
          val _tmpKey_22: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionTravelExtras.containsKey(_tmpKey_22)) {
            _collectionTravelExtras.put(_tmpKey_22, null)
          }
          val _tmpKey_23: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionMyBooking.containsKey(_tmpKey_23)) {
            _collectionMyBooking.put(_tmpKey_23, null)
          }
        }
        // Rewinds the statement so the same rows can be stepped again. The bound id stays in
        // place, so it does not need to be bound again.
        _stmt.reset()
        // The relation fetches run only after the first pass, because each one needs the full set
        // of order ids to query in bulk. Running one earlier would leave its map unfilled.
        __fetchRelationshipboardingPassAscomObdarioDataOrderLocalEntityBoardingPassEntityWithAllRelations(_connection,
            _collectionBoardingPass)
        __fetchRelationshipacknowledgeEligibilityAscomObdarioDataOrderLocalEntityAcknowledgeEligibilityEntity(_connection,
            _collectionAcknowledgeEligibility)
        __fetchRelationshipchangeEligibilityAscomObdarioDataOrderLocalEntityChangeEligibilityEntity(_connection,
            _collectionChangeEligibility)
        __fetchRelationshipcheckInEligibilityAscomObdarioDataOrderLocalEntityCheckInEligibilityEntity(_connection,
            _collectionCheckInEligibility)
        __fetchRelationshipdisruptionRebookingEligibilityAscomObdarioDataOrderLocalEntityDisruptionRebookingEligibilityEntity(_connection,
            _collectionDisruptionRebookingEligibility)
        __fetchRelationshipinvoluntaryCancelEligibilityAscomObdarioDataOrderLocalEntityInvoluntaryCancelEligibilityEntity(_connection,
            _collectionInvoluntaryCancelEligibility)
        __fetchRelationshipcheckInFlightTravelerEligibilityAscomObdarioDataOrderLocalEntityCheckInFlightTravelerEligibilityEntity(_connection,
            _collectionCheckInFlightTravelerEligibility)
        __fetchRelationshipserviceCatalogCategoryEligibilityAscomObdarioDataOrderLocalEntityServiceCatalogCategoryEligibilityEntity(_connection,
            _collectionServiceCatalogCategoryEligibility)
        __fetchRelationshiptravelReadyEligibilityAscomObdarioDataOrderLocalEntityTravelReadyEligibilityEntity(_connection,
            _collectionTravelReadyEligibility)
        __fetchRelationshipvoluntaryCancelEligibilityAscomObdarioDataOrderLocalEntityVoluntaryCancelEligibilityEntity(_connection,
            _collectionVoluntaryCancelEligibility)
        __fetchRelationshipserviceCatalogCategoryFragmentPassengerEligibilityAscomObdarioDataOrderLocalEntityServiceCatalogCategoryFragmentPassengerEligibilityEntity(_connection,
            _collectionServiceCatalogCategoryFragmentPassengerEligibility)
        __fetchRelationshipboundAscomObdarioDataOrderModelDbEntityObdarioBoundItemEntityWithAll(_connection,
            _collectionBounds)
        __fetchRelationshippassengerAscomObdarioDataOrderLocalEntityPassengerEntityWithAll(_connection,
            _collectionTravelers)
        __fetchRelationshiplocationAscomObdarioDataOrderLocalEntityLocationEntityWithAll(_connection,
            _collectionLocations)
        // Services is fetched into a nullable single-value map. An order without a services row
        // keeps its seeded null.
        __fetchRelationshipservicesAscomObdarioDataOrderLocalEntityServicesEntityWithAllRelations(_connection,
            _collectionServices)
        __fetchRelationshippaymentTransactionAscomObdarioDataOrderLocalEntityPaymentTransactionEntity(_connection,
            _collectionPaymentTransactions)
        __fetchRelationshiptotalPricesDetailAscomObdarioDataOrderLocalEntityTotalPriceDetailEntityWithAllRelations(_connection,
            _collectionTotalPrices)
        __fetchRelationshipcheckoutAscomObdarioDataOrderLocalEntityCheckoutEntityWithAllRelations(_connection,
            _collectionCheckouts)
        __fetchRelationshipdisplayItemAscomObdarioDataOrderLocalEntityDisplayItemEntityWithAllRelations(_connection,
            _collectionDisplayItems)
        __fetchRelationshippassengerSegmentInfoAscomObdarioDataOrderLocalEntityPassengerSegmentInfoEntity(_connection,
            _collectionPassengerSegmentInfos)
        __fetchRelationshipflightDataAscomObdarioDataOrderLocalEntityFlightDataEntity(_connection,
            _collectionFlightData)
        // After this call, every order key whose mobile-offers entry is still null has no matching
        // row.
        __fetchRelationshipmobileOfferAscomObdarioDataOffersModelMobileOffersEntity(_connection,
            _collectionMobileOffers)
        __fetchRelationshiptravelExtrasAscomObdarioDataOrderLocalEntityTravelExtrasEntity(_connection,
            _collectionTravelExtras)
        __fetchRelationshipmyBookingAscomObdarioDataOrderLocalEntityMyBookingEntity(_connection, _collectionMyBooking)
        // Only the first row is turned into a result. The id filter is expected to match at most
        // one order.
        val _result: OrderEntityWithRelations?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCreationDateTime: OffsetDateTime?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCreationDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreationDateTime)
          }
          // A NULL creation time stays null and is never passed to the converter.
          _tmpCreationDateTime = _tmp?.let {
            __simpleConverters.stringToOffsetDateTime(it)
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
          if (_stmt.isNull(_columnIndexOfServiceFlow)) {
            _tmpServiceFlow = null
          } else {
            // Stored enum names are turned back into ServiceFlow values. The same pattern is used
            // for CompletionStatus, PhoneType and the eligibility reason.
            _tmpServiceFlow = __ServiceFlow_stringToEnum(_stmt.getText(_columnIndexOfServiceFlow))
          }
          val _tmpUpdatedAt: Long
          // updatedAt is read with no null check because the field is non-nullable. SQLite returns
          // a NULL integer as 0.
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpUpdatedAt_1: Instant
          _tmpUpdatedAt_1 = __simpleConverters.longToInstant(_tmpUpdatedAt)
          // ControlData becomes null only when all fourteen of its columns are NULL. If even one
          // column has a value, the object is built and the other fields are left null.
          val _tmpControlData: OrderEntity.ControlData?
          if (
              _stmt.isNull(_columnIndexOfDestinationCountryCode)
              && _stmt.isNull(_columnIndexOfDestinationLocationCode)
              && _stmt.isNull(_columnIndexOfEmailRegex) && _stmt.isNull(_columnIndexOfMarket)
              &&
              _stmt.isNull(_columnIndexOfNameRegex)
              && _stmt.isNull(_columnIndexOfOfficeId)
              &&
              _stmt.isNull(_columnIndexOfOriginCountryCode)
              && _stmt.isNull(_columnIndexOfOriginLocationCode)
              && _stmt.isNull(_columnIndexOfPhoneNumberRegex)
              &&
              _stmt.isNull(_columnIndexOfSellAncillariesInbound)
              &&
              _stmt.isNull(_columnIndexOfSellAncillariesOutbound)
              &&
              _stmt.isNull(_columnIndexOfSellAncillariesPerFlight)
              && _stmt.isNull(_columnIndexOfSellBagsInbound)
              && _stmt.isNull(_columnIndexOfSellBagsOutbound)
          ) {
            _tmpControlData = null
          } else {
            val _tmpDestinationCountryCode: String?
            if (_stmt.isNull(_columnIndexOfDestinationCountryCode)) {
              _tmpDestinationCountryCode = null
            } else {
              _tmpDestinationCountryCode = _stmt.getText(_columnIndexOfDestinationCountryCode)
            }
            val _tmpDestinationLocationCode: String?
            if (_stmt.isNull(_columnIndexOfDestinationLocationCode)) {
              _tmpDestinationLocationCode = null
            } else {
              _tmpDestinationLocationCode = _stmt.getText(_columnIndexOfDestinationLocationCode)
            }
            val _tmpEmailRegex: String?
            if (_stmt.isNull(_columnIndexOfEmailRegex)) {
              _tmpEmailRegex = null
            } else {
              _tmpEmailRegex = _stmt.getText(_columnIndexOfEmailRegex)
            }
            val _tmpMarket: String?
            if (_stmt.isNull(_columnIndexOfMarket)) {
              _tmpMarket = null
            } else {
              _tmpMarket = _stmt.getText(_columnIndexOfMarket)
            }
            val _tmpNameRegex: String?
            if (_stmt.isNull(_columnIndexOfNameRegex)) {
              _tmpNameRegex = null
            } else {
              _tmpNameRegex = _stmt.getText(_columnIndexOfNameRegex)
            }
            val _tmpOfficeId: String?
            if (_stmt.isNull(_columnIndexOfOfficeId)) {
              _tmpOfficeId = null
            } else {
              _tmpOfficeId = _stmt.getText(_columnIndexOfOfficeId)
            }
            val _tmpOriginCountryCode: String?
            if (_stmt.isNull(_columnIndexOfOriginCountryCode)) {
              _tmpOriginCountryCode = null
            } else {
              _tmpOriginCountryCode = _stmt.getText(_columnIndexOfOriginCountryCode)
            }
            val _tmpOriginLocationCode: String?
            if (_stmt.isNull(_columnIndexOfOriginLocationCode)) {
              _tmpOriginLocationCode = null
            } else {
              _tmpOriginLocationCode = _stmt.getText(_columnIndexOfOriginLocationCode)
            }
            val _tmpPhoneNumberRegex: String?
            if (_stmt.isNull(_columnIndexOfPhoneNumberRegex)) {
              _tmpPhoneNumberRegex = null
            } else {
              _tmpPhoneNumberRegex = _stmt.getText(_columnIndexOfPhoneNumberRegex)
            }
            // Booleans are stored as integers. A NULL stays null, 0 becomes false, and any other
            // value becomes true (for example 2 becomes true).
            val _tmpSellAncillariesInbound: Boolean?
            val _tmp_1: Int?
            if (_stmt.isNull(_columnIndexOfSellAncillariesInbound)) {
              _tmp_1 = null
            } else {
              // The long is narrowed to Int before the zero test. Stored flags are expected to
              // stay within the 0/1 range.
              _tmp_1 = _stmt.getLong(_columnIndexOfSellAncillariesInbound).toInt()
            }
            _tmpSellAncillariesInbound = _tmp_1?.let { it != 0 }
            val _tmpSellAncillariesOutbound: Boolean?
            val _tmp_2: Int?
            if (_stmt.isNull(_columnIndexOfSellAncillariesOutbound)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_columnIndexOfSellAncillariesOutbound).toInt()
            }
            _tmpSellAncillariesOutbound = _tmp_2?.let { it != 0 }
            val _tmpSellAncillariesPerFlight: Map<String, Boolean>?
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfSellAncillariesPerFlight)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfSellAncillariesPerFlight)
            }
            // The per-flight map is stored as JSON text. NULL skips the converter and gives a null
            // map.
            _tmpSellAncillariesPerFlight = _tmp_3?.let {
              __simpleConverters.jsonToStringToBooleanMap(it)
            }
            val _tmpSellBagsInbound: Boolean?
            val _tmp_4: Int?
            if (_stmt.isNull(_columnIndexOfSellBagsInbound)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getLong(_columnIndexOfSellBagsInbound).toInt()
            }
            _tmpSellBagsInbound = _tmp_4?.let { it != 0 }
            val _tmpSellBagsOutbound: Boolean?
            val _tmp_5: Int?
            if (_stmt.isNull(_columnIndexOfSellBagsOutbound)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getLong(_columnIndexOfSellBagsOutbound).toInt()
            }
            _tmpSellBagsOutbound = _tmp_5?.let { it != 0 }
            _tmpControlData = OrderEntity.ControlData(
                destinationCountryCode = _tmpDestinationCountryCode,
                destinationLocationCode = _tmpDestinationLocationCode,
                emailRegex = _tmpEmailRegex,
                market = _tmpMarket,
                nameRegex = _tmpNameRegex,
                officeId = _tmpOfficeId,
                originCountryCode = _tmpOriginCountryCode,
                originLocationCode = _tmpOriginLocationCode,
                phoneNumberRegex = _tmpPhoneNumberRegex,
                sellAncillariesInbound = _tmpSellAncillariesInbound,
                sellAncillariesOutbound = _tmpSellAncillariesOutbound,
                sellAncillariesPerFlight = _tmpSellAncillariesPerFlight,
                sellBagsInbound = _tmpSellBagsInbound,
                sellBagsOutbound = _tmpSellBagsOutbound,
            )
          }
          // EmergencyContact becomes null only when all nine of its columns are NULL, including
          // the nested phone-number columns.
          val _tmpEmergencyContact: OrderEntity.EmergencyContact?
          if (
              _stmt.isNull(_columnIndexOfContactName) &&
              _stmt.isNull(_columnIndexOfCountryCode) &&
              _stmt.isNull(_columnIndexOfCountryPrefix)
              && _stmt.isNull(_columnIndexOfPhoneNumber) && _stmt.isNull(_columnIndexOfStatus)
              &&
              _stmt.isNull(_columnIndexOfPhoneNumberItemCountryCode)
              &&
              _stmt.isNull(_columnIndexOfPhoneNumberItemCountryPrefix)
              &&
              _stmt.isNull(_columnIndexOfPhoneNumberItemNumber)
              && _stmt.isNull(_columnIndexOfPhoneNumberItemType)
          ) {
            _tmpEmergencyContact = null
          } else {
            val _tmpContactName: String?
            if (_stmt.isNull(_columnIndexOfContactName)) {
              _tmpContactName = null
            } else {
              _tmpContactName = _stmt.getText(_columnIndexOfContactName)
            }
            val _tmpCountryCode: String?
            if (_stmt.isNull(_columnIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
            }
            val _tmpCountryPrefix: String?
            if (_stmt.isNull(_columnIndexOfCountryPrefix)) {
              _tmpCountryPrefix = null
            } else {
              _tmpCountryPrefix = _stmt.getText(_columnIndexOfCountryPrefix)
            }
            val _tmpPhoneNumber: String?
            if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
            }
            val _tmpStatus: CompletionStatus?
            if (_stmt.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
            }
            // The nested phone item has its own all-NULL rule over its four columns. A contact can
            // therefore exist with a null phone item.
            val _tmpPhoneNumberItem: OrderEntity.EmergencyContact.PhoneNumberItem?
            if (
                _stmt.isNull(_columnIndexOfPhoneNumberItemCountryCode) &&
                _stmt.isNull(_columnIndexOfPhoneNumberItemCountryPrefix) &&
                _stmt.isNull(_columnIndexOfPhoneNumberItemNumber) &&
                _stmt.isNull(_columnIndexOfPhoneNumberItemType)
            ) {
              _tmpPhoneNumberItem = null
            } else {
              val _tmpCountryCode_1: String?
              if (_stmt.isNull(_columnIndexOfPhoneNumberItemCountryCode)) {
                _tmpCountryCode_1 = null
              } else {
                _tmpCountryCode_1 = _stmt.getText(_columnIndexOfPhoneNumberItemCountryCode)
              }
              val _tmpCountryPrefix_1: String?
              if (_stmt.isNull(_columnIndexOfPhoneNumberItemCountryPrefix)) {
                _tmpCountryPrefix_1 = null
              } else {
                _tmpCountryPrefix_1 = _stmt.getText(_columnIndexOfPhoneNumberItemCountryPrefix)
              }
              // number is read with no null check because PhoneNumberItem.number is non-nullable.
              // This branch is reached only when at least one phone-item column is non-NULL.
              val _tmpNumber: String
              _tmpNumber = _stmt.getText(_columnIndexOfPhoneNumberItemNumber)
              val _tmpType: PhoneType?
              if (_stmt.isNull(_columnIndexOfPhoneNumberItemType)) {
                _tmpType = null
              } else {
                _tmpType = __PhoneType_stringToEnum(_stmt.getText(_columnIndexOfPhoneNumberItemType))
              }
              _tmpPhoneNumberItem = OrderEntity.EmergencyContact.PhoneNumberItem(
                  countryCode = _tmpCountryCode_1,
                  countryPrefix = _tmpCountryPrefix_1,
                  number = _tmpNumber,
                  type = _tmpType,
              )
            }
            _tmpEmergencyContact = OrderEntity.EmergencyContact(
                contactName = _tmpContactName,
                countryCode = _tmpCountryCode,
                countryPrefix = _tmpCountryPrefix,
                phoneNumber = _tmpPhoneNumber,
                phoneNumberItem = _tmpPhoneNumberItem,
                status = _tmpStatus,
            )
          }
          // OtherInformation is always built, even when the analytics token is NULL. Callers get
          // an object with a null token, never a null OtherInformation.
          val _tmpOtherInformation: OrderEntity.OtherInformation
          val _tmpAnalyticsToken: String?
          if (_stmt.isNull(_columnIndexOfAnalyticsToken)) {
            _tmpAnalyticsToken = null
          } else {
            _tmpAnalyticsToken = _stmt.getText(_columnIndexOfAnalyticsToken)
          }
          _tmpOtherInformation = OrderEntity.OtherInformation(_tmpAnalyticsToken)
          // The travel-requirement eligibilities are always built. Each group pairs a non-null
          // required flag with a nullable status.
          val _tmpEligibilities: TravelRequirementsEligibilities
          val _tmpDestinationAddress: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired: Boolean
          // required is read with no null check. A NULL column reads as 0, which becomes false.
          _tmpRequired = (_stmt.getLong(_columnIndexOfRequired)).toInt() != 0
          val _tmpStatus_1: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfStatus_1)) {
            _tmpStatus_1 = null
          } else {
            _tmpStatus_1 = __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus_1))
          }
          _tmpDestinationAddress = TravelRequirementsEligibilities.Eligibility(required = _tmpRequired, status = _tmpStatus_1)
          val _tmpEmergencyContactDetails: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired_1: Boolean
          _tmpRequired_1 = (_stmt.getLong(_columnIndexOfRequired_1)).toInt() != 0
          val _tmpStatus_2: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfStatus_2)) {
            _tmpStatus_2 = null
          } else {
            _tmpStatus_2 = __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus_2))
          }
          _tmpEmergencyContactDetails = TravelRequirementsEligibilities.Eligibility(required = _tmpRequired_1, status = _tmpStatus_2)
          val _tmpPassengerInformation: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired_2: Boolean
          _tmpRequired_2 = (_stmt.getLong(_columnIndexOfRequired_2)).toInt() != 0
          val _tmpStatus_3: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfStatus_3)) {
            _tmpStatus_3 = null
          } else {
            _tmpStatus_3 = __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus_3))
          }
          _tmpPassengerInformation = TravelRequirementsEligibilities.Eligibility(required = _tmpRequired_2, status = _tmpStatus_3)
          val _tmpResidencyAddress: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired_3: Boolean
          _tmpRequired_3 = (_stmt.getLong(_columnIndexOfRequired_3)).toInt() != 0
          val _tmpStatus_4: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfStatus_4)) {
            _tmpStatus_4 = null
          } else {
            _tmpStatus_4 = __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus_4))
          }
          _tmpResidencyAddress = TravelRequirementsEligibilities.Eligibility(required = _tmpRequired_3, status = _tmpStatus_4)
          val _tmpTravelDocument: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired_4: Boolean
          _tmpRequired_4 = (_stmt.getLong(_columnIndexOfRequired_4)).toInt() != 0
          val _tmpStatus_5: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfStatus_5)) {
            _tmpStatus_5 = null
          } else {
            _tmpStatus_5 = __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus_5))
          }
          _tmpTravelDocument = TravelRequirementsEligibilities.Eligibility(required = _tmpRequired_4, status = _tmpStatus_5)
          _tmpEligibilities = TravelRequirementsEligibilities(
              destinationAddress = _tmpDestinationAddress,
              emergencyContactDetails = _tmpEmergencyContactDetails,
              passengerInformation = _tmpPassengerInformation,
              residencyAddress = _tmpResidencyAddress,
              travelDocument = _tmpTravelDocument,
          )
          // The service catalog eligibility is always built. Its id and isAllowedToUse are read as
          // non-null values.
          val _tmpServiceCatalaog: ServiceCatalogEligibility
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
          val _tmpIsAllowedToUse: Boolean
          // Same integer-to-boolean rule: 0 is false and any non-zero value is true.
          _tmpIsAllowedToUse = (_stmt.getLong(_columnIndexOfIsAllowedToUse)).toInt() != 0
          val _tmpReason: ObdarioServiceCatalogEligibilityReason?
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null
          } else {
            _tmpReason =
                __ObdarioServiceCatalogEligibilityReason_stringToEnum(_stmt.getText(_columnIndexOfReason))
          }
          _tmpServiceCatalaog = ServiceCatalogEligibility(
              id = _tmpId_1,
              isAllowedToUse = _tmpIsAllowedToUse,
              reason = _tmpReason,
          )
          // The check-in dictionary is null exactly when the journey column is NULL.
          val _tmpCheckInDictionary: CheckInEmbedded?
          if (!_stmt.isNull(_columnIndexOfJourney)) {
            val _tmpJourney: ObdarioCheckInDictionary?
            if (!(_stmt.isNull(_columnIndexOfJourney))) {
              val _tmp_7: String
              _tmp_7 = _stmt.getText(_columnIndexOfJourney)
              // The converter may still return a null map for stored JSON. That null is kept
              // inside the dictionary and does not make the dictionary itself null.
              val _tmp_6: Map<String, String>? = __simpleConverters.jsonToStringToStringMap(_tmp_7)
              _tmpJourney = ObdarioCheckInDictionary(journey = _tmp_6)
            } else {
              _tmpJourney = null
            }
            _tmpCheckInDictionary = CheckInEmbedded(journey = _tmpJourney)
          } else {
            _tmpCheckInDictionary = null
          }
          // The scalar columns and embedded objects become the OrderEntity. The relations are
          // attached separately in the wrapper below.
          val _tmpOrder: OrderEntity = OrderEntity(
              id = _tmpId,
              controlData = _tmpControlData,
              creationDateTime = _tmpCreationDateTime,
              emergencyContact = _tmpEmergencyContact,
              hash = _tmpHash,
              orderChangeId = _tmpOrderChangeId,
              otherInformation = _tmpOtherInformation,
              primaryTravelerId = _tmpPrimaryTravelerId,
              serviceFlow = _tmpServiceFlow,
              eligibilities = _tmpEligibilities,
              serviceCatalaog = _tmpServiceCatalaog,
              updatedAt = _tmpUpdatedAt_1,
              checkInDictionary = _tmpCheckInDictionary,
          )
          // getValue cannot miss here, because the first pass seeded an entry for every id this
          // statement returns. The cast is unchecked: the list was filled by the boarding-pass
          // fetch with entities of this type.
          val _tmpBoardingPassCollection: MutableList<BoardingPassEntityWithAllRelations> =
              _collectionBoardingPass.getValue(_stmt.getText(_columnIndexOfId))
              as
              MutableList<BoardingPassEntityWithAllRelations>
          val _tmpAcknowledgeEligibilityCollection: MutableList<AcknowledgeEligibilityEntity> =
              _collectionAcknowledgeEligibility.getValue(_stmt.getText(_columnIndexOfId))
              as MutableList<AcknowledgeEligibilityEntity>
          val _tmpChangeEligibilityCollection: MutableList<ChangeEligibilityEntity> =
              _collectionChangeEligibility.getValue(_stmt.getText(_columnIndexOfId)) as
              MutableList<ChangeEligibilityEntity>
          val _tmpCheckInEligibilityCollection: MutableList<CheckInEligibilityEntity> =
              _collectionCheckInEligibility.getValue(_stmt.getText(_columnIndexOfId)) as
              MutableList<CheckInEligibilityEntity>
          val _tmpDisruptionRebookingEligibilityCollection:
              MutableList<DisruptionRebookingEligibilityEntity> =
              _collectionDisruptionRebookingEligibility.getValue(_stmt.getText(_columnIndexOfId))
              as MutableList<DisruptionRebookingEligibilityEntity>
          val _tmpInvoluntaryCancelEligibilityCollection: MutableList<InvoluntaryCancelEligibilityEntity> =
              _collectionInvoluntaryCancelEligibility.getValue(_stmt.getText(_columnIndexOfId))
              as MutableList<InvoluntaryCancelEligibilityEntity>
          val _tmpCheckInFlightTravelerEligibilityCollection:
              MutableList<CheckInFlightTravelerEligibilityEntity> =
              _collectionCheckInFlightTravelerEligibility.getValue(_stmt.getText(_columnIndexOfId))
              as MutableList<CheckInFlightTravelerEligibilityEntity>
          val _tmpServiceCatalogCategoryEligibilityCollection:
              MutableList<ServiceCatalogCategoryEligibilityEntity> =
              _collectionServiceCatalogCategoryEligibility.getValue(_stmt.getText(_columnIndexOfId))
              as MutableList<ServiceCatalogCategoryEligibilityEntity>
          val _tmpTravelReadyEligibilityCollection: MutableList<TravelReadyEligibilityEntity> =
              _collectionTravelReadyEligibility.getValue(_stmt.getText(_columnIndexOfId)) as
              MutableList<TravelReadyEligibilityEntity>
          val _tmpVoluntaryCancelEligibilityCollection: MutableList<VoluntaryCancelEligibilityEntity> =
              _collectionVoluntaryCancelEligibility.getValue(_stmt.getText(_columnIndexOfId)) as
              MutableList<VoluntaryCancelEligibilityEntity>
          val _tmpServiceCatalogCategoryFragmentPassengerEligibilityCollection:
              MutableList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity> =
              _collectionServiceCatalogCategoryFragmentPassengerEligibility.getValue(_stmt.getText(_columnIndexOfId))
              as MutableList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>
          val _tmpBoundsCollection: MutableList<ObdarioBoundItemEntityWithAll> =
              _collectionBounds.getValue(_stmt.getText(_columnIndexOfId)) as
              MutableList<ObdarioBoundItemEntityWithAll>
          val _tmpTravelersCollection: MutableList<PassengerEntityWithAll> =
              _collectionTravelers.getValue(_stmt.getText(_columnIndexOfId)) as
              MutableList<PassengerEntityWithAll>
          val _tmpLocationsCollection: MutableList<LocationEntityWithAll> =
              _collectionLocations.getValue(_stmt.getText(_columnIndexOfId)) as
              MutableList<LocationEntityWithAll>
          // Services uses get() instead of getValue(), so a missing row gives a null services
          // value and no exception.
          val _tmpServicesCollection: ServicesEntityWithAllRelations? =
              _collectionServices.get(_stmt.getText(_columnIndexOfId))
          val _tmpPaymentTransactionsCollection: MutableList<PaymentTransactionEntity> =
              _collectionPaymentTransactions.getValue(_stmt.getText(_columnIndexOfId)) as
              MutableList<PaymentTransactionEntity>
          val _tmpTotalPricesCollection: MutableList<TotalPriceDetailEntityWithAllRelations> =
              _collectionTotalPrices.getValue(_stmt.getText(_columnIndexOfId)) as
              MutableList<TotalPriceDetailEntityWithAllRelations>
          val _tmpCheckoutsCollection: MutableList<CheckoutEntityWithAllRelations> =
              _collectionCheckouts.getValue(_stmt.getText(_columnIndexOfId)) as
              MutableList<CheckoutEntityWithAllRelations>
          val _tmpDisplayItemsCollection: MutableList<DisplayItemEntityWithAllRelations> =
              _collectionDisplayItems.getValue(_stmt.getText(_columnIndexOfId)) as
              MutableList<DisplayItemEntityWithAllRelations>
          val _tmpPassengerSegmentInfosCollection: MutableList<PassengerSegmentInfoEntity> =
              _collectionPassengerSegmentInfos.getValue(_stmt.getText(_columnIndexOfId)) as
              MutableList<PassengerSegmentInfoEntity>
          val _tmpFlightDataCollection: MutableList<FlightDataEntity> =
              _collectionFlightData.getValue(_stmt.getText(_columnIndexOfId)) as
              MutableList<FlightDataEntity>
          val _tmpMobileOffers: MobileOffersEntity?
          _tmpMobileOffers = _collectionMobileOffers.get(_stmt.getText(_columnIndexOfId))
          // Mobile offers is a required relation. If an order has no mobile-offers row, the read
          // throws IllegalStateException and the whole query fails, rather than returning a
          // partial order.
          if (_tmpMobileOffers == null) {
            error("Relationship item 'mobileOffers' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named '_orderId'.")
          }
          // Travel extras and my booking are optional. A missing row passes through as null
          // without an error.
          val _tmpTravelExtras: TravelExtrasEntity?
          _tmpTravelExtras = _collectionTravelExtras.get(_stmt.getText(_columnIndexOfId))
          val _tmpMyBooking: MyBookingEntity?
          _tmpMyBooking = _collectionMyBooking.get(_stmt.getText(_columnIndexOfId))
          // The list relations are the same mutable lists the fetch helpers filled, passed in as
          // they are.
          _result = OrderEntityWithRelations(
              order = _tmpOrder,
              boardingPasses = _tmpBoardingPassCollection,
              acknowledgeEligibilities = _tmpAcknowledgeEligibilityCollection,
              changeEligibilities = _tmpChangeEligibilityCollection,
              checkInEligibilities = _tmpCheckInEligibilityCollection,
              disruptionRebookings = _tmpDisruptionRebookingEligibilityCollection,
              involuntaryCancels = _tmpInvoluntaryCancelEligibilityCollection,
              checkInFlightTravelerEligibilities = _tmpCheckInFlightTravelerEligibilityCollection,
              serviceCatalogCategories = _tmpServiceCatalogCategoryEligibilityCollection,
              travelReadyEligibilities = _tmpTravelReadyEligibilityCollection,
              voluntaryCancels = _tmpVoluntaryCancelEligibilityCollection,
              serviceCatalogCategoryFragmentPassengerEligibilities =
                  _tmpServiceCatalogCategoryFragmentPassengerEligibilityCollection,
              bounds = _tmpBoundsCollection,
              travelers = _tmpTravelersCollection,
              locations = _tmpLocationsCollection,
              services = _tmpServicesCollection,
              paymentTransactions = _tmpPaymentTransactionsCollection,
              totalPrices = _tmpTotalPricesCollection,
              checkouts = _tmpCheckoutsCollection,
              displayItems = _tmpDisplayItemsCollection,
              passengerSegmentInfos = _tmpPassengerSegmentInfosCollection,
              flightData = _tmpFlightDataCollection,
              mobileOffers = _tmpMobileOffers,
              travelExtras = _tmpTravelExtras,
              myBooking = _tmpMyBooking,
          )
        } else {
          // No matching order row gives null, not an exception.
          _result = null
        }
        _result
      } finally {
        // The statement is released on every path, including when the query returns null or
        // throws.
        _stmt.close()
      }
    }
  }

}
