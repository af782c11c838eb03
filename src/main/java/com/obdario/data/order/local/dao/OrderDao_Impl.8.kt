package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.offers.model.MobileOffersEntity
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.MyBookingEntity
import com.obdario.data.order.local.entity.OrderEntity
import com.obdario.data.order.local.entity.OrderEntityWithRelations
import com.obdario.data.order.local.entity.ServiceCatalogEligibility
import com.obdario.data.order.local.entity.ServicesEntityWithAllRelations
import com.obdario.data.order.local.entity.TravelExtrasEntity
import com.obdario.data.order.local.entity.TravelRequirementsEligibilities
import com.obdario.data.order.model.db.entity.CheckInEmbedded
import com.obdario.data.order.model.shared.CompletionStatus
import com.obdario.data.order.model.shared.ObdarioCheckInDictionary
import com.obdario.data.order.model.shared.ObdarioServiceCatalogEligibilityReason
import com.obdario.data.order.model.shared.PhoneType
import com.obdario.data.order.model.shared.ServiceFlow
import java.time.OffsetDateTime

public class OrderDao_Impl(
    __db: RoomDatabase,
) : OrderDao {
    private val __db: RoomDatabase

    /**
     * Holds the type converters used to turn stored text and longs into dates, instants and maps.
     */
    private val __simpleConverters: SimpleConverters = SimpleConverters()

    init {
        this.__db = __db
    }

    // Reads every order, then fetches each relation in one batch keyed by the order id.
    override suspend fun queryAllOrderEntities(): List<OrderEntityWithRelations> {
        val _sql: String = "SELECT * FROM `order`"
        // Runs read-only inside a transaction, so the order rows and every relation batch below
        // come from one consistent snapshot. Without it, a write between the two passes could add
        // an order whose relation keys were never collected.
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are resolved once by name before the loops. A column missing
                // from the table throws here, before any row is read.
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
                val _columnIndexOfControlDataMarket: Int = getColumnIndexOrThrow(_stmt,
                    "controlData_market")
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
                val _columnIndexOfEmergencyContactContactName: Int = getColumnIndexOrThrow(_stmt,
                    "emergencyContact_contactName")
                val _columnIndexOfEmergencyContactCountryCode: Int = getColumnIndexOrThrow(_stmt,
                    "emergencyContact_countryCode")
                val _columnIndexOfEmergencyContactCountryPrefix: Int = getColumnIndexOrThrow(_stmt,
                    "emergencyContact_countryPrefix")
                val _columnIndexOfEmergencyContactPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
                    "emergencyContact_phoneNumber")
                val _columnIndexOfEmergencyContactStatus: Int = getColumnIndexOrThrow(_stmt,
                    "emergencyContact_status")
                val _columnIndexOfEmergencyContactPhoneNumberItemCountryCode: Int = getColumnIndexOrThrow(_stmt,
                    "emergencyContact_phoneNumberItem_countryCode")
                val _columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix: Int = getColumnIndexOrThrow(_stmt,
                    "emergencyContact_phoneNumberItem_countryPrefix")
                val _columnIndexOfEmergencyContactPhoneNumberItemNumber: Int = getColumnIndexOrThrow(_stmt,
                    "emergencyContact_phoneNumberItem_number")
                val _columnIndexOfEmergencyContactPhoneNumberItemType: Int = getColumnIndexOrThrow(_stmt,
                    "emergencyContact_phoneNumberItem_type")
                val _columnIndexOfOtherInformationAnalyticsToken: Int = getColumnIndexOrThrow(_stmt,
                    "otherInformation_analyticsToken")
                val _columnIndexOfEligibilitiesTravelRequirementsDestinationAddressRequired: Int = getColumnIndexOrThrow(_stmt,
                    "eligibilities_travelRequirements_destinationAddress_required")
                val _columnIndexOfEligibilitiesTravelRequirementsDestinationAddressStatus: Int = getColumnIndexOrThrow(_stmt,
                    "eligibilities_travelRequirements_destinationAddress_status")
                val _columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsRequired: Int = getColumnIndexOrThrow(_stmt,
                    "eligibilities_travelRequirements_emergencyContactDetails_required")
                val _columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsStatus: Int = getColumnIndexOrThrow(_stmt,
                    "eligibilities_travelRequirements_emergencyContactDetails_status")
                val _columnIndexOfEligibilitiesTravelRequirementsPassengerInformationRequired: Int = getColumnIndexOrThrow(_stmt,
                    "eligibilities_travelRequirements_passengerInformation_required")
                val _columnIndexOfEligibilitiesTravelRequirementsPassengerInformationStatus: Int = getColumnIndexOrThrow(_stmt,
                    "eligibilities_travelRequirements_passengerInformation_status")
                val _columnIndexOfEligibilitiesTravelRequirementsResidencyAddressRequired: Int = getColumnIndexOrThrow(_stmt,
                    "eligibilities_travelRequirements_residencyAddress_required")
                val _columnIndexOfEligibilitiesTravelRequirementsResidencyAddressStatus: Int = getColumnIndexOrThrow(_stmt,
                    "eligibilities_travelRequirements_residencyAddress_status")
                val _columnIndexOfEligibilitiesTravelRequirementsTravelDocumentRequired: Int = getColumnIndexOrThrow(_stmt,
                    "eligibilities_travelRequirements_travelDocument_required")
                val _columnIndexOfEligibilitiesTravelRequirementsTravelDocumentStatus: Int = getColumnIndexOrThrow(_stmt,
                    "eligibilities_travelRequirements_travelDocument_status")
                val _columnIndexOfEligibilitiesServiceCatalaogId: Int = getColumnIndexOrThrow(_stmt,
                    "eligibilities_serviceCatalaog_id")
                val _columnIndexOfEligibilitiesServiceCatalaogIsAllowedToUse: Int = getColumnIndexOrThrow(_stmt,
                    "eligibilities_serviceCatalaog_isAllowedToUse")
                val _columnIndexOfEligibilitiesServiceCatalaogReason: Int = getColumnIndexOrThrow(_stmt,
                    "eligibilities_serviceCatalaog_reason")
                val _columnIndexOfJourney: Int = getColumnIndexOrThrow(_stmt,
                    "check_in_dictionary_journey")
                // All relation maps are keyed by order id and use the same key order, so each
                // helper call receives exactly the ids of this query.
                val _collectionBoardingPass: ArrayMap<String, MutableList<Any>> = ArrayMap<String,
                        MutableList<Any>>()
                val _collectionAcknowledgeEligibilities:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionChangeEligibilities:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionCheckInEligibilities:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionDisruptionRebookingEligibilities:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionInvoluntaryCancelEligibilities:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionCheckInFlightTravelerEligibilities:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionServiceCatalogCategoryEligibilities:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionTravelReadyEligibilities:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionVoluntaryCancelEligibilities:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionServiceCatalogCategoryFragmentPassengerEligibilities:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionBounds:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionPassenger:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionLocation:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionServices: ArrayMap<String, ServicesEntityWithAllRelations?> =
                    ArrayMap<String, ServicesEntityWithAllRelations?>()
                val _collectionPaymentTransaction:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionTotalPricesDetails:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionCheckout:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionDisplayItem:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionPassengerSegmentInfo:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionFlightData:
                        ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
                val _collectionMobileOffers: ArrayMap<String, MobileOffersEntity?> =
                    ArrayMap<String, MobileOffersEntity?>()
                val _collectionTravelExtras: ArrayMap<String, TravelExtrasEntity?> =
                    ArrayMap<String, TravelExtrasEntity?>()
                val _collectionMyBooking: ArrayMap<String, MyBookingEntity?> =
                    ArrayMap<String, MyBookingEntity?>()
                // First pass over the rows only gathers order ids as keys. No entity is built
                // here; the relation maps must be fully keyed before any batch fetch runs.
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp: MutableList<Any>? =
                        _collectionBoardingPass.get(_tmpKey)
                    // The get-before-put means a repeated id keeps its existing list instead of
                    // getting a fresh empty one. Every key ends up mapped to a list, possibly
                    // empty, so the getValue calls in the second pass never miss.
                    if (_collection_tmp == null) {
                        val _collection_tmp_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionBoardingPass.put(_tmpKey, _collection_tmp_1)
                    }
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_1: MutableList<Any>? =
                        _collectionAcknowledgeEligibilities.get(_tmpKey_1)
                    if (_collection_tmp_1 == null) {
                        val _collection_tmp_1_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionAcknowledgeEligibilities.put(_tmpKey_1, _collection_tmp_1_1)
                    }
                    val _tmpKey_2: String
                    _tmpKey_2 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_2: MutableList<Any>? =
                        _collectionChangeEligibilities.get(_tmpKey_2)
                    if (_collection_tmp_2 == null) {
                        val _collection_tmp_2_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionChangeEligibilities.put(_tmpKey_2, _collection_tmp_2_1)
                    }
                    val _tmpKey_3: String
                    _tmpKey_3 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_3: MutableList<Any>? =
                        _collectionCheckInEligibilities.get(_tmpKey_3)
                    if (_collection_tmp_3 == null) {
                        val _collection_tmp_3_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionCheckInEligibilities.put(_tmpKey_3, _collection_tmp_3_1)
                    }
                    val _tmpKey_4: String
                    _tmpKey_4 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_4: MutableList<Any>? =
                        _collectionDisruptionRebookingEligibilities.get(_tmpKey_4)
                    if (_collection_tmp_4 == null) {
                        val _collection_tmp_4_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionDisruptionRebookingEligibilities.put(_tmpKey_4, _collection_tmp_4_1)
                    }
                    val _tmpKey_5: String
                    _tmpKey_5 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_5: MutableList<Any>? =
                        _collectionInvoluntaryCancelEligibilities.get(_tmpKey_5)
                    if (_collection_tmp_5 == null) {
                        val _collection_tmp_5_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionInvoluntaryCancelEligibilities.put(_tmpKey_5, _collection_tmp_5_1)
                    }
                    val _tmpKey_6: String
                    _tmpKey_6 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_6: MutableList<Any>? =
                        _collectionCheckInFlightTravelerEligibilities.get(_tmpKey_6)
                    if (_collection_tmp_6 == null) {
                        val _collection_tmp_6_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionCheckInFlightTravelerEligibilities.put(_tmpKey_6, _collection_tmp_6_1)
                    }
                    val _tmpKey_7: String
                    _tmpKey_7 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_7: MutableList<Any>? =
                        _collectionServiceCatalogCategoryEligibilities.get(_tmpKey_7)
                    if (_collection_tmp_7 == null) {
                        val _collection_tmp_7_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionServiceCatalogCategoryEligibilities.put(_tmpKey_7, _collection_tmp_7_1)
                    }
                    val _tmpKey_8: String
                    _tmpKey_8 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_8: MutableList<Any>? =
                        _collectionTravelReadyEligibilities.get(_tmpKey_8)
                    if (_collection_tmp_8 == null) {
                        val _collection_tmp_8_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionTravelReadyEligibilities.put(_tmpKey_8, _collection_tmp_8_1)
                    }
                    val _tmpKey_9: String
                    _tmpKey_9 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_9: MutableList<Any>? =
                        _collectionVoluntaryCancelEligibilities.get(_tmpKey_9)
                    if (_collection_tmp_9 == null) {
                        val _collection_tmp_9_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionVoluntaryCancelEligibilities.put(_tmpKey_9, _collection_tmp_9_1)
                    }
                    val _tmpKey_10: String
                    _tmpKey_10 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_10: MutableList<Any>? =
                        _collectionServiceCatalogCategoryFragmentPassengerEligibilities.get(_tmpKey_10)
                    if (_collection_tmp_10 == null) {
                        val _collection_tmp_10_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionServiceCatalogCategoryFragmentPassengerEligibilities.put(_tmpKey_10,
                            _collection_tmp_10_1)
                    }
                    val _tmpKey_11: String
                    _tmpKey_11 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_11: MutableList<Any>? = _collectionBounds.get(_tmpKey_11)
                    if (_collection_tmp_11 == null) {
                        val _collection_tmp_11_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionBounds.put(_tmpKey_11, _collection_tmp_11_1)
                    }
                    val _tmpKey_12: String
                    _tmpKey_12 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_12: MutableList<Any>? = _collectionPassenger.get(_tmpKey_12)
                    if (_collection_tmp_12 == null) {
                        val _collection_tmp_12_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionPassenger.put(_tmpKey_12, _collection_tmp_12_1)
                    }
                    val _tmpKey_13: String
                    _tmpKey_13 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_13: MutableList<Any>? = _collectionLocation.get(_tmpKey_13)
                    if (_collection_tmp_13 == null) {
                        val _collection_tmp_13_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionLocation.put(_tmpKey_13, _collection_tmp_13_1)
                    }
                    val _tmpKey_14: String
                    _tmpKey_14 = _stmt.getText(_columnIndexOfId)
                    // To-one relations get a null placeholder instead of a list. The fetch helper
                    // fills in the entity where a matching row exists; otherwise the key stays
                    // null.
                    _collectionServices.put(_tmpKey_14, null)
                    val _tmpKey_15: String
                    _tmpKey_15 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_14: MutableList<Any>? =
                        _collectionPaymentTransaction.get(_tmpKey_15)
                    if (_collection_tmp_14 == null) {
                        val _collection_tmp_14_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionPaymentTransaction.put(_tmpKey_15, _collection_tmp_14_1)
                    }
                    val _tmpKey_16: String
                    _tmpKey_16 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_15: MutableList<Any>? =
                        _collectionTotalPricesDetails.get(_tmpKey_16)
                    if (_collection_tmp_15 == null) {
                        val _collection_tmp_15_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionTotalPricesDetails.put(_tmpKey_16, _collection_tmp_15_1)
                    }
                    val _tmpKey_17: String
                    _tmpKey_17 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_16: MutableList<Any>? = _collectionCheckout.get(_tmpKey_17)
                    if (_collection_tmp_16 == null) {
                        val _collection_tmp_16_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionCheckout.put(_tmpKey_17, _collection_tmp_16_1)
                    }
                    val _tmpKey_18: String
                    _tmpKey_18 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_17: MutableList<Any>? =
                        _collectionDisplayItem.get(_tmpKey_18)
                    if (_collection_tmp_17 == null) {
                        val _collection_tmp_17_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionDisplayItem.put(_tmpKey_18, _collection_tmp_17_1)
                    }
                    val _tmpKey_19: String
                    _tmpKey_19 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_18: MutableList<Any>? =
                        _collectionPassengerSegmentInfo.get(_tmpKey_19)
                    if (_collection_tmp_18 == null) {
                        val _collection_tmp_18_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionPassengerSegmentInfo.put(_tmpKey_19, _collection_tmp_18_1)
                    }
                    val _tmpKey_20: String
                    _tmpKey_20 = _stmt.getText(_columnIndexOfId)
                    val _collection_tmp_19: MutableList<Any>? = _collectionFlightData.get(_tmpKey_20)
                    if (_collection_tmp_19 == null) {
                        val _collection_tmp_19_1: MutableList<Any> = mutableListOf<Any>()
                        _collectionFlightData.put(_tmpKey_20, _collection_tmp_19_1)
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
                // Rewinds the statement so the second loop walks the same rows again. Without the
                // reset, the second step() would return false and the result would be empty.
                _stmt.reset()
                // Each helper loads one relation for all collected ids in a batch and writes the
                // children into the map under the parent id. This must run after the first pass
                // and before the second, because the second pass only reads from these maps.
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
                    _collectionServiceCatalogCategoryFragmentPassengerEligibilities)
                __fetchRelationshipboundAscomObdarioDataOrderModelDbEntityObdarioBoundItemEntityWithAll(_connection, _collectionBounds)
                __fetchRelationshippassengerAscomObdarioDataOrderLocalEntityPassengerEntityWithAll(_connection,
                    _collectionPassenger)
                __fetchRelationshiplocationAscomObdarioDataOrderLocalEntityLocationEntityWithAll(_connection,
                    _collectionLocation)
                __fetchRelationshipservicesAscomObdarioDataOrderLocalEntityServicesEntityWithAllRelations(_connection,
                    _collectionServices)
                __fetchRelationshippaymentTransactionAscomObdarioDataOrderLocalEntityPaymentTransactionEntity(_connection,
                    _collectionPaymentTransaction)
                __fetchRelationshiptotalPricesDetailAscomObdarioDataOrderLocalEntityTotalPriceDetailEntityWithAllRelations(_connection,
                    _collectionTotalPricesDetails)
                __fetchRelationshipcheckoutAscomObdarioDataOrderLocalEntityCheckoutEntityWithAllRelations(_connection,
                    _collectionCheckout)
                __fetchRelationshipdisplayItemAscomObdarioDataOrderLocalEntityDisplayItemEntityWithAllRelations(_connection,
                    _collectionDisplayItem)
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
                val _result: MutableList<OrderEntityWithRelations> =
                    mutableListOf<OrderEntityWithRelations>()
                // Second pass builds each order from its columns and attaches the already-fetched
                // children looked up by the same id.
                while (_stmt.step()) {
                    val _item: OrderEntityWithRelations
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    // The creation time is stored as text and converted only when present; NULL
                    // gives a null OffsetDateTime.
                    val _tmpCreationDateTime: OffsetDateTime?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfCreationDateTime)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfCreationDateTime)
                    }
                    if (_tmp == null) {
                        _tmpCreationDateTime = null
                    } else {
                        _tmpCreationDateTime = __simpleConverters.stringToOffsetDateTime(_tmp)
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
                        // Enum columns are stored as their names and mapped back through the enum
                        // helper; NULL stays null.
                        _tmpServiceFlow = __ServiceFlow_stringToEnum(_stmt.getText(_columnIndexOfServiceFlow))
                    }
                    // updatedAt has no null check. A NULL value reads as 0 through getLong before
                    // it is converted to an Instant.
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    // An embedded object is null only when every one of its columns is NULL. If
                    // even one column has a value, the object is built, and the remaining fields
                    // are null.
                    val _tmpControlData: OrderEntity.ControlData?
                    if (_stmt.isNull(_columnIndexOfControlDataDestinationCountryCode) &&
                        _stmt.isNull(_columnIndexOfControlDataDestinationLocationCode) &&
                        _stmt.isNull(_columnIndexOfControlDataEmailRegex) &&
                        _stmt.isNull(_columnIndexOfControlDataMarket) &&
                        _stmt.isNull(_columnIndexOfControlDataNameRegex) &&
                        _stmt.isNull(_columnIndexOfControlDataOfficeId) &&
                        _stmt.isNull(_columnIndexOfControlDataOriginCountryCode) &&
                        _stmt.isNull(_columnIndexOfControlDataOriginLocationCode) &&
                        _stmt.isNull(_columnIndexOfControlDataPhoneNumberRegex) &&
                        _stmt.isNull(_columnIndexOfControlDataSellAncillariesInbound) &&
                        _stmt.isNull(_columnIndexOfControlDataSellAncillariesOutbound) &&
                        _stmt.isNull(_columnIndexOfControlDataSellAncillariesPerFlight) &&
                        _stmt.isNull(_columnIndexOfControlDataSellBagsInbound) &&
                        _stmt.isNull(_columnIndexOfControlDataSellBagsOutbound)) {
                        _tmpControlData = null
                    } else {
                        val _tmpDestinationCountryCode: String?
                        if (_stmt.isNull(_columnIndexOfControlDataDestinationCountryCode)) {
                            _tmpDestinationCountryCode = null
                        } else {
                            _tmpDestinationCountryCode =
                                    _stmt.getText(_columnIndexOfControlDataDestinationCountryCode)
                        }
                        val _tmpDestinationLocationCode: String?
                        if (_stmt.isNull(_columnIndexOfControlDataDestinationLocationCode)) {
                            _tmpDestinationLocationCode = null
                        } else {
                            _tmpDestinationLocationCode =
                                    _stmt.getText(_columnIndexOfControlDataDestinationLocationCode)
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
                            _tmpOriginCountryCode =
                                    _stmt.getText(_columnIndexOfControlDataOriginCountryCode)
                        }
                        val _tmpOriginLocationCode: String?
                        if (_stmt.isNull(_columnIndexOfControlDataOriginLocationCode)) {
                            _tmpOriginLocationCode = null
                        } else {
                            _tmpOriginLocationCode =
                                    _stmt.getText(_columnIndexOfControlDataOriginLocationCode)
                        }
                        val _tmpPhoneNumberRegex: String?
                        if (_stmt.isNull(_columnIndexOfControlDataPhoneNumberRegex)) {
                            _tmpPhoneNumberRegex = null
                        } else {
                            _tmpPhoneNumberRegex =
                                    _stmt.getText(_columnIndexOfControlDataPhoneNumberRegex)
                        }
                        val _tmpSellAncillariesInbound: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOfControlDataSellAncillariesInbound)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 =
                                    _stmt.getLong(_columnIndexOfControlDataSellAncillariesInbound).toInt()
                        }
                        // Booleans are stored as integers; any non-zero value is true, so 0 gives
                        // false and 1 or 2 give true. NULL stays null and does not become false.
                        _tmpSellAncillariesInbound = _tmp_1?.let { it != 0 }
                        val _tmpSellAncillariesOutbound: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfControlDataSellAncillariesOutbound)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 =
                                    _stmt.getLong(_columnIndexOfControlDataSellAncillariesOutbound).toInt()
                        }
                        _tmpSellAncillariesOutbound = _tmp_2?.let { it != 0 }
                        val _tmpSellAncillariesPerFlight: Map<String, Boolean>?
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfControlDataSellAncillariesPerFlight)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 =
                                    _stmt.getText(_columnIndexOfControlDataSellAncillariesPerFlight)
                        }
                        if (_tmp_3 == null) {
                            _tmpSellAncillariesPerFlight = null
                        } else {
                            // Per-flight flags are stored as a JSON text column and decoded into a
                            // map only when the column is not NULL.
                            _tmpSellAncillariesPerFlight = __simpleConverters.jsonToStringToBooleanMap(_tmp_3)
                        }
                        val _tmpSellBagsInbound: Boolean?
                        val _tmp_4: Int?
                        if (_stmt.isNull(_columnIndexOfControlDataSellBagsInbound)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getLong(_columnIndexOfControlDataSellBagsInbound).toInt()
                        }
                        _tmpSellBagsInbound = _tmp_4?.let { it != 0 }
                        val _tmpSellBagsOutbound: Boolean?
                        val _tmp_5: Int?
                        if (_stmt.isNull(_columnIndexOfControlDataSellBagsOutbound)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getLong(_columnIndexOfControlDataSellBagsOutbound).toInt()
                        }
                        _tmpSellBagsOutbound = _tmp_5?.let { it != 0 }
                        _tmpControlData =
                                OrderEntity.ControlData(destinationCountryCode = _tmpDestinationCountryCode,
                            destinationLocationCode = _tmpDestinationLocationCode, emailRegex =
                                    _tmpEmailRegex,
                            market = _tmpMarket, nameRegex = _tmpNameRegex, officeId = _tmpOfficeId,
                            originCountryCode = _tmpOriginCountryCode, originLocationCode =
                                    _tmpOriginLocationCode,
                            phoneNumberRegex = _tmpPhoneNumberRegex, sellAncillariesInbound =
                                    _tmpSellAncillariesInbound,
                            sellAncillariesOutbound = _tmpSellAncillariesOutbound,
                            sellAncillariesPerFlight = _tmpSellAncillariesPerFlight, sellBagsInbound =
                                    _tmpSellBagsInbound,
                            sellBagsOutbound = _tmpSellBagsOutbound)
                    }
                    val _tmpEmergencyContact: OrderEntity.EmergencyContact?
                    if (_stmt.isNull(_columnIndexOfEmergencyContactContactName) &&
                        _stmt.isNull(_columnIndexOfEmergencyContactCountryCode) &&
                        _stmt.isNull(_columnIndexOfEmergencyContactCountryPrefix) &&
                        _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumber) &&
                        _stmt.isNull(_columnIndexOfEmergencyContactStatus) &&
                        _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryCode) &&
                        _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix) &&
                        _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemNumber) &&
                        _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemType)) {
                        _tmpEmergencyContact = null
                    } else {
                        val _tmpContactName: String?
                        if (_stmt.isNull(_columnIndexOfEmergencyContactContactName)) {
                            _tmpContactName = null
                        } else {
                            _tmpContactName =
                                    _stmt.getText(_columnIndexOfEmergencyContactContactName)
                        }
                        val _tmpCountryCode: String?
                        if (_stmt.isNull(_columnIndexOfEmergencyContactCountryCode)) {
                            _tmpCountryCode = null
                        } else {
                            _tmpCountryCode =
                                    _stmt.getText(_columnIndexOfEmergencyContactCountryCode)
                        }
                        val _tmpCountryPrefix: String?
                        if (_stmt.isNull(_columnIndexOfEmergencyContactCountryPrefix)) {
                            _tmpCountryPrefix = null
                        } else {
                            _tmpCountryPrefix =
                                    _stmt.getText(_columnIndexOfEmergencyContactCountryPrefix)
                        }
                        val _tmpPhoneNumber: String?
                        if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumber)) {
                            _tmpPhoneNumber = null
                        } else {
                            _tmpPhoneNumber =
                                    _stmt.getText(_columnIndexOfEmergencyContactPhoneNumber)
                        }
                        // The nested phone item follows the same rule on its own four columns,
                        // independent of the outer contact columns.
                        val _tmpPhoneNumberItem: OrderEntity.EmergencyContact.PhoneNumberItem?
                        if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryCode) &&
                            _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix) &&
                            _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemNumber) &&
                            _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemType)) {
                            _tmpPhoneNumberItem = null
                        } else {
                            val _tmpCountryCode_1: String?
                            if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryCode)) {
                                _tmpCountryCode_1 = null
                            } else {
                                _tmpCountryCode_1 =
                                        _stmt.getText(_columnIndexOfEmergencyContactPhoneNumberItemCountryCode)
                            }
                            val _tmpCountryPrefix_1: String?
                            if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix)) {
                                _tmpCountryPrefix_1 = null
                            } else {
                                _tmpCountryPrefix_1 =
                                        _stmt.getText(_columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix)
                            }
                            // Number is read without a null check. If this column is NULL while
                            // another phone-item column is set, the value comes from getText on a
                            // NULL column rather than being left out.
                            val _tmpNumber: String
                            _tmpNumber =
                                    _stmt.getText(_columnIndexOfEmergencyContactPhoneNumberItemNumber)
                            val _tmpType: PhoneType?
                            if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemType)) {
                                _tmpType = null
                            } else {
                                _tmpType =
                                        __PhoneType_stringToEnum(_stmt.getText(_columnIndexOfEmergencyContactPhoneNumberItemType))
                            }
                            _tmpPhoneNumberItem =
                                    OrderEntity.EmergencyContact.PhoneNumberItem(countryCode = _tmpCountryCode_1,
                                countryPrefix = _tmpCountryPrefix_1, number = _tmpNumber, type = _tmpType)
                        }
                        val _tmpStatus: CompletionStatus?
                        if (_stmt.isNull(_columnIndexOfEmergencyContactStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus =
                                    __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEmergencyContactStatus))
                        }
                        _tmpEmergencyContact =
                                OrderEntity.EmergencyContact(contactName = _tmpContactName,
                            countryCode = _tmpCountryCode, countryPrefix = _tmpCountryPrefix,
                            phoneNumber = _tmpPhoneNumber, phoneNumberItem = _tmpPhoneNumberItem,
                            status = _tmpStatus)
                    }
                    val _tmpOtherInformation: OrderEntity.OtherInformation
                    val _tmpAnalyticsToken: String?
                    if (_stmt.isNull(_columnIndexOfOtherInformationAnalyticsToken)) {
                        _tmpAnalyticsToken = null
                    } else {
                        _tmpAnalyticsToken =
                                _stmt.getText(_columnIndexOfOtherInformationAnalyticsToken)
                    }
                    _tmpOtherInformation = OrderEntity.OtherInformation(_tmpAnalyticsToken)
                    val _tmpEligibilities: TravelRequirementsEligibilities
                    val _tmpDestinationAddress: TravelRequirementsEligibilities.Eligibility
                    // The required flags are non-null booleans. A NULL column reads as 0 and
                    // therefore becomes false.
                    val _tmp_6: Int
                    _tmp_6 =
                            _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsDestinationAddressRequired).toInt()
                    val _tmpRequired: Boolean
                    _tmpRequired = _tmp_6 != 0
                    val _tmpStatus_1: CompletionStatus?
                    if
                            (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsDestinationAddressStatus)) {
                        _tmpStatus_1 = null
                    } else {
                        _tmpStatus_1 =
                                __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsDestinationAddressStatus))
                    }
                    _tmpDestinationAddress =
                            TravelRequirementsEligibilities.Eligibility(required = _tmpRequired,
                        status = _tmpStatus_1)
                    val _tmpEmergencyContactDetails:
                            TravelRequirementsEligibilities.Eligibility
                    val _tmp_7: Int
                    _tmp_7 =
                            _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsRequired).toInt()
                    val _tmpRequired_1: Boolean
                    _tmpRequired_1 = _tmp_7 != 0
                    val _tmpStatus_2: CompletionStatus?
                    if
                            (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsStatus)) {
                        _tmpStatus_2 = null
                    } else {
                        _tmpStatus_2 =
                                __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsStatus))
                    }
                    _tmpEmergencyContactDetails =
                            TravelRequirementsEligibilities.Eligibility(required = _tmpRequired_1,
                        status = _tmpStatus_2)
                    val _tmpPassengerInformation:
                            TravelRequirementsEligibilities.Eligibility
                    val _tmp_8: Int
                    _tmp_8 =
                            _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsPassengerInformationRequired).toInt()
                    val _tmpRequired_2: Boolean
                    _tmpRequired_2 = _tmp_8 != 0
                    val _tmpStatus_3: CompletionStatus?
                    if
                            (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsPassengerInformationStatus)) {
                        _tmpStatus_3 = null
                    } else {
                        _tmpStatus_3 =
                                __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsPassengerInformationStatus))
                    }
                    _tmpPassengerInformation =
                            TravelRequirementsEligibilities.Eligibility(required = _tmpRequired_2,
                        status = _tmpStatus_3)
                    val _tmpResidencyAddress:
                            TravelRequirementsEligibilities.Eligibility
                    val _tmp_9: Int
                    _tmp_9 =
                            _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsResidencyAddressRequired).toInt()
                    val _tmpRequired_3: Boolean
                    _tmpRequired_3 = _tmp_9 != 0
                    val _tmpStatus_4: CompletionStatus?
                    if
                            (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsResidencyAddressStatus)) {
                        _tmpStatus_4 = null
                    } else {
                        _tmpStatus_4 =
                                __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsResidencyAddressStatus))
                    }
                    _tmpResidencyAddress =
                            TravelRequirementsEligibilities.Eligibility(required = _tmpRequired_3,
                        status = _tmpStatus_4)
                    val _tmpTravelDocument: TravelRequirementsEligibilities.Eligibility
                    val _tmp_10: Int
                    _tmp_10 =
                            _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsTravelDocumentRequired).toInt()
                    val _tmpRequired_4: Boolean
                    _tmpRequired_4 = _tmp_10 != 0
                    val _tmpStatus_5: CompletionStatus?
                    if
                            (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsTravelDocumentStatus)) {
                        _tmpStatus_5 = null
                    } else {
                        _tmpStatus_5 =
                                __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsTravelDocumentStatus))
                    }
                    _tmpTravelDocument =
                            TravelRequirementsEligibilities.Eligibility(required = _tmpRequired_4,
                        status = _tmpStatus_5)
                    _tmpEligibilities =
                            TravelRequirementsEligibilities(destinationAddress = _tmpDestinationAddress,
                        emergencyContactDetails = _tmpEmergencyContactDetails,
                        passengerInformation = _tmpPassengerInformation, residencyAddress =
                                _tmpResidencyAddress,
                        travelDocument = _tmpTravelDocument)
                    // The service catalog id and allowed flag are read as non-null values. Only
                    // the reason column may be null.
                    val _tmpServiceCatalog: ServiceCatalogEligibility
                    val _tmpId_1: String
                    _tmpId_1 = _stmt.getText(_columnIndexOfEligibilitiesServiceCatalaogId)
                    val _tmpIsAllowedToUse: Boolean
                    val _tmp_11: Int
                    _tmp_11 =
                            _stmt.getLong(_columnIndexOfEligibilitiesServiceCatalaogIsAllowedToUse).toInt()
                    _tmpIsAllowedToUse = _tmp_11 != 0
                    val _tmpReason: ObdarioServiceCatalogEligibilityReason?
                    if (_stmt.isNull(_columnIndexOfEligibilitiesServiceCatalaogReason)) {
                        _tmpReason = null
                    } else {
                        _tmpReason =
                                __ObdarioServiceCatalogEligibilityReason_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesServiceCatalaogReason))
                    }
                    _tmpServiceCatalog =
                            ServiceCatalogEligibility(id = _tmpId_1, isAllowedToUse = _tmpIsAllowedToUse,
                        reason = _tmpReason)
                    val _tmpEmbedded: CheckInEmbedded?
                    if (!(_stmt.isNull(_columnIndexOfJourney))) {
                        val _tmpDictionary: ObdarioCheckInDictionary?
                        if (!(_stmt.isNull(_columnIndexOfJourney))) {
                            val _tmp_12: Map<String, String>?
                            val _tmp_13: String
                            _tmp_13 = _stmt.getText(_columnIndexOfJourney)
                            // Journey is JSON text that is decoded into a string-to-string map
                            // before it is wrapped in the dictionary.
                            _tmp_12 = __simpleConverters.jsonToStringToStringMap(_tmp_13)
                            _tmpDictionary = ObdarioCheckInDictionary(_tmp_12)
                        } else {
                            _tmpDictionary = null
                        }
                        _tmpEmbedded = CheckInEmbedded(_tmpDictionary)
                    } else {
                        _tmpEmbedded = null
                    }
                    val _tmpOrder: OrderEntity =
                            OrderEntity(id = _tmpId, creationDateTime = _tmpCreationDateTime, hash =
                                    _tmpHash,
                        orderChangeId = _tmpOrderChangeId, primaryTravelerId = _tmpPrimaryTravelerId,
                        serviceFlow = _tmpServiceFlow, eligibilities = _tmpEligibilities,
                        updatedAt = __simpleConverters.longToInstant(_tmpUpdatedAt), controlData =
                                _tmpControlData,
                        emergencyContact = _tmpEmergencyContact, otherInformation =
                                _tmpOtherInformation,
                        serviceCatalaog = _tmpServiceCatalog, embedded = _tmpEmbedded)
                    val _tmpBoardingPassesCollection: MutableList<Any>
                    val _tmpKey_24: String
                    _tmpKey_24 = _stmt.getText(_columnIndexOfId)
                    // getValue throws if the key is missing. That cannot happen here because the
                    // first pass inserted every id read by this loop.
                    _tmpBoardingPassesCollection =
                            _collectionBoardingPass.getValue(_tmpKey_24)
                    val _tmpAcknowledgeEligibilitiesCollection: MutableList<Any>
                    val _tmpKey_25: String
                    _tmpKey_25 = _stmt.getText(_columnIndexOfId)
                    _tmpAcknowledgeEligibilitiesCollection =
                            _collectionAcknowledgeEligibilities.getValue(_tmpKey_25)
                    val _tmpChangeEligibilitiesCollection: MutableList<Any>
                    val _tmpKey_26: String
                    _tmpKey_26 = _stmt.getText(_columnIndexOfId)
                    _tmpChangeEligibilitiesCollection =
                            _collectionChangeEligibilities.getValue(_tmpKey_26)
                    val _tmpCheckInEligibilitiesCollection: MutableList<Any>
                    val _tmpKey_27: String
                    _tmpKey_27 = _stmt.getText(_columnIndexOfId)
                    _tmpCheckInEligibilitiesCollection =
                            _collectionCheckInEligibilities.getValue(_tmpKey_27)
                    val _tmpDisruptionRebookingEligibilitiesCollection: MutableList<Any>
                    val _tmpKey_28: String
                    _tmpKey_28 = _stmt.getText(_columnIndexOfId)
                    _tmpDisruptionRebookingEligibilitiesCollection =
                            _collectionDisruptionRebookingEligibilities.getValue(_tmpKey_28)
                    val _tmpInvoluntaryCancelEligibilitiesCollection: MutableList<Any>
                    val _tmpKey_29: String
                    _tmpKey_29 = _stmt.getText(_columnIndexOfId)
                    _tmpInvoluntaryCancelEligibilitiesCollection =
                            _collectionInvoluntaryCancelEligibilities.getValue(_tmpKey_29)
                    val _tmpCheckInFlightTravelerEligibilitiesCollection:
                            MutableList<Any>
                    val _tmpKey_30: String
                    _tmpKey_30 = _stmt.getText(_columnIndexOfId)
                    _tmpCheckInFlightTravelerEligibilitiesCollection =
                            _collectionCheckInFlightTravelerEligibilities.getValue(_tmpKey_30)
                    val _tmpServiceCatalogCategoryEligibilitiesCollection:
                            MutableList<Any>
                    val _tmpKey_31: String
                    _tmpKey_31 = _stmt.getText(_columnIndexOfId)
                    _tmpServiceCatalogCategoryEligibilitiesCollection =
                            _collectionServiceCatalogCategoryEligibilities.getValue(_tmpKey_31)
                    val _tmpTravelReadyEligibilitiesCollection: MutableList<Any>
                    val _tmpKey_32: String
                    _tmpKey_32 = _stmt.getText(_columnIndexOfId)
                    _tmpTravelReadyEligibilitiesCollection =
                            _collectionTravelReadyEligibilities.getValue(_tmpKey_32)
                    val _tmpVoluntaryCancelEligibilitiesCollection: MutableList<Any>
                    val _tmpKey_33: String
                    _tmpKey_33 = _stmt.getText(_columnIndexOfId)
                    _tmpVoluntaryCancelEligibilitiesCollection =
                            _collectionVoluntaryCancelEligibilities.getValue(_tmpKey_33)
                    val _tmpServiceCatalogCategoryFragmentPassengerEligibilitiesCollection:
                            MutableList<Any>
                    val _tmpKey_34: String
                    _tmpKey_34 = _stmt.getText(_columnIndexOfId)
                    _tmpServiceCatalogCategoryFragmentPassengerEligibilitiesCollection =
                            _collectionServiceCatalogCategoryFragmentPassengerEligibilities.getValue(_tmpKey_34)
                    val _tmpBoundsCollection: MutableList<Any>
                    val _tmpKey_35: String
                    _tmpKey_35 = _stmt.getText(_columnIndexOfId)
                    _tmpBoundsCollection = _collectionBounds.getValue(_tmpKey_35)
                    val _tmpPassengerCollection: MutableList<Any>
                    val _tmpKey_36: String
                    _tmpKey_36 = _stmt.getText(_columnIndexOfId)
                    _tmpPassengerCollection = _collectionPassenger.getValue(_tmpKey_36)
                    val _tmpLocationCollection: MutableList<Any>
                    val _tmpKey_37: String
                    _tmpKey_37 = _stmt.getText(_columnIndexOfId)
                    _tmpLocationCollection = _collectionLocation.getValue(_tmpKey_37)
                    val _tmpServicesCollection: ServicesEntityWithAllRelations?
                    val _tmpKey_38: String
                    _tmpKey_38 = _stmt.getText(_columnIndexOfId)
                    // Services, travel extras and my-booking are to-one and may be absent, so they
                    // are read with get and stay null when no child row was found.
                    _tmpServicesCollection = _collectionServices.get(_tmpKey_38)
                    val _tmpPaymentTransactionCollection: MutableList<Any>
                    val _tmpKey_39: String
                    _tmpKey_39 = _stmt.getText(_columnIndexOfId)
                    _tmpPaymentTransactionCollection =
                            _collectionPaymentTransaction.getValue(_tmpKey_39)
                    val _tmpTotalPriceDetailCollection: MutableList<Any>
                    val _tmpKey_40: String
                    _tmpKey_40 = _stmt.getText(_columnIndexOfId)
                    _tmpTotalPriceDetailCollection =
                            _collectionTotalPricesDetails.getValue(_tmpKey_40)
                    val _tmpCheckoutCollection: MutableList<Any>
                    val _tmpKey_41: String
                    _tmpKey_41 = _stmt.getText(_columnIndexOfId)
                    _tmpCheckoutCollection = _collectionCheckout.getValue(_tmpKey_41)
                    val _tmpDisplayItemCollection: MutableList<Any>
                    val _tmpKey_42: String
                    _tmpKey_42 = _stmt.getText(_columnIndexOfId)
                    _tmpDisplayItemCollection =
                            _collectionDisplayItem.getValue(_tmpKey_42)
                    val _tmpPassengerSegmentInfoCollection: MutableList<Any>
                    val _tmpKey_43: String
                    _tmpKey_43 = _stmt.getText(_columnIndexOfId)
                    _tmpPassengerSegmentInfoCollection =
                            _collectionPassengerSegmentInfo.getValue(_tmpKey_43)
                    val _tmpFlightDataCollection: MutableList<Any>
                    val _tmpKey_44: String
                    _tmpKey_44 = _stmt.getText(_columnIndexOfId)
                    _tmpFlightDataCollection = _collectionFlightData.getValue(_tmpKey_44)
                    val _tmpMobileOffersCollection: MobileOffersEntity?
                    val _tmpKey_45: String
                    _tmpKey_45 = _stmt.getText(_columnIndexOfId)
                    _tmpMobileOffersCollection = _collectionMobileOffers.get(_tmpKey_45)
                    if (_tmpMobileOffersCollection == null) {
                        // An order with no mobile-offers row stops the whole read with an
                        // IllegalStateException, not just that order. This is the only relation
                        // here treated as mandatory.
                        error("Relationship item 'mobileOffers' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named '_orderId'.")
                    }
                    val _tmpTravelExtrasCollection: TravelExtrasEntity?
                    val _tmpKey_46: String
                    _tmpKey_46 = _stmt.getText(_columnIndexOfId)
                    _tmpTravelExtrasCollection = _collectionTravelExtras.get(_tmpKey_46)
                    val _tmpMyBookingCollection: MyBookingEntity?
                    val _tmpKey_47: String
                    _tmpKey_47 = _stmt.getText(_columnIndexOfId)
                    _tmpMyBookingCollection = _collectionMyBooking.get(_tmpKey_47)
                    _item =
                            OrderEntityWithRelations(_tmpOrder, _tmpBoardingPassesCollection,
                        _tmpAcknowledgeEligibilitiesCollection,
                        _tmpChangeEligibilitiesCollection, _tmpCheckInEligibilitiesCollection,
                        _tmpDisruptionRebookingEligibilitiesCollection,
                        _tmpInvoluntaryCancelEligibilitiesCollection,
                        _tmpCheckInFlightTravelerEligibilitiesCollection,
                        _tmpServiceCatalogCategoryEligibilitiesCollection,
                        _tmpTravelReadyEligibilitiesCollection,
                        _tmpVoluntaryCancelEligibilitiesCollection,
                        _tmpServiceCatalogCategoryFragmentPassengerEligibilitiesCollection,
                        _tmpBoundsCollection, _tmpPassengerCollection, _tmpLocationCollection,
                        _tmpServicesCollection, _tmpPaymentTransactionCollection,
                        _tmpTotalPriceDetailCollection, _tmpCheckoutCollection, _tmpDisplayItemCollection,
                        _tmpPassengerSegmentInfoCollection, _tmpFlightDataCollection,
                        _tmpMobileOffersCollection, _tmpTravelExtrasCollection,
                        _tmpMyBookingCollection)
                    _result.add(_item)
                }
                // Rows come back in the order the query returns them. There is no ORDER BY, so
                // that order is not specified.
                _result
            } finally {
                // The statement is closed on every path, including when a relation fetch or the
                // mobile-offers check throws.
                _stmt.close()
            }
        }
    }

}
