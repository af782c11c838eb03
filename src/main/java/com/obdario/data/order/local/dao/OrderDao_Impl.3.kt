package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.AcknowledgeEligibilityEntity
import com.obdario.data.order.local.entity.ChangeEligibilityEntity
import com.obdario.data.order.local.entity.CheckInEligibilityEntity
import com.obdario.data.order.local.entity.CheckInFlightTravelerEligibilityEntity
import com.obdario.data.order.local.entity.DisruptionRebookingEligibilityEntity
import com.obdario.data.order.local.entity.FlightDataEntity
import com.obdario.data.order.local.entity.InvoluntaryCancelEligibilityEntity
import com.obdario.data.order.local.entity.OrderEntity
import com.obdario.data.order.local.entity.OrderEntity.ControlData
import com.obdario.data.order.local.entity.OrderEntity.EmergencyContact
import com.obdario.data.order.local.entity.OrderEntity.EmergencyContact.PhoneNumberItem
import com.obdario.data.order.local.entity.OrderEntity.OtherInformation
import com.obdario.data.order.local.entity.PassengerEntityWithAll
import com.obdario.data.order.local.entity.PassengersWithEligibilitiesRelation
import com.obdario.data.order.local.entity.ServiceCatalogCategoryEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryFragmentPassengerEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogEligibility
import com.obdario.data.order.local.entity.TravelReadyEligibilityEntity
import com.obdario.data.order.local.entity.TravelRequirementsEligibilities
import com.obdario.data.order.local.entity.TravelRequirementsEligibilities.Eligibility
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
 * Room-backed implementation of OrderDao that maps `order` rows and their related tables into
 * relation objects.
 */
