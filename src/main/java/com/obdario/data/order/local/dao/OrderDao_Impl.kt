package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.offers.converters.MobileOffersConverts
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.converters.MyBookingConverts
import com.obdario.data.order.local.converters.TravelExtrasConverter
import com.obdario.data.order.local.entity.OrderEntity
import com.obdario.data.order.local.entity.ServiceCatalogEligibility
import com.obdario.data.order.local.entity.TravelRequirementsEligibilities
import com.obdario.data.order.model.db.entity.CheckInEmbedded
import com.obdario.data.order.model.shared.CompletionStatus
import com.obdario.data.order.model.shared.ObdarioCheckInDictionary
import com.obdario.data.order.model.shared.ObdarioServiceCatalogEligibilityReason
import com.obdario.data.order.model.shared.PhoneType
import com.obdario.data.order.model.shared.ServiceFlow
import kotlin.reflect.KClass

/**
 * Room DAO for the order table; every write goes through one INSERT OR REPLACE statement built by
 * the adapter below.
 */
public class OrderDao_Impl(
    __db: RoomDatabase,
) : OrderDao {
    private val __simpleConverters: SimpleConverters = SimpleConverters()

    private val __mobileOffersConverts: MobileOffersConverts = MobileOffersConverts()

    private val __travelExtrasConverter: TravelExtrasConverter = TravelExtrasConverter()

    private val __myBookingConverts: MyBookingConverts = MyBookingConverts()

    private val __db: RoomDatabase

    private val __insertAdapterOfOrderEntity: EntityInsertAdapter<OrderEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfOrderEntity = object : EntityInsertAdapter<OrderEntity>() {
            // INSERT OR REPLACE means a row with the same primary key is deleted and rewritten, so
            // a repeat insert of an order overwrites every column rather than merging. The column
            // list fixes the 1-based bind indexes used in bind(): 45 columns, 45 placeholders, and
            // the two must stay in step.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `order` (`id`,`creationDateTime`,`hash`,`orderChangeId`,`primaryTravelerId`,`serviceFlow`,`updatedAt`,`controlData_destinationCountryCode`,`controlData_destinationLocationCode`,`controlData_emailRegex`,`controlData_market`,`controlData_nameRegex`,`controlData_officeId`,`controlData_originCountryCode`,`controlData_originLocationCode`,`controlData_phoneNumberRegex`,`controlData_sellAncillariesInbound`,`controlData_sellAncillariesOutbound`,`controlData_sellAncillariesPerFlight`,`controlData_sellBagsInbound`,`controlData_sellBagsOutbound`,`emergencyContact_contactName`,`emergencyContact_countryCode`,`emergencyContact_countryPrefix`,`emergencyContact_phoneNumber`,`emergencyContact_status`,`emergencyContact_phoneNumberItem_countryCode`,`emergencyContact_phoneNumberItem_countryPrefix`,`emergencyContact_phoneNumberItem_number`,`emergencyContact_phoneNumberItem_type`,`otherInformation_analyticsToken`,`eligibilities_travelRequirements_destinationAddress_required`,`eligibilities_travelRequirements_destinationAddress_status`,`eligibilities_travelRequirements_emergencyContactDetails_required`,`eligibilities_travelRequirements_emergencyContactDetails_status`,`eligibilities_travelRequirements_passengerInformation_required`,`eligibilities_travelRequirements_passengerInformation_status`,`eligibilities_travelRequirements_residencyAddress_required`,`eligibilities_travelRequirements_residencyAddress_status`,`eligibilities_travelRequirements_travelDocument_required`,`eligibilities_travelRequirements_travelDocument_status`,`eligibilities_serviceCatalaog_id`,`eligibilities_serviceCatalaog_isAllowedToUse`,`eligibilities_serviceCatalaog_reason`,`check_in_dictionary_journey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Each index from 1 to 45 is bound on every call, including the null branches. The
            // statement is reused across rows, so a skipped index would keep a value from an
            // earlier entity.
            protected override fun bind(statement: SQLiteStatement, entity: OrderEntity) {
                statement.bindText(1, entity.id)
                // The date-time is stored as text through the converter, and a null date-time
                // becomes SQL NULL without calling the converter.
                val _tmpCreationDateTime: String? = entity.creationDateTime?.let { __simpleConverters.offsetDateTimeToString(it) }
                if (_tmpCreationDateTime == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpCreationDateTime)
                }
                val _tmpHash: String? = entity.hash
                if (_tmpHash == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpHash)
                }
                val _tmpOrderChangeId: String? = entity.orderChangeId
                if (_tmpOrderChangeId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpOrderChangeId)
                }
                val _tmpPrimaryTravelerId: String? = entity.primaryTravelerId
                if (_tmpPrimaryTravelerId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpPrimaryTravelerId)
                }
                val _tmpServiceFlow: ServiceFlow? = entity.serviceFlow
                if (_tmpServiceFlow == null) {
                    statement.bindNull(6)
                } else {
                    // Enums are stored by their string form, so renaming an enum constant changes
                    // what is written and what older rows hold.
                    statement.bindText(6, __ServiceFlow_enumToString(_tmpServiceFlow))
                }
                // updatedAt has no null check and is bound as a long through instantToJson, so the
                // column always holds an integer.
                statement.bindLong(7, __simpleConverters.instantToJson(entity.updatedAt))
                val _tmpControlData: OrderEntity.ControlData? = entity.controlData
                // The controlData fields are flattened into columns 8 to 21. When controlData is
                // null, all fourteen are bound to NULL in the else branch.
                if (_tmpControlData != null) {
                    val _tmpDestinationCountryCode: String? = _tmpControlData.destinationCountryCode
                    if (_tmpDestinationCountryCode == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpDestinationCountryCode)
                    }
                    val _tmpDestinationLocationCode: String? = _tmpControlData.destinationLocationCode
                    if (_tmpDestinationLocationCode == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmpDestinationLocationCode)
                    }
                    val _tmpEmailRegex: String? = _tmpControlData.emailRegex
                    if (_tmpEmailRegex == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpEmailRegex)
                    }
                    val _tmpMarket: String? = _tmpControlData.market
                    if (_tmpMarket == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindText(11, _tmpMarket)
                    }
                    val _tmpNameRegex: String? = _tmpControlData.nameRegex
                    if (_tmpNameRegex == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindText(12, _tmpNameRegex)
                    }
                    val _tmpOfficeId: String? = _tmpControlData.officeId
                    if (_tmpOfficeId == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpOfficeId)
                    }
                    val _tmpOriginCountryCode: String? = _tmpControlData.originCountryCode
                    if (_tmpOriginCountryCode == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindText(14, _tmpOriginCountryCode)
                    }
                    val _tmpOriginLocationCode: String? = _tmpControlData.originLocationCode
                    if (_tmpOriginLocationCode == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindText(15, _tmpOriginLocationCode)
                    }
                    val _tmpPhoneNumberRegex: String? = _tmpControlData.phoneNumberRegex
                    if (_tmpPhoneNumberRegex == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindText(16, _tmpPhoneNumberRegex)
                    }
                    // A nullable Boolean is stored as 1, 0 or NULL. For example, true gives 1,
                    // false gives 0 and null gives NULL, so a missing flag stays distinct from
                    // false.
                    val _tmp: Int?
                    val _tmpSellAncillariesInbound: Boolean? = _tmpControlData.sellAncillariesInbound
                    if (_tmpSellAncillariesInbound == null) {
                        _tmp = null
                    } else {
                        _tmp = if (_tmpSellAncillariesInbound) 1 else 0
                    }
                    if (_tmp == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindLong(17, _tmp.toLong())
                    }
                    val _tmp_1: Int?
                    val _tmpSellAncillariesOutbound: Boolean? = _tmpControlData.sellAncillariesOutbound
                    if (_tmpSellAncillariesOutbound == null) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = if (_tmpSellAncillariesOutbound) 1 else 0
                    }
                    if (_tmp_1 == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindLong(18, _tmp_1.toLong())
                    }
                    val _tmpSellAncillariesPerFlight: Map<String, Boolean?>? = _tmpControlData.sellAncillariesPerFlight
                    // The per-flight map is stored as one JSON text column. A null map gives NULL,
                    // and the converter is only called for a non-null map.
                    val _tmp_2: String? = _tmpSellAncillariesPerFlight?.let { __simpleConverters.stringToBooleanMapToJson(it) }
                    if (_tmp_2 == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindText(19, _tmp_2)
                    }
                    val _tmp_3: Int?
                    val _tmpSellBagsInbound: Boolean? = _tmpControlData.sellBagsInbound
                    if (_tmpSellBagsInbound == null) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = if (_tmpSellBagsInbound) 1 else 0
                    }
                    if (_tmp_3 == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindLong(20, _tmp_3.toLong())
                    }
                    val _tmp_4: Int?
                    val _tmpSellBagsOutbound: Boolean? = _tmpControlData.sellBagsOutbound
                    if (_tmpSellBagsOutbound == null) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = if (_tmpSellBagsOutbound) 1 else 0
                    }
                    if (_tmp_4 == null) {
                        statement.bindNull(21)
                    } else {
                        statement.bindLong(21, _tmp_4.toLong())
                    }
                } else {
                    // These fourteen indexes must match the columns bound in the non-null branch
                    // above, 8 through 21.
                    statement.bindNull(8)
                    statement.bindNull(9)
                    statement.bindNull(10)
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                }
                val _tmpEmergencyContact: OrderEntity.EmergencyContact? = entity.emergencyContact
                // The emergency contact fills columns 22 to 26, and its nested phone number item
                // fills columns 27 to 30. Each level binds NULL for its whole range when it is
                // absent.
                if (_tmpEmergencyContact != null) {
                    val _tmpContactName: String? = _tmpEmergencyContact.contactName
                    if (_tmpContactName == null) {
                        statement.bindNull(22)
                    } else {
                        statement.bindText(22, _tmpContactName)
                    }
                    val _tmpCountryCode: String? = _tmpEmergencyContact.countryCode
                    if (_tmpCountryCode == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindText(23, _tmpCountryCode)
                    }
                    val _tmpCountryPrefix: String? = _tmpEmergencyContact.countryPrefix
                    if (_tmpCountryPrefix == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindText(24, _tmpCountryPrefix)
                    }
                    val _tmpPhoneNumber: String? = _tmpEmergencyContact.phoneNumber
                    if (_tmpPhoneNumber == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindText(25, _tmpPhoneNumber)
                    }
                    val _tmpStatus: CompletionStatus? = _tmpEmergencyContact.status
                    if (_tmpStatus == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindText(26, __CompletionStatus_enumToString(_tmpStatus))
                    }
                    val _tmpPhoneNumberItem: OrderEntity.EmergencyContact.PhoneNumberItem? = _tmpEmergencyContact.phoneNumberItem
                    if (_tmpPhoneNumberItem != null) {
                        val _tmpCountryCode_1: String? = _tmpPhoneNumberItem.countryCode
                        if (_tmpCountryCode_1 == null) {
                            statement.bindNull(27)
                        } else {
                            statement.bindText(27, _tmpCountryCode_1)
                        }
                        val _tmpCountryPrefix_1: String? = _tmpPhoneNumberItem.countryPrefix
                        if (_tmpCountryPrefix_1 == null) {
                            statement.bindNull(28)
                        } else {
                            statement.bindText(28, _tmpCountryPrefix_1)
                        }
                        // number is bound without a null check, so it is required whenever a phone
                        // number item is present. It is only NULL in column 29 when the whole item
                        // is missing.
                        statement.bindText(29, _tmpPhoneNumberItem.number)
                        val _tmpType: PhoneType? = _tmpPhoneNumberItem.type
                        if (_tmpType == null) {
                            statement.bindNull(30)
                        } else {
                            statement.bindText(30, __PhoneType_enumToString(_tmpType))
                        }
                    } else {
                        // The item is absent but the contact is present, so only the item's four
                        // columns are nulled and columns 22 to 26 keep their values.
                        statement.bindNull(27)
                        statement.bindNull(28)
                        statement.bindNull(29)
                        statement.bindNull(30)
                    }
                } else {
                    // The contact is absent, so both its own columns and the nested item's
                    // columns, 22 through 30, are nulled.
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                    statement.bindNull(28)
                    statement.bindNull(29)
                    statement.bindNull(30)
                }
                // otherInformation is read without a null check, so only its token can be NULL in
                // column 31.
                val _tmpAnalyticsToken: String? = entity.otherInformation.analyticsToken
                if (_tmpAnalyticsToken == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(31, _tmpAnalyticsToken)
                }
                // The travel requirement eligibilities are non-null and each one takes two
                // columns. required is written as 1 or 0 and never NULL, and status may be NULL.
                // The pairs run 32/33, 34/35, 36/37, 38/39 and 40/41, in the same order as the
                // column list.
                val _tmpEligibilities: TravelRequirementsEligibilities = entity.eligibilitiesTravelRequirement
                val _tmpDestinationAddress: TravelRequirementsEligibilities.Eligibility = _tmpEligibilities.destinationAddress
                statement.bindLong(32, if (_tmpDestinationAddress.required) 1L else 0L)
                val _tmpStatus_1: CompletionStatus? = _tmpDestinationAddress.status
                if (_tmpStatus_1 == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindText(33, __CompletionStatus_enumToString(_tmpStatus_1))
                }
                val _tmpEmergencyContactDetails: TravelRequirementsEligibilities.Eligibility = _tmpEligibilities.emergencyContactDetails
                statement.bindLong(34, if (_tmpEmergencyContactDetails.required) 1L else 0L)
                val _tmpStatus_2: CompletionStatus? = _tmpEmergencyContactDetails.status
                if (_tmpStatus_2 == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindText(35, __CompletionStatus_enumToString(_tmpStatus_2))
                }
                val _tmpPassengerInformation: TravelRequirementsEligibilities.Eligibility = _tmpEligibilities.passengerInformation
                statement.bindLong(36, if (_tmpPassengerInformation.required) 1L else 0L)
                val _tmpStatus_3: CompletionStatus? = _tmpPassengerInformation.status
                if (_tmpStatus_3 == null) {
                    statement.bindNull(37)
                } else {
                    statement.bindText(37, __CompletionStatus_enumToString(_tmpStatus_3))
                }
                val _tmpResidencyAddress: TravelRequirementsEligibilities.Eligibility = _tmpEligibilities.residencyAddress
                statement.bindLong(38, if (_tmpResidencyAddress.required) 1L else 0L)
                val _tmpStatus_4: CompletionStatus? = _tmpResidencyAddress.status
                if (_tmpStatus_4 == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindText(39, __CompletionStatus_enumToString(_tmpStatus_4))
                }
                val _tmpTravelDocument: TravelRequirementsEligibilities.Eligibility = _tmpEligibilities.travelDocument
                statement.bindLong(40, if (_tmpTravelDocument.required) 1L else 0L)
                val _tmpStatus_5: CompletionStatus? = _tmpTravelDocument.status
                if (_tmpStatus_5 == null) {
                    statement.bindNull(41)
                } else {
                    statement.bindText(41, __CompletionStatus_enumToString(_tmpStatus_5))
                }
                // The service catalog eligibility is non-null, so id and isAllowedToUse are always
                // written. Only reason, in column 44, may be NULL.
                val _tmpEligibilities_1: ServiceCatalogEligibility = entity.eligibilitiesServiceCatalog
                statement.bindText(42, _tmpEligibilities_1.id)
                statement.bindLong(43, if (_tmpEligibilities_1.isAllowedToUse) 1L else 0L)
                val _tmpReason: ObdarioServiceCatalogEligibilityReason? = _tmpEligibilities_1.reason
                if (_tmpReason == null) {
                    statement.bindNull(44)
                } else {
                    statement.bindText(44, __ObdarioServiceCatalogEligibilityReason_enumToString(_tmpReason))
                }
                // Column 45 holds the journey map from the check-in dictionary as JSON. It is NULL
                // when either the check-in entity or its dictionary is missing, so a read cannot
                // tell those two cases apart.
                val _tmpCheckInEntity: CheckInEmbedded? = entity.checkInEntity
                if (_tmpCheckInEntity != null) {
                    val _tmpDictionary: ObdarioCheckInDictionary? = _tmpCheckInEntity.dictionary
                    if (_tmpDictionary != null) {
                        statement.bindText(45, __simpleConverters.stringToStringMapToJson(_tmpDictionary.journey))
                    } else {
                        statement.bindNull(45)
                    }
                } else {
                    statement.bindNull(45)
                }
            }
        }
    }

    /**
     * Runs the insert in a write transaction without blocking the caller. It returns the row id
     * from insertAndReturnId; with REPLACE, an existing row is replaced and the returned id is
     * that of the new row.
     */
    public override suspend fun insertOrUpdate(order: OrderEntity): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfOrderEntity.insertAndReturnId(_connection, order)
    }

    /**
     * No converter classes are required from the database builder. The converters used above are
     * created directly as fields of this class.
     */
    public companion object {
        // This DAO needs no type converters supplied by the database builder.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
