package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.FlightDataEntity
import com.obdario.data.order.local.entity.LocationEntityWithAll
import com.obdario.data.order.local.entity.OrderEntity
import com.obdario.data.order.local.entity.OrderListItemRelation
import com.obdario.data.order.local.entity.PassengerEntityWithAll
import com.obdario.data.order.local.entity.ServiceCatalogEligibility
import com.obdario.data.order.local.entity.TravelRequirementsEligibilities
import com.obdario.data.order.model.db.entity.CheckInEmbedded
import com.obdario.data.order.model.db.entity.ObdarioBoundItemEntityWithAll
import com.obdario.data.order.model.shared.CompletionStatus
import com.obdario.data.order.model.shared.ObdarioCheckInDictionary
import com.obdario.data.order.model.shared.ObdarioServiceCatalogEligibilityReason
import com.obdario.data.order.model.shared.PhoneType
import com.obdario.data.order.model.shared.ServiceFlow
import java.time.Instant
import java.time.OffsetDateTime

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST"
)
/**
 * Room DAO that reads every order row and attaches its passengers, locations, bounds and flight
 * data, all keyed by the order id.
 */
public class OrderDao_Impl(
  __db: RoomDatabase,
  simpleConverters: SimpleConverters,
) : OrderDao {
  private val __db: RoomDatabase

  private val __simpleConverters: SimpleConverters

  init {
    this.__db = __db
    this.__simpleConverters = simpleConverters
  }

  /**
   * Returns one OrderListItemRelation per row of the order table, or an empty list when the table
   * is empty. The query has no ORDER BY, so the list order is whatever SQLite returns and callers
   * must not rely on it.
   */
  public override suspend fun getOrderListEntities(): List<OrderListItemRelation> {
    val _sql: String = "SELECT * FROM `order`"
    // Runs read-only inside a transaction, so the four relation queries below see the same
    // database state as the order rows they are matched to.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when a column lookup, a converter or a
      // relation fetch throws.
      try {
        // Each lookup throws if the column is absent from the result, so renaming a column in the
        // entity without updating these names fails on the first call rather than reading the
        // wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreationDateTime: Int = getColumnIndexOrThrow(_stmt, "creationDateTime")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfOrderChangeId: Int = getColumnIndexOrThrow(_stmt, "orderChangeId")
        val _columnIndexOfPrimaryTravelerId: Int = getColumnIndexOrThrow(_stmt, "primaryTravelerId")
        val _columnIndexOfServiceFlow: Int = getColumnIndexOrThrow(_stmt, "serviceFlow")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfControlDataDestinationCountryCode: Int = getColumnIndexOrThrow(_stmt, "controlData_destinationCountryCode")
        val _columnIndexOfControlDataDestinationLocationCode: Int = getColumnIndexOrThrow(_stmt, "controlData_destinationLocationCode")
        val _columnIndexOfControlDataEmailRegex: Int = getColumnIndexOrThrow(_stmt, "controlData_emailRegex")
        val _columnIndexOfControlDataMarket: Int = getColumnIndexOrThrow(_stmt, "controlData_market")
        val _columnIndexOfControlDataNameRegex: Int = getColumnIndexOrThrow(_stmt, "controlData_nameRegex")
        val _columnIndexOfControlDataOfficeId: Int = getColumnIndexOrThrow(_stmt, "controlData_officeId")
        val _columnIndexOfControlDataOriginCountryCode: Int = getColumnIndexOrThrow(_stmt, "controlData_originCountryCode")
        val _columnIndexOfControlDataOriginLocationCode: Int = getColumnIndexOrThrow(_stmt, "controlData_originLocationCode")
        val _columnIndexOfControlDataPhoneNumberRegex: Int = getColumnIndexOrThrow(_stmt, "controlData_phoneNumberRegex")
        val _columnIndexOfControlDataSellAncillariesInbound: Int = getColumnIndexOrThrow(_stmt, "controlData_sellAncillariesInbound")
        val _columnIndexOfControlDataSellAncillariesOutbound: Int = getColumnIndexOrThrow(_stmt, "controlData_sellAncillariesOutbound")
        val _columnIndexOfControlDataSellAncillariesPerFlight: Int = getColumnIndexOrThrow(_stmt, "controlData_sellAncillariesPerFlight")
        val _columnIndexOfControlDataSellBagsInbound: Int = getColumnIndexOrThrow(_stmt, "controlData_sellBagsInbound")
        val _columnIndexOfControlDataSellBagsOutbound: Int = getColumnIndexOrThrow(_stmt, "controlData_sellBagsOutbound")
        val _columnIndexOfEmergencyContactContactName: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_contactName")
        val _columnIndexOfEmergencyContactCountryCode: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_countryCode")
        val _columnIndexOfEmergencyContactCountryPrefix: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_countryPrefix")
        val _columnIndexOfEmergencyContactPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumber")
        val _columnIndexOfEmergencyContactStatus: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_status")
        val _columnIndexOfEmergencyContactPhoneNumberItemCountryCode: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumberItem_countryCode")
        val _columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumberItem_countryPrefix")
        val _columnIndexOfEmergencyContactPhoneNumberItemNumber: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumberItem_number")
        val _columnIndexOfEmergencyContactPhoneNumberItemType: Int = getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumberItem_type")
        val _columnIndexOfOtherInformationAnalyticsToken: Int = getColumnIndexOrThrow(_stmt, "otherInformation_analyticsToken")
        val _columnIndexOfEligibilitiesTravelRequirementsDestinationAddressRequired: Int = getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_destinationAddress_required")
        val _columnIndexOfEligibilitiesTravelRequirementsDestinationAddressStatus: Int = getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_destinationAddress_status")
        val _columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsRequired: Int = getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_emergencyContactDetails_required")
        val _columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsStatus: Int = getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_emergencyContactDetails_status")
        val _columnIndexOfEligibilitiesTravelRequirementsPassengerInformationRequired: Int = getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_passengerInformation_required")
        val _columnIndexOfEligibilitiesTravelRequirementsPassengerInformationStatus: Int = getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_passengerInformation_status")
        val _columnIndexOfEligibilitiesTravelRequirementsResidencyAddressRequired: Int = getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_residencyAddress_required")
        val _columnIndexOfEligibilitiesTravelRequirementsResidencyAddressStatus: Int = getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_residencyAddress_status")
        val _columnIndexOfEligibilitiesTravelRequirementsTravelDocumentRequired: Int = getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_travelDocument_required")
        val _columnIndexOfEligibilitiesTravelRequirementsTravelDocumentStatus: Int = getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_travelDocument_status")
        val _columnIndexOfEligibilitiesServiceCatalaogId: Int = getColumnIndexOrThrow(_stmt, "eligibilities_serviceCatalaog_id")
        val _columnIndexOfEligibilitiesServiceCatalaogIsAllowedToUse: Int = getColumnIndexOrThrow(_stmt, "eligibilities_serviceCatalaog_isAllowedToUse")
        val _columnIndexOfEligibilitiesServiceCatalaogReason: Int = getColumnIndexOrThrow(_stmt, "eligibilities_serviceCatalaog_reason")
        val _columnIndexOfCheckInDictionaryJourney: Int = getColumnIndexOrThrow(_stmt, "check_in_dictionary_journey")
        // Each map goes from an order id to the children loaded for it. The fetch helpers below
        // fill these lists in place.
        val _collectionPassengers: ArrayMap<String, MutableList<PassengerEntityWithAll>> = ArrayMap()
        val _collectionLocations: ArrayMap<String, MutableList<LocationEntityWithAll>> = ArrayMap()
        val _collectionObdarioBoundDto: ArrayMap<String, MutableList<ObdarioBoundItemEntityWithAll>> = ArrayMap()
        val _collectionFlights: ArrayMap<String, MutableList<FlightDataEntity>> = ArrayMap()
        // First pass: collect the order ids so the related rows can be loaded in bulk
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // The containsKey check means a repeated id keeps a single list, which both rows would
          // then share. Every id gets an empty list up front, so an order with no children ends up
          // with an empty list rather than a missing key.
          if (!_collectionPassengers.containsKey(_tmpKey)) {
            val _collection: MutableList<PassengerEntityWithAll> = mutableListOf()
            _collectionPassengers.put(_tmpKey, _collection)
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionLocations.containsKey(_tmpKey_1)) {
            val _collection_1: MutableList<LocationEntityWithAll> = mutableListOf()
            _collectionLocations.put(_tmpKey_1, _collection_1)
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          if (!_collectionObdarioBoundDto.containsKey(_tmpKey_2)) {
            val _collection_2: MutableList<ObdarioBoundItemEntityWithAll> = mutableListOf()
            _collectionObdarioBoundDto.put(_tmpKey_2, _collection_2)
          }
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          if (!_collectionFlights.containsKey(_tmpKey_3)) {
            val _collection_3: MutableList<FlightDataEntity> = mutableListOf()
            _collectionFlights.put(_tmpKey_3, _collection_3)
          }
        }
        // Rewinds the statement so the second loop can read the same rows again after the relation
        // maps are filled.
        _stmt.reset()
        // All four relations must be fetched before the second loop, because that loop only reads
        // the lists from the maps and never loads anything itself.
        __fetchRelationshippassengerAscomObdarioDataOrderLocalEntityPassengerEntityWithAll(_connection, _collectionPassengers)
        __fetchRelationshiplocationAscomObdarioDataOrderLocalEntityLocationEntityWithAll(_connection, _collectionLocations)
        __fetchRelationshipboundAscomObdarioDataOrderModelDbEntityObdarioBoundItemEntityWithAll(_connection, _collectionObdarioBoundDto)
        __fetchRelationshipflightDataAscomObdarioDataOrderLocalEntityFlightDataEntity(_connection, _collectionFlights)
        val _result: MutableList<OrderListItemRelation> = mutableListOf()
        // Second pass: builds each order from its own columns and joins the lists collected for
        // its id.
        while (_stmt.step()) {
          val _item: OrderListItemRelation
          val _tmpParent: OrderEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCreationDateTime: OffsetDateTime?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCreationDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreationDateTime)
          }
          // A null column stays null and never reaches the converter. Only non-null text is parsed
          // into an OffsetDateTime.
          _tmpCreationDateTime = _tmp?.let { __simpleConverters.stringToOffsetDateTime(it) }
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
            _tmpServiceFlow = __ServiceFlow_stringToEnum(_stmt.getText(_columnIndexOfServiceFlow))
          }
          val _tmpUpdatedAt: Instant
          val _tmp_1: Long
          // updatedAt is read without a null check and must hold an epoch value that longToInstant
          // can convert.
          _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
          _tmpUpdatedAt = __simpleConverters.longToInstant(_tmp_1)
          val _tmpControlData: OrderEntity.ControlData?
          if (_stmt.isNull(_columnIndexOfControlDataDestinationCountryCode) && _stmt.isNull(_columnIndexOfControlDataDestinationLocationCode) && _stmt.isNull(_columnIndexOfControlDataEmailRegex) && _stmt.isNull(_columnIndexOfControlDataMarket) && _stmt.isNull(_columnIndexOfControlDataNameRegex) && _stmt.isNull(_columnIndexOfControlDataOfficeId) && _stmt.isNull(_columnIndexOfControlDataOriginCountryCode) && _stmt.isNull(_columnIndexOfControlDataOriginLocationCode) && _stmt.isNull(_columnIndexOfControlDataPhoneNumberRegex) && _stmt.isNull(_columnIndexOfControlDataSellAncillariesInbound) && _stmt.isNull(_columnIndexOfControlDataSellAncillariesOutbound) && _stmt.isNull(_columnIndexOfControlDataSellAncillariesPerFlight) && _stmt.isNull(_columnIndexOfControlDataSellBagsInbound) && _stmt.isNull(_columnIndexOfControlDataSellBagsOutbound)) {
            _tmpControlData = null
          } else {
            val _tmpControlData_destinationCountryCode: String?
            if (_stmt.isNull(_columnIndexOfControlDataDestinationCountryCode)) {
              _tmpControlData_destinationCountryCode = null
            } else {
              _tmpControlData_destinationCountryCode = _stmt.getText(_columnIndexOfControlDataDestinationCountryCode)
            }
            val _tmpControlData_destinationLocationCode: String?
            if (_stmt.isNull(_columnIndexOfControlDataDestinationLocationCode)) {
              _tmpControlData_destinationLocationCode = null
            } else {
              _tmpControlData_destinationLocationCode = _stmt.getText(_columnIndexOfControlDataDestinationLocationCode)
            }
            val _tmpControlData_emailRegex: String?
            if (_stmt.isNull(_columnIndexOfControlDataEmailRegex)) {
              _tmpControlData_emailRegex = null
            } else {
              _tmpControlData_emailRegex = _stmt.getText(_columnIndexOfControlDataEmailRegex)
            }
            val _tmpControlData_market: String?
            if (_stmt.isNull(_columnIndexOfControlDataMarket)) {
              _tmpControlData_market = null
            } else {
              _tmpControlData_market = _stmt.getText(_columnIndexOfControlDataMarket)
            }
            val _tmpControlData_nameRegex: String?
            if (_stmt.isNull(_columnIndexOfControlDataNameRegex)) {
              _tmpControlData_nameRegex = null
            } else {
              _tmpControlData_nameRegex = _stmt.getText(_columnIndexOfControlDataNameRegex)
            }
            val _tmpControlData_officeId: String?
            if (_stmt.isNull(_columnIndexOfControlDataOfficeId)) {
              _tmpControlData_officeId = null
            } else {
              _tmpControlData_officeId = _stmt.getText(_columnIndexOfControlDataOfficeId)
            }
            val _tmpControlData_originCountryCode: String?
            if (_stmt.isNull(_columnIndexOfControlDataOriginCountryCode)) {
              _tmpControlData_originCountryCode = null
            } else {
              _tmpControlData_originCountryCode = _stmt.getText(_columnIndexOfControlDataOriginCountryCode)
            }
            val _tmpControlData_originLocationCode: String?
            if (_stmt.isNull(_columnIndexOfControlDataOriginLocationCode)) {
              _tmpControlData_originLocationCode = null
            } else {
              _tmpControlData_originLocationCode = _stmt.getText(_columnIndexOfControlDataOriginLocationCode)
            }
            val _tmpControlData_phoneNumberRegex: String?
            if (_stmt.isNull(_columnIndexOfControlDataPhoneNumberRegex)) {
              _tmpControlData_phoneNumberRegex = null
            } else {
              _tmpControlData_phoneNumberRegex = _stmt.getText(_columnIndexOfControlDataPhoneNumberRegex)
            }
            val _tmpControlData_sellAncillariesInbound: Boolean?
            val _tmp_2: Int?
            if (_stmt.isNull(_columnIndexOfControlDataSellAncillariesInbound)) {
              _tmp_2 = null
            } else {
              // SQLite stores booleans as integers. Any non-zero value counts as true, so 2 also
              // becomes true, and NULL stays null rather than becoming false.
              _tmp_2 = _stmt.getLong(_columnIndexOfControlDataSellAncillariesInbound).toInt()
            }
            _tmpControlData_sellAncillariesInbound = _tmp_2?.let { it != 0 }
            val _tmpControlData_sellAncillariesOutbound: Boolean?
            val _tmp_3: Int?
            if (_stmt.isNull(_columnIndexOfControlDataSellAncillariesOutbound)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getLong(_columnIndexOfControlDataSellAncillariesOutbound).toInt()
            }
            _tmpControlData_sellAncillariesOutbound = _tmp_3?.let { it != 0 }
            val _tmpControlData_sellAncillariesPerFlight: Map<String, Boolean>?
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfControlDataSellAncillariesPerFlight)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfControlDataSellAncillariesPerFlight)
            }
            // The per-flight flags are stored as JSON text and turned back into a map only when
            // the column is not null.
            _tmpControlData_sellAncillariesPerFlight = _tmp_4?.let { __simpleConverters.jsonToStringToBooleanMap(it) }
            val _tmpControlData_sellBagsInbound: Boolean?
            val _tmp_5: Int?
            if (_stmt.isNull(_columnIndexOfControlDataSellBagsInbound)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getLong(_columnIndexOfControlDataSellBagsInbound).toInt()
            }
            _tmpControlData_sellBagsInbound = _tmp_5?.let { it != 0 }
            val _tmpControlData_sellBagsOutbound: Boolean?
            val _tmp_6: Int?
            if (_stmt.isNull(_columnIndexOfControlDataSellBagsOutbound)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_columnIndexOfControlDataSellBagsOutbound).toInt()
            }
            _tmpControlData_sellBagsOutbound = _tmp_6?.let { it != 0 }
            _tmpControlData = OrderEntity.ControlData(
              destinationCountryCode = _tmpControlData_destinationCountryCode,
              destinationLocationCode = _tmpControlData_destinationLocationCode,
              emailRegex = _tmpControlData_emailRegex,
              market = _tmpControlData_market,
              nameRegex = _tmpControlData_nameRegex,
              officeId = _tmpControlData_officeId,
              originCountryCode = _tmpControlData_originCountryCode,
              originLocationCode = _tmpControlData_originLocationCode,
              phoneNumberRegex = _tmpControlData_phoneNumberRegex,
              sellAncillariesInbound = _tmpControlData_sellAncillariesInbound,
              sellAncillariesOutbound = _tmpControlData_sellAncillariesOutbound,
              sellAncillariesPerFlight = _tmpControlData_sellAncillariesPerFlight,
              sellBagsInbound = _tmpControlData_sellBagsInbound,
              sellBagsOutbound = _tmpControlData_sellBagsOutbound
            )
          }
          val _tmpEmergencyContact: OrderEntity.EmergencyContact?
          if (_stmt.isNull(_columnIndexOfEmergencyContactContactName) && _stmt.isNull(_columnIndexOfEmergencyContactCountryCode) && _stmt.isNull(_columnIndexOfEmergencyContactCountryPrefix) && _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumber) && _stmt.isNull(_columnIndexOfEmergencyContactStatus) && _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryCode) && _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix) && _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemNumber) && _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemType)) {
            _tmpEmergencyContact = null
          } else {
            val _tmpEmergencyContact_contactName: String?
            if (_stmt.isNull(_columnIndexOfEmergencyContactContactName)) {
              _tmpEmergencyContact_contactName = null
            } else {
              _tmpEmergencyContact_contactName = _stmt.getText(_columnIndexOfEmergencyContactContactName)
            }
            val _tmpEmergencyContact_countryCode: String?
            if (_stmt.isNull(_columnIndexOfEmergencyContactCountryCode)) {
              _tmpEmergencyContact_countryCode = null
            } else {
              _tmpEmergencyContact_countryCode = _stmt.getText(_columnIndexOfEmergencyContactCountryCode)
            }
            val _tmpEmergencyContact_countryPrefix: String?
            if (_stmt.isNull(_columnIndexOfEmergencyContactCountryPrefix)) {
              _tmpEmergencyContact_countryPrefix = null
            } else {
              _tmpEmergencyContact_countryPrefix = _stmt.getText(_columnIndexOfEmergencyContactCountryPrefix)
            }
            val _tmpEmergencyContact_phoneNumber: String?
            if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumber)) {
              _tmpEmergencyContact_phoneNumber = null
            } else {
              _tmpEmergencyContact_phoneNumber = _stmt.getText(_columnIndexOfEmergencyContactPhoneNumber)
            }
            val _tmpEmergencyContact_status: CompletionStatus?
            if (_stmt.isNull(_columnIndexOfEmergencyContactStatus)) {
              _tmpEmergencyContact_status = null
            } else {
              _tmpEmergencyContact_status = __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEmergencyContactStatus))
            }
            val _tmpEmergencyContact_phoneNumberItem: OrderEntity.EmergencyContact.PhoneNumberItem?
            if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryCode) && _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix) && _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemNumber) && _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemType)) {
              _tmpEmergencyContact_phoneNumberItem = null
            } else {
              val _tmpEmergencyContact_phoneNumberItem_countryCode: String?
              if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryCode)) {
                _tmpEmergencyContact_phoneNumberItem_countryCode = null
              } else {
                _tmpEmergencyContact_phoneNumberItem_countryCode = _stmt.getText(_columnIndexOfEmergencyContactPhoneNumberItemCountryCode)
              }
              val _tmpEmergencyContact_phoneNumberItem_countryPrefix: String?
              if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix)) {
                _tmpEmergencyContact_phoneNumberItem_countryPrefix = null
              } else {
                _tmpEmergencyContact_phoneNumberItem_countryPrefix = _stmt.getText(_columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix)
              }
              val _tmpEmergencyContact_phoneNumberItem_number: String
              // number is declared non-null and is read without an isNull check, unlike its
              // sibling fields.
              _tmpEmergencyContact_phoneNumberItem_number = _stmt.getText(_columnIndexOfEmergencyContactPhoneNumberItemNumber)
              val _tmpEmergencyContact_phoneNumberItem_type: PhoneType?
              if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemType)) {
                _tmpEmergencyContact_phoneNumberItem_type = null
              } else {
                _tmpEmergencyContact_phoneNumberItem_type = __PhoneType_stringToEnum(_stmt.getText(_columnIndexOfEmergencyContactPhoneNumberItemType))
              }
              _tmpEmergencyContact_phoneNumberItem = OrderEntity.EmergencyContact.PhoneNumberItem(
                countryCode = _tmpEmergencyContact_phoneNumberItem_countryCode,
                countryPrefix = _tmpEmergencyContact_phoneNumberItem_countryPrefix,
                number = _tmpEmergencyContact_phoneNumberItem_number,
                type = _tmpEmergencyContact_phoneNumberItem_type
              )
            }
            _tmpEmergencyContact = OrderEntity.EmergencyContact(
              contactName = _tmpEmergencyContact_contactName,
              countryCode = _tmpEmergencyContact_countryCode,
              countryPrefix = _tmpEmergencyContact_countryPrefix,
              phoneNumber = _tmpEmergencyContact_phoneNumber,
              phoneNumberItem = _tmpEmergencyContact_phoneNumberItem,
              status = _tmpEmergencyContact_status
            )
          }
          val _tmpOtherInformation: OrderEntity.OtherInformation?
          val _tmpAnalyticsToken: String?
          if (_stmt.isNull(_columnIndexOfOtherInformationAnalyticsToken)) {
            _tmpAnalyticsToken = null
          } else {
            _tmpAnalyticsToken = _stmt.getText(_columnIndexOfOtherInformationAnalyticsToken)
          }
          // OtherInformation is always created, even when the token is null, so callers never get
          // a null OtherInformation from this query.
          _tmpOtherInformation = OrderEntity.OtherInformation(
            analyticsToken = _tmpAnalyticsToken
          )
          // The five travel-requirement eligibilities are all non-null. Their required flags are
          // read as plain integers, where 0 means false and any other value means true, and only
          // their status may be null.
          val _tmpTravelRequirements: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsDestinationAddressRequired).toInt()
          _tmpRequired = _tmp_7 != 0
          val _tmpStatus: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsDestinationAddressStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsDestinationAddressStatus))
          }
          _tmpTravelRequirements = TravelRequirementsEligibilities.Eligibility(
            required = _tmpRequired,
            status = _tmpStatus
          )
          val _tmpEmergencyContactDetails: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired_1: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsRequired).toInt()
          _tmpRequired_1 = _tmp_8 != 0
          val _tmpStatus_1: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsStatus)) {
            _tmpStatus_1 = null
          } else {
            _tmpStatus_1 = __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsStatus))
          }
          _tmpEmergencyContactDetails = TravelRequirementsEligibilities.Eligibility(
            required = _tmpRequired_1,
            status = _tmpStatus_1
          )
          val _tmpPassengerInformation: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired_2: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsPassengerInformationRequired).toInt()
          _tmpRequired_2 = _tmp_9 != 0
          val _tmpStatus_2: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsPassengerInformationStatus)) {
            _tmpStatus_2 = null
          } else {
            _tmpStatus_2 = __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsPassengerInformationStatus))
          }
          _tmpPassengerInformation = TravelRequirementsEligibilities.Eligibility(
            required = _tmpRequired_2,
            status = _tmpStatus_2
          )
          val _tmpResidencyAddress: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired_3: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsResidencyAddressRequired).toInt()
          _tmpRequired_3 = _tmp_10 != 0
          val _tmpStatus_3: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsResidencyAddressStatus)) {
            _tmpStatus_3 = null
          } else {
            _tmpStatus_3 = __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsResidencyAddressStatus))
          }
          _tmpResidencyAddress = TravelRequirementsEligibilities.Eligibility(
            required = _tmpRequired_3,
            status = _tmpStatus_3
          )
          val _tmpTravelDocument: TravelRequirementsEligibilities.Eligibility
          val _tmpRequired_4: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsTravelDocumentRequired).toInt()
          _tmpRequired_4 = _tmp_11 != 0
          val _tmpStatus_4: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsTravelDocumentStatus)) {
            _tmpStatus_4 = null
          } else {
            _tmpStatus_4 = __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsTravelDocumentStatus))
          }
          _tmpTravelDocument = TravelRequirementsEligibilities.Eligibility(
            required = _tmpRequired_4,
            status = _tmpStatus_4
          )
          val _tmpTravelRequirements_1: TravelRequirementsEligibilities
          // The arguments are positional, so this order must match the constructor: destination
          // address, emergency contact details, passenger information, residency address, travel
          // document.
          _tmpTravelRequirements_1 =
              TravelRequirementsEligibilities(_tmpTravelRequirements, _tmpEmergencyContactDetails,
              _tmpPassengerInformation, _tmpResidencyAddress, _tmpTravelDocument)
          val _tmpServiceCatalaog: ServiceCatalogEligibility
          val _tmpId_1: String
          // The service catalog id and its allowed flag are read without null checks. Only the
          // reason may be null.
          _tmpId_1 = _stmt.getText(_columnIndexOfEligibilitiesServiceCatalaogId)
          val _tmpIsAllowedToUse: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfEligibilitiesServiceCatalaogIsAllowedToUse).toInt()
          _tmpIsAllowedToUse = _tmp_12 != 0
          val _tmpReason: ObdarioServiceCatalogEligibilityReason?
          if (_stmt.isNull(_columnIndexOfEligibilitiesServiceCatalaogReason)) {
            _tmpReason = null
          } else {
            _tmpReason = __ObdarioServiceCatalogEligibilityReason_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesServiceCatalaogReason))
          }
          _tmpServiceCatalaog = ServiceCatalogEligibility(
            id = _tmpId_1,
            isAllowedToUse = _tmpIsAllowedToUse,
            reason = _tmpReason
          )
          val _tmpCheckInEmbedded: CheckInEmbedded?
          if (_stmt.isNull(_columnIndexOfCheckInDictionaryJourney)) {
            _tmpCheckInEmbedded = null
          } else {
            val _tmpDictionary: ObdarioCheckInDictionary?
            val _tmp_13: ObdarioCheckInDictionary?
            if (!_stmt.isNull(_columnIndexOfCheckInDictionaryJourney)) {
              val _tmp_14: String
              _tmp_14 = _stmt.getText(_columnIndexOfCheckInDictionaryJourney)
              _tmp_13 = ObdarioCheckInDictionary(__simpleConverters.jsonToStringToStringMap(_tmp_14))
            } else {
              _tmp_13 = null
            }
            _tmpDictionary = _tmp_13
            _tmpCheckInEmbedded = CheckInEmbedded(
              dictionary = _tmpDictionary
            )
          }
          _tmpParent = OrderEntity(
            id = _tmpId,
            controlData = _tmpControlData,
            creationDateTime = _tmpCreationDateTime,
            emergencyContact = _tmpEmergencyContact,
            hash = _tmpHash,
            orderChangeId = _tmpOrderChangeId,
            otherInformation = _tmpOtherInformation,
            primaryTravelerId = _tmpPrimaryTravelerId,
            serviceFlow = _tmpServiceFlow,
            travelRequirementsEligibilities = _tmpTravelRequirements_1,
            serviceCatalogEligibility = _tmpServiceCatalaog,
            updatedAt = _tmpUpdatedAt,
            check_in = _tmpCheckInEmbedded
          )
          val _tmpPassengersCollection: MutableList<PassengerEntityWithAll>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          // getValue throws if the key is missing. That cannot happen here, because the first pass
          // added a list for every id that this pass reads.
          _tmpPassengersCollection = _collectionPassengers.getValue(_tmpKey_4)
          val _tmpLocationsCollection: MutableList<LocationEntityWithAll>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          _tmpLocationsCollection = _collectionLocations.getValue(_tmpKey_5)
          val _tmpObdarioBoundDtoCollection: MutableList<ObdarioBoundItemEntityWithAll>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfId)
          _tmpObdarioBoundDtoCollection = _collectionObdarioBoundDto.getValue(_tmpKey_6)
          val _tmpFlightsCollection: MutableList<FlightDataEntity>
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfId)
          _tmpFlightsCollection = _collectionFlights.getValue(_tmpKey_7)
          // The lists are passed as they are, so orders with the same id share the same list
          // instance.
          _item = OrderListItemRelation(
            order = _tmpParent,
            passengers = _tmpPassengersCollection,
            locations = _tmpLocationsCollection,
            bound = _tmpObdarioBoundDtoCollection,
            flightData = _tmpFlightsCollection
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