public class OrderDao_Impl(
  __db: RoomDatabase,
) : OrderDao {

  private val __db: RoomDatabase

  /**
   * One converter instance is shared by every read in this DAO. It handles date, instant and JSON
   * map columns.
   */
  private val __simpleConverters: SimpleConverters = SimpleConverters()

  init {
    this.__db = __db
  }

  /**
   * Loads one order by id together with all its eligibility, bound, passenger and flight data
   * lists, or returns null when there is no row with that id.
   */
  public override suspend fun queryPassengersWithEligibilitiesEntity(id: String): PassengersWithEligibilitiesRelation? {
    val _sql: String = "SELECT * FROM `order` WHERE `order`.id = ?"
    // Runs read-only and inside one transaction, so the order row and every relation fetched below
    // come from the same database state.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Column positions are resolved once, before any rows are read. A column missing from the
        // `order` table throws here rather than producing a half-built entity.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreationDateTime: Int = getColumnIndexOrThrow(_stmt, "creationDateTime")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfOrderChangeId: Int = getColumnIndexOrThrow(_stmt, "orderChangeId")
        val _columnIndexOfPrimaryTravelerId: Int = getColumnIndexOrThrow(_stmt, "primaryTravelerId")
        val _columnIndexOfServiceFlow: Int = getColumnIndexOrThrow(_stmt, "serviceFlow")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfControlDataDestinationCountryCode: Int =
            getColumnIndexOrThrow(_stmt, "controlData_destinationCountryCode")
        val _columnIndexOfControlDataDestinationLocationCode: Int =
            getColumnIndexOrThrow(_stmt, "controlData_destinationLocationCode")
        val _columnIndexOfControlDataEmailRegex: Int = getColumnIndexOrThrow(_stmt, "controlData_emailRegex")
        val _columnIndexOfControlDataMarket: Int = getColumnIndexOrThrow(_stmt, "controlData_market")
        val _columnIndexOfControlDataNameRegex: Int = getColumnIndexOrThrow(_stmt, "controlData_nameRegex")
        val _columnIndexOfControlDataOfficeId: Int = getColumnIndexOrThrow(_stmt, "controlData_officeId")
        val _columnIndexOfControlDataOriginCountryCode: Int = getColumnIndexOrThrow(_stmt,
            "controlData_originCountryCode")
        val _columnIndexOfControlDataOriginLocationCode: Int =
            getColumnIndexOrThrow(_stmt, "controlData_originLocationCode")
        val _columnIndexOfControlDataPhoneNumberRegex: Int =
            getColumnIndexOrThrow(_stmt, "controlData_phoneNumberRegex")
        val _columnIndexOfControlDataSellAncillariesInbound: Int =
            getColumnIndexOrThrow(_stmt, "controlData_sellAncillariesInbound")
        val _columnIndexOfControlDataSellAncillariesOutbound: Int =
            getColumnIndexOrThrow(_stmt, "controlData_sellAncillariesOutbound")
        val _columnIndexOfControlDataSellAncillariesPerFlight: Int =
            getColumnIndexOrThrow(_stmt, "controlData_sellAncillariesPerFlight")
        val _columnIndexOfControlDataSellBagsInbound: Int = getColumnIndexOrThrow(_stmt,
            "controlData_sellBagsInbound")
        val _columnIndexOfControlDataSellBagsOutbound: Int = getColumnIndexOrThrow(_stmt,
            "controlData_sellBagsOutbound")
        val _columnIndexOfEmergencyContactContactName: Int =
            getColumnIndexOrThrow(_stmt, "emergencyContact_contactName")
        val _columnIndexOfEmergencyContactCountryCode: Int =
            getColumnIndexOrThrow(_stmt, "emergencyContact_countryCode")
        val _columnIndexOfEmergencyContactCountryPrefix: Int =
            getColumnIndexOrThrow(_stmt, "emergencyContact_countryPrefix")
        val _columnIndexOfEmergencyContactPhoneNumber: Int =
            getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumber")
        val _columnIndexOfEmergencyContactStatus: Int = getColumnIndexOrThrow(_stmt,
            "emergencyContact_status")
        val _columnIndexOfEmergencyContactPhoneNumberItemCountryCode: Int =
            getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumberItem_countryCode")
        val _columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix: Int =
            getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumberItem_countryPrefix")
        val _columnIndexOfEmergencyContactPhoneNumberItemNumber: Int =
            getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumberItem_number")
        val _columnIndexOfEmergencyContactPhoneNumberItemType: Int =
            getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumberItem_type")
        val _columnIndexOfOtherInformationAnalyticsToken: Int =
            getColumnIndexOrThrow(_stmt, "otherInformation_analyticsToken")
        val _columnIndexOfEligibilitiesTravelRequirementsDestinationAddressRequired: Int =
            getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_destinationAddress_required")
        val _columnIndexOfEligibilitiesTravelRequirementsDestinationAddressStatus: Int =
            getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_destinationAddress_status")
        val _columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsRequired: Int =
            getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_emergencyContactDetails_required")
        val _columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsStatus: Int =
            getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_emergencyContactDetails_status")
        val _columnIndexOfEligibilitiesTravelRequirementsPassengerInformationRequired: Int =
            getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_passengerInformation_required")
        val _columnIndexOfEligibilitiesTravelRequirementsPassengerInformationStatus: Int =
            getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_passengerInformation_status")
        val _columnIndexOfEligibilitiesTravelRequirementsResidencyAddressRequired: Int =
            getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_residencyAddress_required")
        val _columnIndexOfEligibilitiesTravelRequirementsResidencyAddressStatus: Int =
            getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_residencyAddress_status")
        val _columnIndexOfEligibilitiesTravelRequirementsTravelDocumentRequired: Int =
            getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_travelDocument_required")
        val _columnIndexOfEligibilitiesTravelRequirementsTravelDocumentStatus: Int =
            getColumnIndexOrThrow(_stmt,
            "eligibilities_travelRequirements_travelDocument_status")
        val _columnIndexOfEligibilitiesServiceCatalaogId: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_serviceCatalaog_id")
        val _columnIndexOfEligibilitiesServiceCatalaogIsAllowedToUse: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_serviceCatalaog_isAllowedToUse")
        val _columnIndexOfEligibilitiesServiceCatalaogReason: Int =
            getColumnIndexOrThrow(_stmt, "eligibilities_serviceCatalaog_reason")
        val _columnIndexOfCheckInDictionaryJourney: Int = getColumnIndexOrThrow(_stmt,
            "check_in_dictionary_journey")
        val _collectionAcknowledge: ArrayMap<String, ArrayList<AcknowledgeEligibilityEntity>> =
            ArrayMap<String, ArrayList<AcknowledgeEligibilityEntity>>()
        val _collectionChange: ArrayMap<String, ArrayList<ChangeEligibilityEntity>> =
            ArrayMap<String, ArrayList<ChangeEligibilityEntity>>()
        val _collectionCheckIn: ArrayMap<String, ArrayList<CheckInEligibilityEntity>> =
            ArrayMap<String, ArrayList<CheckInEligibilityEntity>>()
        val _collectionDisruptionRebooking:
            ArrayMap<String, ArrayList<DisruptionRebookingEligibilityEntity>> =
            ArrayMap<String, ArrayList<DisruptionRebookingEligibilityEntity>>()
        val _collectionInvoluntaryCancel:
            ArrayMap<String, ArrayList<InvoluntaryCancelEligibilityEntity>> =
            ArrayMap<String, ArrayList<InvoluntaryCancelEligibilityEntity>>()
        val _collectionCheckInFlightTraveler:
            ArrayMap<String, ArrayList<CheckInFlightTravelerEligibilityEntity>> =
            ArrayMap<String, ArrayList<CheckInFlightTravelerEligibilityEntity>>()
        val _collectionServiceCatalogCategory:
            ArrayMap<String, ArrayList<ServiceCatalogCategoryEligibilityEntity>> =
            ArrayMap<String, ArrayList<ServiceCatalogCategoryEligibilityEntity>>()
        val _collectionTravelReady: ArrayMap<String, ArrayList<TravelReadyEligibilityEntity>> =
            ArrayMap<String, ArrayList<TravelReadyEligibilityEntity>>()
        val _collectionVoluntaryCancel:
            ArrayMap<String, ArrayList<VoluntaryCancelEligibilityEntity>> =
            ArrayMap<String, ArrayList<VoluntaryCancelEligibilityEntity>>()
        val _collectionServiceCatalogCategoryFragmentPassenger:
            ArrayMap<String, ArrayList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>> =
            ArrayMap<String, ArrayList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>>()
        val _collectionBound: ArrayMap<String, ArrayList<ObdarioBoundItemEntityWithAll>> =
            ArrayMap<String, ArrayList<ObdarioBoundItemEntityWithAll>>()
        val _collectionPassenger: ArrayMap<String, ArrayList<PassengerEntityWithAll>> =
            ArrayMap<String, ArrayList<PassengerEntityWithAll>>()
        val _collectionFlightData: ArrayMap<String, ArrayList<FlightDataEntity>> =
            ArrayMap<String, ArrayList<FlightDataEntity>>()
        // First pass: collect the order ids so related rows can be loaded in bulk.
        while (_stmt.step()) {
          // The id is read as non-null text, the same key used for every relation map below.
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionAcknowledge.containsKey(_tmpKey)) {
            _collectionAcknowledge.put(_tmpKey, ArrayList<AcknowledgeEligibilityEntity>())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionChange.containsKey(_tmpKey_1)) {
            _collectionChange.put(_tmpKey_1, ArrayList<ChangeEligibilityEntity>())
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          if (!_collectionCheckIn.containsKey(_tmpKey_2)) {
            _collectionCheckIn.put(_tmpKey_2, ArrayList<CheckInEligibilityEntity>())
          }
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          if (!_collectionDisruptionRebooking.containsKey(_tmpKey_3)) {
            _collectionDisruptionRebooking.put(_tmpKey_3, ArrayList<DisruptionRebookingEligibilityEntity>())
          }
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          if (!_collectionInvoluntaryCancel.containsKey(_tmpKey_4)) {
            _collectionInvoluntaryCancel.put(_tmpKey_4, ArrayList<InvoluntaryCancelEligibilityEntity>())
          }
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          if (!_collectionCheckInFlightTraveler.containsKey(_tmpKey_5)) {
            _collectionCheckInFlightTraveler.put(_tmpKey_5, ArrayList<CheckInFlightTravelerEligibilityEntity>())
          }
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfId)
          if (!_collectionServiceCatalogCategory.containsKey(_tmpKey_6)) {
            _collectionServiceCatalogCategory.put(_tmpKey_6, ArrayList<ServiceCatalogCategoryEligibilityEntity>())
          }
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfId)
          if (!_collectionTravelReady.containsKey(_tmpKey_7)) {
            _collectionTravelReady.put(_tmpKey_7, ArrayList<TravelReadyEligibilityEntity>())
          }
          val _tmpKey_8: String
          _tmpKey_8 = _stmt.getText(_columnIndexOfId)
          if (!_collectionVoluntaryCancel.containsKey(_tmpKey_8)) {
            _collectionVoluntaryCancel.put(_tmpKey_8, ArrayList<VoluntaryCancelEligibilityEntity>())
          }
          val _tmpKey_9: String
          _tmpKey_9 = _stmt.getText(_columnIndexOfId)
          if (!_collectionServiceCatalogCategoryFragmentPassenger.containsKey(_tmpKey_9)) {
            _collectionServiceCatalogCategoryFragmentPassenger.put(_tmpKey_9,
                ArrayList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>())
          }
          val _tmpKey_10: String
          _tmpKey_10 = _stmt.getText(_columnIndexOfId)
          if (!_collectionBound.containsKey(_tmpKey_10)) {
            _collectionBound.put(_tmpKey_10, ArrayList<ObdarioBoundItemEntityWithAll>())
          }
          val _tmpKey_11: String
          _tmpKey_11 = _stmt.getText(_columnIndexOfId)
          if (!_collectionPassenger.containsKey(_tmpKey_11)) {
            _collectionPassenger.put(_tmpKey_11, ArrayList<PassengerEntityWithAll>())
          }
          val _tmpKey_12: String
          _tmpKey_12 = _stmt.getText(_columnIndexOfId)
          if (!_collectionFlightData.containsKey(_tmpKey_12)) {
            _collectionFlightData.put(_tmpKey_12, ArrayList<FlightDataEntity>())
          }
        }
        // The statement is rewound so the step below reads the first row again. The bound id stays
        // in place, so the same query runs a second time.
        _stmt.reset()
        // Each of these calls adds related rows into the lists already keyed by order id. They
        // must run before the second pass, because the entity is built from these lists.
        __fetchRelationshipacknowledgeEligibilityAscomObdarioDataOrderLocalEntityAcknowledgeEligibilityEntity(_connection,
            _collectionAcknowledge)
        __fetchRelationshipchangeEligibilityAscomObdarioDataOrderLocalEntityChangeEligibilityEntity(_connection,
            _collectionChange)
        __fetchRelationshipcheckInEligibilityAscomObdarioDataOrderLocalEntityCheckInEligibilityEntity(_connection,
            _collectionCheckIn)
        __fetchRelationshipdisruptionRebookingEligibilityAscomObdarioDataOrderLocalEntityDisruptionRebookingEligibilityEntity(_connection,
            _collectionDisruptionRebooking)
        __fetchRelationshipinvoluntaryCancelEligibilityAscomObdarioDataOrderLocalEntityInvoluntaryCancelEligibilityEntity(_connection,
            _collectionInvoluntaryCancel)
        __fetchRelationshipcheckInFlightTravelerEligibilityAscomObdarioDataOrderLocalEntityCheckInFlightTravelerEligibilityEntity(_connection,
            _collectionCheckInFlightTraveler)
        __fetchRelationshipserviceCatalogCategoryEligibilityAscomObdarioDataOrderLocalEntityServiceCatalogCategoryEligibilityEntity(_connection,
            _collectionServiceCatalogCategory)
        __fetchRelationshiptravelReadyEligibilityAscomObdarioDataOrderLocalEntityTravelReadyEligibilityEntity(_connection,
            _collectionTravelReady)
        __fetchRelationshipvoluntaryCancelEligibilityAscomObdarioDataOrderLocalEntityVoluntaryCancelEligibilityEntity(_connection,
            _collectionVoluntaryCancel)
        __fetchRelationshipserviceCatalogCategoryFragmentPassengerEligibilityAscomObdarioDataOrderLocalEntityServiceCatalogCategoryFragmentPassengerEligibilityEntity(_connection,
            _collectionServiceCatalogCategoryFragmentPassenger)
        __fetchRelationshipboundAscomObdarioDataOrderModelDbEntityObdarioBoundItemEntityWithAll(_connection,
            _collectionBound)
        __fetchRelationshippassengerAscomObdarioDataOrderLocalEntityPassengerEntityWithAll(_connection,
            _collectionPassenger)
        __fetchRelationshipflightDataAscomObdarioDataOrderLocalEntityFlightDataEntity(_connection,
            _collectionFlightData)
        val _result: PassengersWithEligibilitiesRelation?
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
          // A null creation time stays null and is never passed to the converter.
          _tmpCreationDateTime = if (_tmp == null) {
            null
          } else {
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
          if (_stmt.isNull(_columnIndexOfServiceFlow)) {
            _tmpServiceFlow = null
          } else {
            _tmpServiceFlow = __ServiceFlow_stringToEnum(_stmt.getText(_columnIndexOfServiceFlow))
          }
          // updatedAt is read as a non-null Long and always converted. A NULL column would come
          // back as 0 from getLong and become the epoch instant.
          val _tmpUpdatedAt: Instant
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
          _tmpUpdatedAt = __simpleConverters.longToInstant(_tmp_1)
          val _tmpControlData: ControlData?
          if (
              _stmt.isNull(_columnIndexOfControlDataDestinationCountryCode) &&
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
              _stmt.isNull(_columnIndexOfControlDataSellBagsOutbound)
          ) {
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
            val _tmp_2: Int?
            if (_stmt.isNull(_columnIndexOfControlDataSellAncillariesInbound)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_columnIndexOfControlDataSellAncillariesInbound).toInt()
            }
            // A stored integer maps to true for any non-zero value, for example 2 becomes true and
            // 0 becomes false. NULL stays null rather than false.
            _tmpSellAncillariesInbound = _tmp_2?.let { it != 0 }
            val _tmpSellAncillariesOutbound: Boolean?
            val _tmp_3: Int?
            if (_stmt.isNull(_columnIndexOfControlDataSellAncillariesOutbound)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getLong(_columnIndexOfControlDataSellAncillariesOutbound).toInt()
            }
            _tmpSellAncillariesOutbound = _tmp_3?.let { it != 0 }
            val _tmpSellAncillariesPerFlight: Map<String, Boolean>?
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfControlDataSellAncillariesPerFlight)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfControlDataSellAncillariesPerFlight)
            }
            // The per-flight map is stored as JSON text and parsed only when the column is not
            // NULL.
            _tmpSellAncillariesPerFlight = _tmp_4?.let { __simpleConverters.jsonToStringToBooleanMap(it) }
            val _tmpSellBagsInbound: Boolean?
            val _tmp_5: Int?
            if (_stmt.isNull(_columnIndexOfControlDataSellBagsInbound)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getLong(_columnIndexOfControlDataSellBagsInbound).toInt()
            }
            _tmpSellBagsInbound = _tmp_5?.let { it != 0 }
            val _tmpSellBagsOutbound: Boolean?
            val _tmp_6: Int?
            if (_stmt.isNull(_columnIndexOfControlDataSellBagsOutbound)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_columnIndexOfControlDataSellBagsOutbound).toInt()
            }
            _tmpSellBagsOutbound = _tmp_6?.let { it != 0 }
            _tmpControlData =
                OrderEntity.ControlData(_tmpDestinationCountryCode,_tmpDestinationLocationCode,_tmpEmailRegex,_tmpMarket,_tmpNameRegex,_tmpOfficeId,_tmpOriginCountryCode,_tmpOriginLocationCode,_tmpPhoneNumberRegex,_tmpSellAncillariesInbound,_tmpSellAncillariesOutbound,_tmpSellAncillariesPerFlight,_tmpSellBagsInbound,_tmpSellBagsOutbound)
          }
          val _tmpEmergencyContact: EmergencyContact?
          if (
              _stmt.isNull(_columnIndexOfEmergencyContactContactName) &&
              _stmt.isNull(_columnIndexOfEmergencyContactCountryCode) &&
              _stmt.isNull(_columnIndexOfEmergencyContactCountryPrefix) &&
              _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumber) &&
              _stmt.isNull(_columnIndexOfEmergencyContactStatus) &&
              _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryCode) &&
              _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix) &&
              _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemNumber) &&
              _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemType)
          ) {
            _tmpEmergencyContact = null
          } else {
            val _tmpContactName: String?
            if (_stmt.isNull(_columnIndexOfEmergencyContactContactName)) {
              _tmpContactName = null
            } else {
              _tmpContactName = _stmt.getText(_columnIndexOfEmergencyContactContactName)
            }
            val _tmpCountryCode: String?
            if (_stmt.isNull(_columnIndexOfEmergencyContactCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getText(_columnIndexOfEmergencyContactCountryCode)
            }
            val _tmpCountryPrefix: String?
            if (_stmt.isNull(_columnIndexOfEmergencyContactCountryPrefix)) {
              _tmpCountryPrefix = null
            } else {
              _tmpCountryPrefix = _stmt.getText(_columnIndexOfEmergencyContactCountryPrefix)
            }
            val _tmpPhoneNumber: String?
            if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _stmt.getText(_columnIndexOfEmergencyContactPhoneNumber)
            }
            val _tmpStatus: CompletionStatus?
            if (_stmt.isNull(_columnIndexOfEmergencyContactStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus =
                  __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEmergencyContactStatus))
            }
            val _tmpPhoneNumberItem: PhoneNumberItem?
            if (
                _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryCode) &&
                _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix) &&
                _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemNumber) &&
                _stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemType)
            ) {
              _tmpPhoneNumberItem = null
            } else {
              val _tmpCountryCode_1: String?
              if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryCode)) {
                _tmpCountryCode_1 = null
              } else {
                _tmpCountryCode_1 = _stmt.getText(_columnIndexOfEmergencyContactPhoneNumberItemCountryCode)
              }
              val _tmpCountryPrefix_1: String?
              if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix)) {
                _tmpCountryPrefix_1 = null
              } else {
                _tmpCountryPrefix_1 = _stmt.getText(_columnIndexOfEmergencyContactPhoneNumberItemCountryPrefix)
              }
              val _tmpNumber: String
              // The number is read as non-null text, unlike the other phone item fields.
              _tmpNumber = _stmt.getText(_columnIndexOfEmergencyContactPhoneNumberItemNumber)
              val _tmpType: PhoneType?
              if (_stmt.isNull(_columnIndexOfEmergencyContactPhoneNumberItemType)) {
                _tmpType = null
              } else {
                _tmpType =
                    __PhoneType_stringToEnum(_stmt.getText(_columnIndexOfEmergencyContactPhoneNumberItemType))
              }
              _tmpPhoneNumberItem =
                  PhoneNumberItem(_tmpCountryCode_1,_tmpCountryPrefix_1,_tmpNumber,_tmpType)
            }
            _tmpEmergencyContact =
                EmergencyContact(_tmpContactName,_tmpCountryCode,_tmpCountryPrefix,_tmpPhoneNumber,_tmpPhoneNumberItem,_tmpStatus)
          }
          val _tmpOtherInformation: OtherInformation?
          val _tmpAnalyticsToken: String?
          if (_stmt.isNull(_columnIndexOfOtherInformationAnalyticsToken)) {
            _tmpAnalyticsToken = null
          } else {
            _tmpAnalyticsToken = _stmt.getText(_columnIndexOfOtherInformationAnalyticsToken)
          }
          // OtherInformation is always constructed, even when the analytics token is NULL, so
          // callers never see a null wrapper.
          _tmpOtherInformation = OtherInformation(_tmpAnalyticsToken)
          // Travel requirements are always built. Each required flag is stored as an integer where
          // 0 means false and anything else means true. A NULL flag would read as 0 and so as
          // false.
          val _tmpTravelRequirements: TravelRequirementsEligibilities
          val _tmpDestinationAddress: Eligibility
          val _tmpRequired: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsDestinationAddressRequired).toInt()
          _tmpRequired = _tmp_7 != 0
          val _tmpStatus_1: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsDestinationAddressStatus)) {
            _tmpStatus_1 = null
          } else {
            _tmpStatus_1 =
                __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsDestinationAddressStatus))
          }
          // The status may be null while the required flag is still set.
          _tmpDestinationAddress = Eligibility(_tmpRequired,_tmpStatus_1)
          val _tmpEmergencyContactDetails: Eligibility
          val _tmpRequired_1: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsRequired).toInt()
          _tmpRequired_1 = _tmp_8 != 0
          val _tmpStatus_2: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsStatus)) {
            _tmpStatus_2 = null
          } else {
            _tmpStatus_2 =
                __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsEmergencyContactDetailsStatus))
          }
          _tmpEmergencyContactDetails = Eligibility(_tmpRequired_1,_tmpStatus_2)
          val _tmpPassengerInformation: Eligibility
          val _tmpRequired_2: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsPassengerInformationRequired).toInt()
          _tmpRequired_2 = _tmp_9 != 0
          val _tmpStatus_3: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsPassengerInformationStatus)) {
            _tmpStatus_3 = null
          } else {
            _tmpStatus_3 =
                __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsPassengerInformationStatus))
          }
          _tmpPassengerInformation = Eligibility(_tmpRequired_2,_tmpStatus_3)
          val _tmpResidencyAddress: Eligibility
          val _tmpRequired_3: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsResidencyAddressRequired).toInt()
          _tmpRequired_3 = _tmp_10 != 0
          val _tmpStatus_4: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsResidencyAddressStatus)) {
            _tmpStatus_4 = null
          } else {
            _tmpStatus_4 =
                __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsResidencyAddressStatus))
          }
          _tmpResidencyAddress = Eligibility(_tmpRequired_3,_tmpStatus_4)
          val _tmpTravelDocument: Eligibility
          val _tmpRequired_4: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfEligibilitiesTravelRequirementsTravelDocumentRequired).toInt()
          _tmpRequired_4 = _tmp_11 != 0
          val _tmpStatus_5: CompletionStatus?
          if (_stmt.isNull(_columnIndexOfEligibilitiesTravelRequirementsTravelDocumentStatus)) {
            _tmpStatus_5 = null
          } else {
            _tmpStatus_5 =
                __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesTravelRequirementsTravelDocumentStatus))
          }
          _tmpTravelDocument = Eligibility(_tmpRequired_4,_tmpStatus_5)
          _tmpTravelRequirements =
              TravelRequirementsEligibilities(_tmpDestinationAddress,_tmpEmergencyContactDetails,_tmpPassengerInformation,_tmpResidencyAddress,_tmpTravelDocument)
          // The service catalog block is always built, and its id is read as non-null text. A NULL
          // reason is kept as null rather than mapped to an enum value.
          val _tmpServiceCatalog: ServiceCatalogEligibility
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_columnIndexOfEligibilitiesServiceCatalaogId)
          val _tmpIsAllowedToUse: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfEligibilitiesServiceCatalaogIsAllowedToUse).toInt()
          _tmpIsAllowedToUse = _tmp_12 != 0
          val _tmpReason: ObdarioServiceCatalogEligibilityReason?
          if (_stmt.isNull(_columnIndexOfEligibilitiesServiceCatalaogReason)) {
            _tmpReason = null
          } else {
            _tmpReason =
                __ObdarioServiceCatalogEligibilityReason_stringToEnum(_stmt.getText(_columnIndexOfEligibilitiesServiceCatalaogReason))
          }
          _tmpServiceCatalog = ServiceCatalogEligibility(_tmpId_1,_tmpIsAllowedToUse,_tmpReason)
          val _tmpDictionary: CheckInEmbedded?
          if (!(_stmt.isNull(_columnIndexOfCheckInDictionaryJourney))) {
            val _tmpCheckInObdarioDictionary: ObdarioCheckInDictionary?
            if (!(_stmt.isNull(_columnIndexOfCheckInDictionaryJourney))) {
              val _tmp_13: String
              _tmp_13 = _stmt.getText(_columnIndexOfCheckInDictionaryJourney)
              val _tmp_14: Map<String, String>
              _tmp_14 = __simpleConverters.jsonToStringToStringMap(_tmp_13)
              _tmpCheckInObdarioDictionary = ObdarioCheckInDictionary(_tmp_14)
            } else {
              _tmpCheckInObdarioDictionary = null
            }
            _tmpDictionary = CheckInEmbedded(_tmpCheckInObdarioDictionary)
          } else {
            _tmpDictionary = null
          }
          val _tmpOrderEntity: OrderEntity
          // Constructor arguments are positional, so their order must match the OrderEntity
          // constructor exactly.
          _tmpOrderEntity =
              OrderEntity(_tmpId,_tmpControlData,_tmpCreationDateTime,_tmpEmergencyContact,_tmpHash,_tmpOrderChangeId,_tmpOtherInformation,_tmpPrimaryTravelerId,_tmpServiceFlow,_tmpTravelRequirements,_tmpServiceCatalog,_tmpUpdatedAt,_tmpDictionary)
          // These lookups cannot fail for this row, because the first pass inserted every id
          // returned by the query.
          val _tmpAcknowledgeCollection: ArrayList<AcknowledgeEligibilityEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpAcknowledgeCollection = _collectionAcknowledge.getValue(_tmpKey_1)
          val _tmpChangeCollection: ArrayList<ChangeEligibilityEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpChangeCollection = _collectionChange.getValue(_tmpKey_2)
          val _tmpCheckInCollection: ArrayList<CheckInEligibilityEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          _tmpCheckInCollection = _collectionCheckIn.getValue(_tmpKey_3)
          val _tmpDisruptionRebookingCollection:
              ArrayList<DisruptionRebookingEligibilityEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          _tmpDisruptionRebookingCollection = _collectionDisruptionRebooking.getValue(_tmpKey_4)
          val _tmpInvoluntaryCancelCollection:
              ArrayList<InvoluntaryCancelEligibilityEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          _tmpInvoluntaryCancelCollection = _collectionInvoluntaryCancel.getValue(_tmpKey_5)
          val _tmpCheckInFlightTravelerCollection:
              ArrayList<CheckInFlightTravelerEligibilityEntity>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfId)
          _tmpCheckInFlightTravelerCollection = _collectionCheckInFlightTraveler.getValue(_tmpKey_6)
          val _tmpServiceCatalogCategoryCollection:
              ArrayList<ServiceCatalogCategoryEligibilityEntity>
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfId)
          _tmpServiceCatalogCategoryCollection =
              _collectionServiceCatalogCategory.getValue(_tmpKey_7)
          val _tmpTravelReadyCollection: ArrayList<TravelReadyEligibilityEntity>
          val _tmpKey_8: String
          _tmpKey_8 = _stmt.getText(_columnIndexOfId)
          _tmpTravelReadyCollection = _collectionTravelReady.getValue(_tmpKey_8)
          val _tmpVoluntaryCancelCollection:
              ArrayList<VoluntaryCancelEligibilityEntity>
          val _tmpKey_9: String
          _tmpKey_9 = _stmt.getText(_columnIndexOfId)
          _tmpVoluntaryCancelCollection = _collectionVoluntaryCancel.getValue(_tmpKey_9)
          val _tmpServiceCatalogCategoryFragmentPassengerCollection:
              ArrayList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>
          val _tmpKey_10: String
          _tmpKey_10 = _stmt.getText(_columnIndexOfId)
          _tmpServiceCatalogCategoryFragmentPassengerCollection =
              _collectionServiceCatalogCategoryFragmentPassenger.getValue(_tmpKey_10)
          val _tmpBound: ArrayList<ObdarioBoundItemEntityWithAll>
          val _tmpKey_11: String
          _tmpKey_11 = _stmt.getText(_columnIndexOfId)
          _tmpBound = _collectionBound.getValue(_tmpKey_11)
          val _tmpPassenger: ArrayList<PassengerEntityWithAll>
          val _tmpKey_12: String
          _tmpKey_12 = _stmt.getText(_columnIndexOfId)
          _tmpPassenger = _collectionPassenger.getValue(_tmpKey_12)
          val _tmpFlightData: ArrayList<FlightDataEntity>
          val _tmpKey_13: String
          _tmpKey_13 = _stmt.getText(_columnIndexOfId)
          _tmpFlightData = _collectionFlightData.getValue(_tmpKey_13)
          // Arguments are positional and must follow the constructor order of
          // PassengersWithEligibilitiesRelation.
          _result =
              PassengersWithEligibilitiesRelation(_tmpOrderEntity,_tmpAcknowledgeCollection,_tmpChangeCollection,_tmpCheckInCollection,_tmpDisruptionRebookingCollection,_tmpInvoluntaryCancelCollection,_tmpCheckInFlightTravelerCollection,_tmpServiceCatalogCategoryCollection,_tmpTravelReadyCollection,_tmpVoluntaryCancelCollection,_tmpServiceCatalogCategoryFragmentPassengerCollection,_tmpBound,_tmpPassenger,_tmpFlightData)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is closed even when reading or conversion throws.
        _stmt.close()
      }
    }
  }

}
