package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.FlightDataEntity
import com.obdario.data.order.local.entity.LocationEntityWithAll
import com.obdario.data.order.local.entity.OrderEntity
import com.obdario.data.order.local.entity.OrderEntity.ControlData
import com.obdario.data.order.local.entity.OrderEntity.EmergencyContact
import com.obdario.data.order.local.entity.OrderEntity.EmergencyContact.PhoneNumberItem
import com.obdario.data.order.local.entity.OrderEntity.OtherInformation
import com.obdario.data.order.local.entity.OrderListItemRelation
import com.obdario.data.order.local.entity.PassengerEntityWithAll
import com.obdario.data.order.local.entity.ServiceCatalogEligibility
import com.obdario.data.order.local.entity.TravelRequirementsEligibilities
import com.obdario.data.order.local.entity.TravelRequirementsEligibilities.Eligibility
import com.obdario.data.order.model.db.entity.CheckInEmbedded
import com.obdario.data.order.model.db.entity.ObdarioBoundItemEntityWithAll
import com.obdario.data.order.model.shared.ObdarioCheckInDictionary
import kotlinx.coroutines.flow.Flow
import java.time.Instant
import java.time.OffsetDateTime

/**
 * Room DAO implementation for orders. Every query runs through the supplied RoomDatabase, and
 * column values are converted with one shared SimpleConverters instance.
 */
class OrderDao_Impl(
    __db: RoomDatabase,
) : OrderDao {
    private val __db: RoomDatabase

    private val __simpleConverters: SimpleConverters = SimpleConverters()

    init {
        this.__db = __db
    }

    /**
     * Emits every order together with its passengers, locations, bounds and flight data. Room runs
     * the query again and emits a new list whenever any table in the list below changes. If a
     * table that feeds OrderListItemRelation is left out of that list, changes to it will not
     * refresh the observers.
     */
    override fun observeOrderListEntities(): Flow<List<OrderListItemRelation>> {
        val _sql = "SELECT * FROM `order`"
        // The second argument is true, so the query and all relation fetches run in one
        // transaction. The order rows and their related rows therefore come from the same snapshot
        // of the database.
        return createFlow(
            __db,
            true,
            arrayOf(
                "frequent_flyer_card",
                "document",
                "phone_number",
                "passenger",
                "responsive_image_link",
                "location",
                "obdario_free_baggage_allowance",
                "flight",
                "bound",
                "flight_data",
                "order",
            ),
        ) { _connection ->
            val _stmt = _connection.prepare(_sql)
            // Columns are looked up by name, and a missing column throws at once. Renaming an
            // entity field or an embedded prefix therefore needs a matching change in these
            // strings.
            try {
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCreationDateTime = getColumnIndexOrThrow(_stmt, "creationDateTime")
                val _columnIndexOfHash = getColumnIndexOrThrow(_stmt, "hash")
                val _columnIndexOfOrderChangeId = getColumnIndexOrThrow(_stmt, "orderChangeId")
                val _columnIndexOfPrimaryTravelerId = getColumnIndexOrThrow(_stmt, "primaryTravelerId")
                val _columnIndexOfServiceFlow = getColumnIndexOrThrow(_stmt, "serviceFlow")
                val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDestinationCountryCode =
                    getColumnIndexOrThrow(
                        _stmt,
                        "controlData_destinationCountryCode",
                    )
                val _columnIndexOfDestinationLocationCode =
                    getColumnIndexOrThrow(
                        _stmt,
                        "controlData_destinationLocationCode",
                    )
                val _columnIndexOfEmailRegex = getColumnIndexOrThrow(_stmt, "controlData_emailRegex")
                val _columnIndexOfMarket = getColumnIndexOrThrow(_stmt, "controlData_market")
                val _columnIndexOfNameRegex = getColumnIndexOrThrow(_stmt, "controlData_nameRegex")
                val _columnIndexOfOfficeId = getColumnIndexOrThrow(_stmt, "controlData_officeId")
                val _columnIndexOfOriginCountryCode =
                    getColumnIndexOrThrow(
                        _stmt,
                        "controlData_originCountryCode",
                    )
                val _columnIndexOfOriginLocationCode =
                    getColumnIndexOrThrow(
                        _stmt,
                        "controlData_originLocationCode",
                    )
                val _columnIndexOfPhoneNumberRegex =
                    getColumnIndexOrThrow(
                        _stmt,
                        "controlData_phoneNumberRegex",
                    )
                val _columnIndexOfSellAncillariesInbound =
                    getColumnIndexOrThrow(
                        _stmt,
                        "controlData_sellAncillariesInbound",
                    )
                val _columnIndexOfSellAncillariesOutbound =
                    getColumnIndexOrThrow(
                        _stmt,
                        "controlData_sellAncillariesOutbound",
                    )
                val _columnIndexOfSellAncillariesPerFlight =
                    getColumnIndexOrThrow(
                        _stmt,
                        "controlData_sellAncillariesPerFlight",
                    )
                val _columnIndexOfSellBagsInbound =
                    getColumnIndexOrThrow(
                        _stmt,
                        "controlData_sellBagsInbound",
                    )
                val _columnIndexOfSellBagsOutbound =
                    getColumnIndexOrThrow(
                        _stmt,
                        "controlData_sellBagsOutbound",
                    )
                val _columnIndexOfContactName = getColumnIndexOrThrow(_stmt, "emergencyContact_contactName")
                val _columnIndexOfCountryCode = getColumnIndexOrThrow(_stmt, "emergencyContact_countryCode")
                val _columnIndexOfCountryPrefix = getColumnIndexOrThrow(_stmt, "emergencyContact_countryPrefix")
                val _columnIndexOfPhoneNumber = getColumnIndexOrThrow(_stmt, "emergencyContact_phoneNumber")
                val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "emergencyContact_status")
                val _columnIndexOfCountryCode_emergencyContact_phoneNumberItem =
                    getColumnIndexOrThrow(
                        _stmt,
                        "emergencyContact_phoneNumberItem_countryCode",
                    )
                val _columnIndexOfCountryPrefix_emergencyContact_phoneNumberItem =
                    getColumnIndexOrThrow(
                        _stmt,
                        "emergencyContact_phoneNumberItem_countryPrefix",
                    )
                val _columnIndexOfNumber_emergencyContact_phoneNumberItem =
                    getColumnIndexOrThrow(
                        _stmt,
                        "emergencyContact_phoneNumberItem_number",
                    )
                val _columnIndexOfType_emergencyContact_phoneNumberItem =
                    getColumnIndexOrThrow(
                        _stmt,
                        "emergencyContact_phoneNumberItem_type",
                    )
                val _columnIndexOfAnalyticsToken = getColumnIndexOrThrow(_stmt, "otherInformation_analyticsToken")
                val _columnIndexOfRequired = getColumnIndexOrThrow(_stmt, "eligibilities_travelRequirements_destinationAddress_required")
                val _columnIndexOfStatus_travelRequirements_destinationAddress =
                    getColumnIndexOrThrow(
                        _stmt,
                        "eligibilities_travelRequirements_destinationAddress_status",
                    )
                val _columnIndexOfRequired_travelRequirements_emergencyContactDetails =
                    getColumnIndexOrThrow(
                        _stmt,
                        "eligibilities_travelRequirements_emergencyContactDetails_required",
                    )
                val _columnIndexOfStatus_travelRequirements_emergencyContactDetails =
                    getColumnIndexOrThrow(
                        _stmt,
                        "eligibilities_travelRequirements_emergencyContactDetails_status",
                    )
                val _columnIndexOfRequired_travelRequirements_passengerInformation =
                    getColumnIndexOrThrow(
                        _stmt,
                        "eligibilities_travelRequirements_passengerInformation_required",
                    )
                val _columnIndexOfStatus_travelRequirements_passengerInformation =
                    getColumnIndexOrThrow(
                        _stmt,
                        "eligibilities_travelRequirements_passengerInformation_status",
                    )
                val _columnIndexOfRequired_travelRequirements_residencyAddress =
                    getColumnIndexOrThrow(
                        _stmt,
                        "eligibilities_travelRequirements_residencyAddress_required",
                    )
                val _columnIndexOfStatus_travelRequirements_residencyAddress =
                    getColumnIndexOrThrow(
                        _stmt,
                        "eligibilities_travelRequirements_residencyAddress_status",
                    )
                val _columnIndexOfRequired_travelRequirements_travelDocument =
                    getColumnIndexOrThrow(
                        _stmt,
                        "eligibilities_travelRequirements_travelDocument_required",
                    )
                val _columnIndexOfStatus_travelRequirements_travelDocument =
                    getColumnIndexOrThrow(
                        _stmt,
                        "eligibilities_travelRequirements_travelDocument_status",
                    )
                val _columnIndexOfId_serviceCatalaog = getColumnIndexOrThrow(_stmt, "eligibilities_serviceCatalaog_id")
                val _columnIndexOfIsAllowedToUse =
                    getColumnIndexOrThrow(
                        _stmt,
                        "eligibilities_serviceCatalaog_isAllowedToUse",
                    )
                val _columnIndexOfReason = getColumnIndexOrThrow(_stmt, "eligibilities_serviceCatalaog_reason")
                val _columnIndexOfJourney = getColumnIndexOrThrow(_stmt, "check_in_dictionary_journey")
                // Each map goes from an order id to the related rows for that order. The maps are
                // filled with empty lists here and then loaded in bulk by the fetch helpers before
                // any OrderListItemRelation is built.
                val _collectionPassenger = ArrayMap<String, ArrayList<PassengerEntityWithAll>>()
                val _collectionLocation = ArrayMap<String, ArrayList<LocationEntityWithAll>>()
                val _collectionBound = ArrayMap<String, ArrayList<ObdarioBoundItemEntityWithAll>>()
                val _collectionFlightData =
                    ArrayMap<String, ArrayList<FlightDataEntity>>()
                // First pass: collect the order ids so the related rows can be loaded in bulk.
                while (_stmt.step()) {
                    // An id seen twice keeps the list created the first time. Duplicate order ids
                    // never reset a collection that has already been made.
                    val _tmpKey = _stmt.getText(_columnIndexOfId)
                    if (!_collectionPassenger.containsKey(_tmpKey)) {
                        _collectionPassenger[_tmpKey] = arrayListOf()
                    }
                    val _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                    if (!_collectionLocation.containsKey(_tmpKey_1)) {
                        _collectionLocation[_tmpKey_1] = arrayListOf()
                    }
                    val _tmpKey_2 = _stmt.getText(_columnIndexOfId)
                    if (!_collectionBound.containsKey(_tmpKey_2)) {
                        _collectionBound[_tmpKey_2] = arrayListOf()
                    }
                    val _tmpKey_3 = _stmt.getText(_columnIndexOfId)
                    if (!_collectionFlightData.containsKey(_tmpKey_3)) {
                        _collectionFlightData[_tmpKey_3] = arrayListOf()
                    }
                }
                // The statement is rewound so the second loop reads the same rows again from the
                // start. Without the reset the second loop would produce an empty result.
                _stmt.reset()
                // The related rows are fetched only after every order id is known. This takes one
                // batched query per relation instead of one query per order.
                __fetchRelationshippassengerAscomObdarioDataOrderLocalEntityPassengerEntityWithAll(_connection, _collectionPassenger)
                __fetchRelationshiplocationAscomObdarioDataOrderLocalEntityLocationEntityWithAll(_connection, _collectionLocation)
                __fetchRelationshipboundAscomObdarioDataOrderModelDbEntityObdarioBoundItemEntityWithAll(_connection, _collectionBound)
                __fetchRelationshipflightDataAscomObdarioDataOrderLocalEntityFlightDataEntity(_connection, _collectionFlightData)
                val _result = mutableListOf<OrderListItemRelation>()
                // Second pass: build each order entity and attach the related lists collected
                // above.
                while (_stmt.step()) {
                    val _item: OrderListItemRelation
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCreationDateTime: OffsetDateTime?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfCreationDateTime)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfCreationDateTime)
                    }
                    // A null text stays null and is never handed to the converter.
                    _tmpCreationDateTime = if (_tmp == null) null else __simpleConverters.stringToOffsetDateTime(_tmp)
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
                    val _tmpServiceFlow: com.obdario.data.order.model.shared.ServiceFlow?
                    if (_stmt.isNull(_columnIndexOfServiceFlow)) {
                        _tmpServiceFlow = null
                    } else {
                        _tmpServiceFlow =
                            __ServiceFlow_stringToEnum(_stmt.getText(_columnIndexOfServiceFlow))
                    }
                    // updatedAt is read as a Long with no null check and converted by
                    // longToInstant. The column is expected to always hold a value.
                    val _tmpUpdatedAt: Instant
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
                    _tmpUpdatedAt = __simpleConverters.longToInstant(_tmp_1)
                    // The embedded ControlData is null only when all fourteen of its columns are
                    // null. If any one column is set, the object is built and the other fields are
                    // left null.
                    val _tmpControlData: ControlData?
                    if (_stmt.isNull(_columnIndexOfDestinationCountryCode) &&
                        _stmt.isNull(_columnIndexOfDestinationLocationCode) &&
                        _stmt.isNull(_columnIndexOfEmailRegex) &&
                        _stmt.isNull(_columnIndexOfMarket) &&
                        _stmt.isNull(_columnIndexOfNameRegex) &&
                        _stmt.isNull(_columnIndexOfOfficeId) &&
                        _stmt.isNull(_columnIndexOfOriginCountryCode) &&
                        _stmt.isNull(_columnIndexOfOriginLocationCode) &&
                        _stmt.isNull(_columnIndexOfPhoneNumberRegex) &&
                        _stmt.isNull(_columnIndexOfSellAncillariesInbound) &&
                        _stmt.isNull(_columnIndexOfSellAncillariesOutbound) &&
                        _stmt.isNull(_columnIndexOfSellAncillariesPerFlight) &&
                        _stmt.isNull(_columnIndexOfSellBagsInbound) &&
                        _stmt.isNull(_columnIndexOfSellBagsOutbound)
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
                        val _tmpSellAncillariesInbound: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfSellAncillariesInbound)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfSellAncillariesInbound).toInt()
                        }
                        // Booleans are stored as integers: 0 maps to false and any other value
                        // maps to true, so 2 also becomes true. A null column stays null rather
                        // than becoming false.
                        _tmpSellAncillariesInbound = _tmp_2?.let { it != 0 }
                        val _tmpSellAncillariesOutbound: Boolean?
                        val _tmp_3: Int?
                        if (_stmt.isNull(_columnIndexOfSellAncillariesOutbound)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getLong(_columnIndexOfSellAncillariesOutbound).toInt()
                        }
                        _tmpSellAncillariesOutbound = _tmp_3?.let { it != 0 }
                        val _tmpSellAncillariesPerFlight: Map<String, Boolean>?
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfSellAncillariesPerFlight)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfSellAncillariesPerFlight)
                        }
                        // The per-flight flags are kept as JSON text and parsed into a Map<String,
                        // Boolean> only when the column is not null.
                        _tmpSellAncillariesPerFlight = _tmp_4?.let { __simpleConverters.jsonToStringToBooleanMap(it) }
                        val _tmpSellBagsInbound: Boolean?
                        val _tmp_5: Int?
                        if (_stmt.isNull(_columnIndexOfSellBagsInbound)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getLong(_columnIndexOfSellBagsInbound).toInt()
                        }
                        _tmpSellBagsInbound = _tmp_5?.let { it != 0 }
                        val _tmpSellBagsOutbound: Boolean?
                        val _tmp_6: Int?
                        if (_stmt.isNull(_columnIndexOfSellBagsOutbound)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt.getLong(_columnIndexOfSellBagsOutbound).toInt()
                        }
                        _tmpSellBagsOutbound = _tmp_6?.let { it != 0 }
                        _tmpControlData =
                            ControlData(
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
                    // The emergency contact is null only when all its own columns and all its
                    // nested phone-number columns are null. A phone-number item alone is enough to
                    // create the contact.
                    val _tmpEmergencyContact: EmergencyContact?
                    if (_stmt.isNull(_columnIndexOfContactName) &&
                        _stmt.isNull(_columnIndexOfCountryCode) &&
                        _stmt.isNull(_columnIndexOfCountryPrefix) &&
                        _stmt.isNull(_columnIndexOfPhoneNumber) &&
                        _stmt.isNull(_columnIndexOfStatus) &&
                        _stmt.isNull(_columnIndexOfCountryCode_emergencyContact_phoneNumberItem) &&
                        _stmt.isNull(_columnIndexOfCountryPrefix_emergencyContact_phoneNumberItem) &&
                        _stmt.isNull(_columnIndexOfNumber_emergencyContact_phoneNumberItem) &&
                        _stmt.isNull(_columnIndexOfType_emergencyContact_phoneNumberItem)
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
                        val _tmpStatus: com.obdario.data.order.model.shared.CompletionStatus?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus =
                                __CompletionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                        }
                        // The nested phone-number item follows the same rule on its four columns:
                        // it is null only if all four are null.
                        val _tmpPhoneNumberItem: PhoneNumberItem?
                        if (_stmt.isNull(_columnIndexOfCountryCode_emergencyContact_phoneNumberItem) &&
                            _stmt.isNull(_columnIndexOfCountryPrefix_emergencyContact_phoneNumberItem) &&
                            _stmt.isNull(_columnIndexOfNumber_emergencyContact_phoneNumberItem) &&
                            _stmt.isNull(_columnIndexOfType_emergencyContact_phoneNumberItem)
                        ) {
                            _tmpPhoneNumberItem = null
                        } else {
                            val _tmpCountryCode_1: String?
                            if (_stmt.isNull(_columnIndexOfCountryCode_emergencyContact_phoneNumberItem)) {
                                _tmpCountryCode_1 = null
                            } else {
                                _tmpCountryCode_1 =
                                    _stmt.getText(_columnIndexOfCountryCode_emergencyContact_phoneNumberItem)
                            }
                            val _tmpCountryPrefix_1: String?
                            if (_stmt.isNull(_columnIndexOfCountryPrefix_emergencyContact_phoneNumberItem)) {
                                _tmpCountryPrefix_1 = null
                            } else {
                                _tmpCountryPrefix_1 =
                                    _stmt.getText(_columnIndexOfCountryPrefix_emergencyContact_phoneNumberItem)
                            }
                            val _tmpNumber: String
                            _tmpNumber = _stmt.getText(_columnIndexOfNumber_emergencyContact_phoneNumberItem)
                            val _tmpType: com.obdario.data.order.model.shared.PhoneType?
                            if (_stmt.isNull(_columnIndexOfType_emergencyContact_phoneNumberItem)) {
                                _tmpType = null
                            } else {
                                _tmpType =
                                    __PhoneType_stringToEnum(
                                        _stmt.getText(
                                            _columnIndexOfType_emergencyContact_phoneNumberItem,
                                        ),
                                    )
                            }
                            _tmpPhoneNumberItem =
                                PhoneNumberItem(
                                    countryCode = _tmpCountryCode_1,
                                    countryPrefix = _tmpCountryPrefix_1,
                                    number = _tmpNumber,
                                    type = _tmpType,
                                )
                        }
                        _tmpEmergencyContact =
                            EmergencyContact(
                                contactName = _tmpContactName,
                                countryCode = _tmpCountryCode,
                                countryPrefix = _tmpCountryPrefix,
                                phoneNumber = _tmpPhoneNumber,
                                phoneNumberItem = _tmpPhoneNumberItem,
                                status = _tmpStatus,
                            )
                    }
                    // OtherInformation is always built, even when its only column, analyticsToken,
                    // is null.
                    val _tmpOtherInformation: OtherInformation
                    val _tmpAnalyticsToken: String?
                    if (_stmt.isNull(_columnIndexOfAnalyticsToken)) {
                        _tmpAnalyticsToken = null
                    } else {
                        _tmpAnalyticsToken = _stmt.getText(_columnIndexOfAnalyticsToken)
                    }
                    _tmpOtherInformation = OtherInformation(analyticsToken = _tmpAnalyticsToken)
                    // The eligibilities are always present. Each required flag is read as a
                    // non-null integer, where 0 means false. Each status may be null.
                    val _tmpEligibilities: TravelRequirementsEligibilities
                    val _tmpDestinationAddress: Eligibility
                    val _tmpRequired: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfRequired).toInt()
                    _tmpRequired = _tmp_7 != 0
                    val _tmpStatus_1: com.obdario.data.order.model.shared.CompletionStatus?
                    if (_stmt.isNull(_columnIndexOfStatus_travelRequirements_destinationAddress)) {
                        _tmpStatus_1 = null
                    } else {
                        _tmpStatus_1 =
                            __CompletionStatus_stringToEnum(
                                _stmt.getText(
                                    _columnIndexOfStatus_travelRequirements_destinationAddress,
                                ),
                            )
                    }
                    _tmpDestinationAddress =
                        Eligibility(required = _tmpRequired, status = _tmpStatus_1)
                    val _tmpEmergencyContactDetails: Eligibility
                    val _tmpRequired_1: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfRequired_travelRequirements_emergencyContactDetails).toInt()
                    _tmpRequired_1 = _tmp_8 != 0
                    val _tmpStatus_2: com.obdario.data.order.model.shared.CompletionStatus?
                    if (_stmt.isNull(_columnIndexOfStatus_travelRequirements_emergencyContactDetails)) {
                        _tmpStatus_2 = null
                    } else {
                        _tmpStatus_2 =
                            __CompletionStatus_stringToEnum(
                                _stmt.getText(
                                    _columnIndexOfStatus_travelRequirements_emergencyContactDetails,
                                ),
                            )
                    }
                    _tmpEmergencyContactDetails =
                        Eligibility(required = _tmpRequired_1, status = _tmpStatus_2)
                    val _tmpPassengerInformation: Eligibility
                    val _tmpRequired_2: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(_columnIndexOfRequired_travelRequirements_passengerInformation).toInt()
                    _tmpRequired_2 = _tmp_9 != 0
                    val _tmpStatus_3: com.obdario.data.order.model.shared.CompletionStatus?
                    if (_stmt.isNull(_columnIndexOfStatus_travelRequirements_passengerInformation)) {
                        _tmpStatus_3 = null
                    } else {
                        _tmpStatus_3 =
                            __CompletionStatus_stringToEnum(
                                _stmt.getText(
                                    _columnIndexOfStatus_travelRequirements_passengerInformation,
                                ),
                            )
                    }
                    _tmpPassengerInformation =
                        Eligibility(required = _tmpRequired_2, status = _tmpStatus_3)
                    val _tmpResidencyAddress: Eligibility
                    val _tmpRequired_3: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _stmt.getLong(_columnIndexOfRequired_travelRequirements_residencyAddress).toInt()
                    _tmpRequired_3 = _tmp_10 != 0
                    val _tmpStatus_4: com.obdario.data.order.model.shared.CompletionStatus?
                    if (_stmt.isNull(_columnIndexOfStatus_travelRequirements_residencyAddress)) {
                        _tmpStatus_4 = null
                    } else {
                        _tmpStatus_4 =
                            __CompletionStatus_stringToEnum(
                                _stmt.getText(
                                    _columnIndexOfStatus_travelRequirements_residencyAddress,
                                ),
                            )
                    }
                    _tmpResidencyAddress =
                        Eligibility(required = _tmpRequired_3, status = _tmpStatus_4)
                    val _tmpTravelDocument: Eligibility
                    val _tmpRequired_4: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(_columnIndexOfRequired_travelRequirements_travelDocument).toInt()
                    _tmpRequired_4 = _tmp_11 != 0
                    val _tmpStatus_5: com.obdario.data.order.model.shared.CompletionStatus?
                    if (_stmt.isNull(_columnIndexOfStatus_travelRequirements_travelDocument)) {
                        _tmpStatus_5 = null
                    } else {
                        _tmpStatus_5 =
                            __CompletionStatus_stringToEnum(
                                _stmt.getText(
                                    _columnIndexOfStatus_travelRequirements_travelDocument,
                                ),
                            )
                    }
                    _tmpTravelDocument = Eligibility(required = _tmpRequired_4, status = _tmpStatus_5)
                    _tmpEligibilities =
                        TravelRequirementsEligibilities(
                            destinationAddress = _tmpDestinationAddress,
                            emergencyContactDetails = _tmpEmergencyContactDetails,
                            passengerInformation = _tmpPassengerInformation,
                            residencyAddress = _tmpResidencyAddress,
                            travelDocument = _tmpTravelDocument,
                        )
                    // The service-catalogue eligibility is always built. Its id and its
                    // isAllowedToUse flag are read without null checks, and its reason may be
                    // null.
                    val _tmpServiceCatalaog: ServiceCatalogEligibility
                    val _tmpId_1: String
                    _tmpId_1 = _stmt.getText(_columnIndexOfId_serviceCatalaog)
                    val _tmpIsAllowedToUse: Boolean
                    val _tmp_12: Int
                    _tmp_12 = _stmt.getLong(_columnIndexOfIsAllowedToUse).toInt()
                    _tmpIsAllowedToUse = _tmp_12 != 0
                    val _tmpReason: com.obdario.data.order.model.shared.ObdarioServiceCatalogEligibilityReason?
                    if (_stmt.isNull(_columnIndexOfReason)) {
                        _tmpReason = null
                    } else {
                        _tmpReason =
                            __ObdarioServiceCatalogEligibilityReason_stringToEnum(
                                _stmt.getText(_columnIndexOfReason),
                            )
                    }
                    _tmpServiceCatalaog =
                        ServiceCatalogEligibility(
                            id = _tmpId_1,
                            isAllowedToUse = _tmpIsAllowedToUse,
                            reason = _tmpReason,
                        )
                    // CheckInEmbedded is created only when the journey column is not null. A null
                    // journey makes the whole embedded value null, not an empty dictionary.
                    val _tmpCheckInEmbedded: CheckInEmbedded?
                    if (!_stmt.isNull(_columnIndexOfJourney)) {
                        val _tmpCheckInDictionary: ObdarioCheckInDictionary?
                        if (!_stmt.isNull(_columnIndexOfJourney)) {
                            val _tmp_13: Map<String, String>?
                            val _tmp_14: String
                            _tmp_14 = _stmt.getText(_columnIndexOfJourney)
                            // The journey is stored as JSON text and parsed into a Map<String,
                            // String>.
                            _tmp_13 = __simpleConverters.jsonToStringToStringMap(_tmp_14)
                            _tmpCheckInDictionary = ObdarioCheckInDictionary(journey = _tmp_13)
                        } else {
                            _tmpCheckInDictionary = null
                        }
                        _tmpCheckInEmbedded = CheckInEmbedded(_tmpCheckInDictionary)
                    } else {
                        _tmpCheckInEmbedded = null
                    }
                    // Arguments are passed by position. Their order must match the OrderEntity
                    // constructor, which does not follow the order in which the columns were read.
                    val _tmpEntity =
                        OrderEntity(
                            _tmpId,
                            _tmpControlData,
                            _tmpCreationDateTime,
                            _tmpEmergencyContact,
                            _tmpHash,
                            _tmpOrderChangeId,
                            _tmpOtherInformation,
                            _tmpPrimaryTravelerId,
                            _tmpServiceFlow,
                            _tmpEligibilities,
                            _tmpServiceCatalaog,
                            _tmpUpdatedAt,
                            _tmpCheckInEmbedded,
                        )
                    val _tmpPassengerCollection: List<PassengerEntityWithAll>
                    val _key_1: String
                    _key_1 = _stmt.getText(_columnIndexOfId)
                    // getValue throws if the key is absent. Every id was inserted in the first
                    // pass over the same rows, so a lookup here finds a list, which may be empty
                    // when an order has no related rows.
                    _tmpPassengerCollection =
                        _collectionPassenger.getValue(_key_1)
                    val _tmpLocationCollection: List<LocationEntityWithAll>
                    val _key_2: String
                    _key_2 = _stmt.getText(_columnIndexOfId)
                    _tmpLocationCollection =
                        _collectionLocation.getValue(_key_2)
                    val _tmpBoundCollection: List<ObdarioBoundItemEntityWithAll>
                    val _key_3: String
                    _key_3 = _stmt.getText(_columnIndexOfId)
                    _tmpBoundCollection =
                        _collectionBound.getValue(_key_3)
                    val _tmpFlightDataCollection: List<FlightDataEntity>
                    val _key_4: String
                    _key_4 = _stmt.getText(_columnIndexOfId)
                    _tmpFlightDataCollection =
                        _collectionFlightData.getValue(_key_4)
                    _item =
                        OrderListItemRelation(
                            _tmpEntity,
                            _tmpPassengerCollection,
                            _tmpLocationCollection,
                            _tmpBoundCollection,
                            _tmpFlightDataCollection,
                        )
                    // Results keep the order in which the query returned the rows. The query has
                    // no ORDER BY, so that order is not guaranteed.
                    _result.add(_item)
                }
                return@createFlow _result
            } finally {
                // The statement is closed even when a lookup or conversion throws partway through.
                _stmt.close()
            }
        }
    }
}
