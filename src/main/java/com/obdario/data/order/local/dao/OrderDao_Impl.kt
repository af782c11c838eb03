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
import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import com.obdario.data.offers.model.MobileOffersEntity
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
import com.obdario.data.order.local.entity.OrderEntityWithRelations
import com.obdario.data.order.local.entity.PassengerEntityWithAll
import com.obdario.data.order.local.entity.PassengerSegmentInfoEntity
import com.obdario.data.order.local.entity.PaymentTransactionEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryFragmentPassengerEligibilityEntity
import com.obdario.data.order.local.entity.ServicesEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPriceDetailEntityWithAllRelations
import com.obdario.data.order.local.entity.TravelExtrasEntity
import com.obdario.data.order.local.entity.TravelReadyEligibilityEntity
import com.obdario.data.order.local.entity.VoluntaryCancelEligibilityEntity
import com.obdario.data.order.model.db.entity.ObdarioBoundItemEntityWithAll
import java.time.Instant
import java.time.OffsetDateTime
import com.obdario.data.order.local.entity.OrderEntity.ControlData
import com.obdario.data.order.local.entity.OrderEntity.EmergencyContact
import com.obdario.data.order.local.entity.OrderEntity.EmergencyContact.PhoneNumberItem
import com.obdario.data.order.local.entity.OrderEntity.OtherInformation
import com.obdario.data.order.local.entity.PassengersWithEligibilitiesRelation
import com.obdario.data.order.local.entity.TravelRequirementsEligibilities.Eligibility
import com.obdario.data.order.model.PushNotificationDetails
import com.obdario.data.order.model.db.entity.FlightEntity
import com.obdario.data.order.model.shared.ObdarioCabinClass
import com.obdario.data.order.model.shared.ObdarioCodeAndName
import com.obdario.data.order.model.shared.ObdarioCodeNameIcon
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import com.obdario.data.order.local.entity.OrderListItemRelation
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import com.obdario.data.order.local.entity.BoardingPassDocumentEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentLoungeEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentServiceEntity
import com.obdario.data.order.model.OrderApiAuthDetails
import com.obdario.domain.order.model.ObdarioBoardingPassDocumentType
import com.obdario.domain.order.model.ObdarioBoardingPassSeatAvailabilityStatus
import androidx.room.util.recursiveFetchArrayMap
import com.obdario.data.order.local.entity.BoardingPassEntity
import com.obdario.data.order.local.entity.BoardingPassFrequentFlyerCardEntity
import com.obdario.data.order.local.entity.BoardingPassRawDataEmbedded
import com.obdario.data.order.local.entity.BoardingPassSegmentEmbedded
import com.obdario.data.order.local.entity.BoardingPassSegmentSeatProperties
import com.obdario.data.order.local.entity.BoardingPassSegmentTravelerSeatInfoEntity
import com.obdario.domain.order.model.ObdarioBoardingStatus
import java.util.ArrayList
import com.obdario.data.order.model.shared.CheckInVersion
import com.obdario.data.order.model.shared.ObdarioAcknoledgeIneligibilityReason
import com.obdario.data.order.model.shared.ObdarioChangeIneligibilityReason
import com.obdario.data.order.model.shared.ObdarioCheckInEligibilityReason
import com.obdario.data.order.model.shared.ObdarioDisruptionRebookingIneligibilityReason
import com.obdario.data.order.local.entity.ObdarioVoluntaryDeniedBoardingCompensationEntity
import com.obdario.data.order.local.entity.ObdarioVoluntaryDeniedBoardingEntity
import com.obdario.data.order.model.Amount
import com.obdario.data.order.model.AppliedGiftCard
import com.obdario.data.order.model.PointPayment
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.AncillarySubCategory
import com.obdario.data.order.model.shared.ObdarioCancelIneligibilityReason
import com.obdario.data.order.model.db.entity.ObdarioFreeBaggageAllowanceEntity
import com.obdario.data.order.local.entity.DocumentEntityType
import com.obdario.data.order.local.entity.FrequentFlyerCardEntity
import com.obdario.data.order.model.db.entity.BoundEntity
import com.obdario.data.order.model.db.entity.ObdarioItineraryItemFlightEntityWithAll
import com.obdario.data.order.model.shared.DocumentType
import com.obdario.data.order.local.entity.DocumentEntity
import com.obdario.data.order.local.entity.PassengerEntity
import com.obdario.data.order.local.entity.PhoneNumberEntity
import com.obdario.data.order.model.ObdarioAddress
import com.obdario.data.order.model.ResidencyAddressData
import com.obdario.data.order.model.TravelDocument
import com.obdario.data.order.model.shared.AdvancePassengerInformation
import com.obdario.data.order.model.shared.DestinationAddress
import com.obdario.data.order.model.shared.DestinationAddressData
import com.obdario.data.order.model.shared.ObdarioGender
import com.obdario.data.order.model.shared.PassengerCode
import com.obdario.data.order.model.shared.PassengerInformation
import com.obdario.data.order.model.shared.PassengerInformationData
import com.obdario.data.order.model.shared.ResidencyAddress
import com.obdario.data.order.model.shared.TravelDocumentData
import com.obdario.data.order.model.shared.TravelDocumentType
import java.time.LocalDate
import com.obdario.data.order.local.entity.LocationEntity
import com.obdario.data.order.local.entity.ResponsiveImageLinkEntity
import com.obdario.data.order.model.shared.LocationType
import com.obdario.data.order.model.shared.SeatType
import com.obdario.data.order.local.entity.PassengerServiceItemEntity
import com.obdario.data.order.local.entity.PassengerServiceItemEntityWithAllRelations
import com.obdario.data.order.local.entity.PassengerServiceSelectionItemEntity
import com.obdario.data.order.local.entity.ServiceBoundItemEntity
import com.obdario.data.order.local.entity.ServiceBoundItemEntityWithAllRelations
import com.obdario.data.order.local.entity.ServiceSegmentItemEntity
import com.obdario.data.order.local.entity.ServiceSegmentItemEntityWithAllRelations
import com.obdario.data.order.model.ObdarioCustomServiceParameters
import com.obdario.data.order.model.shared.ObdarioAmount
import com.obdario.data.order.local.entity.ChargeEntity
import com.obdario.data.order.local.entity.ChargeType
import com.obdario.data.order.local.entity.PriceEntity
import com.obdario.data.order.local.entity.PriceEntityWithAllRelations
import com.obdario.data.order.local.entity.ServiceItemEntity
import com.obdario.data.order.local.entity.ServiceItemEntityWithAllRelations
import com.obdario.data.order.local.entity.ServicesEntity
import com.obdario.data.order.local.entity.TotalPriceDetailType
import com.obdario.data.order.local.entity.TotalPriceSplitType
import com.obdario.data.order.local.entity.AdditionalSectionItemType
import com.obdario.data.order.local.entity.CheckoutEntity
import com.obdario.data.order.local.entity.CheckoutItemEntity
import com.obdario.data.order.local.entity.DisplayItemAdditionalSectionEntity
import com.obdario.data.order.local.entity.DisplayItemFieldName
import com.obdario.data.order.local.entity.DisplayItemServiceEntity
import com.obdario.data.order.local.entity.DisplayItemServiceEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPricesDetailEntity
import com.obdario.data.order.local.entity.TotalPricesSplitEntity
import com.obdario.data.order.local.entity.TotalPricesSplitEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPricesType
import com.obdario.data.offers.model.OneUpgradeOffer
import com.obdario.data.order.local.entity.DisplayItemEntity
import com.obdario.data.order.local.entity.ExternalLinkEntity
import com.obdario.data.order.local.entity.InfoBoxEntity
import com.obdario.data.order.model.shared.PassengerSegmentSeatInfo
import com.obdario.data.order.model.shared.PassengerSegmentType
import com.obdario.data.order.model.shared.SeatStatus
import com.obdario.data.order.remote.model.GateStatus
import com.obdario.data.order.remote.model.TravelExtras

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
                    val _tmpSellAncillariesPerFlight: Map<String, Boolean>? = _tmpControlData.sellAncillariesPerFlight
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
        val _collectionBoardingPass: ArrayMap<String, MutableList<BoardingPassEntityWithAllRelations>> = ArrayMap<String, MutableList<BoardingPassEntityWithAllRelations>>()
        val _collectionAcknowledgeEligibility: ArrayMap<String, MutableList<AcknowledgeEligibilityEntity>> = ArrayMap<String, MutableList<AcknowledgeEligibilityEntity>>()
        val _collectionChangeEligibility: ArrayMap<String, MutableList<ChangeEligibilityEntity>> = ArrayMap<String, MutableList<ChangeEligibilityEntity>>()
        val _collectionCheckInEligibility: ArrayMap<String, MutableList<CheckInEligibilityEntity>> = ArrayMap<String, MutableList<CheckInEligibilityEntity>>()
        val _collectionDisruptionRebookingEligibility: ArrayMap<String, MutableList<DisruptionRebookingEligibilityEntity>> = ArrayMap<String, MutableList<DisruptionRebookingEligibilityEntity>>()
        val _collectionInvoluntaryCancelEligibility: ArrayMap<String, MutableList<InvoluntaryCancelEligibilityEntity>> = ArrayMap<String, MutableList<InvoluntaryCancelEligibilityEntity>>()
        val _collectionCheckInFlightTravelerEligibility: ArrayMap<String, MutableList<CheckInFlightTravelerEligibilityEntity>> = ArrayMap<String, MutableList<CheckInFlightTravelerEligibilityEntity>>()
        val _collectionServiceCatalogCategoryEligibility: ArrayMap<String, MutableList<ServiceCatalogCategoryEligibilityEntity>> = ArrayMap<String, MutableList<ServiceCatalogCategoryEligibilityEntity>>()
        val _collectionTravelReadyEligibility: ArrayMap<String, MutableList<TravelReadyEligibilityEntity>> = ArrayMap<String, MutableList<TravelReadyEligibilityEntity>>()
        val _collectionVoluntaryCancelEligibility: ArrayMap<String, MutableList<VoluntaryCancelEligibilityEntity>> = ArrayMap<String, MutableList<VoluntaryCancelEligibilityEntity>>()
        val _collectionServiceCatalogCategoryFragmentPassengerEligibility: ArrayMap<String, MutableList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>> =
            ArrayMap<String, MutableList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>>()
        val _collectionBounds: ArrayMap<String, MutableList<ObdarioBoundItemEntityWithAll>> = ArrayMap<String, MutableList<ObdarioBoundItemEntityWithAll>>()
        val _collectionTravelers: ArrayMap<String, MutableList<PassengerEntityWithAll>> = ArrayMap<String, MutableList<PassengerEntityWithAll>>()
        val _collectionLocations: ArrayMap<String, MutableList<LocationEntityWithAll>> = ArrayMap<String, MutableList<LocationEntityWithAll>>()
        // Services, mobile offers, travel extras and my booking are one-to-one. Their maps hold a
        // single nullable entity per order instead of a list.
        val _collectionServices: ArrayMap<String, ServicesEntityWithAllRelations?> = ArrayMap<String, ServicesEntityWithAllRelations?>()
        val _collectionPaymentTransactions: ArrayMap<String, MutableList<PaymentTransactionEntity>> = ArrayMap<String, MutableList<PaymentTransactionEntity>>()
        val _collectionTotalPrices: ArrayMap<String, MutableList<TotalPriceDetailEntityWithAllRelations>> = ArrayMap<String, MutableList<TotalPriceDetailEntityWithAllRelations>>()
        val _collectionCheckouts: ArrayMap<String, MutableList<CheckoutEntityWithAllRelations>> = ArrayMap<String, MutableList<CheckoutEntityWithAllRelations>>()
        val _collectionDisplayItems: ArrayMap<String, MutableList<DisplayItemEntityWithAllRelations>> = ArrayMap<String, MutableList<DisplayItemEntityWithAllRelations>>()
        val _collectionPassengerSegmentInfos: ArrayMap<String, MutableList<PassengerSegmentInfoEntity>> = ArrayMap<String, MutableList<PassengerSegmentInfoEntity>>()
        val _collectionFlightData: ArrayMap<String, MutableList<FlightDataEntity>> = ArrayMap<String, MutableList<FlightDataEntity>>()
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
            _collectionBoardingPass.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionAcknowledgeEligibility.containsKey(_tmpKey_1)) {
            _collectionAcknowledgeEligibility.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionChangeEligibility.containsKey(_tmpKey_2)) {
            _collectionChangeEligibility.put(_tmpKey_2, mutableListOf())
          }
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionCheckInEligibility.containsKey(_tmpKey_3)) {
            _collectionCheckInEligibility.put(_tmpKey_3, mutableListOf())
          }
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionDisruptionRebookingEligibility.containsKey(_tmpKey_4)) {
            _collectionDisruptionRebookingEligibility.put(_tmpKey_4, mutableListOf())
          }
          val _tmpKey_5: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionInvoluntaryCancelEligibility.containsKey(_tmpKey_5)) {
            _collectionInvoluntaryCancelEligibility.put(_tmpKey_5, mutableListOf())
          }
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionCheckInFlightTravelerEligibility.containsKey(_tmpKey_6)) {
            _collectionCheckInFlightTravelerEligibility.put(_tmpKey_6, mutableListOf())
          }
          val _tmpKey_7: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionServiceCatalogCategoryEligibility.containsKey(_tmpKey_7)) {
            _collectionServiceCatalogCategoryEligibility.put(_tmpKey_7, mutableListOf())
          }
          val _tmpKey_8: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionTravelReadyEligibility.containsKey(_tmpKey_8)) {
            _collectionTravelReadyEligibility.put(_tmpKey_8, mutableListOf())
          }
          val _tmpKey_9: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionVoluntaryCancelEligibility.containsKey(_tmpKey_9)) {
            _collectionVoluntaryCancelEligibility.put(_tmpKey_9, mutableListOf())
          }
          val _tmpKey_10: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionServiceCatalogCategoryFragmentPassengerEligibility.containsKey(_tmpKey_10)) {
            _collectionServiceCatalogCategoryFragmentPassengerEligibility.put(_tmpKey_10, mutableListOf())
          }
          val _tmpKey_11: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionBounds.containsKey(_tmpKey_11)) {
            _collectionBounds.put(_tmpKey_11, mutableListOf())
          }
          val _tmpKey_12: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionTravelers.containsKey(_tmpKey_12)) {
            _collectionTravelers.put(_tmpKey_12, mutableListOf())
          }
          val _tmpKey_13: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionLocations.containsKey(_tmpKey_13)) {
            _collectionLocations.put(_tmpKey_13, mutableListOf())
          }
          val _tmpKey_14: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionServices.containsKey(_tmpKey_14)) {
            // Seeded with null so get() later returns null, not a missing key, when the order has
            // no services row.
            _collectionServices.put(_tmpKey_14, null)
          }
          val _tmpKey_15: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionPaymentTransactions.containsKey(_tmpKey_15)) {
            _collectionPaymentTransactions.put(_tmpKey_15, mutableListOf())
          }
          val _tmpKey_16: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionTotalPrices.containsKey(_tmpKey_16)) {
            _collectionTotalPrices.put(_tmpKey_16, mutableListOf())
          }
          val _tmpKey_17: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionCheckouts.containsKey(_tmpKey_17)) {
            _collectionCheckouts.put(_tmpKey_17, mutableListOf())
          }
          val _tmpKey_18: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionDisplayItems.containsKey(_tmpKey_18)) {
            _collectionDisplayItems.put(_tmpKey_18, mutableListOf())
          }
          val _tmpKey_19: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionPassengerSegmentInfos.containsKey(_tmpKey_19)) {
            _collectionPassengerSegmentInfos.put(_tmpKey_19, mutableListOf())
          }
          val _tmpKey_20: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionFlightData.containsKey(_tmpKey_20)) {
            _collectionFlightData.put(_tmpKey_20, mutableListOf())
          }
          val _tmpKey_21: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionMobileOffers.containsKey(_tmpKey_21)) {
            // Seeded with null. After the fetch, a key that is still null means no mobile-offers
            // row exists, and the order is read with no mobile offers.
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
              val _tmp_6: Map<String, String> = __simpleConverters.jsonToStringToStringMap(_tmp_7)
              _tmpJourney = ObdarioCheckInDictionary(journey = _tmp_6)
            } else {
              _tmpJourney = null
            }
            _tmpCheckInDictionary = CheckInEmbedded(dictionary = _tmpJourney)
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
              eligibilitiesTravelRequirement = _tmpEligibilities,
              eligibilitiesServiceCatalog = _tmpServiceCatalaog,
              updatedAt = _tmpUpdatedAt_1,
              checkInEntity = _tmpCheckInDictionary,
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
          // Mobile offers, travel extras and my booking are optional. A missing row passes
          // through as null without an error.
          val _tmpTravelExtras: TravelExtrasEntity?
          _tmpTravelExtras = _collectionTravelExtras.get(_stmt.getText(_columnIndexOfId))
          val _tmpMyBooking: MyBookingEntity?
          _tmpMyBooking = _collectionMyBooking.get(_stmt.getText(_columnIndexOfId))
          // The list relations are the same mutable lists the fetch helpers filled, passed in as
          // they are.
          _result = OrderEntityWithRelations(
              orderEntity = _tmpOrder,
              boardingPasses = _tmpBoardingPassCollection,
              acknowledgeEligibilities = _tmpAcknowledgeEligibilityCollection,
              changeEligibilities = _tmpChangeEligibilityCollection,
              checkInEligibilities = _tmpCheckInEligibilityCollection,
              disruptionRebookingEligibilities = _tmpDisruptionRebookingEligibilityCollection,
              involuntaryCancelEligibilities = _tmpInvoluntaryCancelEligibilityCollection,
              eligibilitiesCheckInTravelers = _tmpCheckInFlightTravelerEligibilityCollection,
              serviceCatalogEligibilityCategories = _tmpServiceCatalogCategoryEligibilityCollection,
              travelReadyEligibilities = _tmpTravelReadyEligibilityCollection,
              voluntaryCancelEligibilities = _tmpVoluntaryCancelEligibilityCollection,
              serviceCatalogEligibilitiesMapItems =
                  _tmpServiceCatalogCategoryFragmentPassengerEligibilityCollection,
              bounds = _tmpBoundsCollection,
              passengers = _tmpTravelersCollection,
              locations = _tmpLocationsCollection,
              services = _tmpServicesCollection,
              payments = _tmpPaymentTransactionsCollection,
              prices = _tmpTotalPricesCollection,
              checkouts = _tmpCheckoutsCollection,
              displayItems = _tmpDisplayItemsCollection,
              passengerSegmentInfo = _tmpPassengerSegmentInfosCollection,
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

  // Reads the flight rows of an order and maps each row to a FlightEntity.
  public override suspend fun queryFlightEntity(id: String): List<FlightEntity> {
    // Runs as a read-only operation inside a transaction, so every row in the returned list comes
    // from one consistent state of the database, even if another writer commits while the rows are
    // being stepped through.
    return performSuspending(__db, true, true) { _connection ->
      val _sql: String = "SELECT * FROM `flight` WHERE `flight`._orderId = ?"
      // The statement is created here and must be closed in the finally block below. Any exception
      // during binding or mapping still releases it.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite bind indexes start at 1, not 0. This fills the single placeholder with the order
        // id. An id that matches no row gives an empty list, not an error.
        _stmt.bindText(_argIndex, id)
        // All column positions are looked up by name once, before the first row, rather than per
        // row. A renamed or dropped column makes the query throw here, instead of reading the
        // wrong column later. Because the query selects every column, the positions depend on the
        // table layout, not on the order of these lookups.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_flightId")
        val _columnIndexOfBoundId: Int = getColumnIndexOrThrow(_stmt, "_boundId")
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "_index")
        val _columnIndexOfInternalId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "_orderId")
        val _columnIndexOfBookingClass: Int = getColumnIndexOrThrow(_stmt, "bookingClass")
        val _columnIndexOfCabinClass: Int = getColumnIndexOrThrow(_stmt, "cabinClass")
        val _columnIndexOfFlightNumber: Int = getColumnIndexOrThrow(_stmt, "flightNumber")
        val _columnIndexOfFreeBaggageAllowanceTotal: Int =
            getColumnIndexOrThrow(_stmt, "freeBaggageAllowanceTotal")
        val _columnIndexOfIsShortHaul: Int = getColumnIndexOrThrow(_stmt, "isShortHaul")
        val _columnIndexOfIsUpgradeFlow: Int = getColumnIndexOrThrow(_stmt, "isUpgradeFlow")
        val _columnIndexOfIsNonAyFlight: Int = getColumnIndexOrThrow(_stmt, "isNonAyFlight")
        val _columnIndexOfIsWifiAvailable: Int = getColumnIndexOrThrow(_stmt, "isWifiAvailable")
        val _columnIndexOfRequiresAirportChange: Int =
            getColumnIndexOrThrow(_stmt, "requiresAirportChange")
        val _columnIndexOfRequiresTerminalChange: Int =
            getColumnIndexOrThrow(_stmt, "requiresTerminalChange")
        val _columnIndexOfRequiresTransportationMethodChange: Int =
            getColumnIndexOrThrow(_stmt, "requiresTransportationMethodChange")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAircraft_code: Int = getColumnIndexOrThrow(_stmt, "aircraft_code")
        val _columnIndexOfAircraft_name: Int = getColumnIndexOrThrow(_stmt, "aircraft_name")
        val _columnIndexOfArrival_dateTime: Int = getColumnIndexOrThrow(_stmt, "arrival_dateTime")
        val _columnIndexOfArrival_locationCode: Int =
            getColumnIndexOrThrow(_stmt, "arrival_locationCode")
        val _columnIndexOfArrival_terminal: Int = getColumnIndexOrThrow(_stmt, "arrival_terminal")
        val _columnIndexOfDeparture_dateTime: Int =
            getColumnIndexOrThrow(_stmt, "departure_dateTime")
        val _columnIndexOfDeparture_locationCode: Int =
            getColumnIndexOrThrow(_stmt, "departure_locationCode")
        val _columnIndexOfDeparture_terminal: Int =
            getColumnIndexOrThrow(_stmt, "departure_terminal")
        val _columnIndexOfDuration_days: Int = getColumnIndexOrThrow(_stmt, "duration_days")
        val _columnIndexOfDuration_hours: Int = getColumnIndexOrThrow(_stmt, "duration_hours")
        val _columnIndexOfDuration_hoursForDays: Int =
            getColumnIndexOrThrow(_stmt, "duration_hoursForDays")
        val _columnIndexOfDuration_milliseconds: Int =
            getColumnIndexOrThrow(_stmt, "duration_milliseconds")
        val _columnIndexOfDuration_minutes: Int = getColumnIndexOrThrow(_stmt, "duration_minutes")
        val _columnIndexOfMarketingAirline_code: Int =
            getColumnIndexOrThrow(_stmt, "marketingAirline_code")
        val _columnIndexOfMarketingAirline_name: Int =
            getColumnIndexOrThrow(_stmt, "marketingAirline_name")
        val _columnIndexOfOperatingAirline_code: Int =
            getColumnIndexOrThrow(_stmt, "operatingAirline_code")
        val _columnIndexOfOperatingAirline_name: Int =
            getColumnIndexOrThrow(_stmt, "operatingAirline_name")
        val _columnIndexOfOperatingAirline_iconUrl: Int =
            getColumnIndexOrThrow(_stmt, "operatingAirline_iconUrl")
        val _columnIndexOfPushNotificationDetails_gate: Int =
            getColumnIndexOrThrow(_stmt, "pushNotificationDetails_gate")
        val _columnIndexOfPushNotificationDetails_gateUpdatedAt: Int =
            getColumnIndexOrThrow(_stmt, "pushNotificationDetails_gateUpdatedAt")
        val _columnIndexOfPushNotificationDetails_isGateOpen: Int =
            getColumnIndexOrThrow(_stmt, "pushNotificationDetails_isGateOpen")
        val _columnIndexOfPushNotificationDetails_gateOpenDateTime: Int =
            getColumnIndexOrThrow(_stmt, "pushNotificationDetails_gateOpenDateTime")
        val _result: MutableList<FlightEntity> = mutableListOf()
        // step() returns false once the rows run out, so the loop ends cleanly on an empty result.
        while (_stmt.step()) {
          val _item: FlightEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBoundId: Long
          _tmpBoundId = _stmt.getLong(_columnIndexOfBoundId)
          val _tmpIndex: Int
          // The value is stored as a 64-bit integer and narrowed to Int. A stored value outside
          // the Int range would wrap rather than fail.
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpInternalId: String
          // This column and the order id are read without a null check, so the mapping relies on
          // them being NOT NULL in the table.
          _tmpInternalId = _stmt.getText(_columnIndexOfInternalId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpBookingClass: String?
          if (_stmt.isNull(_columnIndexOfBookingClass)) {
            _tmpBookingClass = null
          } else {
            _tmpBookingClass = _stmt.getText(_columnIndexOfBookingClass)
          }
          val _tmpCabinClass: ObdarioCabinClass?
          if (_stmt.isNull(_columnIndexOfCabinClass)) {
            _tmpCabinClass = null
          } else {
            // Null is handled here, so the conversion to the enum is only ever given a non-null
            // string.
            _tmpCabinClass = __ObdarioCabinClass_stringToEnum(_stmt.getText(_columnIndexOfCabinClass))
          }
          val _tmpFlightNumber: String?
          if (_stmt.isNull(_columnIndexOfFlightNumber)) {
            _tmpFlightNumber = null
          } else {
            _tmpFlightNumber = _stmt.getText(_columnIndexOfFlightNumber)
          }
          val _tmpFreeBaggageAllowanceTotal: Int?
          if (_stmt.isNull(_columnIndexOfFreeBaggageAllowanceTotal)) {
            _tmpFreeBaggageAllowanceTotal = null
          } else {
            _tmpFreeBaggageAllowanceTotal = _stmt.getLong(_columnIndexOfFreeBaggageAllowanceTotal).toInt()
          }
          val _tmpIsShortHaul: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsShortHaul)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsShortHaul).toInt()
          }
          // Booleans are stored as integers. Any non-zero value maps to true, so 1 and 2 both read
          // as true. A SQL NULL stays null, which keeps three states: true, false and unknown. The
          // same rule applies to every flag below.
          _tmpIsShortHaul = _tmp?.let { it != 0 }
          val _tmpIsUpgradeFlow: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsUpgradeFlow)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsUpgradeFlow).toInt()
          }
          _tmpIsUpgradeFlow = _tmp_1?.let { it != 0 }
          val _tmpIsNonAyFlight: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsNonAyFlight)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsNonAyFlight).toInt()
          }
          _tmpIsNonAyFlight = _tmp_2?.let { it != 0 }
          val _tmpIsWifiAvailable: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfIsWifiAvailable)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfIsWifiAvailable).toInt()
          }
          _tmpIsWifiAvailable = _tmp_3?.let { it != 0 }
          val _tmpRequiresAirportChange: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfRequiresAirportChange)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfRequiresAirportChange).toInt()
          }
          _tmpRequiresAirportChange = _tmp_4?.let { it != 0 }
          val _tmpRequiresTerminalChange: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfRequiresTerminalChange)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfRequiresTerminalChange).toInt()
          }
          _tmpRequiresTerminalChange = _tmp_5?.let { it != 0 }
          val _tmpRequiresTransportationMethodChange: Boolean?
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfRequiresTransportationMethodChange)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfRequiresTransportationMethodChange).toInt()
          }
          _tmpRequiresTransportationMethodChange = _tmp_6?.let { it != 0 }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpAircraft: ObdarioCodeAndName?
          if (_stmt.isNull(_columnIndexOfAircraft_code) && _stmt.isNull(_columnIndexOfAircraft_name)) {
            _tmpAircraft = null
          } else {
            val _tmpCode: String?
            if (_stmt.isNull(_columnIndexOfAircraft_code)) {
              _tmpCode = null
            } else {
              _tmpCode = _stmt.getText(_columnIndexOfAircraft_code)
            }
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfAircraft_name)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfAircraft_name)
            }
            _tmpAircraft = ObdarioCodeAndName(
              code = _tmpCode,
              name = _tmpName,
            )
          }
          val _tmp_7: String
          // The arrival time is read without a null check and passed straight to the converter, so
          // the column is expected to hold a non-null text value that the converter can parse. The
          // departure fields below follow the same rule.
          _tmp_7 = _stmt.getText(_columnIndexOfArrival_dateTime)
          val _tmpDateTime: OffsetDateTime
          _tmpDateTime = __simpleConverters.stringToOffsetDateTime(_tmp_7)
          val _tmpLocationCode: String
          // The location code is required, but the terminal is optional. An endpoint is therefore
          // always built, never null.
          _tmpLocationCode = _stmt.getText(_columnIndexOfArrival_locationCode)
          val _tmpTerminal: String?
          if (_stmt.isNull(_columnIndexOfArrival_terminal)) {
            _tmpTerminal = null
          } else {
            _tmpTerminal = _stmt.getText(_columnIndexOfArrival_terminal)
          }
          val _tmpArrival: ObdarioTravelEndpoint
          _tmpArrival = ObdarioTravelEndpoint(
            dateTime = _tmpDateTime,
            locationCode = _tmpLocationCode,
            terminal = _tmpTerminal,
          )
          val _tmp_8: String
          _tmp_8 = _stmt.getText(_columnIndexOfDeparture_dateTime)
          val _tmpDateTime_1: OffsetDateTime
          _tmpDateTime_1 = __simpleConverters.stringToOffsetDateTime(_tmp_8)
          val _tmpLocationCode_1: String
          _tmpLocationCode_1 = _stmt.getText(_columnIndexOfDeparture_locationCode)
          val _tmpTerminal_1: String?
          if (_stmt.isNull(_columnIndexOfDeparture_terminal)) {
            _tmpTerminal_1 = null
          } else {
            _tmpTerminal_1 = _stmt.getText(_columnIndexOfDeparture_terminal)
          }
          val _tmpDeparture: ObdarioTravelEndpoint
          _tmpDeparture = ObdarioTravelEndpoint(
            dateTime = _tmpDateTime_1,
            locationCode = _tmpLocationCode_1,
            terminal = _tmpTerminal_1,
          )
          val _tmpDuration: ObdarioDuration
          val _tmpDays: Long
          // The duration columns are read without null checks and the duration object is always
          // built. If a NULL were stored, SQLite would return 0 for it, so a missing duration
          // would not show up as an error.
          _tmpDays = _stmt.getLong(_columnIndexOfDuration_days)
          val _tmpHours: Long
          _tmpHours = _stmt.getLong(_columnIndexOfDuration_hours)
          val _tmpHoursForDays: Long
          _tmpHoursForDays = _stmt.getLong(_columnIndexOfDuration_hoursForDays)
          val _tmpMilliseconds: Long
          _tmpMilliseconds = _stmt.getLong(_columnIndexOfDuration_milliseconds)
          val _tmpMinutes: Long
          _tmpMinutes = _stmt.getLong(_columnIndexOfDuration_minutes)
          _tmpDuration = ObdarioDuration(
            days = _tmpDays,
            hours = _tmpHours,
            hoursForDays = _tmpHoursForDays,
            milliseconds = _tmpMilliseconds,
            minutes = _tmpMinutes,
          )
          val _tmpMarketingAirline: ObdarioCodeAndName?
          if (_stmt.isNull(_columnIndexOfMarketingAirline_code) &&
              _stmt.isNull(_columnIndexOfMarketingAirline_name)) {
            _tmpMarketingAirline = null
          } else {
            val _tmpCode_1: String?
            if (_stmt.isNull(_columnIndexOfMarketingAirline_code)) {
              _tmpCode_1 = null
            } else {
              _tmpCode_1 = _stmt.getText(_columnIndexOfMarketingAirline_code)
            }
            val _tmpName_1: String?
            if (_stmt.isNull(_columnIndexOfMarketingAirline_name)) {
              _tmpName_1 = null
            } else {
              _tmpName_1 = _stmt.getText(_columnIndexOfMarketingAirline_name)
            }
            _tmpMarketingAirline = ObdarioCodeAndName(
              code = _tmpCode_1,
              name = _tmpName_1,
            )
          }
          // Same all-NULL rule as above, extended to three columns. Only a row with code, name and
          // icon all NULL yields no operating airline.
          val _tmpOperatingAirline: ObdarioCodeNameIcon?
          if (_stmt.isNull(_columnIndexOfOperatingAirline_code) &&
              _stmt.isNull(_columnIndexOfOperatingAirline_name) &&
              _stmt.isNull(_columnIndexOfOperatingAirline_iconUrl)) {
            _tmpOperatingAirline = null
          } else {
            val _tmpCode_2: String?
            if (_stmt.isNull(_columnIndexOfOperatingAirline_code)) {
              _tmpCode_2 = null
            } else {
              _tmpCode_2 = _stmt.getText(_columnIndexOfOperatingAirline_code)
            }
            val _tmpName_2: String?
            if (_stmt.isNull(_columnIndexOfOperatingAirline_name)) {
              _tmpName_2 = null
            } else {
              _tmpName_2 = _stmt.getText(_columnIndexOfOperatingAirline_name)
            }
            val _tmpIconUrl: String?
            if (_stmt.isNull(_columnIndexOfOperatingAirline_iconUrl)) {
              _tmpIconUrl = null
            } else {
              _tmpIconUrl = _stmt.getText(_columnIndexOfOperatingAirline_iconUrl)
            }
            _tmpOperatingAirline = ObdarioCodeNameIcon(
              code = _tmpCode_2,
              name = _tmpName_2,
              iconUrl = _tmpIconUrl,
            )
          }
          // The push details become null only when all four of their columns are NULL. A row with
          // just a gate value, for example, still yields details with the other three fields null.
          val _tmpPushNotificationDetails: PushNotificationDetails?
          if (_stmt.isNull(_columnIndexOfPushNotificationDetails_gate) &&
              _stmt.isNull(_columnIndexOfPushNotificationDetails_gateUpdatedAt) &&
              _stmt.isNull(_columnIndexOfPushNotificationDetails_isGateOpen) &&
              _stmt.isNull(_columnIndexOfPushNotificationDetails_gateOpenDateTime)) {
            _tmpPushNotificationDetails = null
          } else {
            val _tmpGate: String?
            if (_stmt.isNull(_columnIndexOfPushNotificationDetails_gate)) {
              _tmpGate = null
            } else {
              _tmpGate = _stmt.getText(_columnIndexOfPushNotificationDetails_gate)
            }
            val _tmpGateUpdatedAt: Long?
            if (_stmt.isNull(_columnIndexOfPushNotificationDetails_gateUpdatedAt)) {
              _tmpGateUpdatedAt = null
            } else {
              // The update time is stored as a number and converted to an Instant. The null check
              // comes first so the converter is never called with null.
              _tmpGateUpdatedAt = _stmt.getLong(_columnIndexOfPushNotificationDetails_gateUpdatedAt)
            }
            val _tmpGateUpdatedAt_1: Instant?
            if (_tmpGateUpdatedAt == null) {
              _tmpGateUpdatedAt_1 = null
            } else {
              _tmpGateUpdatedAt_1 = __simpleConverters.longToInstant(_tmpGateUpdatedAt)
            }
            val _tmpIsGateOpen: Boolean?
            val _tmp_9: Int?
            if (_stmt.isNull(_columnIndexOfPushNotificationDetails_isGateOpen)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _stmt.getLong(_columnIndexOfPushNotificationDetails_isGateOpen).toInt()
            }
            _tmpIsGateOpen = _tmp_9?.let { it != 0 }
            val _tmpGateOpenDateTime: OffsetDateTime?
            val _tmp_10: String?
            if (_stmt.isNull(_columnIndexOfPushNotificationDetails_gateOpenDateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _stmt.getText(_columnIndexOfPushNotificationDetails_gateOpenDateTime)
            }
            // The converter is reached only with a non-null string. A NULL column becomes a null
            // time without parsing.
            if (_tmp_10 == null) {
              _tmpGateOpenDateTime = null
            } else {
              _tmpGateOpenDateTime = __simpleConverters.stringToOffsetDateTime(_tmp_10)
            }
            _tmpPushNotificationDetails = PushNotificationDetails(
              gate = _tmpGate,
              gateUpdatedAt = _tmpGateUpdatedAt_1,
              isGateOpen = _tmpIsGateOpen,
              gateOpenDateTime = _tmpGateOpenDateTime,
            )
          }
          // The entity's constructor parameters are passed by name, so their order here does not
          // need to match the column order.
          _item = FlightEntity(
            flightId = _tmpId,
            boundId = _tmpBoundId,
            index = _tmpIndex,
            id = _tmpInternalId,
            orderId = _tmpOrderId,
            aircraft = _tmpAircraft,
            arrival = _tmpArrival,
            bookingClass = _tmpBookingClass,
            cabinClass = _tmpCabinClass,
            departure = _tmpDeparture,
            duration = _tmpDuration,
            flightNumber = _tmpFlightNumber,
            freeBaggageAllowanceTotal = _tmpFreeBaggageAllowanceTotal,
            isShortHaul = _tmpIsShortHaul,
            isUpgradeFlow = _tmpIsUpgradeFlow,
            isNonAyFlight = _tmpIsNonAyFlight,
            isWifiAvailable = _tmpIsWifiAvailable,
            marketingAirline = _tmpMarketingAirline,
            operatingAirline = _tmpOperatingAirline,
            requiresAirportChange = _tmpRequiresAirportChange,
            requiresTerminalChange = _tmpRequiresTerminalChange,
            requiresTransportationMethodChange = _tmpRequiresTransportationMethodChange,
            status = _tmpStatus,
            pushNotificationDetails = _tmpPushNotificationDetails,
          )
          _result.add(_item)
        }
        // The list is the value returned by the block, and so by the method. Rows keep the order
        // SQLite returns them in. The query has no ORDER BY, so that order is not guaranteed.
        _result
      } finally {
        // Closing in finally means a failing row, such as a parse error in a date string, releases
        // the statement before the exception leaves the transaction.
        _stmt.close()
      }
    }
  }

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
        val _collectionBoardingPass: ArrayMap<String, ArrayList<BoardingPassEntityWithAllRelations>> = ArrayMap()
        val _collectionAcknowledgeEligibilities: ArrayMap<String,
            ArrayList<AcknowledgeEligibilityEntity>> = ArrayMap()
        val _collectionChangeEligibilities: ArrayMap<String,
            ArrayList<ChangeEligibilityEntity>> = ArrayMap()
        val _collectionCheckInEligibilities: ArrayMap<String,
            ArrayList<CheckInEligibilityEntity>> = ArrayMap()
        val _collectionDisruptionRebookingEligibilities: ArrayMap<String,
            ArrayList<DisruptionRebookingEligibilityEntity>> = ArrayMap()
        val _collectionInvoluntaryCancelEligibilities: ArrayMap<String,
            ArrayList<InvoluntaryCancelEligibilityEntity>> = ArrayMap()
        val _collectionCheckInFlightTravelerEligibilities: ArrayMap<String,
            ArrayList<CheckInFlightTravelerEligibilityEntity>> = ArrayMap()
        val _collectionServiceCatalogCategoryEligibilities: ArrayMap<String,
            ArrayList<ServiceCatalogCategoryEligibilityEntity>> = ArrayMap()
        val _collectionTravelReadyEligibilities: ArrayMap<String,
            ArrayList<TravelReadyEligibilityEntity>> = ArrayMap()
        val _collectionVoluntaryCancelEligibilities: ArrayMap<String,
            ArrayList<VoluntaryCancelEligibilityEntity>> = ArrayMap()
        val _collectionServiceCatalogCategoryFragmentPassengerEligibility: ArrayMap<String,
            ArrayList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>> = ArrayMap()
        val _collectionBound: ArrayMap<String, ArrayList<ObdarioBoundItemEntityWithAll>> = ArrayMap()
        val _collectionPassengers: ArrayMap<String, ArrayList<PassengerEntityWithAll>> = ArrayMap()
        val _collectionLocations: ArrayMap<String, ArrayList<LocationEntityWithAll>> = ArrayMap()
        val _collectionServices: ArrayMap<String, ServicesEntityWithAllRelations?> = ArrayMap()
        val _collectionPaymentTransactions: ArrayMap<String,
            ArrayList<PaymentTransactionEntity>> = ArrayMap()
        val _collectionTotalPricesDetail: ArrayMap<String,
            ArrayList<TotalPriceDetailEntityWithAllRelations>> = ArrayMap()
        val _collectionCheckoutItems: ArrayMap<String,
            ArrayList<CheckoutEntityWithAllRelations>> = ArrayMap()
        val _collectionDisplayItems: ArrayMap<String,
            ArrayList<DisplayItemEntityWithAllRelations>> = ArrayMap()
        val _collectionPassengerSegmentInfo: ArrayMap<String,
            ArrayList<PassengerSegmentInfoEntity>> = ArrayMap()
        val _collectionFlightData: ArrayMap<String, ArrayList<FlightDataEntity>> = ArrayMap()
        val _collectionMobileOffers: ArrayMap<String, MobileOffersEntity?> = ArrayMap()
        val _collectionTravelExtras: ArrayMap<String, TravelExtrasEntity?> = ArrayMap()
        val _collectionMyBooking: ArrayMap<String, MyBookingEntity?> = ArrayMap()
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
          val _tmpTravelExtras: TravelExtrasEntity?
          val _tmpKey_46: String
          _tmpKey_46 = _stmt.getText(_columnIndexOfId)
          // mobileOffers, travelExtras and myBooking stay null when no row is found, and the
          // result is still emitted.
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
        // The statement is closed even when a relation fetch throws.
        _stmt.close()
      }
      _result
    }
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
            eligibilitiesTravelRequirement = _tmpTravelRequirements_1,
            eligibilitiesServiceCatalog = _tmpServiceCatalaog,
            updatedAt = _tmpUpdatedAt,
            checkInEntity = _tmpCheckInEmbedded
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
            orderEntity = _tmpParent,
            passengers = _tmpPassengersCollection,
            locations = _tmpLocationsCollection,
            bounds = _tmpObdarioBoundDtoCollection,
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
                    _collectionBoardingPass.typed())
                __fetchRelationshipacknowledgeEligibilityAscomObdarioDataOrderLocalEntityAcknowledgeEligibilityEntity(_connection,
                    _collectionAcknowledgeEligibilities.typed())
                __fetchRelationshipchangeEligibilityAscomObdarioDataOrderLocalEntityChangeEligibilityEntity(_connection,
                    _collectionChangeEligibilities.typed())
                __fetchRelationshipcheckInEligibilityAscomObdarioDataOrderLocalEntityCheckInEligibilityEntity(_connection,
                    _collectionCheckInEligibilities.typed())
                __fetchRelationshipdisruptionRebookingEligibilityAscomObdarioDataOrderLocalEntityDisruptionRebookingEligibilityEntity(_connection,
                    _collectionDisruptionRebookingEligibilities.typed())
                __fetchRelationshipinvoluntaryCancelEligibilityAscomObdarioDataOrderLocalEntityInvoluntaryCancelEligibilityEntity(_connection,
                    _collectionInvoluntaryCancelEligibilities.typed())
                __fetchRelationshipcheckInFlightTravelerEligibilityAscomObdarioDataOrderLocalEntityCheckInFlightTravelerEligibilityEntity(_connection,
                    _collectionCheckInFlightTravelerEligibilities.typed())
                __fetchRelationshipserviceCatalogCategoryEligibilityAscomObdarioDataOrderLocalEntityServiceCatalogCategoryEligibilityEntity(_connection,
                    _collectionServiceCatalogCategoryEligibilities.typed())
                __fetchRelationshiptravelReadyEligibilityAscomObdarioDataOrderLocalEntityTravelReadyEligibilityEntity(_connection,
                    _collectionTravelReadyEligibilities.typed())
                __fetchRelationshipvoluntaryCancelEligibilityAscomObdarioDataOrderLocalEntityVoluntaryCancelEligibilityEntity(_connection,
                    _collectionVoluntaryCancelEligibilities.typed())
                __fetchRelationshipserviceCatalogCategoryFragmentPassengerEligibilityAscomObdarioDataOrderLocalEntityServiceCatalogCategoryFragmentPassengerEligibilityEntity(_connection,
                    _collectionServiceCatalogCategoryFragmentPassengerEligibilities.typed())
                __fetchRelationshipboundAscomObdarioDataOrderModelDbEntityObdarioBoundItemEntityWithAll(_connection, _collectionBounds.typed())
                __fetchRelationshippassengerAscomObdarioDataOrderLocalEntityPassengerEntityWithAll(_connection,
                    _collectionPassenger.typed())
                __fetchRelationshiplocationAscomObdarioDataOrderLocalEntityLocationEntityWithAll(_connection,
                    _collectionLocation.typed())
                __fetchRelationshipservicesAscomObdarioDataOrderLocalEntityServicesEntityWithAllRelations(_connection,
                    _collectionServices)
                __fetchRelationshippaymentTransactionAscomObdarioDataOrderLocalEntityPaymentTransactionEntity(_connection,
                    _collectionPaymentTransaction.typed())
                __fetchRelationshiptotalPricesDetailAscomObdarioDataOrderLocalEntityTotalPriceDetailEntityWithAllRelations(_connection,
                    _collectionTotalPricesDetails.typed())
                __fetchRelationshipcheckoutAscomObdarioDataOrderLocalEntityCheckoutEntityWithAllRelations(_connection,
                    _collectionCheckout.typed())
                __fetchRelationshipdisplayItemAscomObdarioDataOrderLocalEntityDisplayItemEntityWithAllRelations(_connection,
                    _collectionDisplayItem.typed())
                __fetchRelationshippassengerSegmentInfoAscomObdarioDataOrderLocalEntityPassengerSegmentInfoEntity(_connection,
                    _collectionPassengerSegmentInfo.typed())
                __fetchRelationshipflightDataAscomObdarioDataOrderLocalEntityFlightDataEntity(_connection,
                    _collectionFlightData.typed())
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
                        serviceFlow = _tmpServiceFlow, eligibilitiesTravelRequirement = _tmpEligibilities,
                        updatedAt = __simpleConverters.longToInstant(_tmpUpdatedAt), controlData =
                                _tmpControlData,
                        emergencyContact = _tmpEmergencyContact, otherInformation =
                                _tmpOtherInformation,
                        eligibilitiesServiceCatalog = _tmpServiceCatalog, checkInEntity = _tmpEmbedded)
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
                    val _tmpTravelExtrasCollection: TravelExtrasEntity?
                    val _tmpKey_46: String
                    _tmpKey_46 = _stmt.getText(_columnIndexOfId)
                    _tmpTravelExtrasCollection = _collectionTravelExtras.get(_tmpKey_46)
                    val _tmpMyBookingCollection: MyBookingEntity?
                    val _tmpKey_47: String
                    _tmpKey_47 = _stmt.getText(_columnIndexOfId)
                    _tmpMyBookingCollection = _collectionMyBooking.get(_tmpKey_47)
                    _item =
                            OrderEntityWithRelations(_tmpOrder, _tmpBoardingPassesCollection.typed(),
                        _tmpAcknowledgeEligibilitiesCollection.typed(),
                        _tmpChangeEligibilitiesCollection.typed(), _tmpCheckInEligibilitiesCollection.typed(),
                        _tmpDisruptionRebookingEligibilitiesCollection.typed(),
                        _tmpInvoluntaryCancelEligibilitiesCollection.typed(),
                        _tmpCheckInFlightTravelerEligibilitiesCollection.typed(),
                        _tmpServiceCatalogCategoryEligibilitiesCollection.typed(),
                        _tmpTravelReadyEligibilitiesCollection.typed(),
                        _tmpVoluntaryCancelEligibilitiesCollection.typed(),
                        _tmpServiceCatalogCategoryFragmentPassengerEligibilitiesCollection.typed(),
                        _tmpBoundsCollection.typed(), _tmpPassengerCollection.typed(), _tmpLocationCollection.typed(),
                        _tmpServicesCollection, _tmpPaymentTransactionCollection.typed(),
                        _tmpTotalPriceDetailCollection.typed(), _tmpCheckoutCollection.typed(), _tmpDisplayItemCollection.typed(),
                        _tmpPassengerSegmentInfoCollection.typed(), _tmpFlightDataCollection.typed(),
                        _tmpMobileOffersCollection, _tmpTravelExtrasCollection,
                        _tmpMyBookingCollection)
                    _result.add(_item)
                }
                // Rows come back in the order the query returns them. There is no ORDER BY, so
                // that order is not specified.
                _result
            } finally {
                // The statement is closed on every path, including when a relation fetch throws.
                _stmt.close()
            }
        }
    }

  public override suspend fun getOrderApiAuthDetailsByOrderIds(orderIds: List<String>): List<OrderApiAuthDetails> {
    val _sql: String = buildString {
      // The subquery takes one passenger's last name per order with limit 1 and no ordering, so
      // which passenger is picked is not fixed when an order has several.
      append("select id as orderId, hash, (select lastName from `passenger` where _orderId = `order`.id limit 1)  as lastName, updatedAt from `order` where id in (")
      val _inputSize: Int = orderIds.size
      // One placeholder per id; an empty list gives "in ()", which matches no rows and yields an
      // empty result. Duplicate ids return each matching order once.
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    // Runs as a read-only transaction, so both passes and the flight fetch see the same data.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in orderIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // First pass collects the order ids so their flights can be loaded in one go.
        val _collectionflight: ArrayMap<String, ArrayList<FlightEntity>> = ArrayMap<String,
            ArrayList<FlightEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(0)
          if (!_collectionflight.containsKey(_tmpKey)) {
            _collectionflight[_tmpKey] = arrayListOf()
          }
        }
        // The statement is stepped twice over the same result set: the first pass only gathers
        // order ids, and reset() rewinds it (bindings stay) so the second pass can build rows
        // after flights are loaded.
        _stmt.reset()
        __fetchRelationshipflightAscomObdarioDataOrderModelDbEntityFlightEntity(_connection,
            _collectionflight)
        val _result: MutableList<OrderApiAuthDetails> = mutableListOf<OrderApiAuthDetails>()
        while (_stmt.step()) {
          val _item_1: OrderApiAuthDetails
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(0)
          val _tmpHash: String?
          if (_stmt.isNull(1)) {
            _tmpHash = null
          } else {
            _tmpHash = _stmt.getText(1)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(2)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(2)
          }
          val _tmpUpdatedAt: Instant?
          val _tmp: Long
          _tmp = _stmt.getLong(3)
          // updatedAt is stored as epoch-based Long and converted back to Instant; a NULL column
          // reads as 0 through getLong.
          _tmpUpdatedAt = __simpleConverters.longToInstant(_tmp)
          val _tmpFlights: List<FlightEntity>
          val _key: String
          _key = _stmt.getText(0)
          // getValue throws if the key is absent; it never is here because the first pass added an
          // entry for every id the query returns, so an order with no flights gets an empty list.
          _tmpFlights = _collectionflight.getValue(_key)
          _item_1 = OrderApiAuthDetails(_tmpOrderId, _tmpHash, _tmpLastName, _tmpUpdatedAt,
              _tmpFlights)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun hasOrder(orderId: String): Boolean {
    // EXISTS always returns exactly one row holding 0 or 1, so the false branch below is a
    // fallback only.
    val _sql: String = "SELECT (EXISTS (SELECT 1 from `order` where id = ?))"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orderId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteOrderById(orderId: String): Unit {
    val _sql: String = "DELETE FROM `order` WHERE id = ?"
    // Write transaction; deleting an id that is not present changes nothing and raises no error.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orderId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setUpdatedAt(orderId: String, updatedAt: Instant): Unit {
    val _sql: String = "UPDATE `order` SET `updatedAt` = ? where id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Written with the same Long encoding that longToInstant reads back in
        // getOrderApiAuthDetailsByOrderIds.
        val _tmp: Long = __simpleConverters.instantToJson(updatedAt)
        _stmt.bindLong(_argIndex, _tmp)
        _argIndex = 2
        // Argument 2 is the id in the WHERE clause; a missing order updates no rows silently.
        _stmt.bindText(_argIndex, orderId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Enum names are stored as their exact constant names; renaming a constant changes the stored
   * text and breaks reading of existing rows.
   */
  private fun __ServiceFlow_enumToString(_value: ServiceFlow): String = when (_value) {
    ServiceFlow.CHANGE_FLOW -> "CHANGE_FLOW"
    ServiceFlow.REVIEW_AND_PAY -> "REVIEW_AND_PAY"
    ServiceFlow.MMB_ANCILLARY -> "MMB_ANCILLARY"
    ServiceFlow.BOOKING -> "BOOKING"
    ServiceFlow.AWARD -> "AWARD"
    ServiceFlow.CANCEL_FLOW -> "CANCEL_FLOW"
  }

  private fun __CompletionStatus_enumToString(_value: CompletionStatus): String = when (_value) {
    CompletionStatus.COMPLETED -> "COMPLETED"
    CompletionStatus.INCOMPLETE -> "INCOMPLETE"
  }

  private fun __PhoneType_enumToString(_value: PhoneType): String = when (_value) {
    PhoneType.MOBILE -> "MOBILE"
    PhoneType.LANDLINE -> "LANDLINE"
    PhoneType.EMERGENCY -> "EMERGENCY"
  }

  private fun __ObdarioServiceCatalogEligibilityReason_enumToString(_value: ObdarioServiceCatalogEligibilityReason): String = when (_value) {
    ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING -> "NOT_ELIGIBLE_EMAIL_MISSING"
    ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE_CARRY_ON_INCLUDED -> "NOT_ELIGIBLE_CARRY_ON_INCLUDED"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_WHEN_FLIGHT_NOT_CONFIRMED -> "PURCHASE_NOT_ELIGIBLE_WHEN_FLIGHT_NOT_CONFIRMED"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_FOR_OTHER_AIRLINE -> "PURCHASE_NOT_ELIGIBLE_FOR_OTHER_AIRLINE"
    ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE -> "NOT_ELIGIBLE"
    ObdarioServiceCatalogEligibilityReason.CANCELLATION_COVER_NOT_ELIGIBLE -> "CANCELLATION_COVER_NOT_ELIGIBLE"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SPECIAL_MEAL_NOT_ELIGIBLE -> "PURCHASE_SPECIAL_MEAL_NOT_ELIGIBLE"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_BAGGAGE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN -> "PURCHASE_BAGGAGE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_AFTER_CHECK_IN -> "PURCHASE_SEAT_NOT_ELIGIBLE_AFTER_CHECK_IN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN -> "PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_PNR_HAS_PETC -> "PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_PNR_HAS_PETC"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SPECIAL_DIET_ELIGIBLE_PRIOR_TO_24_HOURS -> "PURCHASE_SPECIAL_DIET_ELIGIBLE_PRIOR_TO_24_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_LOUNGE_ACCESS_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN -> "PURCHASE_LOUNGE_ACCESS_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_7_HOURS -> "PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_7_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_WITHIN_24_HOURS -> "PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_WITHIN_24_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_16_HOURS -> "PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_16_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_36_HOURS -> "PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_36_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_MEAL_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN -> "PURCHASE_MEAL_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_16_HOURS_EX_HELSINKI -> "PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_16_HOURS_EX_HELSINKI"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_36_HOURS_EX_EXCEPT_HELSINKI -> "PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_36_HOURS_EX_EXCEPT_HELSINKI"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_7_HOURS_EX_HELSINKI -> "PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_7_HOURS_EX_HELSINKI"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_24_HOURS_EX_EXCEPT_HELSINKI -> "PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_24_HOURS_EX_EXCEPT_HELSINKI"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_WIFI_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN -> "PURCHASE_WIFI_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN -> "PURCHASE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PET_IN_CABIN_NOT_AVAILABLE_IN_BUSINESS_CLASS -> "PURCHASE_PET_IN_CABIN_NOT_AVAILABLE_IN_BUSINESS_CLASS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PETC_NOT_ELIGIBLE_WITH_CONFIRMED_INCOMPATIBLE_SEAT -> "PURCHASE_PETC_NOT_ELIGIBLE_WITH_CONFIRMED_INCOMPATIBLE_SEAT"
  }

  /**
   * Unknown stored text throws IllegalArgumentException rather than mapping to null, so a value
   * removed from the enum makes reading older rows fail.
   */
  private fun __ObdarioBoardingPassDocumentType_stringToEnum(_value: String): ObdarioBoardingPassDocumentType = when (_value) {
    "PDF" -> ObdarioBoardingPassDocumentType.PDF
    "APPLE_WALLET" -> ObdarioBoardingPassDocumentType.APPLE_WALLET
    "RAW_DATA" -> ObdarioBoardingPassDocumentType.RAW_DATA
    "GOOGLE_WALLET" -> ObdarioBoardingPassDocumentType.GOOGLE_WALLET
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __fetchRelationshipboardingPassDocumentAscomObdarioDataOrderLocalEntityBoardingPassDocumentEntity(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<BoardingPassDocumentEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // SQLite limits bound parameters per statement (999 by default in older builds), so larger key
    // sets are split into chunks by recursiveFetchLongSparseArray and each chunk is fetched
    // through this same method.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipboardingPassDocumentAscomObdarioDataOrderLocalEntityBoardingPassDocumentEntity(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `_id`,`_boardingPassId`,`_index`,`link`,`success`,`type` FROM `boarding_pass_document` WHERE `_boardingPassId` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_boardingPassId")
      // If the result has no `_boardingPassId` column, nothing can be matched to a parent, so the
      // lists in the map are left unfilled.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfBoardingPassId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfLink: Int = 3
      val _columnIndexOfSuccess: Int = 4
      val _columnIndexOfType: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows are added only to lists already in the map; the map is both the key list for the
        // query and the output, filled in place.
        val _tmpRelation: MutableList<BoardingPassDocumentEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          _tmpRelation.add(BoardingPassDocumentEntity(rowId = _stmt.getLong(_columnIndexOfId),
              boardingPassId = _stmt.getLong(_columnIndexOfBoardingPassId), index =
              _stmt.getLong(_columnIndexOfIndex).toInt(), link = if (_stmt.isNull(_columnIndexOfLink)) null else _stmt.getText(_columnIndexOfLink), success = _stmt.getLong(_columnIndexOfSuccess).toInt() != 0, type = if (_stmt.isNull(_columnIndexOfType)) null else __ObdarioBoardingPassDocumentType_stringToEnum(_stmt.getText(_columnIndexOfType))))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipboardingPassSegmentLoungeAscomObdarioDataOrderLocalEntityBoardingPassSegmentLoungeEntity(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<BoardingPassSegmentLoungeEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Same 999-parameter split as the document fetch; each chunk re-enters this method with at
    // most 999 keys.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipboardingPassSegmentLoungeAscomObdarioDataOrderLocalEntityBoardingPassSegmentLoungeEntity(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `_id`,`_boardingPassId`,`_index`,`loungeHeader`,`loungeBody` FROM `boarding_pass_segment_lounge` WHERE `_boardingPassId` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_boardingPassId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfBoardingPassId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfLoungeHeader: Int = 3
      val _columnIndexOfLoungeBody: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<BoardingPassSegmentLoungeEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          _tmpRelation.add(BoardingPassSegmentLoungeEntity(rowId = _stmt.getLong(_columnIndexOfId),
              boardingPassId = _stmt.getLong(_columnIndexOfBoardingPassId), index =
              _stmt.getLong(_columnIndexOfIndex).toInt(), loungeHeader =
              _stmt.getText(_columnIndexOfLoungeHeader), loungeBody = _stmt.getText(_columnIndexOfLoungeBody)))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipboardingPassSegmentServiceAscomObdarioDataOrderLocalEntityBoardingPassSegmentServiceEntity(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<BoardingPassSegmentServiceEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Same 999-parameter split as the document fetch; each chunk re-enters this method with at
    // most 999 keys.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipboardingPassSegmentServiceAscomObdarioDataOrderLocalEntityBoardingPassSegmentServiceEntity(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `_id`,`_boardingPassId`,`_index`,`code`,`comment` FROM `boarding_pass_segment_service` WHERE `_boardingPassId` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_boardingPassId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfBoardingPassId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfCode: Int = 3
      val _columnIndexOfComment: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<BoardingPassSegmentServiceEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          _tmpRelation.add(BoardingPassSegmentServiceEntity(rowId = _stmt.getLong(_columnIndexOfId),
              boardingPassId = _stmt.getLong(_columnIndexOfBoardingPassId), index =
              _stmt.getLong(_columnIndexOfIndex).toInt(), code = if (_stmt.isNull(_columnIndexOfCode)) null else _stmt.getText(_columnIndexOfCode), comment = if (_stmt.isNull(_columnIndexOfComment)) null else _stmt.getText(_columnIndexOfComment)))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same rule as the document type: only these three exact strings are accepted, anything else
   * throws.
   */
  private fun __ObdarioBoardingPassSeatAvailabilityStatus_stringToEnum(_value: String): ObdarioBoardingPassSeatAvailabilityStatus = when (_value) {
    "BLOCKED" -> ObdarioBoardingPassSeatAvailabilityStatus.BLOCKED
    "OCCUPIED" -> ObdarioBoardingPassSeatAvailabilityStatus.OCCUPIED
    "AVAILABLE" -> ObdarioBoardingPassSeatAvailabilityStatus.AVAILABLE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __fetchRelationshipboardingPassSegmentTravelerSeatAscomObdarioDataOrderLocalEntityBoardingPassSegmentTravelerSeatInfoEntity(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<BoardingPassSegmentTravelerSeatInfoEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound variable limit
    if (_map.size() > 999) {
      // The map is split into chunks of at most 999 keys, and this method runs once per chunk. The
      // flag set to true makes the results land in the lists of the original map.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipboardingPassSegmentTravelerSeatAscomObdarioDataOrderLocalEntityBoardingPassSegmentTravelerSeatInfoEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_index`,`_boardingPassId`,`id`,`isExempted`,`packServiceIds`,`reasonForRestrictionCodes`,`seatAvailabilityString`,`seatCharacteristicsCodes`,`selectedPackServiceId`,`tid` FROM `boarding_pass_segment_traveler_seat` WHERE `_boardingPassId` IN (")
    appendPlaceholders(_stringBuilder, _map.size())
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameter indexes start at 1. The n-th key fills the n-th placeholder, and the
    // placeholder count equals the map size.
    var _argIndex: Int = 1
    val _mapSize: Int = _map.size()
    for (i in 0 until _mapSize) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_boardingPassId")
      // If the result has no key column, the method returns with every list left empty. The
      // finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfIndex: Int = 1
      val _columnIndexOfBoardingPassId: Int = 2
      // The table column `id` fills the segment id field, which is separate from the row id `_id`
      // in column 0.
      val _columnIndexOfSegmentId: Int = 3
      val _columnIndexOfIsExempted: Int = 4
      val _columnIndexOfPackServiceIds: Int = 5
      val _columnIndexOfReasonForRestrictionCodes: Int = 6
      val _columnIndexOfSeatAvailabilityStatus: Int = 7
      val _columnIndexOfSeatCharacteristicsCodes: Int = 8
      val _columnIndexOfSelectedPackServiceId: Int = 9
      val _columnIndexOfTid: Int = 10
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows are attached only to keys that are present in the map. A child row for any other
        // boarding pass is ignored, and a key with no rows keeps its empty list.
        val _tmpRelation: MutableList<BoardingPassSegmentTravelerSeatInfoEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: BoardingPassSegmentTravelerSeatInfoEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIndex: Int
          // The stored index is read as a 64-bit integer and narrowed to Int. Values outside the
          // Int range would wrap.
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpBoardingPassId: Long
          _tmpBoardingPassId = _stmt.getLong(_columnIndexOfBoardingPassId)
          val _tmpSegmentId: String?
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          }
          val _tmpIsExempted: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsExempted)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsExempted).toInt()
          }
          // Booleans are stored as integers. Any non-zero value reads as true, and a null column
          // stays null instead of false.
          _tmpIsExempted = _tmp?.let { it != 0 }
          val _tmpPackServiceIds: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPackServiceIds)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPackServiceIds)
          }
          // List columns hold JSON text and are parsed only when they are not null. An empty JSON
          // array gives an empty list, and a null column gives a null list.
          _tmpPackServiceIds = _tmp_1?.let { __simpleConverters.jsonToStringList(it) }
          val _tmpReasonForRestrictionCodes: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfReasonForRestrictionCodes)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfReasonForRestrictionCodes)
          }
          _tmpReasonForRestrictionCodes = _tmp_2?.let { __simpleConverters.jsonToStringList(it) }
          val _tmpSeatAvailabilityStatus: ObdarioBoardingPassSeatAvailabilityStatus?
          _tmpSeatAvailabilityStatus = if (_stmt.isNull(_columnIndexOfSeatAvailabilityStatus)) null else __ObdarioBoardingPassSeatAvailabilityStatus_stringToEnum(_stmt.getText(_columnIndexOfSeatAvailabilityStatus))
          val _tmpSeatCharacteristicsCodes: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfSeatCharacteristicsCodes)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfSeatCharacteristicsCodes)
          }
          _tmpSeatCharacteristicsCodes = _tmp_3?.let { __simpleConverters.jsonToStringList(it) }
          val _tmpSelectedPackServiceId: String?
          if (_stmt.isNull(_columnIndexOfSelectedPackServiceId)) {
            _tmpSelectedPackServiceId = null
          } else {
            _tmpSelectedPackServiceId = _stmt.getText(_columnIndexOfSelectedPackServiceId)
          }
          val _tmpTid: String?
          if (_stmt.isNull(_columnIndexOfTid)) {
            _tmpTid = null
          } else {
            _tmpTid = _stmt.getText(_columnIndexOfTid)
          }
          _item_1 = BoardingPassSegmentTravelerSeatInfoEntity(_tmpId,_tmpIndex,_tmpBoardingPassId,_tmpSegmentId,_tmpIsExempted,_tmpPackServiceIds,_tmpReasonForRestrictionCodes,_tmpSeatAvailabilityStatus,_tmpSeatCharacteristicsCodes,_tmpSelectedPackServiceId,_tmpTid)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The statement is closed in every case, including the early return when the key column is
      // missing and any parse or enum failure.
      _stmt.close()
    }
  }

  private fun __fetchRelationshipboardingPassFrequentFlyerCardAscomObdarioDataOrderLocalEntityBoardingPassFrequentFlyerCardEntity(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<BoardingPassFrequentFlyerCardEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound variable limit
    if (_map.size() > 999) {
      // The frequent flyer cards are chunked the same way. Each chunk binds at most 999 ids, so
      // one IN list stays within the limit.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipboardingPassFrequentFlyerCardAscomObdarioDataOrderLocalEntityBoardingPassFrequentFlyerCardEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_boardingPassId`,`_index`,`cardNumber`,`companyCode`,`id`,`tierLevel`,`tierLevelName`,`allianceTierLevelName` FROM `boarding_pass_frequent_flyer_card` WHERE `_boardingPassId` IN (")
    appendPlaceholders(_stringBuilder, _map.size())
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapSize: Int = _map.size()
    for (i in 0 until _mapSize) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_boardingPassId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfBoardingPassId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfCardNumber: Int = 3
      val _columnIndexOfCompanyCode: Int = 4
      // This table has both `_id` (column 0, the row id) and `id` (column 5, a nullable text id).
      // The two must not be swapped.
      val _columnIndexOfId_1: Int = 5
      val _columnIndexOfTierLevel: Int = 6
      val _columnIndexOfTierLevelName: Int = 7
      val _columnIndexOfAllianceTierLevelName: Int = 8
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<BoardingPassFrequentFlyerCardEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: BoardingPassFrequentFlyerCardEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBoardingPassId: Long
          _tmpBoardingPassId = _stmt.getLong(_columnIndexOfBoardingPassId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpCardNumber: String
          // The card number and company code are read without a null check, so these columns are
          // expected to be non-null in every stored row.
          _tmpCardNumber = _stmt.getText(_columnIndexOfCardNumber)
          val _tmpCompanyCode: String
          _tmpCompanyCode = _stmt.getText(_columnIndexOfCompanyCode)
          val _tmpId_1: String?
          if (_stmt.isNull(_columnIndexOfId_1)) {
            _tmpId_1 = null
          } else {
            _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
          }
          val _tmpTierLevel: String?
          if (_stmt.isNull(_columnIndexOfTierLevel)) {
            _tmpTierLevel = null
          } else {
            _tmpTierLevel = _stmt.getText(_columnIndexOfTierLevel)
          }
          val _tmpTierLevelName: String?
          if (_stmt.isNull(_columnIndexOfTierLevelName)) {
            _tmpTierLevelName = null
          } else {
            _tmpTierLevelName = _stmt.getText(_columnIndexOfTierLevelName)
          }
          val _tmpAllianceTierLevelName: String?
          if (_stmt.isNull(_columnIndexOfAllianceTierLevelName)) {
            _tmpAllianceTierLevelName = null
          } else {
            _tmpAllianceTierLevelName = _stmt.getText(_columnIndexOfAllianceTierLevelName)
          }
          _item_1 = BoardingPassFrequentFlyerCardEntity(_tmpId,_tmpBoardingPassId,_tmpIndex,_tmpCardNumber,_tmpCompanyCode,_tmpId_1,_tmpTierLevel,_tmpTierLevelName,_tmpAllianceTierLevelName)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only these three stored strings are accepted. Any other value throws, and that fails the whole
   * relation load for every boarding pass in the batch, not just the one row.
   */
  private fun __ObdarioBoardingStatus_stringToEnum(_value: String): ObdarioBoardingStatus = when (_value) {
    "UNKNOWN" -> ObdarioBoardingStatus.UNKNOWN
    "BOARDED" -> ObdarioBoardingStatus.BOARDED
    "NOTBOARDED" -> ObdarioBoardingStatus.NOTBOARDED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __fetchRelationshipboardingPassAscomObdarioDataOrderLocalEntityBoardingPassEntityWithAllRelations(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<BoardingPassEntityWithAllRelations>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound variable limit
    if (_map.size > 999) {
      // Order ids are chunked the same way. Every chunk then runs its own two-pass load, including
      // its own child fetches.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipboardingPassAscomObdarioDataOrderLocalEntityBoardingPassEntityWithAllRelations(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_boardingPassId`,`_passengerId`,`_orderId`,`rawData_barcodeStream`,`rawData_boardingStatus`,`rawData_orderId`,`rawData_secondarySecurityScreeningSelection`,`rawData_sequenceNumber`,`rawData_ticketNumber`,`rawData_operatingFlightNumber`,`rawData_fareFamilyText`,`rawData_baggageInformation_allowance`,`rawData_baggageInformation_baggageDropClosingDateTime`,`rawData_priorities_boardingGroup`,`rawData_priorities_fastTrackText`,`rawData_priorities_isFastTrack`,`rawData_priorities_priorityText`,`rawData_priorities_priorityProgram`,`rawData_priorities_securityIndicators`,`rawData_priorities_tsaPreCheck`,`segment_boardingDateTime`,`segment_boardingGate`,`segment_arrival_dateTime`,`segment_arrival_locationCode`,`segment_arrival_terminal`,`segment_departure_dateTime`,`segment_departure_locationCode`,`segment_departure_terminal`,`segment_seat_blockId`,`segment_seat_cabin`,`segment_seat_isInfantAloneOnSeat`,`segment_seat_isInfantOnSeat`,`segment_seat_reasonForRestrictionCodes`,`segment_seat_seatAvailabilityStatus`,`segment_seat_seatCharacteristicsCodes`,`segment_seat_seatNumber`,`segment_seat_seatType` FROM `boarding_pass` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in key set iteration order. The order only has to match the number of
    // placeholders, because results are matched back by value, not by position.
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _relationCollectionMap: LongSparseArray<MutableList<BoardingPassDocumentEntity>> = LongSparseArray<MutableList<BoardingPassDocumentEntity>>()
      val _relationCollectionMap_1: LongSparseArray<MutableList<BoardingPassSegmentLoungeEntity>> = LongSparseArray<MutableList<BoardingPassSegmentLoungeEntity>>()
      val _relationCollectionMap_2: LongSparseArray<MutableList<BoardingPassSegmentServiceEntity>> = LongSparseArray<MutableList<BoardingPassSegmentServiceEntity>>()
      val _relationCollectionMap_3: LongSparseArray<MutableList<BoardingPassSegmentTravelerSeatInfoEntity>> = LongSparseArray<MutableList<BoardingPassSegmentTravelerSeatInfoEntity>>()
      val _relationCollectionMap_4: LongSparseArray<MutableList<BoardingPassFrequentFlyerCardEntity>> = LongSparseArray<MutableList<BoardingPassFrequentFlyerCardEntity>>()
      // First pass collects the boarding pass ids so each relation can be loaded in one batch
      while (_stmt.step()) {
        // Column 0 is `_id`, the numeric row id of the boarding pass. Every child table is joined
        // on this value through `_boardingPassId`, not on the text boarding pass id in column 1.
        val _tmpKey: Long = _stmt.getLong(0)
        // The check keeps one list per id, so a boarding pass row seen twice shares a single list
        // and keeps its children.
        if (!_relationCollectionMap.containsKey(_tmpKey)) {
          _relationCollectionMap.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: Long = _stmt.getLong(0)
        if (!_relationCollectionMap_1.containsKey(_tmpKey_1)) {
          _relationCollectionMap_1.put(_tmpKey_1, ArrayList())
        }
        val _tmpKey_2: Long = _stmt.getLong(0)
        if (!_relationCollectionMap_2.containsKey(_tmpKey_2)) {
          _relationCollectionMap_2.put(_tmpKey_2, ArrayList())
        }
        val _tmpKey_3: Long = _stmt.getLong(0)
        if (!_relationCollectionMap_3.containsKey(_tmpKey_3)) {
          _relationCollectionMap_3.put(_tmpKey_3, ArrayList())
        }
        val _tmpKey_4: Long = _stmt.getLong(0)
        if (!_relationCollectionMap_4.containsKey(_tmpKey_4)) {
          _relationCollectionMap_4.put(_tmpKey_4, ArrayList())
        }
      }
      // Rewinds the same prepared statement so the boarding pass rows can be read a second time.
      // The first pass only gathered keys. The child lists have to be filled before this second
      // pass, because each row's entity is built with references to those lists.
      _stmt.reset()
      // The five child relations are loaded here, after all keys are known and before any parent
      // entity is built. Each call adds rows into the lists already stored in its map, so the
      // parents built below see fully filled lists.
      __fetchRelationshipboardingPassDocumentAscomObdarioDataOrderLocalEntityBoardingPassDocumentEntity(_connection, _relationCollectionMap)
      __fetchRelationshipboardingPassSegmentLoungeAscomObdarioDataOrderLocalEntityBoardingPassSegmentLoungeEntity(_connection, _relationCollectionMap_1)
      __fetchRelationshipboardingPassSegmentServiceAscomObdarioDataOrderLocalEntityBoardingPassSegmentServiceEntity(_connection, _relationCollectionMap_2)
      __fetchRelationshipboardingPassSegmentTravelerSeatAscomObdarioDataOrderLocalEntityBoardingPassSegmentTravelerSeatInfoEntity(_connection, _relationCollectionMap_3)
      __fetchRelationshipboardingPassFrequentFlyerCardAscomObdarioDataOrderLocalEntityBoardingPassFrequentFlyerCardEntity(_connection, _relationCollectionMap_4)
      while (_stmt.step()) {
        // The parent key is the text `_orderId`, taken from the column index looked up earlier.
        // Rows are grouped under the order that asked for them.
        val _key: String = _stmt.getText(_itemKeyIndex)
        // A row whose order id is not a key in the map is skipped. Nothing is added for orders
        // that were never requested.
        val _tmpRelation: MutableList<BoardingPassEntityWithAllRelations>? = _map.get(_key)
        if (_tmpRelation != null) {
          val _item_1: BoardingPassEntityWithAllRelations
          val _tmpBoardingPassEntity: com.obdario.data.order.local.entity.BoardingPassEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpBoardingPassId: String
          _tmpBoardingPassId = _stmt.getText(1)
          val _tmpPassengerId: String
          _tmpPassengerId = _stmt.getText(2)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(3)
          val _tmpRawData: BoardingPassRawDataEmbedded?
          if ((_stmt.isNull(4) && _stmt.isNull(5) && _stmt.isNull(6) && _stmt.isNull(7) && _stmt.isNull(8) && _stmt.isNull(9) && _stmt.isNull(10) && _stmt.isNull(11) && _stmt.isNull(12) && _stmt.isNull(13) && _stmt.isNull(14) && _stmt.isNull(15) && _stmt.isNull(16) && _stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20))) {
            _tmpRawData = null
          } else {
            val _tmpBarcodeStream: String?
            if (_stmt.isNull(4)) {
              _tmpBarcodeStream = null
            } else {
              _tmpBarcodeStream = _stmt.getText(4)
            }
            val _tmpBoardingStatus: ObdarioBoardingStatus?
            _tmpBoardingStatus = if (_stmt.isNull(5)) null else __ObdarioBoardingStatus_stringToEnum(_stmt.getText(5))
            val _tmpOrderId_1: String?
            if (_stmt.isNull(6)) {
              _tmpOrderId_1 = null
            } else {
              _tmpOrderId_1 = _stmt.getText(6)
            }
            val _tmpSecondarySecurityScreeningSelection: Boolean?
            val _tmp: Int?
            if (_stmt.isNull(7)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(7).toInt()
            }
            _tmpSecondarySecurityScreeningSelection = _tmp?.let { it != 0 }
            val _tmpSequenceNumber: String?
            if (_stmt.isNull(8)) {
              _tmpSequenceNumber = null
            } else {
              _tmpSequenceNumber = _stmt.getText(8)
            }
            val _tmpTicketNumber: String?
            if (_stmt.isNull(9)) {
              _tmpTicketNumber = null
            } else {
              _tmpTicketNumber = _stmt.getText(9)
            }
            val _tmpOperatingFlightNumber: String?
            if (_stmt.isNull(10)) {
              _tmpOperatingFlightNumber = null
            } else {
              _tmpOperatingFlightNumber = _stmt.getText(10)
            }
            val _tmpFareFamilyText: String?
            if (_stmt.isNull(11)) {
              _tmpFareFamilyText = null
            } else {
              _tmpFareFamilyText = _stmt.getText(11)
            }
            val _tmpBaggageInformation: BoardingPassRawDataEmbedded.BaggageInformation?
            if ((_stmt.isNull(12) && _stmt.isNull(13))) {
              _tmpBaggageInformation = null
            } else {
              val _tmpAllowance: Int?
              if (_stmt.isNull(12)) {
                _tmpAllowance = null
              } else {
                _tmpAllowance = _stmt.getLong(12).toInt()
              }
              val _tmpBaggageDropClosingDateTime: OffsetDateTime?
              val _tmp_1: String?
              if (_stmt.isNull(13)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _stmt.getText(13)
              }
              // The stored text is parsed into an OffsetDateTime only when it is present. Text
              // that cannot be parsed fails inside the converter.
              _tmpBaggageDropClosingDateTime = _tmp_1?.let { __simpleConverters.stringToOffsetDateTime(it) }
              _tmpBaggageInformation = BoardingPassRawDataEmbedded.BaggageInformation(_tmpAllowance,_tmpBaggageDropClosingDateTime)
            }
            val _tmpPriorities: BoardingPassRawDataEmbedded.BoardingPassPriorities?
            if ((_stmt.isNull(14) && _stmt.isNull(15) && _stmt.isNull(16) && _stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20))) {
              _tmpPriorities = null
            } else {
              val _tmpBoardingGroup: String?
              if (_stmt.isNull(14)) {
                _tmpBoardingGroup = null
              } else {
                _tmpBoardingGroup = _stmt.getText(14)
              }
              val _tmpFastTrackText: String?
              if (_stmt.isNull(15)) {
                _tmpFastTrackText = null
              } else {
                _tmpFastTrackText = _stmt.getText(15)
              }
              val _tmpIsFastTrack: Boolean?
              val _tmp_2: Int?
              if (_stmt.isNull(16)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _stmt.getLong(16).toInt()
              }
              _tmpIsFastTrack = _tmp_2?.let { it != 0 }
              val _tmpPriorityText: String?
              if (_stmt.isNull(17)) {
                _tmpPriorityText = null
              } else {
                _tmpPriorityText = _stmt.getText(17)
              }
              val _tmpPriorityProgram: String?
              if (_stmt.isNull(18)) {
                _tmpPriorityProgram = null
              } else {
                _tmpPriorityProgram = _stmt.getText(18)
              }
              val _tmpSecurityIndicators: List<String>?
              val _tmp_3: String?
              if (_stmt.isNull(19)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _stmt.getText(19)
              }
              _tmpSecurityIndicators = _tmp_3?.let { __simpleConverters.jsonToStringList(it) }
              val _tmpTsaPreCheck: Boolean?
              val _tmp_4: Int?
              if (_stmt.isNull(20)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _stmt.getLong(20).toInt()
              }
              _tmpTsaPreCheck = _tmp_4?.let { it != 0 }
              _tmpPriorities = BoardingPassRawDataEmbedded.BoardingPassPriorities(_tmpBoardingGroup,_tmpFastTrackText,_tmpIsFastTrack,_tmpPriorityText,_tmpPriorityProgram,_tmpSecurityIndicators,_tmpTsaPreCheck)
            }
            _tmpRawData = BoardingPassRawDataEmbedded(_tmpBaggageInformation,_tmpBarcodeStream,_tmpBoardingStatus,_tmpOrderId_1,_tmpPriorities,_tmpSecondarySecurityScreeningSelection,_tmpSequenceNumber,_tmpTicketNumber,_tmpOperatingFlightNumber,_tmpFareFamilyText)
          }
          val _tmpSegment: BoardingPassSegmentEmbedded?
          if ((_stmt.isNull(21) && _stmt.isNull(22) && _stmt.isNull(23) && _stmt.isNull(24) && _stmt.isNull(25) && _stmt.isNull(26) && _stmt.isNull(27) && _stmt.isNull(28) && _stmt.isNull(29) && _stmt.isNull(30) && _stmt.isNull(31) && _stmt.isNull(32) && _stmt.isNull(33) && _stmt.isNull(34) && _stmt.isNull(35) && _stmt.isNull(36) && _stmt.isNull(37))) {
            _tmpSegment = null
          } else {
            val _tmpBoardingDateTime: OffsetDateTime?
            val _tmp_5: String?
            if (_stmt.isNull(21)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(21)
            }
            _tmpBoardingDateTime = _tmp_5?.let { __simpleConverters.stringToOffsetDateTime(it) }
            val _tmpBoardingGate: String?
            if (_stmt.isNull(22)) {
              _tmpBoardingGate = null
            } else {
              _tmpBoardingGate = _stmt.getText(22)
            }
            val _tmpArrival: ObdarioTravelEndpoint?
            if ((_stmt.isNull(23) && _stmt.isNull(24) && _stmt.isNull(25))) {
              _tmpArrival = null
            } else {
              // Once any of the three arrival columns is non-null, the date time and location code
              // are read as non-null values. A row holding only a terminal would break the
              // contract of a non-null read here.
              val _tmpDateTime: OffsetDateTime
              val _tmp_6: String
              _tmp_6 = _stmt.getText(23)
              _tmpDateTime = __simpleConverters.stringToOffsetDateTime(_tmp_6)
              val _tmpLocationCode: String
              _tmpLocationCode = _stmt.getText(24)
              val _tmpTerminal: String?
              if (_stmt.isNull(25)) {
                _tmpTerminal = null
              } else {
                _tmpTerminal = _stmt.getText(25)
              }
              _tmpArrival = ObdarioTravelEndpoint(_tmpDateTime,_tmpLocationCode,_tmpTerminal)
            }
            val _tmpDeparture: ObdarioTravelEndpoint?
            if ((_stmt.isNull(26) && _stmt.isNull(27) && _stmt.isNull(28))) {
              _tmpDeparture = null
            } else {
              // Departure follows the same rule as arrival. The date time and location code must
              // be present whenever column 26, 27 or 28 is set.
              val _tmpDateTime_1: OffsetDateTime
              val _tmp_7: String
              _tmp_7 = _stmt.getText(26)
              _tmpDateTime_1 = __simpleConverters.stringToOffsetDateTime(_tmp_7)
              val _tmpLocationCode_1: String
              _tmpLocationCode_1 = _stmt.getText(27)
              val _tmpTerminal_1: String?
              if (_stmt.isNull(28)) {
                _tmpTerminal_1 = null
              } else {
                _tmpTerminal_1 = _stmt.getText(28)
              }
              _tmpDeparture = ObdarioTravelEndpoint(_tmpDateTime_1,_tmpLocationCode_1,_tmpTerminal_1)
            }
            val _tmpSeat: BoardingPassSegmentSeatProperties?
            if ((_stmt.isNull(29) && _stmt.isNull(30) && _stmt.isNull(31) && _stmt.isNull(32) && _stmt.isNull(33) && _stmt.isNull(34) && _stmt.isNull(35) && _stmt.isNull(36) && _stmt.isNull(37))) {
              _tmpSeat = null
            } else {
              val _tmpBlockId: String?
              if (_stmt.isNull(29)) {
                _tmpBlockId = null
              } else {
                _tmpBlockId = _stmt.getText(29)
              }
              val _tmpCabin: String?
              if (_stmt.isNull(30)) {
                _tmpCabin = null
              } else {
                _tmpCabin = _stmt.getText(30)
              }
              val _tmpIsInfantAloneOnSeat: Boolean?
              val _tmp_8: Int?
              if (_stmt.isNull(31)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _stmt.getLong(31).toInt()
              }
              _tmpIsInfantAloneOnSeat = _tmp_8?.let { it != 0 }
              val _tmpIsInfantOnSeat: Boolean?
              val _tmp_9: Int?
              if (_stmt.isNull(32)) {
                _tmp_9 = null
              } else {
                _tmp_9 = _stmt.getLong(32).toInt()
              }
              _tmpIsInfantOnSeat = _tmp_9?.let { it != 0 }
              val _tmpReasonForRestrictionCodes: List<String>?
              val _tmp_10: String?
              if (_stmt.isNull(33)) {
                _tmp_10 = null
              } else {
                _tmp_10 = _stmt.getText(33)
              }
              _tmpReasonForRestrictionCodes = _tmp_10?.let { __simpleConverters.jsonToStringList(it) }
              val _tmpSeatAvailabilityStatus: ObdarioBoardingPassSeatAvailabilityStatus?
              _tmpSeatAvailabilityStatus = if (_stmt.isNull(34)) null else __ObdarioBoardingPassSeatAvailabilityStatus_stringToEnum(_stmt.getText(34))
              val _tmpSeatCharacteristicsCodes: List<String>?
              val _tmp_11: String?
              if (_stmt.isNull(35)) {
                _tmp_11 = null
              } else {
                _tmp_11 = _stmt.getText(35)
              }
              _tmpSeatCharacteristicsCodes = _tmp_11?.let { __simpleConverters.jsonToStringList(it) }
              val _tmpSeatNumber: String?
              if (_stmt.isNull(36)) {
                _tmpSeatNumber = null
              } else {
                _tmpSeatNumber = _stmt.getText(36)
              }
              val _tmpSeatType: String?
              if (_stmt.isNull(37)) {
                _tmpSeatType = null
              } else {
                _tmpSeatType = _stmt.getText(37)
              }
              _tmpSeat = BoardingPassSegmentSeatProperties(_tmpBlockId,_tmpCabin,_tmpIsInfantAloneOnSeat,_tmpIsInfantOnSeat,_tmpReasonForRestrictionCodes,_tmpSeatAvailabilityStatus,_tmpSeatCharacteristicsCodes,_tmpSeatNumber,_tmpSeatType)
            }
            _tmpSegment = BoardingPassSegmentEmbedded(_tmpArrival,_tmpBoardingDateTime,_tmpBoardingGate,_tmpDeparture,_tmpSeat)
          }
          _tmpBoardingPassEntity = com.obdario.data.order.local.entity.BoardingPassEntity(_tmpId,_tmpBoardingPassId,_tmpPassengerId,_tmpOrderId,_tmpRawData,_tmpSegment)
          // This lookup never misses while the first pass has put every `_id` into each map. If it
          // does miss, the error aborts the whole load instead of building an entity with no
          // children.
          val _tmpDocumentsCollection: MutableList<BoardingPassDocumentEntity>? = _relationCollectionMap.get(_stmt.getLong(0))
          if (_tmpDocumentsCollection == null) {
            error("Required value was null.")
          }
          val _tmpLoungesCollection: MutableList<BoardingPassSegmentLoungeEntity>? = _relationCollectionMap_1.get(_stmt.getLong(0))
          if (_tmpLoungesCollection == null) {
            error("Required value was null.")
          }
          val _tmpServicesCollection: MutableList<BoardingPassSegmentServiceEntity>? = _relationCollectionMap_2.get(_stmt.getLong(0))
          if (_tmpServicesCollection == null) {
            error("Required value was null.")
          }
          val _tmpTravelerSeatsInfoCollection: MutableList<BoardingPassSegmentTravelerSeatInfoEntity>? = _relationCollectionMap_3.get(_stmt.getLong(0))
          if (_tmpTravelerSeatsInfoCollection == null) {
            error("Required value was null.")
          }
          val _tmpFrequentFlyerCardsCollection: MutableList<BoardingPassFrequentFlyerCardEntity>? = _relationCollectionMap_4.get(_stmt.getLong(0))
          if (_tmpFrequentFlyerCardsCollection == null) {
            error("Required value was null.")
          }
          _item_1 = BoardingPassEntityWithAllRelations(_tmpBoardingPassEntity,_tmpDocumentsCollection,_tmpLoungesCollection,_tmpServicesCollection,_tmpTravelerSeatsInfoCollection,_tmpFrequentFlyerCardsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The single statement is shared by both passes, so it is closed only after the second pass
      // finishes or fails.
      _stmt.close()
    }
  }

  /**
   * Maps a stored reason name to its enum constant by exact, case-sensitive match. Any other
   * string, including an empty one, throws IllegalArgumentException, and that exception ends the
   * whole fetch. The other string-to-enum helpers below follow the same rule.
   */
  private fun __ObdarioAcknoledgeIneligibilityReason_stringToEnum(_value: String): ObdarioAcknoledgeIneligibilityReason = when (_value) {
    "AMADEUS_REASON" -> ObdarioAcknoledgeIneligibilityReason.AMADEUS_REASON
    "NOT_ELIGIBLE" -> ObdarioAcknoledgeIneligibilityReason.NOT_ELIGIBLE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __ObdarioChangeIneligibilityReason_stringToEnum(_value: String): ObdarioChangeIneligibilityReason = when (_value) {
    "AMADEUS_TICKET_PROBLEM" -> ObdarioChangeIneligibilityReason.AMADEUS_TICKET_PROBLEM
    "AMADEUS_REASON" -> ObdarioChangeIneligibilityReason.AMADEUS_REASON
    "NOT_ELIGIBLE_EMAIL_MISSING" -> ObdarioChangeIneligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING
    "FLIGHT_DISRUPTED_BY_CANCEL" -> ObdarioChangeIneligibilityReason.FLIGHT_DISRUPTED_BY_CANCEL
    "TOUROPERATOR_TICKETS" -> ObdarioChangeIneligibilityReason.TOUROPERATOR_TICKETS
    "NOT_ELIGIBLE" -> ObdarioChangeIneligibilityReason.NOT_ELIGIBLE
    "AMADEUS_UNISSUED_SERVICE_PRESENT" ->
        ObdarioChangeIneligibilityReason.AMADEUS_UNISSUED_SERVICE_PRESENT
    "FLIGHT_DISRUPTED_BY_TIME_CHANGE" -> ObdarioChangeIneligibilityReason.FLIGHT_DISRUPTED_BY_TIME_CHANGE
    "NOT_ELIGIBLE_SSR" -> ObdarioChangeIneligibilityReason.NOT_ELIGIBLE_SSR
    "AMADEUS_COMPLEX_ITINERARY_NOT_ALLOWED" ->
        ObdarioChangeIneligibilityReason.AMADEUS_COMPLEX_ITINERARY_NOT_ALLOWED
    "AMADEUS_FLIGHT_GENERAL_STATUS" -> ObdarioChangeIneligibilityReason.AMADEUS_FLIGHT_GENERAL_STATUS
    "BOUND_ALREADY_FLOWN_OR_USED" -> ObdarioChangeIneligibilityReason.BOUND_ALREADY_FLOWN_OR_USED
    "AMADEUS_GROUPS_NOT_SUPPORTED" -> ObdarioChangeIneligibilityReason.AMADEUS_GROUPS_NOT_SUPPORTED
    "AMADEUS_OFFER_CONDITION_RULE" -> ObdarioChangeIneligibilityReason.AMADEUS_OFFER_CONDITION_RULE
    "AMADEUS_DISCREPANCY_IN_ORDER" -> ObdarioChangeIneligibilityReason.AMADEUS_DISCREPANCY_IN_ORDER
    "BOUND_ALREADY_CHECKED_IN" -> ObdarioChangeIneligibilityReason.BOUND_ALREADY_CHECKED_IN
    "PETC_FROM_TO_AGP" -> ObdarioChangeIneligibilityReason.PETC_FROM_TO_AGP
    "AWARD_BOOKING" -> ObdarioChangeIneligibilityReason.AWARD_BOOKING
    "NO_AY_FLIGHTS" -> ObdarioChangeIneligibilityReason.NO_AY_FLIGHTS
    "ID_TICKETS" -> ObdarioChangeIneligibilityReason.ID_TICKETS
    "AMADEUS_FLIGHT_DISRUPTED" -> ObdarioChangeIneligibilityReason.AMADEUS_FLIGHT_DISRUPTED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __ObdarioCheckInEligibilityReason_stringToEnum(_value: String): ObdarioCheckInEligibilityReason = when (_value) {
    "NOT_ELIGIBLE_DISRUPTED_MANAGEABLE_ONLINE" ->
        ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_DISRUPTED_MANAGEABLE_ONLINE
    "NOT_ELIGIBLE_EMAIL_MISSING" -> ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING
    "NOT_ELIGIBLE_TICKET_RECONCILIATION_NEEDED" ->
        ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_TICKET_RECONCILIATION_NEEDED
    "NOT_ELIGIBLE" -> ObdarioCheckInEligibilityReason.NOT_ELIGIBLE
    "NOT_ELIGIBLE_SSR" -> ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_SSR
    "NOT_ELIGIBLE_NOT_OPENED" -> ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_NOT_OPENED
    "NOT_ELIGIBLE_DISRUPTED_NOT_MANAGEABLE_ONLINE" ->
        ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_DISRUPTED_NOT_MANAGEABLE_ONLINE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Only "LEGACY" and "NEXTGEN" are accepted. A NULL column never reaches this helper because the
   * caller checks for NULL first.
   */
  private fun __CheckInVersion_stringToEnum(_value: String): CheckInVersion = when (_value) {
    "LEGACY" -> CheckInVersion.LEGACY
    "NEXTGEN" -> CheckInVersion.NEXTGEN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __ObdarioDisruptionRebookingIneligibilityReason_stringToEnum(_value: String): ObdarioDisruptionRebookingIneligibilityReason = when (_value) {
    "AMADEUS_REASON" -> ObdarioDisruptionRebookingIneligibilityReason.AMADEUS_REASON
    "NOT_ELIGIBLE_EMAIL_MISSING" ->
        ObdarioDisruptionRebookingIneligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING
    "NOT_ELIGIBLE" -> ObdarioDisruptionRebookingIneligibilityReason.NOT_ELIGIBLE
    "NOT_ELIGIBLE_SSR" -> ObdarioDisruptionRebookingIneligibilityReason.NOT_ELIGIBLE_SSR
    "ONE_UPGRADE" -> ObdarioDisruptionRebookingIneligibilityReason.ONE_UPGRADE
    "LEISURE_AND_STAFF" -> ObdarioDisruptionRebookingIneligibilityReason.LEISURE_AND_STAFF
    "AURINKOMATKAT_TICKETS" ->
        ObdarioDisruptionRebookingIneligibilityReason.AURINKOMATKAT_TICKETS
    "COMMERCIAL_COOPERATION_TICKETS" ->
        ObdarioDisruptionRebookingIneligibilityReason.COMMERCIAL_COOPERATION_TICKETS
    "ID_TICKETS" -> ObdarioDisruptionRebookingIneligibilityReason.ID_TICKETS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Fills each list in the map with the acknowledge_eligibility rows whose `_orderId` equals that
   * list's key. An empty map returns without running a query.
   */
  private fun __fetchRelationshipacknowledgeEligibilityAscomObdarioDataOrderLocalEntityAcknowledgeEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<AcknowledgeEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    // An empty key set would produce "IN ()", so the query is skipped.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Each key becomes one bound parameter, so maps larger than 999 keys are split into smaller
    // maps and fetched recursively. This keeps every IN list at or below 999 placeholders, the
    // usual SQLite limit on host parameters. Rows are still added to the lists of the caller's
    // map.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipacknowledgeEligibilityAscomObdarioDataOrderLocalEntityAcknowledgeEligibilityEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason`,`status` FROM `acknowledge_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    // Appends one "?" per key, with commas between them. For example, 3 keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameter indexes start at 1. Keys are bound in key-set order, so the n-th key fills
    // the n-th placeholder.
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      // If the result has no `_orderId` column, rows can't be matched to keys, so nothing is
      // added. The finally block still closes the statement on this early return.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AcknowledgeEligibilityEntity>? = _map[_tmpKey]
        // Rows whose `_orderId` is not a key in the map are skipped. Several rows with the same
        // key are all appended to that key's list, in the order SQLite returns them.
        if (_tmpRelation != null) {
          val _item_1: AcknowledgeEligibilityEntity
          // Columns are read by position, so these indexes must follow the column order in the
          // SELECT above.
          val _tmpId: Long = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(3)
          val _tmpIsAllowedToUse: Boolean
          // Booleans are stored as integers, and any nonzero value reads as true.
          _tmpIsAllowedToUse = _stmt.getLong(4).toInt() != 0
          val _tmpReason: ObdarioAcknoledgeIneligibilityReason?
          if (_stmt.isNull(5)) {
            _tmpReason = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(5)
            _tmpReason = __ObdarioAcknoledgeIneligibilityReason_stringToEnum(_tmp)
          }
          val _tmpStatus: Boolean
          _tmpStatus = _stmt.getLong(6).toInt() != 0
          _item_1 =
              AcknowledgeEligibilityEntity(_tmpId,_tmpOrderId,_tmpIndex,_tmpId_1,_tmpIsAllowedToUse,_tmpReason,_tmpStatus)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The statement is closed whether the loop finishes, returns early or throws.
      _stmt.close()
    }
  }

  /**
   * Same as the acknowledge fetch, but reads change_eligibility and uses the change reason enum.
   */
  private fun __fetchRelationshipchangeEligibilityAscomObdarioDataOrderLocalEntityChangeEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<ChangeEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipchangeEligibilityAscomObdarioDataOrderLocalEntityChangeEligibilityEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason`,`status` FROM `change_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ChangeEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ChangeEligibilityEntity
          val _tmpId: Long = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(3)
          val _tmpIsAllowedToUse: Boolean
          _tmpIsAllowedToUse = _stmt.getLong(4).toInt() != 0
          val _tmpReason: ObdarioChangeIneligibilityReason?
          if (_stmt.isNull(5)) {
            _tmpReason = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(5)
            _tmpReason = __ObdarioChangeIneligibilityReason_stringToEnum(_tmp)
          }
          val _tmpStatus: Boolean
          _tmpStatus = _stmt.getLong(6).toInt() != 0
          _item_1 =
              ChangeEligibilityEntity(_tmpId,_tmpOrderId,_tmpIndex,_tmpId_1,_tmpIsAllowedToUse,_tmpReason,_tmpStatus)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each map list with the check_in_eligibility rows for that order id. This table has
   * nullable booleans and columns that are converted from JSON or other stored text.
   */
  private fun __fetchRelationshipcheckInEligibilityAscomObdarioDataOrderLocalEntityCheckInEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<CheckInEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipcheckInEligibilityAscomObdarioDataOrderLocalEntityCheckInEligibilityEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns from `checkinWindow_end` to `redirect_url` are the flattened parts of the nested
    // window and redirect values. Their positions, 16 to 20, are read below.
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`id`,`reason`,`version`,`modifyCheckInUrl`,`isExternalCheckIn`,`isExternalModifyCheckIn`,`showWebCheckInNotAvailable`,`isAllowedToUseCheckIn`,`isAllowedToAcceptCheckIn`,`isAllowedToCancelCheckIn`,`isApisRequired`,`isCarrierConnect`,`redirectToWeb`,`checkinWindow_end`,`checkinWindow_start`,`redirect_method`,`redirect_params`,`redirect_url` FROM `check_in_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CheckInEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: CheckInEligibilityEntity
          val _tmpId: Long = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(3)
          val _tmpReason: ObdarioCheckInEligibilityReason?
          if (_stmt.isNull(4)) {
            _tmpReason = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(4)
            _tmpReason = __ObdarioCheckInEligibilityReason_stringToEnum(_tmp)
          }
          val _tmpVersion: CheckInVersion?
          if (_stmt.isNull(5)) {
            _tmpVersion = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(5)
            _tmpVersion = __CheckInVersion_stringToEnum(_tmp_1)
          }
          val _tmpModifyCheckInUrl: String?
          if (_stmt.isNull(6)) {
            _tmpModifyCheckInUrl = null
          } else {
            _tmpModifyCheckInUrl = _stmt.getText(6)
          }
          val _tmpIsExternalCheckIn: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(7)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(7).toInt()
          }
          // A NULL stays null instead of becoming false, so "unknown" is kept apart from "no".
          // Columns 8 and 15 are read the same way.
          _tmpIsExternalCheckIn = _tmp_2?.let { it != 0 }
          val _tmpIsExternalModifyCheckIn: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(8)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(8).toInt()
          }
          _tmpIsExternalModifyCheckIn = _tmp_3?.let { it != 0 }
          val _tmpShowWebCheckInNotAvailable: Map<String, Boolean>?
          val _tmp_4: String?
          if (_stmt.isNull(9)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(9)
          }
          // The JSON text is converted only when the column is not NULL. A NULL column gives a
          // null map, not an empty one.
          val _tmp_5: Map<String, Boolean>? = if (_tmp_4 == null) {
            null
          } else {
            __simpleConverters.jsonToStringToBooleanMap(_tmp_4)
          }
          _tmpShowWebCheckInNotAvailable = _tmp_5
          val _tmpIsAllowedToUseCheckIn: Boolean
          // Columns 10 to 14 are non-null flags, so they are read without a NULL check.
          _tmpIsAllowedToUseCheckIn = _stmt.getLong(10).toInt() != 0
          val _tmpIsAllowedToAcceptCheckIn: Boolean
          _tmpIsAllowedToAcceptCheckIn = _stmt.getLong(11).toInt() != 0
          val _tmpIsAllowedToCancelCheckIn: Boolean
          _tmpIsAllowedToCancelCheckIn = _stmt.getLong(12).toInt() != 0
          val _tmpIsApisRequired: Boolean
          _tmpIsApisRequired = _stmt.getLong(13).toInt() != 0
          val _tmpIsCarrierConnect: Boolean
          _tmpIsCarrierConnect = _stmt.getLong(14).toInt() != 0
          val _tmpRedirectToWeb: Boolean?
          val _tmp_6: Int?
          if (_stmt.isNull(15)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(15).toInt()
          }
          _tmpRedirectToWeb = _tmp_6?.let { it != 0 }
          val _tmpCheckinWindow: CheckInEligibilityEntity.CheckInEligibilityWindow?
          if (_stmt.isNull(16) && _stmt.isNull(17)) {
            _tmpCheckinWindow = null
          } else {
            val _tmpEnd: OffsetDateTime
            val _tmp_7: String
            _tmp_7 = _stmt.getText(16)
            _tmpEnd = __simpleConverters.stringToOffsetDateTime(_tmp_7)
            val _tmpStart: OffsetDateTime
            val _tmp_8: String
            _tmp_8 = _stmt.getText(17)
            _tmpStart = __simpleConverters.stringToOffsetDateTime(_tmp_8)
            _tmpCheckinWindow = CheckInEligibilityEntity.CheckInEligibilityWindow(_tmpEnd,_tmpStart)
          }
          val _tmpRedirect: CheckInEligibilityEntity.RedirectionForm?
          if (_stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20)) {
            _tmpRedirect = null
          } else {
            val _tmpMethod: String?
            if (_stmt.isNull(18)) {
              _tmpMethod = null
            } else {
              _tmpMethod = _stmt.getText(18)
            }
            val _tmp_9: String?
            if (_stmt.isNull(19)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _stmt.getText(19)
            }
            // Stored params text is decoded into a list only when it is present.
            val _tmpParams = if (_tmp_9 == null) {
              null
            } else {
              __simpleConverters.stringToEligibilityParamsList(_tmp_9)
            }
            val _tmpUrl: String?
            if (_stmt.isNull(20)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(20)
            }
            _tmpRedirect =
                CheckInEligibilityEntity.RedirectionForm(_tmpMethod,_tmpParams,_tmpUrl)
          }
          _item_1 =
              CheckInEligibilityEntity(_tmpId,_tmpOrderId,_tmpIndex,_tmpCheckinWindow,_tmpId_1,_tmpReason,_tmpRedirect,_tmpVersion,_tmpModifyCheckInUrl,_tmpIsExternalCheckIn,_tmpIsExternalModifyCheckIn,_tmpShowWebCheckInNotAvailable,_tmpIsAllowedToUseCheckIn,_tmpIsAllowedToAcceptCheckIn,_tmpIsAllowedToCancelCheckIn,_tmpIsApisRequired,_tmpIsCarrierConnect,_tmpRedirectToWeb)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same pattern for disruption_rebooking_eligibility. The extra `eligibleDateRanges` column at
   * position 3 moves the later columns one step to the right.
   */
  private fun __fetchRelationshipdisruptionRebookingEligibilityAscomObdarioDataOrderLocalEntityDisruptionRebookingEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<DisruptionRebookingEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipdisruptionRebookingEligibilityAscomObdarioDataOrderLocalEntityDisruptionRebookingEligibilityEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`eligibleDateRanges`,`id`,`isAllowedToUse`,`reason`,`status` FROM `disruption_rebooking_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DisruptionRebookingEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: DisruptionRebookingEligibilityEntity
          val _tmpId: Long = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          // Date ranges are decoded from stored text. A NULL column gives null, not an empty list.
          val _tmpEligibleDateRanges = if (_stmt.isNull(3)) {
            null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(3)
            __simpleConverters.stringToDateRangeList(_tmp)
          }
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(4)
          val _tmpIsAllowedToUse: Boolean
          _tmpIsAllowedToUse = _stmt.getLong(5).toInt() != 0
          val _tmpReason: ObdarioDisruptionRebookingIneligibilityReason?
          if (_stmt.isNull(6)) {
            _tmpReason = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(6)
            _tmpReason = __ObdarioDisruptionRebookingIneligibilityReason_stringToEnum(_tmp_1)
          }
          val _tmpStatus: Boolean
          _tmpStatus = _stmt.getLong(7).toInt() != 0
          _item_1 =
              DisruptionRebookingEligibilityEntity(_tmpId,_tmpOrderId,_tmpIndex,_tmpEligibleDateRanges,_tmpId_1,_tmpIsAllowedToUse,_tmpReason,_tmpStatus)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun fetchInvoluntaryCancelEligibilityRelation(connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<InvoluntaryCancelEligibilityEntity>>) {
    // The caller supplies the map with one empty list per order id; this fills those lists in
    // place and returns nothing.
    val _mapKeySet: Set<String> = _map.keys
    // An empty key set returns early, so no statement with an empty "IN ()" list is ever prepared.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Larger maps are split into batches so that no single statement binds more than 999
    // arguments, which is the default variable limit of SQLite. Each batch re-enters this
    // function, is at most 999 keys, and so takes the direct path below.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchInvoluntaryCancelEligibilityRelation(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order here fixes the numeric indices read below. Reordering or adding a column
    // means renumbering them to match.
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason` FROM `involuntary_cancel_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    // SQLite bind indices start at 1, not 0.
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      // If the key column is not in the result, no list is filled; the finally block still closes
      // the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfOrderId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfId_1: Int = 3
      val _columnIndexOfIsAllowedToUse: Int = 4
      val _columnIndexOfReason: Int = 5
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // A row whose order id is not a key is skipped. Several rows for one order are appended to
        // its list in the order SQLite returns them.
        val _tmpRelation: MutableList<InvoluntaryCancelEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpIndex: Int
          // The stored integer is narrowed to Int, so a value outside the Int range would wrap.
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
          val _tmpIsAllowedToUse: Boolean
          // Any nonzero value reads as true, for example 1 or 2; only 0 reads as false.
          _tmpIsAllowedToUse = _stmt.getLong(_columnIndexOfIsAllowedToUse).toInt() != 0
          val _tmpReason: ObdarioCancelIneligibilityReason?
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfReason)
            // An unknown stored string throws here, which aborts the whole batch rather than
            // skipping the row.
            _tmpReason = toObdarioCancelIneligibilityReason(_tmp)
          }
          _tmpRelation.add(InvoluntaryCancelEligibilityEntity(_tmpId, _tmpOrderId, _tmpIndex, _tmpId_1,
              _tmpIsAllowedToUse, _tmpReason))
        }
      }
    } finally {
      // Closing in finally releases the statement on normal exit, on the early return and on a
      // converter exception.
      _stmt.close()
    }
  }

  /**
   * Same batching, binding and key-matching rules as the involuntary cancel loader, over eighteen
   * columns of one table.
   */
  private fun fetchCheckInFlightTravelerEligibilityRelation(connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<CheckInFlightTravelerEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchCheckInFlightTravelerEligibilityRelation(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The voluntaryDeniedBoarding_ columns hold an embedded object and its nested compensation,
    // flattened into this one row.
    _stringBuilder.append("SELECT `_id`,`_index`,`_segmentId`,`_orderId`,`_parentId`,`isAllowedToUseCheckIn`,`isAllowedToAcceptCheckIn`,`isAllowedToUseBoardingPass`,`isCheckedIn`,`reason`,`travelerIds`,`voluntaryDeniedBoarding_isAllowedToUseVoluntaryDeniedBoarding`,`voluntaryDeniedBoarding_isOptedIn`,`voluntaryDeniedBoarding_compensation_avios_amount`,`voluntaryDeniedBoarding_compensation_giftCard_appliedValue`,`voluntaryDeniedBoarding_compensation_giftCard_currency`,`voluntaryDeniedBoarding_compensation_monetary_currencyCode`,`voluntaryDeniedBoarding_compensation_monetary_value` FROM `check_in_flight_traveler_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfIndex: Int = 1
      val _columnIndexOfSegmentId: Int = 2
      val _columnIndexOfOrderId: Int = 3
      val _columnIndexOfParentId: Int = 4
      val _columnIndexOfIsAllowedToUseCheckIn: Int = 5
      val _columnIndexOfIsAllowedToAcceptCheckIn: Int = 6
      val _columnIndexOfIsAllowedToUseBoardingPass: Int = 7
      val _columnIndexOfIsCheckedIn: Int = 8
      // Reason stays a plain nullable String here and is not converted to an enum.
      val _columnIndexOfReason: Int = 9
      val _columnIndexOfTravelerIds: Int = 10
      val _columnIndexOfVoluntaryDeniedBoardingIsAllowedToUseVoluntaryDeniedBoarding: Int = 11
      val _columnIndexOfVoluntaryDeniedBoardingIsOptedIn: Int = 12
      val _columnIndexOfVoluntaryDeniedBoardingCompensationAviosAmount: Int = 13
      val _columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardAppliedValue: Int = 14
      val _columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardCurrency: Int = 15
      val _columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryCurrencyCode: Int = 16
      val _columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryValue: Int = 17
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CheckInFlightTravelerEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpSegmentId: String
          _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpParentId: Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpIsAllowedToUseCheckIn: Boolean
          _tmpIsAllowedToUseCheckIn = _stmt.getLong(_columnIndexOfIsAllowedToUseCheckIn).toInt() != 0
          val _tmpIsAllowedToAcceptCheckIn: Boolean
          _tmpIsAllowedToAcceptCheckIn = _stmt.getLong(_columnIndexOfIsAllowedToAcceptCheckIn).toInt() != 0
          val _tmpIsAllowedToUseBoardingPass: Boolean
          _tmpIsAllowedToUseBoardingPass = _stmt.getLong(_columnIndexOfIsAllowedToUseBoardingPass).toInt() != 0
          val _tmpIsCheckedIn: Boolean
          _tmpIsCheckedIn = _stmt.getLong(_columnIndexOfIsCheckedIn).toInt() != 0
          val _tmpReason: String?
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason)
          }
          val _tmpTravelerIds: List<String>
          val _tmp: String
          // travelerIds is read as non-null text and decoded by the shared converter into a list
          // of strings.
          _tmp = _stmt.getText(_columnIndexOfTravelerIds)
          _tmpTravelerIds = __simpleConverters.jsonToStringList(_tmp)
          // The embedded object is null only when all seven of its columns are null. If even one
          // is set, an object is built.
          val _tmpVoluntaryDeniedBoarding: ObdarioVoluntaryDeniedBoardingEntity?
          if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingIsAllowedToUseVoluntaryDeniedBoarding)
              && _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingIsOptedIn) &&
              _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationAviosAmount) &&
              _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardAppliedValue)
              &&
              _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardCurrency) &&
              _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryCurrencyCode)
              && _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryValue)) {
            _tmpVoluntaryDeniedBoarding = null
          } else {
            val _tmpIsAllowedToUseVoluntaryDeniedBoarding: Boolean
            // When the object exists but this column is null, SQLite reads a null as 0, so the
            // flag becomes false.
            _tmpIsAllowedToUseVoluntaryDeniedBoarding =
                _stmt.getLong(_columnIndexOfVoluntaryDeniedBoardingIsAllowedToUseVoluntaryDeniedBoarding).toInt() != 0
            val _tmpIsOptedIn: Boolean
            _tmpIsOptedIn = _stmt.getLong(_columnIndexOfVoluntaryDeniedBoardingIsOptedIn).toInt() != 0
            // Compensation is null only when all five of its columns are null.
            val _tmpCompensation: ObdarioVoluntaryDeniedBoardingCompensationEntity?
            if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationAviosAmount) &&
                _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardAppliedValue)
                &&
                _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardCurrency)
                &&
                _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryCurrencyCode)
                &&
                _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryValue)) {
              _tmpCompensation = null
            } else {
              // Once compensation exists, avios, giftCard and monetary are always built, even if
              // their own columns are all null. For example, a row with only the monetary value
              // set gives avios with a null amount and giftCard with null fields.
              val _tmpAvios: PointPayment?
              val _tmpAviosAmount: String?
              if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationAviosAmount)) {
                _tmpAviosAmount = null
              } else {
                _tmpAviosAmount = _stmt.getText(_columnIndexOfVoluntaryDeniedBoardingCompensationAviosAmount)
              }
              _tmpAvios = PointPayment(
                amount = _tmpAviosAmount,
              )
              val _tmpGiftCard: AppliedGiftCard?
              val _tmpAppliedValue: String?
              if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardAppliedValue)) {
                _tmpAppliedValue = null
              } else {
                _tmpAppliedValue = _stmt.getText(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardAppliedValue)
              }
              val _tmpCurrency: String?
              if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardCurrency)) {
                _tmpCurrency = null
              } else {
                _tmpCurrency = _stmt.getText(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardCurrency)
              }
              _tmpGiftCard = AppliedGiftCard(
                appliedValue = _tmpAppliedValue,
                currency = _tmpCurrency,
              )
              val _tmpMonetary: Amount?
              val _tmpCurrencyCode: String?
              if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryCurrencyCode)) {
                _tmpCurrencyCode = null
              } else {
                _tmpCurrencyCode = _stmt.getText(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryCurrencyCode)
              }
              val _tmpValue: Double?
              if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryValue)) {
                _tmpValue = null
              } else {
                // The monetary value is read as a floating-point Double, unlike the avios amount
                // and the gift card value, which stay text.
                _tmpValue = _stmt.getDouble(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryValue)
              }
              _tmpMonetary = Amount(
                currencyCode = _tmpCurrencyCode,
                value = _tmpValue,
              )
              _tmpCompensation = ObdarioVoluntaryDeniedBoardingCompensationEntity(
                avios = _tmpAvios,
                giftCard = _tmpGiftCard,
                monetary = _tmpMonetary,
              )
            }
            _tmpVoluntaryDeniedBoarding = ObdarioVoluntaryDeniedBoardingEntity(
              compensation = _tmpCompensation,
              isAllowedToUseVoluntaryDeniedBoarding = _tmpIsAllowedToUseVoluntaryDeniedBoarding,
              isOptedIn = _tmpIsOptedIn,
            )
          }
          _tmpRelation.add(CheckInFlightTravelerEligibilityEntity(_tmpId, _tmpIndex, _tmpSegmentId,
              _tmpOrderId, _tmpParentId, _tmpIsAllowedToUseCheckIn, _tmpIsAllowedToAcceptCheckIn,
              _tmpIsAllowedToUseBoardingPass, _tmpIsCheckedIn, _tmpReason, _tmpTravelerIds,
              _tmpVoluntaryDeniedBoarding))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps stored text back to the enum by exact, case-sensitive name. Any other string, including
   * one that differs only in case, throws IllegalArgumentException.
   */
  private fun toObdarioCancelIneligibilityReason(_value: String): ObdarioCancelIneligibilityReason
      = when (_value) {
    "NOT_ELIGIBLE_EMAIL_MISSING" -> ObdarioCancelIneligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING
    "NOT_ELIGIBLE" -> ObdarioCancelIneligibilityReason.NOT_ELIGIBLE
    "HAS_SHORT_DISRUPTION" -> ObdarioCancelIneligibilityReason.HAS_SHORT_DISRUPTION
    "CHECKED_IN_AND_BOARDED_OR_BAGGAGE_DROPPED" ->
        ObdarioCancelIneligibilityReason.CHECKED_IN_AND_BOARDED_OR_BAGGAGE_DROPPED
    "ALL_FLIGHTS_ALREADY_FLOWN" -> ObdarioCancelIneligibilityReason.ALL_FLIGHTS_ALREADY_FLOWN
    "ID_TICKET" -> ObdarioCancelIneligibilityReason.ID_TICKET
    "NOT_TICKETED" -> ObdarioCancelIneligibilityReason.NOT_TICKETED
    "HAS_DISRUPTION" -> ObdarioCancelIneligibilityReason.HAS_DISRUPTION
    "TRAVEL_AGENT_TICKETS" -> ObdarioCancelIneligibilityReason.TRAVEL_AGENT_TICKETS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Same batching and matching rules as the other loaders. Both category columns are optional and
   * stay null when unset.
   */
  private fun fetchServiceCatalogCategoryEligibilityRelation(connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ServiceCatalogCategoryEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchServiceCatalogCategoryEligibilityRelation(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`category`,`subCategory` FROM `service_catalog_category_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfOrderId: Int = 1
      val _columnIndexOfCategory: Int = 2
      val _columnIndexOfSubCategory: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ServiceCatalogCategoryEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpCategory: AncillaryCategory?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfCategory)
            _tmpCategory = toAncillaryCategory(_tmp)
          }
          val _tmpSubCategory: AncillarySubCategory?
          if (_stmt.isNull(_columnIndexOfSubCategory)) {
            _tmpSubCategory = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfSubCategory)
            _tmpSubCategory = toAncillarySubCategory(_tmp_1)
          }
          _tmpRelation.add(ServiceCatalogCategoryEligibilityEntity(_tmpId, _tmpOrderId, _tmpCategory,
              _tmpSubCategory))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Exact, case-sensitive name match. A string not listed here throws, which ends the fetch for
   * the whole batch.
   */
  private fun toAncillaryCategory(_value: String): AncillaryCategory = when (_value) {
    "LOUNGE" -> AncillaryCategory.LOUNGE
    "SPECIAL" -> AncillaryCategory.SPECIAL
    "PRIORITY" -> AncillaryCategory.PRIORITY
    "FIREARM" -> AncillaryCategory.FIREARM
    "PET" -> AncillaryCategory.PET
    "SAF" -> AncillaryCategory.SAF
    "MEAL" -> AncillaryCategory.MEAL
    "SEAT" -> AncillaryCategory.SEAT
    "WIFI" -> AncillaryCategory.WIFI
    "CHILD" -> AncillaryCategory.CHILD
    "COVER" -> AncillaryCategory.COVER
    "MEDIC" -> AncillaryCategory.MEDIC
    "OTHER" -> AncillaryCategory.OTHER
    "SPORT" -> AncillaryCategory.SPORT
    "BAGGAGE" -> AncillaryCategory.BAGGAGE
    "UNKNOWN" -> AncillaryCategory.UNKNOWN
    "CABIN_BAGGAGE" -> AncillaryCategory.CABIN_BAGGAGE
    "SPECIAL_NEED" -> AncillaryCategory.SPECIAL_NEED
    "TRAVEL_COMFORT" -> AncillaryCategory.TRAVEL_COMFORT
    "TRAVEL_CLASS" -> AncillaryCategory.TRAVEL_CLASS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Each stored string must match an entry exactly, letter case included, as the
   * WHEElCHAIR_ASSISTANCE_STEPS entry shows. Renaming an enum constant without updating this table
   * makes rows with the old string fail to load.
   */
  private fun toAncillarySubCategory(_value: String): AncillarySubCategory = when (_value) {
    "LOUNGE" -> AncillarySubCategory.LOUNGE
    "SERVICE_ANIMAL" -> AncillarySubCategory.SERVICE_ANIMAL
    "SKI_JUMPING" -> AncillarySubCategory.SKI_JUMPING
    "OXYGEN" -> AncillarySubCategory.OXYGEN
    "WHEELCHAIR_ASSISTANCE_RAMP" -> AncillarySubCategory.WHEELCHAIR_ASSISTANCE_RAMP
    "WHEELCHAIR_ASSISTANCE_SEAT" -> AncillarySubCategory.WHEELCHAIR_ASSISTANCE_SEAT
    "MUSICAL_MEDIUM" -> AncillarySubCategory.MUSICAL_MEDIUM
    "PRIORITY_SERVICES" -> AncillarySubCategory.PRIORITY_SERVICES
    "SPECIAL_EQUIPMENT" -> AncillarySubCategory.SPECIAL_EQUIPMENT
    "MUSICAL_LARGE" -> AncillarySubCategory.MUSICAL_LARGE
    "WINDSURFING" -> AncillarySubCategory.WINDSURFING
    "SPORTS_LARGE" -> AncillarySubCategory.SPORTS_LARGE
    "CHECKED_BAGGAGE" -> AncillarySubCategory.CHECKED_BAGGAGE
    "CABIN_INFANT" -> AncillarySubCategory.CABIN_INFANT
    "WHEELCHAIR_LITHIUM_ION" -> AncillarySubCategory.WHEELCHAIR_LITHIUM_ION
    "VAULTING_POLE" -> AncillarySubCategory.VAULTING_POLE
    "FRESH_MEAL" -> AncillarySubCategory.FRESH_MEAL
    "CABIN_WEIGHT" -> AncillarySubCategory.CABIN_WEIGHT
    "OVERSIZED_BAGGAGE" -> AncillarySubCategory.OVERSIZED_BAGGAGE
    "FIREARM" -> AncillarySubCategory.FIREARM
    "CABIN_ITEM" -> AncillarySubCategory.CABIN_ITEM
    "BIKE" -> AncillarySubCategory.BIKE
    "GOLF" -> AncillarySubCategory.GOLF
    "MEAL" -> AncillarySubCategory.MEAL
    "PETS" -> AncillarySubCategory.PETS
    "SEAT" -> AncillarySubCategory.SEAT
    "SKIS" -> AncillarySubCategory.SKIS
    "SURF" -> AncillarySubCategory.SURF
    "WIFI" -> AncillarySubCategory.WIFI
    "COVER" -> AncillarySubCategory.COVER
    "MEDIA" -> AncillarySubCategory.MEDIA
    "OTHER" -> AncillarySubCategory.OTHER
    "MOBILITY_AID" -> AncillarySubCategory.MOBILITY_AID
    "TIER_BENEFIT_SPORT_EQUIPMENT" -> AncillarySubCategory.TIER_BENEFIT_SPORT_EQUIPMENT
    "BAGGAGE" -> AncillarySubCategory.BAGGAGE
    "WHEELCHAIR_ON_BOARD" -> AncillarySubCategory.WHEELCHAIR_ON_BOARD
    "UNKNOWN" -> AncillarySubCategory.UNKNOWN
    "PET_IN_CABIN" -> AncillarySubCategory.PET_IN_CABIN
    "CABIN_BAGGAGE_NON_AY" -> AncillarySubCategory.CABIN_BAGGAGE_NON_AY
    "FAST_TRACK" -> AncillarySubCategory.FAST_TRACK
    "CHECKED_BAGGAGE_NON_AY" -> AncillarySubCategory.CHECKED_BAGGAGE_NON_AY
    "HOT_PRE_ORDER_MEAL" -> AncillarySubCategory.HOT_PRE_ORDER_MEAL
    "PET_IN_HOLD" -> AncillarySubCategory.PET_IN_HOLD
    "CABIN_BAGGAGE" -> AncillarySubCategory.CABIN_BAGGAGE
    "SPECIAL_DIET" -> AncillarySubCategory.SPECIAL_DIET
    "CHILD_ASSISTANCE" -> AncillarySubCategory.CHILD_ASSISTANCE
    "WHEElCHAIR_ASSISTANCE_STEPS" -> AncillarySubCategory.WHEElCHAIR_ASSISTANCE_STEPS
    "TRAVEL_COMFORT" -> AncillarySubCategory.TRAVEL_COMFORT
    "WHEELCHAIR_MANUAL_POWER" -> AncillarySubCategory.WHEELCHAIR_MANUAL_POWER
    "APNEA_DEVICE" -> AncillarySubCategory.APNEA_DEVICE
    "HEAVY_OR_LARGE" -> AncillarySubCategory.HEAVY_OR_LARGE
    "MEDICAL" -> AncillarySubCategory.MEDICAL
    "WHEELCHAIR_WET_CELL" -> AncillarySubCategory.WHEELCHAIR_WET_CELL
    "SPORTS_MEDIUM" -> AncillarySubCategory.SPORTS_MEDIUM
    "WHEELCHAIR_DRY_CELL" -> AncillarySubCategory.WHEELCHAIR_DRY_CELL
    "ASSISTANCE" -> AncillarySubCategory.ASSISTANCE
    "TANDEM_BIKE" -> AncillarySubCategory.TANDEM_BIKE
    "EMOTIONAL_SUPPORT_ANIMAL" -> AncillarySubCategory.EMOTIONAL_SUPPORT_ANIMAL
    "HOCKEY" -> AncillarySubCategory.HOCKEY
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Same layout as the involuntary cancel table, but reason is kept as raw text rather than
   * converted to an enum.
   */
  private fun fetchTravelReadyEligibilityRelation(connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<TravelReadyEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Batches of at most 999 keys, each handled by a recursive call, keep every statement within
    // the SQLite variable limit.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchTravelReadyEligibilityRelation(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indices 0 to 5 below follow this column list.
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason` FROM `travel_ready_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfOrderId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfId_1: Int = 3
      val _columnIndexOfIsAllowedToUse: Int = 4
      val _columnIndexOfReason: Int = 5
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Rows for order ids that are not keys in the map are ignored.
        val _tmpRelation: MutableList<TravelReadyEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
          val _tmpIsAllowedToUse: Boolean
          // Nonzero reads as true.
          _tmpIsAllowedToUse = _stmt.getLong(_columnIndexOfIsAllowedToUse).toInt() != 0
          val _tmpReason: String?
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason)
          }
          _tmpRelation.add(TravelReadyEligibilityEntity(_tmpId, _tmpOrderId, _tmpIndex, _tmpId_1,
              _tmpIsAllowedToUse, _tmpReason))
        }
      }
    } finally {
      // Closing in finally also runs on the early return when the key column is absent.
      _stmt.close()
    }
  }

  /**
   * Fills the caller's lists with voluntary cancel eligibility rows keyed by order id. An empty
   * map returns before any statement is prepared.
   */
  private fun __fetchRelationshipinvoluntaryCancelEligibilityAscomObdarioDataOrderLocalEntityInvoluntaryCancelEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<InvoluntaryCancelEligibilityEntity>>) {
    __fetchOrderChildren(_connection, _map, "SELECT `_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason` FROM `involuntary_cancel_eligibility` WHERE `_orderId` IN (") { _stmt ->
      InvoluntaryCancelEligibilityEntity(_stmt.getLong(0), _stmt.getText(1), _stmt.getLong(2).toInt(), _stmt.getText(3),
          _stmt.getLong(4).toInt() != 0, if (_stmt.isNull(5)) null else __ObdarioCancelIneligibilityReason_stringToEnum(_stmt.getText(5)))
    }
  }

  private fun __fetchRelationshiptravelReadyEligibilityAscomObdarioDataOrderLocalEntityTravelReadyEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<TravelReadyEligibilityEntity>>) {
    __fetchOrderChildren(_connection, _map, "SELECT `_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason` FROM `travel_ready_eligibility` WHERE `_orderId` IN (") { _stmt ->
      TravelReadyEligibilityEntity(_stmt.getLong(0), _stmt.getText(1), _stmt.getLong(2).toInt(), _stmt.getText(3),
          _stmt.getLong(4).toInt() != 0, if (_stmt.isNull(5)) null else _stmt.getText(5))
    }
  }

  private fun __fetchRelationshipserviceCatalogCategoryEligibilityAscomObdarioDataOrderLocalEntityServiceCatalogCategoryEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<ServiceCatalogCategoryEligibilityEntity>>) {
    __fetchOrderChildren(_connection, _map, "SELECT `_id`,`_orderId`,`category`,`subCategory` FROM `service_catalog_category_eligibility` WHERE `_orderId` IN (") { _stmt ->
      ServiceCatalogCategoryEligibilityEntity(_stmt.getLong(0), _stmt.getText(1),
          if (_stmt.isNull(2)) null else __AncillaryCategory_stringToEnum(_stmt.getText(2)),
          if (_stmt.isNull(3)) null else __AncillarySubCategory_stringToEnum(_stmt.getText(3)))
    }
  }

  private fun __fetchRelationshipcheckInFlightTravelerEligibilityAscomObdarioDataOrderLocalEntityCheckInFlightTravelerEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<CheckInFlightTravelerEligibilityEntity>>) {
    __fetchOrderChildren(_connection, _map, "SELECT `_id`,`_index`,`_segmentId`,`_orderId`,`_parentId`,`isAllowedToUseCheckIn`,`isAllowedToAcceptCheckIn`,`isAllowedToUseBoardingPass`,`isCheckedIn`,`reason`,`travelerIds`,`voluntaryDeniedBoarding_isAllowedToUseVoluntaryDeniedBoarding`,`voluntaryDeniedBoarding_isOptedIn`,`voluntaryDeniedBoarding_compensation_avios_amount`,`voluntaryDeniedBoarding_compensation_giftCard_appliedValue`,`voluntaryDeniedBoarding_compensation_giftCard_currency`,`voluntaryDeniedBoarding_compensation_monetary_currencyCode`,`voluntaryDeniedBoarding_compensation_monetary_value` FROM `check_in_flight_traveler_eligibility` WHERE `_orderId` IN (") { _stmt ->
      // An embedded object is null when all of its columns are NULL.
      val _tmpCompensation: ObdarioVoluntaryDeniedBoardingCompensationEntity? =
          if ((13..17).all { _stmt.isNull(it) }) null else ObdarioVoluntaryDeniedBoardingCompensationEntity(
              avios = PointPayment(if (_stmt.isNull(13)) null else _stmt.getText(13)),
              giftCard = AppliedGiftCard(if (_stmt.isNull(14)) null else _stmt.getText(14), if (_stmt.isNull(15)) null else _stmt.getText(15)),
              monetary = Amount(if (_stmt.isNull(16)) null else _stmt.getText(16), if (_stmt.isNull(17)) null else _stmt.getDouble(17)),
          )
      val _tmpVoluntaryDeniedBoarding: ObdarioVoluntaryDeniedBoardingEntity? =
          if (_stmt.isNull(11) && _stmt.isNull(12) && _tmpCompensation == null) null else ObdarioVoluntaryDeniedBoardingEntity(
              compensation = _tmpCompensation,
              isAllowedToUseVoluntaryDeniedBoarding = _stmt.getLong(11).toInt() != 0,
              isOptedIn = _stmt.getLong(12).toInt() != 0,
          )
      CheckInFlightTravelerEligibilityEntity(
          rowId = _stmt.getLong(0),
          index = _stmt.getLong(1).toInt(),
          segmentId = _stmt.getText(2),
          orderId = _stmt.getText(3),
          parentId = _stmt.getLong(4),
          isAllowedToUseCheckIn = _stmt.getLong(5).toInt() != 0,
          isAllowedToAcceptCheckIn = _stmt.getLong(6).toInt() != 0,
          isAllowedToUseBoardingPass = _stmt.getLong(7).toInt() != 0,
          isCheckedIn = _stmt.getLong(8).toInt() != 0,
          reason = if (_stmt.isNull(9)) null else _stmt.getText(9),
          travelerIds = __simpleConverters.jsonToStringList(_stmt.getText(10)),
          voluntaryDeniedBoarding = _tmpVoluntaryDeniedBoarding,
      )
    }
  }

  /** Appends the rows of one child table, keyed by `_orderId`, to the lists of [_map]. */
  private fun <T> __fetchOrderChildren(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<T>>, _select: String, _read: (SQLiteStatement) -> T) {
    val _mapIndex = _map.keys
    if (_mapIndex.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { tmpMap -> __fetchOrderChildren(_connection, tmpMap, _select, _read) }
      return
    }
    val _stmtBuilder = StringBuilder(_select)
    appendPlaceholders(_stmtBuilder, _map.size)
    _stmtBuilder.append(")")
    val _stmt = _connection.prepare(_stmtBuilder.toString())
    var _argIndex = 1
    for (_item in _mapIndex) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        _map[_stmt.getText(_itemKeyIndex)]?.add(_read(_stmt))
      }
    } finally {
      _stmt.close()
    }
  }

  // The observed query collects its relations as lists of Any; each holds only its relation's type.
  @Suppress("UNCHECKED_CAST")
  private fun <T> ArrayMap<String, MutableList<Any>>.typed(): ArrayMap<String, MutableList<T>> =
      this as ArrayMap<String, MutableList<T>>

  @Suppress("UNCHECKED_CAST")
  private fun <T> MutableList<Any>.typed(): MutableList<T> = this as MutableList<T>

  private fun __ObdarioCancelIneligibilityReason_stringToEnum(_value: String): ObdarioCancelIneligibilityReason =
      ObdarioCancelIneligibilityReason.valueOf(_value)

  private fun __AncillaryCategory_stringToEnum(_value: String): AncillaryCategory = AncillaryCategory.valueOf(_value)

  private fun __AncillarySubCategory_stringToEnum(_value: String): AncillarySubCategory = AncillarySubCategory.valueOf(_value)

  private fun __fetchRelationshipvoluntaryCancelEligibilityAscomObdarioDataOrderLocalEntityVoluntaryCancelEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<VoluntaryCancelEligibilityEntity>>) {
    val _mapIndex = _map.keys
    if (_mapIndex.isEmpty()) {
      return
    }
    // Too many keys for one query's bind variables: fetch in batches
    if (_map.size > 999) {
      // Each batch is a smaller map handed back to this same method; with true, the rows it
      // gathered are written back into the caller's map, so the lists the caller already holds are
      // the ones that get filled.
      recursiveFetchArrayMap(_map, true) { tmpMap ->
        this@OrderDao_Impl.__fetchRelationshipvoluntaryCancelEligibilityAscomObdarioDataOrderLocalEntityVoluntaryCancelEligibilityEntity(_connection, tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason` FROM `voluntary_cancel_eligibility` WHERE `_orderId` IN (")
    val _inputSize = _map.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt = _connection.prepare(_stmtBuilder.toString())
    var _argIndex = 1
    // Placeholders are bound in the map's key order starting at index 1, matching the count
    // appended above, so the number of keys and the number of bind calls always agree.
    for (_item in _mapIndex) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "_orderId")
      // A result set without the key column returns before any row is read; the finally block
      // still closes the statement, and every list in the map stays as the caller passed it.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose order id is not a key in the map are skipped, and rows for one order are
        // appended in the order the statement returns them, so each list may already hold entries
        // and gets only additions here.
        val _tmpRelation: MutableList<VoluntaryCancelEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          _tmpRelation.add(
              VoluntaryCancelEligibilityEntity(
                  rowId = _stmt.getLong(0),
                  orderId = _stmt.getText(1),
                  index = _stmt.getLong(2).toInt(),
                  id = _stmt.getText(3),
                  isAllowedToUse = _stmt.getLong(4).toInt() != 0,
                  reason = if (_stmt.isNull(5)) null else __ObdarioCancelIneligibilityReason_stringToEnum(_stmt.getText(5)),
              )
          )
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the caller's lists with per-passenger service catalog eligibility rows keyed by order
   * id, using the same batching and key lookup as the cancel eligibility fetch.
   */
  private fun __fetchRelationshipserviceCatalogCategoryFragmentPassengerEligibilityAscomObdarioDataOrderLocalEntityServiceCatalogCategoryFragmentPassengerEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>>) {
    val _mapIndex = _map.keys
    if (_mapIndex.isEmpty()) {
      return
    }
    // Too many keys for one query's bind variables: fetch in batches
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { tmpMap ->
        this@OrderDao_Impl.__fetchRelationshipserviceCatalogCategoryFragmentPassengerEligibilityAscomObdarioDataOrderLocalEntityServiceCatalogCategoryFragmentPassengerEligibilityEntity(_connection, tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_id`,`_orderId`,`_parentId`,`fragmentId`,`passengerId`,`isAllowedToUse`,`reason` FROM `service_catalog_category_fragment_passenger_eligibility` WHERE `_orderId` IN (")
    val _inputSize = _map.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt = _connection.prepare(_stmtBuilder.toString())
    var _argIndex = 1
    for (_item in _mapIndex) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "_orderId")
      // Same early exit as above: without the key column no rows are attached and the statement is
      // still closed.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          _tmpRelation.add(
              ServiceCatalogCategoryFragmentPassengerEligibilityEntity(
                  rowId = _stmt.getLong(0),
                  orderId = _stmt.getText(1),
                  parentId = _stmt.getLong(2),
                  fragmentId = _stmt.getText(3),
                  passengerId = _stmt.getText(4),
                  isAllowedToUse = _stmt.getLong(5).toInt() != 0,
                  reason = if (_stmt.isNull(6)) null else __ObdarioServiceCatalogEligibilityReason_stringToEnum(_stmt.getText(6)),
              )
          )
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps stored names to enum constants by exact, case-sensitive match. An unknown string throws
   * IllegalArgumentException rather than returning a default, so the stored values and this list
   * of names must stay in step.
   */
  private fun __ObdarioServiceCatalogEligibilityReason_stringToEnum(_value: String): ObdarioServiceCatalogEligibilityReason = when (_value) {
    "NOT_ELIGIBLE_EMAIL_MISSING" -> ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING
    "PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_24_HOURS_EX_EXCEPT_HELSINKI" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_24_HOURS_EX_EXCEPT_HELSINKI
    "NOT_ELIGIBLE" -> ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE
    "PURCHASE_LOUNGE_ACCESS_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_LOUNGE_ACCESS_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN
    "PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_36_HOURS" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_36_HOURS
    "PURCHASE_SPECIAL_DIET_ELIGIBLE_PRIOR_TO_24_HOURS" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_SPECIAL_DIET_ELIGIBLE_PRIOR_TO_24_HOURS
    "PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_PNR_HAS_PETC" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_PNR_HAS_PETC
    "PURCHASE_NOT_ELIGIBLE_FOR_OTHER_AIRLINE" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_FOR_OTHER_AIRLINE
    "PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_7_HOURS_EX_HELSINKI" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_7_HOURS_EX_HELSINKI
    "CANCELLATION_COVER_NOT_ELIGIBLE" -> ObdarioServiceCatalogEligibilityReason.CANCELLATION_COVER_NOT_ELIGIBLE
    "PURCHASE_NOT_ELIGIBLE_WHEN_FLIGHT_NOT_CONFIRMED" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_WHEN_FLIGHT_NOT_CONFIRMED
    "PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_16_HOURS_EX_HELSINKI" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_16_HOURS_EX_HELSINKI
    "PURCHASE_PETC_NOT_ELIGIBLE_WITH_CONFIRMED_INCOMPATIBLE_SEAT" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_PETC_NOT_ELIGIBLE_WITH_CONFIRMED_INCOMPATIBLE_SEAT
    "PURCHASE_BAGGAGE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_BAGGAGE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN
    "PURCHASE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN
    "PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_WITHIN_24_HOURS" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_WITHIN_24_HOURS
    "NOT_ELIGIBLE_CARRY_ON_INCLUDED" -> ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE_CARRY_ON_INCLUDED
    "PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN
    "PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_36_HOURS_EX_EXCEPT_HELSINKI" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_36_HOURS_EX_EXCEPT_HELSINKI
    "PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_7_HOURS" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_7_HOURS
    "PURCHASE_SPECIAL_MEAL_NOT_ELIGIBLE" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_SPECIAL_MEAL_NOT_ELIGIBLE
    "PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_16_HOURS" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_16_HOURS
    "PURCHASE_PET_IN_CABIN_NOT_AVAILABLE_IN_BUSINESS_CLASS" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_PET_IN_CABIN_NOT_AVAILABLE_IN_BUSINESS_CLASS
    "PURCHASE_WIFI_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_WIFI_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN
    "PURCHASE_SEAT_NOT_ELIGIBLE_AFTER_CHECK_IN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_AFTER_CHECK_IN
    "PURCHASE_MEAL_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_MEAL_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Fills the caller's lists with free baggage allowance rows keyed by the numeric fragment id.
   * Keys are bound as longs, unlike the text order-id keys of the other fetches.
   */
  private fun __fetchRelationshipfinnairFreeBaggageAllowanceAscomObdarioDataOrderModelDbEntityObdarioFreeBaggageAllowanceEntity(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<ObdarioFreeBaggageAllowanceEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query's bind variables: fetch in batches
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { tmpMap ->
        this@OrderDao_Impl.__fetchRelationshipfinnairFreeBaggageAllowanceAscomObdarioDataOrderModelDbEntityObdarioFreeBaggageAllowanceEntity(_connection, tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_fragmentId`,`_orderId`,`id`,`quantity` FROM `obdario_free_baggage_allowance` WHERE `_fragmentId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt = _connection.prepare(_stmtBuilder.toString())
    var _argIndex = 1
    // Keys are read by position, so bind order follows the sparse array's key order.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "_fragmentId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A fragment id absent from the map leaves its row unattached.
        val _tmpRelation: MutableList<ObdarioFreeBaggageAllowanceEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          _tmpRelation.add(
              ObdarioFreeBaggageAllowanceEntity(
                  fragmentId = _stmt.getLong(0),
                  orderId = _stmt.getText(1),
                  id = _stmt.getText(2),
                  quantity = _stmt.getLong(3).toInt(),
              )
          )
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only these four cabin class names convert; any other stored string throws.
   */
  private fun __ObdarioCabinClass_stringToEnum(_value: String): ObdarioCabinClass = when (_value) {
    "ECONOMY" -> ObdarioCabinClass.ECONOMY
    "ECOPREMIUM" -> ObdarioCabinClass.ECOPREMIUM
    "BUSINESS" -> ObdarioCabinClass.BUSINESS
    "FIRST" -> ObdarioCabinClass.FIRST
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  @SuppressWarnings(value = ["UNCHECKED_CAST"])
  private fun

      /**
       * Fills each bound's list with its flights, keyed by `_boundId`. Each flight carries its own
       * baggage allowances.
       */
      __fetchRelationshipflightAscomObdarioDataOrderModelDbEntityObdarioItineraryItemFlightEntityWithAll(_connection:
      SQLiteConnection,
      _map: LongSparseArray<out MutableList<ObdarioItineraryItemFlightEntityWithAll>>) {
    // An empty map means no parents to load for, so no query is prepared.
    if (_map.isEmpty()) {
      return
    }
    // SQLite caps bound parameters per statement, so a map with more than 999 keys is split into
    // chunks and each chunk re-enters this method. Results land in the same lists, because every
    // chunk's values are the lists held by the full map.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true){ _tmpMap ->
        __fetchRelationshipflightAscomObdarioDataOrderModelDbEntityObdarioItineraryItemFlightEntityWithAll(_connection,
            _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_flightId`,`_boundId`,`_index`,`id`,`_orderId`,`bookingClass`,`cabinClass`,`flightNumber`,`freeBaggageAllowanceTotal`,`isShortHaul`,`isUpgradeFlow`,`isNonAyFlight`,`isWifiAvailable`,`requiresAirportChange`,`requiresTerminalChange`,`requiresTransportationMethodChange`,`status`,`aircraft_code`,`aircraft_name`,`arrival_dateTime`,`arrival_locationCode`,`arrival_terminal`,`departure_dateTime`,`departure_locationCode`,`departure_terminal`,`duration_days`,`duration_hours`,`duration_hoursForDays`,`duration_milliseconds`,`duration_minutes`,`marketingAirline_code`,`marketingAirline_name`,`operatingAirline_code`,`operatingAirline_name`,`operatingAirline_iconUrl`,`pushNotificationDetails_gate`,`pushNotificationDetails_gateUpdatedAt`,`pushNotificationDetails_isGateOpen`,`pushNotificationDetails_gateOpenDateTime` FROM `flight` WHERE `_boundId` IN (")
    val _inputSize: Int = _map.size()
    // Adds one `?` per key, comma-separated; three keys, for example, produce `?,?,?` inside the
    // IN clause.
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    // Parameters are 1-based, and each key of the map is bound in index order to its placeholder.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // parent key column index
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_boundId")
      // If the result set lacks the parent key column, nothing can be matched back to a parent.
      // The method returns leaving every list empty, and the statement is still closed by the
      // finally block.
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfEntityId: Int = 0
      val _cursorIndexOfEntityBoundId: Int = 1
      val _cursorIndexOfEntityIndex: Int = 2
      val _cursorIndexOfEntityId_1: Int = 3
      val _cursorIndexOfEntityOrderId: Int = 4
      val _cursorIndexOfEntityBookingClass: Int = 5
      val _cursorIndexOfEntityCabinClass: Int = 6
      val _cursorIndexOfEntityFlightNumber: Int = 7
      val _cursorIndexOfEntityFreeBaggageAllowanceTotal: Int = 8
      val _cursorIndexOfEntityIsShortHaul: Int = 9
      val _cursorIndexOfEntityIsUpgradeFlow: Int = 10
      val _cursorIndexOfEntityIsNonAyFlight: Int = 11
      val _cursorIndexOfEntityIsWifiAvailable: Int = 12
      val _cursorIndexOfEntityRequiresAirportChange: Int = 13
      val _cursorIndexOfEntityRequiresTerminalChange: Int = 14
      val _cursorIndexOfEntityRequiresTransportationMethodChange: Int = 15
      val _cursorIndexOfEntityStatus: Int = 16
      // Embedded objects occupy consecutive columns, and only their first index is stored; the
      // rest are reached by offset. Aircraft uses 17 (code) and 18 (name), so arrival starts at
      // 19. Departure at 22 follows arrival's three columns (dateTime, locationCode, terminal).
      val _cursorIndexOfEntityAircraft: Int = 17
      val _cursorIndexOfEntityArrival: Int = 19
      val _cursorIndexOfEntityDeparture: Int = 22
      // Duration spans five columns, 25 to 29: days, hours, hoursForDays, milliseconds, minutes.
      // That is why marketingAirline starts at 30 and operatingAirline at 32. Reordering the
      // SELECT list requires shifting every one of these constants.
      val _cursorIndexOfEntityDuration: Int = 25
      val _cursorIndexOfEntityMarketingAirline: Int = 30
      val _cursorIndexOfEntityOperatingAirline: Int = 32
      val _cursorIndexOfEntityPushNotificationDetails: Int = 35
      val _collectionObdarioFreeBaggageAllowance: LongSparseArray<ArrayList<ObdarioFreeBaggageAllowanceEntity>> =
          LongSparseArray<ArrayList<ObdarioFreeBaggageAllowanceEntity>>()
      // First pass over the rows only gathers each flight's own id (column 0, `_flightId`) as a
      // key for the baggage-allowance children. Every child list therefore exists before the
      // second pass reads it.
      while (_stmt.step()) {
        // `_tmpKey` is the flight's own id, not the parent bound id. Allowances hang off the
        // individual flight.
        val _tmpKey: Long = _stmt.getLong(_cursorIndexOfEntityId)
        if (!_collectionObdarioFreeBaggageAllowance.containsKey(_tmpKey)) {
          _collectionObdarioFreeBaggageAllowance.put(_tmpKey, ArrayList<ObdarioFreeBaggageAllowanceEntity>())
        }
      }
      // Rewinds the same prepared statement so the rows can be walked again after the children are
      // loaded. The child fetch must run between the two passes, or the lists attached to each
      // flight would still be empty.
      _stmt.reset()
      // Loads baggage allowances for every collected flight id in one batched query, filling the
      // empty lists created above in place.
      __fetchRelationshipfinnairFreeBaggageAllowanceAscomObdarioDataOrderModelDbEntityObdarioFreeBaggageAllowanceEntity(_connection,
          _collectionObdarioFreeBaggageAllowance)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ObdarioItineraryItemFlightEntityWithAll>? = _map.get(_tmpKey_1)
        // Rows whose `_boundId` is not a key in this map (possible only through chunking) are
        // skipped rather than failing.
        if (_tmpRelation != null) {
          val _item_1: ObdarioItineraryItemFlightEntityWithAll
          val _tmpFlight: FlightEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfEntityId)
          val _tmpBoundId: Long
          _tmpBoundId = _stmt.getLong(_cursorIndexOfEntityBoundId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_cursorIndexOfEntityIndex).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_cursorIndexOfEntityId_1)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_cursorIndexOfEntityOrderId)
          val _tmpBookingClass: String?
          if (_stmt.isNull(_cursorIndexOfEntityBookingClass)) {
            _tmpBookingClass = null
          } else {
            _tmpBookingClass = _stmt.getText(_cursorIndexOfEntityBookingClass)
          }
          val _tmpCabinClass: ObdarioCabinClass?
          if (_stmt.isNull(_cursorIndexOfEntityCabinClass)) {
            _tmpCabinClass = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_cursorIndexOfEntityCabinClass)
            _tmpCabinClass = __ObdarioCabinClass_stringToEnum(_tmp)
          }
          val _tmpFlightNumber: String?
          if (_stmt.isNull(_cursorIndexOfEntityFlightNumber)) {
            _tmpFlightNumber = null
          } else {
            _tmpFlightNumber = _stmt.getText(_cursorIndexOfEntityFlightNumber)
          }
          val _tmpFreeBaggageAllowanceTotal: Int?
          if (_stmt.isNull(_cursorIndexOfEntityFreeBaggageAllowanceTotal)) {
            _tmpFreeBaggageAllowanceTotal = null
          } else {
            _tmpFreeBaggageAllowanceTotal = _stmt.getLong(_cursorIndexOfEntityFreeBaggageAllowanceTotal).toInt()
          }
          // Booleans are stored as integers. NULL stays null, 0 maps to false, and any other value
          // maps to true; 2, for example, also reads as true.
          val _tmp_1: Int?
          if (_stmt.isNull(_cursorIndexOfEntityIsShortHaul)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfEntityIsShortHaul).toInt()
          }
          val _tmpIsShortHaul: Boolean?
          _tmpIsShortHaul = _tmp_1?.let { it != 0 }
          val _tmp_2: Int?
          if (_stmt.isNull(_cursorIndexOfEntityIsUpgradeFlow)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_cursorIndexOfEntityIsUpgradeFlow).toInt()
          }
          val _tmpIsUpgradeFlow: Boolean?
          _tmpIsUpgradeFlow = _tmp_2?.let { it != 0 }
          val _tmp_3: Int?
          if (_stmt.isNull(_cursorIndexOfEntityIsNonAyFlight)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_cursorIndexOfEntityIsNonAyFlight).toInt()
          }
          val _tmpIsNonAyFlight: Boolean?
          _tmpIsNonAyFlight = _tmp_3?.let { it != 0 }
          val _tmp_4: Int?
          if (_stmt.isNull(_cursorIndexOfEntityIsWifiAvailable)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_cursorIndexOfEntityIsWifiAvailable).toInt()
          }
          val _tmpIsWifiAvailable: Boolean?
          _tmpIsWifiAvailable = _tmp_4?.let { it != 0 }
          val _tmp_5: Int?
          if (_stmt.isNull(_cursorIndexOfEntityRequiresAirportChange)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_cursorIndexOfEntityRequiresAirportChange).toInt()
          }
          val _tmpRequiresAirportChange: Boolean?
          _tmpRequiresAirportChange = _tmp_5?.let { it != 0 }
          val _tmp_6: Int?
          if (_stmt.isNull(_cursorIndexOfEntityRequiresTerminalChange)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_cursorIndexOfEntityRequiresTerminalChange).toInt()
          }
          val _tmpRequiresTerminalChange: Boolean?
          _tmpRequiresTerminalChange = _tmp_6?.let { it != 0 }
          val _tmp_7: Int?
          if (_stmt.isNull(_cursorIndexOfEntityRequiresTransportationMethodChange)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_cursorIndexOfEntityRequiresTransportationMethodChange).toInt()
          }
          val _tmpRequiresTransportationMethodChange: Boolean?
          _tmpRequiresTransportationMethodChange = _tmp_7?.let { it != 0 }
          val _tmpStatus: String?
          if (_stmt.isNull(_cursorIndexOfEntityStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_cursorIndexOfEntityStatus)
          }
          val _tmpAircraft: ObdarioCodeAndName?
          if (_stmt.isNull(_cursorIndexOfEntityAircraft) && _stmt.isNull(_cursorIndexOfEntityAircraft + 1)) {
            _tmpAircraft = null
          } else {
            val _tmpCode: String?
            if (_stmt.isNull(_cursorIndexOfEntityAircraft)) {
              _tmpCode = null
            } else {
              _tmpCode = _stmt.getText(_cursorIndexOfEntityAircraft)
            }
            val _tmpName: String?
            if (_stmt.isNull(_cursorIndexOfEntityAircraft + 1)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_cursorIndexOfEntityAircraft + 1)
            }
            _tmpAircraft = ObdarioCodeAndName(
                code = _tmpCode,
                name = _tmpName,
            )
          }
          // Arrival and departure are non-null embeds. dateTime and locationCode are read without
          // a null check, so a NULL there is not turned into a null endpoint.
          val _tmpArrival: ObdarioTravelEndpoint
          val _tmpDateTime: OffsetDateTime
          val _tmp_8: String
          _tmp_8 = _stmt.getText(_cursorIndexOfEntityArrival)
          // The stored text is parsed by SimpleConverters. Parsing happens per row during the
          // second pass, so a bad value aborts the whole relation load.
          _tmpDateTime = __simpleConverters.stringToOffsetDateTime(_tmp_8)
          val _tmpLocationCode: String
          _tmpLocationCode = _stmt.getText(_cursorIndexOfEntityArrival + 1)
          val _tmpTerminal: String?
          if (_stmt.isNull(_cursorIndexOfEntityArrival + 2)) {
            _tmpTerminal = null
          } else {
            _tmpTerminal = _stmt.getText(_cursorIndexOfEntityArrival + 2)
          }
          _tmpArrival = ObdarioTravelEndpoint(
              dateTime = _tmpDateTime,
              locationCode = _tmpLocationCode,
              terminal = _tmpTerminal,
          )
          val _tmpDeparture: ObdarioTravelEndpoint
          val _tmpDateTime_1: OffsetDateTime
          val _tmp_9: String
          _tmp_9 = _stmt.getText(_cursorIndexOfEntityDeparture)
          _tmpDateTime_1 = __simpleConverters.stringToOffsetDateTime(_tmp_9)
          val _tmpLocationCode_1: String
          _tmpLocationCode_1 = _stmt.getText(_cursorIndexOfEntityDeparture + 1)
          val _tmpTerminal_1: String?
          if (_stmt.isNull(_cursorIndexOfEntityDeparture + 2)) {
            _tmpTerminal_1 = null
          } else {
            _tmpTerminal_1 = _stmt.getText(_cursorIndexOfEntityDeparture + 2)
          }
          _tmpDeparture = ObdarioTravelEndpoint(
              dateTime = _tmpDateTime_1,
              locationCode = _tmpLocationCode_1,
              terminal = _tmpTerminal_1,
          )
          // Duration is not nullable. All five columns are read with getLong, with no null
          // handling.
          val _tmpDuration: ObdarioDuration
          val _tmpDays: Long
          _tmpDays = _stmt.getLong(_cursorIndexOfEntityDuration)
          val _tmpHours: Long
          _tmpHours = _stmt.getLong(_cursorIndexOfEntityDuration + 1)
          val _tmpHoursForDays: Long
          _tmpHoursForDays = _stmt.getLong(_cursorIndexOfEntityDuration + 2)
          val _tmpMilliseconds: Long
          _tmpMilliseconds = _stmt.getLong(_cursorIndexOfEntityDuration + 3)
          val _tmpMinutes: Long
          _tmpMinutes = _stmt.getLong(_cursorIndexOfEntityDuration + 4)
          _tmpDuration = ObdarioDuration(
              days = _tmpDays,
              hours = _tmpHours,
              hoursForDays = _tmpHoursForDays,
              milliseconds = _tmpMilliseconds,
              minutes = _tmpMinutes,
          )
          val _tmpMarketingAirline: ObdarioCodeAndName?
          if (_stmt.isNull(_cursorIndexOfEntityMarketingAirline) && _stmt.isNull(_cursorIndexOfEntityMarketingAirline + 1)) {
            _tmpMarketingAirline = null
          } else {
            val _tmpCode_1: String?
            if (_stmt.isNull(_cursorIndexOfEntityMarketingAirline)) {
              _tmpCode_1 = null
            } else {
              _tmpCode_1 = _stmt.getText(_cursorIndexOfEntityMarketingAirline)
            }
            val _tmpName_1: String?
            if (_stmt.isNull(_cursorIndexOfEntityMarketingAirline + 1)) {
              _tmpName_1 = null
            } else {
              _tmpName_1 = _stmt.getText(_cursorIndexOfEntityMarketingAirline + 1)
            }
            _tmpMarketingAirline = ObdarioCodeAndName(
                code = _tmpCode_1,
                name = _tmpName_1,
            )
          }
          val _tmpOperatingAirline: ObdarioCodeNameIcon?
          if (_stmt.isNull(_cursorIndexOfEntityOperatingAirline) && _stmt.isNull(_cursorIndexOfEntityOperatingAirline + 1)
              && _stmt.isNull(_cursorIndexOfEntityOperatingAirline + 2)) {
            _tmpOperatingAirline = null
          } else {
            val _tmpCode_2: String?
            if (_stmt.isNull(_cursorIndexOfEntityOperatingAirline)) {
              _tmpCode_2 = null
            } else {
              _tmpCode_2 = _stmt.getText(_cursorIndexOfEntityOperatingAirline)
            }
            val _tmpName_2: String?
            if (_stmt.isNull(_cursorIndexOfEntityOperatingAirline + 1)) {
              _tmpName_2 = null
            } else {
              _tmpName_2 = _stmt.getText(_cursorIndexOfEntityOperatingAirline + 1)
            }
            val _tmpIconUrl: String?
            if (_stmt.isNull(_cursorIndexOfEntityOperatingAirline + 2)) {
              _tmpIconUrl = null
            } else {
              _tmpIconUrl = _stmt.getText(_cursorIndexOfEntityOperatingAirline + 2)
            }
            _tmpOperatingAirline = ObdarioCodeNameIcon(
                code = _tmpCode_2,
                name = _tmpName_2,
                iconUrl = _tmpIconUrl,
            )
          }
          val _tmpPushNotificationDetails: PushNotificationDetails?
          if (_stmt.isNull(_cursorIndexOfEntityPushNotificationDetails) &&
              _stmt.isNull(_cursorIndexOfEntityPushNotificationDetails + 1) &&
              _stmt.isNull(_cursorIndexOfEntityPushNotificationDetails + 2) &&
              _stmt.isNull(_cursorIndexOfEntityPushNotificationDetails + 3)) {
            _tmpPushNotificationDetails = null
          } else {
            val _tmpGate: String?
            if (_stmt.isNull(_cursorIndexOfEntityPushNotificationDetails)) {
              _tmpGate = null
            } else {
              _tmpGate = _stmt.getText(_cursorIndexOfEntityPushNotificationDetails)
            }
            val _tmpGateUpdatedAt: Instant?
            val _tmp_10: Long?
            if (_stmt.isNull(_cursorIndexOfEntityPushNotificationDetails + 1)) {
              _tmp_10 = null
            } else {
              // gateUpdatedAt is stored as an integer and converted to Instant only when present;
              // a NULL column yields a null Instant.
              _tmp_10 = _stmt.getLong(_cursorIndexOfEntityPushNotificationDetails + 1)
            }
            _tmpGateUpdatedAt = if (_tmp_10 == null) null else __simpleConverters.longToInstant(_tmp_10)
            val _tmp_11: Int?
            if (_stmt.isNull(_cursorIndexOfEntityPushNotificationDetails + 2)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _stmt.getLong(_cursorIndexOfEntityPushNotificationDetails + 2).toInt()
            }
            val _tmpIsGateOpen: Boolean?
            _tmpIsGateOpen = _tmp_11?.let { it != 0 }
            val _tmpGateOpenDateTime: OffsetDateTime?
            val _tmp_12: String?
            if (_stmt.isNull(_cursorIndexOfEntityPushNotificationDetails + 3)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _stmt.getText(_cursorIndexOfEntityPushNotificationDetails + 3)
            }
            _tmpGateOpenDateTime = if (_tmp_12 == null) null else __simpleConverters.stringToOffsetDateTime(_tmp_12)
            _tmpPushNotificationDetails = PushNotificationDetails(
                gate = _tmpGate,
                gateUpdatedAt = _tmpGateUpdatedAt,
                isGateOpen = _tmpIsGateOpen,
                gateOpenDateTime = _tmpGateOpenDateTime,
            )
          }
          _tmpFlight = FlightEntity(
              flightId = _tmpId,
              boundId = _tmpBoundId,
              index = _tmpIndex,
              id = _tmpId_1,
              orderId = _tmpOrderId,
              bookingClass = _tmpBookingClass,
              cabinClass = _tmpCabinClass,
              arrival = _tmpArrival,
              flightNumber = _tmpFlightNumber,
              departure = _tmpDeparture,
              duration = _tmpDuration,
              status = _tmpStatus,
              freeBaggageAllowanceTotal = _tmpFreeBaggageAllowanceTotal,
              isShortHaul = _tmpIsShortHaul,
              isUpgradeFlow = _tmpIsUpgradeFlow,
              isNonAyFlight = _tmpIsNonAyFlight,
              isWifiAvailable = _tmpIsWifiAvailable,
              aircraft = _tmpAircraft,
              marketingAirline = _tmpMarketingAirline,
              operatingAirline = _tmpOperatingAirline,
              requiresAirportChange = _tmpRequiresAirportChange,
              requiresTerminalChange = _tmpRequiresTerminalChange,
              requiresTransportationMethodChange = _tmpRequiresTransportationMethodChange,
              pushNotificationDetails = _tmpPushNotificationDetails,
          )
          val _tmpObdarioFreeBaggageAllowance: ArrayList<ObdarioFreeBaggageAllowanceEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_cursorIndexOfEntityId)
          // Cannot fail for a row that reached this point. The first pass put a list under every
          // `_flightId` the statement returns, and the second pass walks the same rows.
          _tmpObdarioFreeBaggageAllowance = checkNotNull(_collectionObdarioFreeBaggageAllowance.get(_tmpKey_2))
          _item_1 = ObdarioItineraryItemFlightEntityWithAll(
              flight = _tmpFlight,
              freeBaggageAllowances = _tmpObdarioFreeBaggageAllowance,
          )
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  @SuppressWarnings(value = ["UNCHECKED_CAST"])
  private fun

      /**
       * Fills each order's list with its bounds, keyed by `_orderId`. Each bound is loaded with
       * its flights and baggage allowances.
       */
      __fetchRelationshipboundAscomObdarioDataOrderModelDbEntityObdarioBoundItemEntityWithAll(_connection:
      SQLiteConnection,
      _map: ArrayMap<String, out MutableList<ObdarioBoundItemEntityWithAll>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Same 999-parameter ceiling as the flight fetch. recursiveFetchArrayMap splits the key set
    // and calls back with sub-maps whose values are the caller's own lists.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true){ _tmpMap ->
        __fetchRelationshipboundAscomObdarioDataOrderModelDbEntityObdarioBoundItemEntityWithAll(_connection,
            _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_boundId`,`id`,`_orderId`,`_index`,`cabinClass`,`flights`,`freeBaggageAllowanceTotal`,`notes`,`operatingAirlineCodes`,`stops`,`uniqueAirlineNames`,`disruptionId`,`_disruptedBoundId`,`arrival_dateTime`,`arrival_locationCode`,`arrival_terminal`,`departure_dateTime`,`departure_locationCode`,`departure_terminal`,`duration_days`,`duration_hours`,`duration_hoursForDays`,`duration_milliseconds`,`duration_minutes`,`fareFamily_code`,`fareFamily_name` FROM `bound` WHERE `_orderId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    // The order keys are bound as text in key-set iteration order, one per placeholder appended
    // above.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // parent key column index
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      // Without an `_orderId` column no row can be attached to an order, so the lists stay empty.
      // The finally still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfEntityBoundId: Int = 0
      val _cursorIndexOfEntityId: Int = 1
      val _cursorIndexOfEntityOrderId: Int = 2
      val _cursorIndexOfEntityIndex: Int = 3
      val _cursorIndexOfEntityCabinClass: Int = 4
      val _cursorIndexOfEntityFlightsTotal: Int = 5
      val _cursorIndexOfEntityFreeBaggageAllowanceTotal: Int = 6
      val _cursorIndexOfEntityNotes: Int = 7
      val _cursorIndexOfEntityOperatingAirlineCodes: Int = 8
      val _cursorIndexOfEntityStops: Int = 9
      val _cursorIndexOfEntityUniqueAirlineNames: Int = 10
      val _cursorIndexOfEntityDisruptionId: Int = 11
      val _cursorIndexOfEntityDisruptedBoundId: Int = 12
      // Arrival covers 13 to 15 and departure 16 to 18. Duration covers 19 to 23 (five columns),
      // leaving fareFamily at 24 and 25. These must match the SELECT order exactly.
      val _cursorIndexOfEntityArrival: Int = 13
      val _cursorIndexOfEntityDeparture: Int = 16
      val _cursorIndexOfEntityDuration: Int = 19
      val _cursorIndexOfEntityFareFamily: Int = 24
      val _collectionFlight: LongSparseArray<ArrayList<ObdarioItineraryItemFlightEntityWithAll>> =
          LongSparseArray<ArrayList<ObdarioItineraryItemFlightEntityWithAll>>()
      val _collectionObdarioFreeBaggageAllowance: LongSparseArray<ArrayList<ObdarioFreeBaggageAllowanceEntity>> =
          LongSparseArray<ArrayList<ObdarioFreeBaggageAllowanceEntity>>()
      // First pass records each bound id twice, once for the flight relation and once for the
      // baggage-allowance relation. Both child fetches are then batched by bound id rather than
      // queried per row.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_cursorIndexOfEntityBoundId)
        if (!_collectionFlight.containsKey(_tmpKey)) {
          _collectionFlight.put(_tmpKey, ArrayList<ObdarioItineraryItemFlightEntityWithAll>())
        }
        val _tmpKey_1: Long = _stmt.getLong(_cursorIndexOfEntityBoundId)
        if (!_collectionObdarioFreeBaggageAllowance.containsKey(_tmpKey_1)) {
          _collectionObdarioFreeBaggageAllowance.put(_tmpKey_1, ArrayList<ObdarioFreeBaggageAllowanceEntity>())
        }
      }
      // The statement is reset and stepped again only after both child relations are filled. Each
      // BoundEntity built below then receives complete flight and allowance lists.
      _stmt.reset()
      // Flights are fetched by `_boundId`. That fetch in turn loads allowances per flight, so one
      // call here pulls a three-level tree with one query per level per chunk.
      __fetchRelationshipflightAscomObdarioDataOrderModelDbEntityObdarioItineraryItemFlightEntityWithAll(_connection,
          _collectionFlight)
      __fetchRelationshipfinnairFreeBaggageAllowanceAscomObdarioDataOrderModelDbEntityObdarioFreeBaggageAllowanceEntity(_connection,
          _collectionObdarioFreeBaggageAllowance)
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        // Rows are grouped under their order id. A row for an order absent from the map is
        // ignored.
        val _tmpRelation: MutableList<ObdarioBoundItemEntityWithAll>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: ObdarioBoundItemEntityWithAll
          val _tmpBound: BoundEntity
          val _tmpBoundId: Long
          _tmpBoundId = _stmt.getLong(_cursorIndexOfEntityBoundId)
          val _tmpId: String?
          if (_stmt.isNull(_cursorIndexOfEntityId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfEntityId)
          }
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_cursorIndexOfEntityOrderId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_cursorIndexOfEntityIndex).toInt()
          val _tmpCabinClass: ObdarioCabinClass?
          if (_stmt.isNull(_cursorIndexOfEntityCabinClass)) {
            _tmpCabinClass = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_cursorIndexOfEntityCabinClass)
            _tmpCabinClass = __ObdarioCabinClass_stringToEnum(_tmp)
          }
          val _tmpFlightsTotal: Int
          _tmpFlightsTotal = _stmt.getLong(_cursorIndexOfEntityFlightsTotal).toInt()
          val _tmpFreeBaggageAllowanceTotal: Int?
          if (_stmt.isNull(_cursorIndexOfEntityFreeBaggageAllowanceTotal)) {
            _tmpFreeBaggageAllowanceTotal = null
          } else {
            _tmpFreeBaggageAllowanceTotal = _stmt.getLong(_cursorIndexOfEntityFreeBaggageAllowanceTotal).toInt()
          }
          val _tmp_1: String?
          if (_stmt.isNull(_cursorIndexOfEntityNotes)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfEntityNotes)
          }
          // Notes are stored as a JSON string and decoded only when the column is non-null. The
          // airline code and name lists below are decoded unconditionally.
          val _tmpNotes = if (_tmp_1 == null) null else __simpleConverters.jsonToObdarioBoundNoteList(_tmp_1)
          val _tmpOperatingAirlineCodes: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_cursorIndexOfEntityOperatingAirlineCodes)
          _tmpOperatingAirlineCodes = __simpleConverters.jsonToStringList(_tmp_2)
          val _tmpStops: Int
          _tmpStops = _stmt.getLong(_cursorIndexOfEntityStops).toInt()
          val _tmpUniqueAirlineNames: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_cursorIndexOfEntityUniqueAirlineNames)
          _tmpUniqueAirlineNames = __simpleConverters.jsonToStringList(_tmp_3)
          val _tmpDisruptionId: String?
          if (_stmt.isNull(_cursorIndexOfEntityDisruptionId)) {
            _tmpDisruptionId = null
          } else {
            _tmpDisruptionId = _stmt.getText(_cursorIndexOfEntityDisruptionId)
          }
          val _tmpDisruptedBoundId: Long?
          if (_stmt.isNull(_cursorIndexOfEntityDisruptedBoundId)) {
            _tmpDisruptedBoundId = null
          } else {
            _tmpDisruptedBoundId = _stmt.getLong(_cursorIndexOfEntityDisruptedBoundId)
          }
          val _tmpArrival: ObdarioTravelEndpoint
          val _tmpDateTime: OffsetDateTime
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_cursorIndexOfEntityArrival)
          _tmpDateTime = __simpleConverters.stringToOffsetDateTime(_tmp_4)
          val _tmpLocationCode: String
          _tmpLocationCode = _stmt.getText(_cursorIndexOfEntityArrival + 1)
          val _tmpTerminal: String?
          if (_stmt.isNull(_cursorIndexOfEntityArrival + 2)) {
            _tmpTerminal = null
          } else {
            _tmpTerminal = _stmt.getText(_cursorIndexOfEntityArrival + 2)
          }
          _tmpArrival = ObdarioTravelEndpoint(
              dateTime = _tmpDateTime,
              locationCode = _tmpLocationCode,
              terminal = _tmpTerminal,
          )
          val _tmpDeparture: ObdarioTravelEndpoint
          val _tmpDateTime_1: OffsetDateTime
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_cursorIndexOfEntityDeparture)
          _tmpDateTime_1 = __simpleConverters.stringToOffsetDateTime(_tmp_5)
          val _tmpLocationCode_1: String
          _tmpLocationCode_1 = _stmt.getText(_cursorIndexOfEntityDeparture + 1)
          val _tmpTerminal_1: String?
          if (_stmt.isNull(_cursorIndexOfEntityDeparture + 2)) {
            _tmpTerminal_1 = null
          } else {
            _tmpTerminal_1 = _stmt.getText(_cursorIndexOfEntityDeparture + 2)
          }
          _tmpDeparture = ObdarioTravelEndpoint(
              dateTime = _tmpDateTime_1,
              locationCode = _tmpLocationCode_1,
              terminal = _tmpTerminal_1,
          )
          val _tmpDuration: ObdarioDuration
          val _tmpDays: Long
          _tmpDays = _stmt.getLong(_cursorIndexOfEntityDuration)
          val _tmpHours: Long
          _tmpHours = _stmt.getLong(_cursorIndexOfEntityDuration + 1)
          val _tmpHoursForDays: Long
          _tmpHoursForDays = _stmt.getLong(_cursorIndexOfEntityDuration + 2)
          val _tmpMilliseconds: Long
          _tmpMilliseconds = _stmt.getLong(_cursorIndexOfEntityDuration + 3)
          val _tmpMinutes: Long
          _tmpMinutes = _stmt.getLong(_cursorIndexOfEntityDuration + 4)
          _tmpDuration = ObdarioDuration(
              days = _tmpDays,
              hours = _tmpHours,
              hoursForDays = _tmpHoursForDays,
              milliseconds = _tmpMilliseconds,
              minutes = _tmpMinutes,
          )
          val _tmpFareFamily: ObdarioCodeAndName?
          if (_stmt.isNull(_cursorIndexOfEntityFareFamily) && _stmt.isNull(_cursorIndexOfEntityFareFamily + 1)) {
            _tmpFareFamily = null
          } else {
            val _tmpCode: String?
            if (_stmt.isNull(_cursorIndexOfEntityFareFamily)) {
              _tmpCode = null
            } else {
              _tmpCode = _stmt.getText(_cursorIndexOfEntityFareFamily)
            }
            val _tmpName: String?
            if (_stmt.isNull(_cursorIndexOfEntityFareFamily + 1)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_cursorIndexOfEntityFareFamily + 1)
            }
            _tmpFareFamily = ObdarioCodeAndName(
                code = _tmpCode,
                name = _tmpName,
            )
          }
          _tmpBound = BoundEntity(
              boundId = _tmpBoundId,
              id = _tmpId,
              orderId = _tmpOrderId,
              index = _tmpIndex,
              arrival = _tmpArrival,
              cabinClass = _tmpCabinClass,
              departure = _tmpDeparture,
              duration = _tmpDuration,
              fareFamily = _tmpFareFamily,
              flights = _tmpFlightsTotal,
              freeBaggageAllowanceTotal = _tmpFreeBaggageAllowanceTotal,
              notes = _tmpNotes,
              operatingAirlineCodes = _tmpOperatingAirlineCodes,
              stops = _tmpStops,
              uniqueAirlineNames = _tmpUniqueAirlineNames,
              disruptionId = _tmpDisruptionId,
              disruptedBoundId = _tmpDisruptedBoundId,
          )
          val _tmpFlight: ArrayList<ObdarioItineraryItemFlightEntityWithAll>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_cursorIndexOfEntityBoundId)
          // Safe to assert because the first pass created an entry for every `_boundId` this
          // statement yields. Both relation lookups use the same key read from column 0.
          _tmpFlight = checkNotNull(_collectionFlight.get(_tmpKey_3))
          val _tmpObdarioFreeBaggageAllowance: ArrayList<ObdarioFreeBaggageAllowanceEntity>
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_cursorIndexOfEntityBoundId)
          _tmpObdarioFreeBaggageAllowance = checkNotNull(_collectionObdarioFreeBaggageAllowance.get(_tmpKey_4))
          _item_1 = ObdarioBoundItemEntityWithAll(
              boundEntity = _tmpBound,
              flightEntity = _tmpFlight,
              freeBaggageAllowances = _tmpObdarioFreeBaggageAllowance,
          )
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  @SuppressWarnings(value = ["UNCHECKED_CAST"])
  private fun

      /**
       * Fills each passenger's list with frequent flyer cards, keyed by `_passengerId`.
       */
      __fetchRelationshipfrequentFlyerCardAscomObdarioDataOrderLocalEntityFrequentFlyerCardEntity(_connection:
      SQLiteConnection,
      _map: LongSparseArray<out MutableList<FrequentFlyerCardEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Passenger ids above 999 are fetched in chunks through recursion, so no single IN list
    // exceeds the SQLite parameter limit.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true){ _tmpMap ->
        __fetchRelationshipfrequentFlyerCardAscomObdarioDataOrderLocalEntityFrequentFlyerCardEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_id`,`_index`,`_passengerId`,`cardNumber`,`companyCode`,`id`,`tierLevel` FROM `frequent_flyer_card` WHERE `_passengerId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // parent key column index
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_passengerId")
      // Missing `_passengerId` column means no card can be assigned. Early return, and the
      // statement is still closed in finally.
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfEntityId: Int = 0
      val _cursorIndexOfEntityIndex: Int = 1
      val _cursorIndexOfEntityPassengerId: Int = 2
      val _cursorIndexOfEntityCardNumber: Int = 3
      val _cursorIndexOfEntityCompanyCode: Int = 4
      val _cursorIndexOfEntityId_1: Int = 5
      val _cursorIndexOfEntityTierLevel: Int = 6
      // Cards have no child relations, so a single pass over the rows is enough; no reset is
      // needed.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<FrequentFlyerCardEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: FrequentFlyerCardEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfEntityId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_cursorIndexOfEntityIndex).toInt()
          val _tmpPassengerId: Long
          _tmpPassengerId = _stmt.getLong(_cursorIndexOfEntityPassengerId)
          val _tmpCardNumber: String
          _tmpCardNumber = _stmt.getText(_cursorIndexOfEntityCardNumber)
          val _tmpCompanyCode: String
          _tmpCompanyCode = _stmt.getText(_cursorIndexOfEntityCompanyCode)
          val _tmpId_1: String?
          if (_stmt.isNull(_cursorIndexOfEntityId_1)) {
            _tmpId_1 = null
          } else {
            _tmpId_1 = _stmt.getText(_cursorIndexOfEntityId_1)
          }
          val _tmpTierLevel: String?
          if (_stmt.isNull(_cursorIndexOfEntityTierLevel)) {
            _tmpTierLevel = null
          } else {
            _tmpTierLevel = _stmt.getText(_cursorIndexOfEntityTierLevel)
          }
          _item_1 = FrequentFlyerCardEntity(
              rowId = _tmpId,
              index = _tmpIndex,
              passengerId = _tmpPassengerId,
              cardNumber = _tmpCardNumber,
              companyCode = _tmpCompanyCode,
              id = _tmpId_1,
              tierLevel = _tmpTierLevel,
          )
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only "EMD" and "ETICKET" are accepted. Any other stored text, including null, throws
   * IllegalArgumentException instead of producing a default.
   */
  private fun __DocumentEntityType_stringToEnum(_value: String?): DocumentEntityType = when (_value) {
    "EMD" -> DocumentEntityType.EMD
    "ETICKET" -> DocumentEntityType.ETICKET
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
        _value)
  }

  /**
   * Only "ETICKET" and "SERVICES" map to a value. Anything else, null included, throws.
   */
  private fun __DocumentType_stringToEnum(_value: String?): DocumentType = when (_value) {
    "ETICKET" -> DocumentType.ETICKET
    "SERVICES" -> DocumentType.SERVICES
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
        _value)
  }

  private fun __fetchRelationshipdocumentAscomObdarioDataOrderLocalEntityDocumentEntity(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<DocumentEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // SQLite caps the number of bound parameters per statement, so past 999 ids the map is split
    // and this method recurses on each chunk; the chunks add to the same lists held in the
    // caller's map.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipdocumentAscomObdarioDataOrderLocalEntityDocumentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Column order in this SELECT fixes the positions read below; adding or moving a column
    // requires changing every getX index to match.
    _stringBuilder.append("SELECT `_id`,`_index`,`_type`,`_passengerId`,`id:`,`type` FROM `document` WHERE `_passengerId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_passengerId")
      // If the key column is missing from the result, nothing is attached and every list stays as
      // the caller gave it, usually empty.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // The child rows are appended to the lists the caller placed in the map; this method never
        // creates lists, so a parent with no matching rows keeps its empty list.
        val _tmpRelation: MutableList<DocumentEntity>? = _map.get(_tmpKey)
        // Rows whose key is not in the map are skipped, so the caller's map decides which parents
        // receive results.
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpIndex: Int
          // The index is stored as a 64-bit integer and narrowed to Int; values outside the Int
          // range would wrap.
          _tmpIndex = _stmt.getLong(1).toInt()
          val _tmpType: DocumentEntityType
          // The type column is not null-checked, so a null or unknown stored value ends in the
          // enum converter's IllegalArgumentException.
          _tmpType = __DocumentEntityType_stringToEnum(_stmt.getText(2))
          val _tmpPassengerId: Long
          _tmpPassengerId = _stmt.getLong(3)
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(4)
          val _tmpType_1: DocumentType?
          if (_stmt.isNull(5)) {
            _tmpType_1 = null
          } else {
            _tmpType_1 = __DocumentType_stringToEnum(_stmt.getText(5))
          }
          _tmpRelation.add(DocumentEntity(_tmpId, _tmpIndex, _tmpType, _tmpPassengerId, _tmpId_1,
              _tmpType_1))
        }
      }
    } finally {
      // The statement is closed even when a converter throws part way through the rows.
      _stmt.close()
    }
  }

  /**
   * Stored enum values must match the constant names exactly, including case; any other string
   * throws rather than falling back, so renaming a constant breaks reading rows already saved.
   */
  private fun __PhoneType_stringToEnum(_value: String): PhoneType = when (_value) {
    "EMERGENCY" -> PhoneType.EMERGENCY
    "LANDLINE" -> PhoneType.LANDLINE
    "MOBILE" -> PhoneType.MOBILE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __fetchRelationshipphoneNumberAscomObdarioDataOrderLocalEntityPhoneNumberEntity(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<PhoneNumberEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Same 999-parameter split as the document fetch; each chunk binds at most 999 ids.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipphoneNumberAscomObdarioDataOrderLocalEntityPhoneNumberEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_index`,`_passengerId`,`countryCode`,`countryPrefix`,`number`,`type` FROM `phone_number` WHERE `_passengerId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_passengerId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<PhoneNumberEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(1).toInt()
          val _tmpPassengerId: Long
          _tmpPassengerId = _stmt.getLong(2)
          val _tmpCountryCode: String?
          if (_stmt.isNull(3)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(3)
          }
          val _tmpCountryPrefix: String?
          if (_stmt.isNull(4)) {
            _tmpCountryPrefix = null
          } else {
            _tmpCountryPrefix = _stmt.getText(4)
          }
          val _tmpNumber: String
          // The number column is read as non-null; a null stored value here would not yield a null
          // phone number.
          _tmpNumber = _stmt.getText(5)
          val _tmpType: PhoneType?
          if (_stmt.isNull(6)) {
            _tmpType = null
          } else {
            _tmpType = __PhoneType_stringToEnum(_stmt.getText(6))
          }
          _tmpRelation.add(PhoneNumberEntity(_tmpId, _tmpIndex, _tmpPassengerId, _tmpCountryCode,
              _tmpCountryPrefix, _tmpNumber, _tmpType))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __ObdarioGender_stringToEnum(_value: String): ObdarioGender = when (_value) {
    "FEMALE" -> ObdarioGender.FEMALE
    "MALE" -> ObdarioGender.MALE
    "UNKNOWN" -> ObdarioGender.UNKNOWN
    "UNSPECIFIED" -> ObdarioGender.UNSPECIFIED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __PassengerCode_stringToEnum(_value: String): PassengerCode = when (_value) {
    "ADT" -> PassengerCode.ADT
    "C15" -> PassengerCode.C15
    "CHD" -> PassengerCode.CHD
    "INF" -> PassengerCode.INF
    "YCD" -> PassengerCode.YCD
    "YTH" -> PassengerCode.YTH
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __CompletionStatus_stringToEnum(_value: String): CompletionStatus = when (_value) {
    "COMPLETED" -> CompletionStatus.COMPLETED
    "INCOMPLETE" -> CompletionStatus.INCOMPLETE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __TravelDocumentType_stringToEnum(_value: String): TravelDocumentType = when (_value) {
    "BORDERCROSSINGCARD" -> TravelDocumentType.BORDERCROSSINGCARD
    "CREWMEMBERCERTIFICATE" -> TravelDocumentType.CREWMEMBERCERTIFICATE
    "KNOWNTRAVELLERNUMBER" -> TravelDocumentType.KNOWNTRAVELLERNUMBER
    "MILITARYIDENTITYCARD" -> TravelDocumentType.MILITARYIDENTITYCARD
    "NEXUSCARD" -> TravelDocumentType.NEXUSCARD
    "NATURALISATIONCARDUS" -> TravelDocumentType.NATURALISATIONCARDUS
    "PASSPORT" -> TravelDocumentType.PASSPORT
    "PASSPORTCARD" -> TravelDocumentType.PASSPORTCARD
    "PERMANENTRESIDENTCARD" -> TravelDocumentType.PERMANENTRESIDENTCARD
    "RESIDENTALIENCARD" -> TravelDocumentType.RESIDENTALIENCARD
    "IDENTITYCARD" -> TravelDocumentType.IDENTITYCARD
    "VISA" -> TravelDocumentType.VISA
    "REENTRYPERMIT" -> TravelDocumentType.REENTRYPERMIT
    "REDRESSNUMBER" -> TravelDocumentType.REDRESSNUMBER
    "APPROVEDIDENTITYDOCUMENT" -> TravelDocumentType.APPROVEDIDENTITYDOCUMENT
    "UNKNOWN" -> TravelDocumentType.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __fetchRelationshippassengerAscomObdarioDataOrderLocalEntityPassengerEntityWithAll(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<PassengerEntityWithAll>>) {
    // Order ids are strings, so this relation uses an ArrayMap keyed by text rather than a
    // LongSparseArray of row ids.
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Splits large key sets into chunks under the SQLite parameter limit and recurses on each.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshippassengerAscomObdarioDataOrderLocalEntityPassengerEntityWithAll(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Columns 17 to 22 hold the embedded address and 23 to 44 the advance passenger information;
    // the read code below depends on this exact ordering.
    _stringBuilder.append("SELECT `_id`,`_index`,`_orderId`,`accompanyingTravelerId`,`birthdayRequired`,`dateOfBirth`,`email`,`firstName`,`firstNameInputDisabled`,`gender`,`id`,`lastName`,`lastNameInputDisabled`,`maxBirthDateInclusive`,`minBirthDateInclusive`,`passengerTypeCode`,`title`,`address_cityName`,`address_countryCode`,`address_lines`,`address_postalBox`,`address_stateCode`,`address_zipCode`,`advancePassengerInformation_status_`,`advancePassengerInformation_destinationAddress_status`,`advancePassengerInformation_destinationAddress_address`,`advancePassengerInformation_destinationAddress_city`,`advancePassengerInformation_destinationAddress_countryCode`,`advancePassengerInformation_destinationAddress_state`,`advancePassengerInformation_destinationAddress_zipCode`,`advancePassengerInformation_passengerInformation_status`,`advancePassengerInformation_passengerInformation_dateOfBirth`,`advancePassengerInformation_passengerInformation_firstName`,`advancePassengerInformation_passengerInformation_gender`,`advancePassengerInformation_passengerInformation_lastName`,`advancePassengerInformation_passengerInformation_middleName`,`advancePassengerInformation_residencyAddress_status`,`advancePassengerInformation_residencyAddress_cityOfResidency`,`advancePassengerInformation_residencyAddress_countryOfResidency`,`advancePassengerInformation_status`,`advancePassengerInformation_documentIssuingCountry`,`advancePassengerInformation_documentNumber`,`advancePassengerInformation_documentType`,`advancePassengerInformation_documentValidityDate`,`advancePassengerInformation_nationality` FROM `passenger` WHERE `_orderId` IN (")
    val _inputSize = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Placeholders are bound in key-set order, starting at index 1 as SQLite requires.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These three maps share passenger row ids as keys, one per child table, so each passenger's
      // three lists are filled independently.
      val _collectionFrequentFlyerCards: LongSparseArray<MutableList<FrequentFlyerCardEntity>> = LongSparseArray<MutableList<FrequentFlyerCardEntity>>()
      val _collectionDocument: LongSparseArray<MutableList<DocumentEntity>> = LongSparseArray<MutableList<DocumentEntity>>()
      val _collectionPhoneNumbers: LongSparseArray<MutableList<PhoneNumberEntity>> = LongSparseArray<MutableList<PhoneNumberEntity>>()
      // First pass collects the passenger ids so the child relations can be fetched in bulk.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(0)
        // A passenger id repeated across rows gets one list, not a fresh one, so children are
        // never split or lost between duplicate keys.
        if (!_collectionFrequentFlyerCards.containsKey(_tmpKey)) {
          _collectionFrequentFlyerCards.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(0)
        if (!_collectionDocument.containsKey(_tmpKey_1)) {
          _collectionDocument.put(_tmpKey_1, ArrayList())
        }
        val _tmpKey_2: Long
        _tmpKey_2 = _stmt.getLong(0)
        if (!_collectionPhoneNumbers.containsKey(_tmpKey_2)) {
          _collectionPhoneNumbers.put(_tmpKey_2, ArrayList())
        }
      }
      // Rewinds the same prepared statement so the second pass re-reads the identical result set;
      // the child fetches in between use their own statements, so this cursor stays open until the
      // finally block.
      _stmt.reset()
      __fetchRelationshipfrequentFlyerCardAscomObdarioDataOrderLocalEntityFrequentFlyerCardEntity(_connection,
          _collectionFrequentFlyerCards)
      __fetchRelationshipdocumentAscomObdarioDataOrderLocalEntityDocumentEntity(_connection,
          _collectionDocument)
      __fetchRelationshipphoneNumberAscomObdarioDataOrderLocalEntityPhoneNumberEntity(_connection,
          _collectionPhoneNumbers)
      while (_stmt.step()) {
        val _tmpKey_3: String
        // Parents are looked up by order id text taken from the _orderId column, while children
        // were keyed by the passenger row id in column 0.
        _tmpKey_3 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<PassengerEntityWithAll>? = _map.get(_tmpKey_3)
        if (_tmpRelation != null) {
          val _tmpPassenger: PassengerEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(1).toInt()
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(2)
          val _tmpAccompanyingTravelerId: String?
          if (_stmt.isNull(3)) {
            _tmpAccompanyingTravelerId = null
          } else {
            _tmpAccompanyingTravelerId = _stmt.getText(3)
          }
          val _tmpBirthdayRequired: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(4)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(4).toInt()
          }
          // Booleans are stored as integers; any non-zero value reads as true, and SQL NULL stays
          // null instead of becoming false.
          _tmpBirthdayRequired = _tmp?.let { it != 0 }
          val _tmpDateOfBirth: LocalDate?
          val _tmp_1: String?
          if (_stmt.isNull(5)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(5)
          }
          _tmpDateOfBirth = if (_tmp_1 == null) {
            null
          } else {
            // Dates are stored as text and parsed by SimpleConverters; a null column skips the
            // converter and gives a null date.
            __simpleConverters.stringToLocalDate(_tmp_1)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(6)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(6)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(7)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(7)
          }
          val _tmpFirstNameInputDisabled: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(8)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(8).toInt()
          }
          _tmpFirstNameInputDisabled = _tmp_2?.let { it != 0 }
          val _tmpGender: ObdarioGender?
          if (_stmt.isNull(9)) {
            _tmpGender = null
          } else {
            _tmpGender = __ObdarioGender_stringToEnum(_stmt.getText(9))
          }
          val _tmpPassengerId: String
          _tmpPassengerId = _stmt.getText(10)
          val _tmpLastName: String?
          if (_stmt.isNull(11)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(11)
          }
          val _tmpLastNameInputDisabled: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(12)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(12).toInt()
          }
          _tmpLastNameInputDisabled = _tmp_3?.let { it != 0 }
          val _tmpMaxBirthDateInclusive: LocalDate?
          val _tmp_4: String?
          if (_stmt.isNull(13)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(13)
          }
          _tmpMaxBirthDateInclusive = if (_tmp_4 == null) {
            null
          } else {
            __simpleConverters.stringToLocalDate(_tmp_4)
          }
          val _tmpMinBirthDateInclusive: LocalDate?
          val _tmp_5: String?
          if (_stmt.isNull(14)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(14)
          }
          _tmpMinBirthDateInclusive = if (_tmp_5 == null) {
            null
          } else {
            __simpleConverters.stringToLocalDate(_tmp_5)
          }
          val _tmpPassengerTypeCode: PassengerCode
          // The passenger type code is required: a null or unrecognised value throws instead of
          // producing a passenger.
          _tmpPassengerTypeCode = __PassengerCode_stringToEnum(_stmt.getText(15))
          val _tmpTitle: String?
          if (_stmt.isNull(16)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(16)
          }
          val _tmpAddress: ObdarioAddress?
          if (_stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20) &&
              _stmt.isNull(21) && _stmt.isNull(22)) {
            _tmpAddress = null
          } else {
            val _tmpCityName: String?
            if (_stmt.isNull(17)) {
              _tmpCityName = null
            } else {
              _tmpCityName = _stmt.getText(17)
            }
            val _tmpCountryCode: String?
            if (_stmt.isNull(18)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getText(18)
            }
            val _tmp_6: String
            _tmp_6 = _stmt.getText(19)
            val _tmpLines: List<String>
            // Address lines are stored as one JSON text column and turned back into a list by
            // SimpleConverters.
            _tmpLines = __simpleConverters.jsonToStringList(_tmp_6)
            val _tmpPostalBox: String?
            if (_stmt.isNull(20)) {
              _tmpPostalBox = null
            } else {
              _tmpPostalBox = _stmt.getText(20)
            }
            val _tmpStateCode: String?
            if (_stmt.isNull(21)) {
              _tmpStateCode = null
            } else {
              _tmpStateCode = _stmt.getText(21)
            }
            val _tmpZipCode: String?
            if (_stmt.isNull(22)) {
              _tmpZipCode = null
            } else {
              _tmpZipCode = _stmt.getText(22)
            }
            _tmpAddress = ObdarioAddress(_tmpCityName, _tmpCountryCode, _tmpLines, _tmpPostalBox,
                _tmpStateCode, _tmpZipCode)
          }
          val _tmpAdvancePassengerInformation: AdvancePassengerInformation?
          if (_stmt.isNull(23) && _stmt.isNull(24) && _stmt.isNull(25) && _stmt.isNull(26) &&
              _stmt.isNull(27) && _stmt.isNull(28) && _stmt.isNull(29) && _stmt.isNull(30) &&
              _stmt.isNull(31) && _stmt.isNull(32) && _stmt.isNull(33) && _stmt.isNull(34) &&
              _stmt.isNull(35) && _stmt.isNull(36) && _stmt.isNull(37) && _stmt.isNull(38) &&
              _stmt.isNull(39) && _stmt.isNull(40) && _stmt.isNull(41) && _stmt.isNull(42) &&
              _stmt.isNull(43) && _stmt.isNull(44)) {
            _tmpAdvancePassengerInformation = null
          } else {
            val _tmpDestinationAddress: DestinationAddress
            val _tmpData: DestinationAddressData
            // Column 23 is the overall status of the advance passenger information, passed last to
            // its constructor; column 24 is the destination address status.
            val _tmpStatus: CompletionStatus?
            if (_stmt.isNull(23)) {
              _tmpStatus = null
            } else {
              _tmpStatus = __CompletionStatus_stringToEnum(_stmt.getText(23))
            }
            val _tmpStatus_1: CompletionStatus?
            if (_stmt.isNull(24)) {
              _tmpStatus_1 = null
            } else {
              _tmpStatus_1 = __CompletionStatus_stringToEnum(_stmt.getText(24))
            }
            val _tmpAddress_1: String
            _tmpAddress_1 = _stmt.getText(25)
            val _tmpCity: String
            _tmpCity = _stmt.getText(26)
            val _tmpCountryCode_1: String
            _tmpCountryCode_1 = _stmt.getText(27)
            val _tmpState: String
            _tmpState = _stmt.getText(28)
            val _tmpZipCode_1: String
            _tmpZipCode_1 = _stmt.getText(29)
            _tmpData = DestinationAddressData(_tmpAddress_1, _tmpCity, _tmpCountryCode_1, _tmpState,
                _tmpZipCode_1)
            _tmpDestinationAddress = DestinationAddress(_tmpData, _tmpStatus_1)
            val _tmpPassengerInformation: PassengerInformation
            val _tmpData_1: PassengerInformationData
            val _tmpStatus_2: CompletionStatus?
            if (_stmt.isNull(30)) {
              _tmpStatus_2 = null
            } else {
              _tmpStatus_2 = __CompletionStatus_stringToEnum(_stmt.getText(30))
            }
            val _tmpDateOfBirth_1: LocalDate?
            val _tmp_7: String?
            if (_stmt.isNull(31)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getText(31)
            }
            _tmpDateOfBirth_1 = if (_tmp_7 == null) {
              null
            } else {
              __simpleConverters.stringToLocalDate(_tmp_7)
            }
            val _tmpFirstName_1: String
            _tmpFirstName_1 = _stmt.getText(32)
            val _tmpGender_1: ObdarioGender?
            if (_stmt.isNull(33)) {
              _tmpGender_1 = null
            } else {
              _tmpGender_1 = __ObdarioGender_stringToEnum(_stmt.getText(33))
            }
            val _tmpLastName_1: String
            _tmpLastName_1 = _stmt.getText(34)
            val _tmpMiddleName: String
            _tmpMiddleName = _stmt.getText(35)
            _tmpData_1 = PassengerInformationData(_tmpDateOfBirth_1, _tmpFirstName_1, _tmpGender_1,
                _tmpLastName_1, _tmpMiddleName)
            _tmpPassengerInformation = PassengerInformation(_tmpData_1, _tmpStatus_2)
            val _tmpResidencyAddress: ResidencyAddress
            val _tmpData_2: ResidencyAddressData
            val _tmpStatus_3: CompletionStatus?
            if (_stmt.isNull(36)) {
              _tmpStatus_3 = null
            } else {
              _tmpStatus_3 = __CompletionStatus_stringToEnum(_stmt.getText(36))
            }
            val _tmpCityOfResidency: String
            _tmpCityOfResidency = _stmt.getText(37)
            val _tmpCountryOfResidency: String
            _tmpCountryOfResidency = _stmt.getText(38)
            _tmpData_2 = ResidencyAddressData(_tmpCityOfResidency, _tmpCountryOfResidency)
            _tmpResidencyAddress = ResidencyAddress(_tmpData_2, _tmpStatus_3)
            val _tmpPassport: TravelDocument
            val _tmpData_3: TravelDocumentData
            val _tmpStatus_4: CompletionStatus?
            if (_stmt.isNull(39)) {
              _tmpStatus_4 = null
            } else {
              _tmpStatus_4 = __CompletionStatus_stringToEnum(_stmt.getText(39))
            }
            val _tmpIssuingCountry: String
            _tmpIssuingCountry = _stmt.getText(40)
            val _tmpNumber: String
            _tmpNumber = _stmt.getText(41)
            val _tmpType_1: TravelDocumentType?
            if (_stmt.isNull(42)) {
              _tmpType_1 = null
            } else {
              _tmpType_1 = __TravelDocumentType_stringToEnum(_stmt.getText(42))
            }
            val _tmpValidityDate: LocalDate?
            val _tmp_8: String?
            if (_stmt.isNull(43)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _stmt.getText(43)
            }
            _tmpValidityDate = if (_tmp_8 == null) {
              null
            } else {
              __simpleConverters.stringToLocalDate(_tmp_8)
            }
            val _tmpNationality: String
            _tmpNationality = _stmt.getText(44)
            _tmpData_3 = TravelDocumentData(_tmpIssuingCountry, _tmpNumber, _tmpType_1,
                _tmpValidityDate, _tmpNationality)
            _tmpPassport = TravelDocument(_tmpData_3, _tmpStatus_4)
            // Nested groups are always built in full here; none of them becomes null independently
            // of the others.
            _tmpAdvancePassengerInformation = AdvancePassengerInformation(_tmpDestinationAddress,
                _tmpPassengerInformation, _tmpResidencyAddress, _tmpPassport, _tmpStatus)
          }
          _tmpPassenger = PassengerEntity(_tmpId, _tmpIndex, _tmpOrderId, _tmpAccompanyingTravelerId,
              _tmpAddress, _tmpAdvancePassengerInformation, _tmpBirthdayRequired, _tmpDateOfBirth,
              _tmpEmail, _tmpFirstName, _tmpFirstNameInputDisabled, _tmpGender, _tmpPassengerId,
              _tmpLastName, _tmpLastNameInputDisabled, _tmpMaxBirthDateInclusive,
              _tmpMinBirthDateInclusive, _tmpPassengerTypeCode, _tmpTitle)
          // Each passenger id was given an empty list in the first pass and the child fetches only
          // fill those lists, so these lookups succeed even for a passenger with no children;
          // checkNotNull fails only if the two passes saw different rows.
          val frequentFlyerCardsCollection: MutableList<FrequentFlyerCardEntity>? = _collectionFrequentFlyerCards.get(_stmt.getLong(0))
          val documentCollection: MutableList<DocumentEntity>? = _collectionDocument.get(_stmt.getLong(0))
          val phoneNumbersCollection: MutableList<PhoneNumberEntity>? = _collectionPhoneNumbers.get(_stmt.getLong(0))
          _tmpRelation.add(PassengerEntityWithAll(_tmpPassenger,
              checkNotNull(frequentFlyerCardsCollection),
              checkNotNull(documentCollection), checkNotNull(phoneNumbersCollection)))
        }
      }
    } finally {
      // Closes the passenger statement after both passes and all child fetches are done, whether
      // or not reading failed.
      _stmt.close()
    }
  }

  /**
   * Fills each pre-created list in _map with the image links whose `_locationId` equals that
   * list's key. Keys with no matching rows keep an empty list. Callers must create a list for
   * every key before calling.
   */
  private fun __fetchRelationshipresponsiveImageLinkAscomObdarioDataOrderLocalEntityResponsiveImageLinkEntity(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<ResponsiveImageLinkEntity>>) {
    // An empty IN () list is not valid SQL, so nothing is queried when there are no keys.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipresponsiveImageLinkAscomObdarioDataOrderLocalEntityResponsiveImageLinkEntity(_connection, _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    _sb.append("SELECT `_id`,`_locationId`,`ratio`,`size`,`url` FROM `responsive_image_link` WHERE `_locationId` IN (")
    // One placeholder per key, for example 3 keys give "?,?,?".
    appendPlaceholders(_sb, _map.size())
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite bind indexes start at 1, not 0.
    var _argIndex: Int = 1
    val _mapIndexSize: Int = _map.size()
    for (_i in 0 until _mapIndexSize) {
      val _item: Long = _map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_locationId")
      // Without the key column no row can be matched to a parent list, so the lists are left as
      // they are.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ResponsiveImageLinkEntity>? = _map.get(_key)
        // Rows whose key is not in the map are skipped; the map's keys decide which parents get
        // children.
        if (_tmpRelation != null) {
          _tmpRelation.add(ResponsiveImageLinkEntity(
            id = _stmt.getLong(0),
            locationId = _stmt.getLong(1),
            ratio = _stmt.getText(2),
            size = _stmt.getText(3),
            url = _stmt.getText(4)
          ))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The stored text must match a constant name exactly, including case; any other value throws and
   * stops the whole load.
   */
  private fun __LocationType_stringToEnum(_value: String): LocationType = when (_value) {
    "AIRPORT" -> LocationType.AIRPORT
    "CITY" -> LocationType.CITY
    "COUNTRY" -> LocationType.COUNTRY
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Fills each list in _map with the locations whose `_orderId` equals that list's key, and gives
   * each location its image links. One query is prepared and read twice.
   */
  private fun __fetchRelationshiplocationAscomObdarioDataOrderLocalEntityLocationEntityWithAll(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<LocationEntityWithAll>>) {
    val __mapKeySet: Set<String> = _map.keys
    // An empty IN () list is not valid SQL, so nothing is queried when there are no keys.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiplocationAscomObdarioDataOrderLocalEntityLocationEntityWithAll(_connection, _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    _sb.append("SELECT `_id`,`_orderId`,`locationKey`,`cityCode`,`cityName`,`countryCode`,`name`,`type`,`pictureAlt` FROM `location` WHERE `_orderId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite bind indexes start at 1, not 0. Keys are bound in key-set order, one per placeholder.
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      // The statement is still closed by the finally block on this early return.
      if (_itemKeyIndex == -1) {
        return
      }
      val _tmpRelationMap: LongSparseArray<MutableList<ResponsiveImageLinkEntity>> = LongSparseArray()
      while (_stmt.step()) {
        // Column 0 is the location's `_id`, not the `_orderId` key; it keys the image-link lookup
        // for this row.
        val _tmpKey: Long = _stmt.getLong(0)
        if (!_tmpRelationMap.containsKey(_tmpKey)) {
          _tmpRelationMap.put(_tmpKey, mutableListOf<ResponsiveImageLinkEntity>())
        }
      }
      // The first pass only collected location ids, so the statement is rewound here; the second
      // pass below walks the same result rows again to build the entities.
      _stmt.reset()
      // Image links must be loaded before the second pass, because each location row looks up its
      // finished list in _tmpRelationMap by its `_id`.
      __fetchRelationshipresponsiveImageLinkAscomObdarioDataOrderLocalEntityResponsiveImageLinkEntity(_connection, _tmpRelationMap)
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<LocationEntityWithAll>? = _map.get(_key)
        // Only orders that were asked for receive locations; other rows still went through the
        // first pass and had their image links fetched.
        if (_tmpRelation != null) {
          val _tmp: LocationEntity
          _tmp = LocationEntity(
            rowId = _stmt.getLong(0),
            orderId = _stmt.getText(1),
            locationKey = _stmt.getText(2),
            cityCode = _stmt.getText(3),
            cityName = if (_stmt.isNull(4)) null else _stmt.getText(4),
            countryCode = _stmt.getText(5),
            name = if (_stmt.isNull(6)) null else _stmt.getText(6),
            type = __LocationType_stringToEnum(_stmt.getText(7)),
            pictureAlt = if (_stmt.isNull(8)) null else _stmt.getText(8)
          )
          // Every `_id` seen in the second pass was put in _tmpRelationMap during the first pass,
          // so this lookup only fails if the rows changed between the two passes.
          val _tmpRelation_1: MutableList<ResponsiveImageLinkEntity> = checkNotNull(_tmpRelationMap[_stmt.getLong(0)])
          _tmpRelation.add(LocationEntityWithAll(_tmp, _tmpRelation_1))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The stored text must match a constant name exactly; an unknown or renamed seat type throws
   * instead of falling back to a default.
   */
  private fun __SeatType_stringToEnum(_value: String): SeatType = when (_value) {
    "A350_ECONOMY_COMFORT" -> SeatType.A350_ECONOMY_COMFORT
    "A330_ECONOMY_AISLE_EXIT" -> SeatType.A330_ECONOMY_AISLE_EXIT
    "GENERIC_ECONOMY_MIDDLE_EXIT" -> SeatType.GENERIC_ECONOMY_MIDDLE_EXIT
    "A350_PREMIUMECO_AISLE_EXIT" -> SeatType.A350_PREMIUMECO_AISLE_EXIT
    "A32X_ECONOMY_FRONT_OF_CABIN" -> SeatType.A32X_ECONOMY_FRONT_OF_CABIN
    "A330_ECONOMY_PREFERRED_EXIT" -> SeatType.A330_ECONOMY_PREFERRED_EXIT
    "GENERIC_ECONOMY_FRONT_OF_CABIN" -> SeatType.GENERIC_ECONOMY_FRONT_OF_CABIN
    "A330_PREMIUMECO_AISLE_EXIT" -> SeatType.A330_PREMIUMECO_AISLE_EXIT
    "A32X_ECONOMY_PREFERRED" -> SeatType.A32X_ECONOMY_PREFERRED
    "A350_ECONOMY_PREFERRED_EXIT" -> SeatType.A350_ECONOMY_PREFERRED_EXIT
    "GENERIC_PREMIUMECO_AISLE_EXIT" -> SeatType.GENERIC_PREMIUMECO_AISLE_EXIT
    "GENERIC_ECONOMY_PREMIUM_EXIT" -> SeatType.GENERIC_ECONOMY_PREMIUM_EXIT
    "GENERIC_PREMIUMECO_AISLE" -> SeatType.GENERIC_PREMIUMECO_AISLE
    "A350_ECONOMY_AISLE_EXIT" -> SeatType.A350_ECONOMY_AISLE_EXIT
    "A32X_BUSINESS_EXIT" -> SeatType.A32X_BUSINESS_EXIT
    "GENERIC_BABY_BASSINET" -> SeatType.GENERIC_BABY_BASSINET
    "A330_FRONT_ROW" -> SeatType.A330_FRONT_ROW
    "A350_PREMIUMECO_BABY_BASSINET" -> SeatType.A350_PREMIUMECO_BABY_BASSINET
    "A350_BUSINESS" -> SeatType.A350_BUSINESS
    "A32X_ECONOMY_AISLE_EXIT" -> SeatType.A32X_ECONOMY_AISLE_EXIT
    "A330_ECONOMY_PREMIUM" -> SeatType.A330_ECONOMY_PREMIUM
    "GENERIC_BUSINESS" -> SeatType.GENERIC_BUSINESS
    "GENERIC_PREMIUMECO_BABY_BASSINET" -> SeatType.GENERIC_PREMIUMECO_BABY_BASSINET
    "A350_PREMIUMECO_PREFERRED_EXIT" -> SeatType.A350_PREMIUMECO_PREFERRED_EXIT
    "A350_FRONT_ROW" -> SeatType.A350_FRONT_ROW
    "GENERIC_PREMIUMECO_WINDOW_EXIT" -> SeatType.GENERIC_PREMIUMECO_WINDOW_EXIT
    "A32X_ECONOMY_FRONT_OF_CABIN_EXIT" -> SeatType.A32X_ECONOMY_FRONT_OF_CABIN_EXIT
    "GENERIC_ECONOMY_PREMIUM" -> SeatType.GENERIC_ECONOMY_PREMIUM
    "A350_ECONOMY_COMFORT_EXIT" -> SeatType.A350_ECONOMY_COMFORT_EXIT
    "A350_EXTRA_LEGROOM" -> SeatType.A350_EXTRA_LEGROOM
    "GENERIC_PREMIUMECO_PREFERRED_EXIT" -> SeatType.GENERIC_PREMIUMECO_PREFERRED_EXIT
    "A330_ECONOMY_WINDOW_EXIT" -> SeatType.A330_ECONOMY_WINDOW_EXIT
    "GENERIC_ECONOMY_AISLE" -> SeatType.GENERIC_ECONOMY_AISLE
    "GENERIC_BUSINESS_BABY_BASSINET" -> SeatType.GENERIC_BUSINESS_BABY_BASSINET
    "A330_PREMIUMECO_PREFERRED_EXIT" -> SeatType.A330_PREMIUMECO_PREFERRED_EXIT
    "A350_ECONOMY_WINDOW_EXIT" -> SeatType.A350_ECONOMY_WINDOW_EXIT
    "A330_PREMIUMECO_WINDOW_EXIT" -> SeatType.A330_PREMIUMECO_WINDOW_EXIT
    "A350_PREMIUMECO_AISLE" -> SeatType.A350_PREMIUMECO_AISLE
    "A330_EXTRA_LEGROOM_EXIT" -> SeatType.A330_EXTRA_LEGROOM_EXIT
    "A350_PREMIUMECO_WINDOW_EXIT" -> SeatType.A350_PREMIUMECO_WINDOW_EXIT
    "GENERIC_ECONOMY_WINDOW_EXIT" -> SeatType.GENERIC_ECONOMY_WINDOW_EXIT
    "A330_ECONOMY_PREMIUM_EXIT" -> SeatType.A330_ECONOMY_PREMIUM_EXIT
    "A350_PREMIUMECO_PREFERRED" -> SeatType.A350_PREMIUMECO_PREFERRED
    "A32X_ECONOMY_MIDDLE_EXIT" -> SeatType.A32X_ECONOMY_MIDDLE_EXIT
    "A32X_FRONT_ROW" -> SeatType.A32X_FRONT_ROW
    "A350_BABY_BASSINET" -> SeatType.A350_BABY_BASSINET
    "GENERIC_ECONOMY_COMFORT_EXIT" -> SeatType.GENERIC_ECONOMY_COMFORT_EXIT
    "A330_BUSINESS_BABY_BASSINET" -> SeatType.A330_BUSINESS_BABY_BASSINET
    "A350_EXTRA_LEGROOM_EXIT" -> SeatType.A350_EXTRA_LEGROOM_EXIT
    "GENERIC_BUSINESS_EXIT" -> SeatType.GENERIC_BUSINESS_EXIT
    "A330_ECONOMY_COMFORT" -> SeatType.A330_ECONOMY_COMFORT
    "A350_BUSINESS_BABY_BASSINET" -> SeatType.A350_BUSINESS_BABY_BASSINET
    "A32X_EXTRA_LEGROOM_EXIT" -> SeatType.A32X_EXTRA_LEGROOM_EXIT
    "A330_EXTRA_LEGROOM" -> SeatType.A330_EXTRA_LEGROOM
    "A350_FRONT_ROW_EXIT" -> SeatType.A350_FRONT_ROW_EXIT
    "A350_ECONOMY_MIDDLE" -> SeatType.A350_ECONOMY_MIDDLE
    "A350_PREMIUMECO_WINDOW" -> SeatType.A350_PREMIUMECO_WINDOW
    "GENERIC_PREMIUMECO_PREFERRED" -> SeatType.GENERIC_PREMIUMECO_PREFERRED
    "GENERIC_ECONOMY_COMFORT" -> SeatType.GENERIC_ECONOMY_COMFORT
    "A350_ECONOMY_AISLE" -> SeatType.A350_ECONOMY_AISLE
    "GENERIC_PREMIUMECO" -> SeatType.GENERIC_PREMIUMECO
    "A32X_BUSINESS" -> SeatType.A32X_BUSINESS
    "A350_ECONOMY_WINDOW" -> SeatType.A350_ECONOMY_WINDOW
    "A350_PREMIUMECO" -> SeatType.A350_PREMIUMECO
    "A350_ECONOMY_PREFERRED" -> SeatType.A350_ECONOMY_PREFERRED
    "A330_BABY_BASSINET" -> SeatType.A330_BABY_BASSINET
    "A32X_EXTRA_LEGROOM" -> SeatType.A32X_EXTRA_LEGROOM
    "GENERIC_ECONOMY_AISLE_EXIT" -> SeatType.GENERIC_ECONOMY_AISLE_EXIT
    "A330_ECONOMY_COMFORT_EXIT" -> SeatType.A330_ECONOMY_COMFORT_EXIT
    "A330_PREMIUMECO_BABY_BASSINET" -> SeatType.A330_PREMIUMECO_BABY_BASSINET
    "A350_ECONOMY_PREMIUM" -> SeatType.A350_ECONOMY_PREMIUM
    "GENERIC_PREMIUMECO_WINDOW" -> SeatType.GENERIC_PREMIUMECO_WINDOW
    "A330_PREMIUMECO_WINDOW" -> SeatType.A330_PREMIUMECO_WINDOW
    "A32X_ECONOMY_WINDOW_EXIT" -> SeatType.A32X_ECONOMY_WINDOW_EXIT
    "A350_BUSINESS_EXIT" -> SeatType.A350_BUSINESS_EXIT
    "A330_PREMIUMECO_AISLE" -> SeatType.A330_PREMIUMECO_AISLE
    "A330_PREMIUMECO" -> SeatType.A330_PREMIUMECO
    "A330_PREMIUMECO_PREFERRED" -> SeatType.A330_PREMIUMECO_PREFERRED
    "A32X_FRONT_ROW_EXIT" -> SeatType.A32X_FRONT_ROW_EXIT
    "A330_ECONOMY_AISLE" -> SeatType.A330_ECONOMY_AISLE
    "GENERIC_ECONOMY_PREFERRED" -> SeatType.GENERIC_ECONOMY_PREFERRED
    "A32X_ECONOMY_MIDDLE" -> SeatType.A32X_ECONOMY_MIDDLE
    "GENERIC_FRONT_ROW" -> SeatType.GENERIC_FRONT_ROW
    "A330_ECONOMY_PREFERRED" -> SeatType.A330_ECONOMY_PREFERRED
    "GENERIC_FRONT_ROW_EXIT" -> SeatType.GENERIC_FRONT_ROW_EXIT
    "GENERIC_ECONOMY_MIDDLE" -> SeatType.GENERIC_ECONOMY_MIDDLE
    "A330_FRONT_ROW_EXIT" -> SeatType.A330_FRONT_ROW_EXIT
    "A32X_ECONOMY_WINDOW" -> SeatType.A32X_ECONOMY_WINDOW
    "A330_ECONOMY_MIDDLE" -> SeatType.A330_ECONOMY_MIDDLE
    "GENERIC_ECONOMY_FRONT_OF_CABIN_EXIT" -> SeatType.GENERIC_ECONOMY_FRONT_OF_CABIN_EXIT
    "A32X_ECONOMY_PREFERRED_EXIT" -> SeatType.A32X_ECONOMY_PREFERRED_EXIT
    "GENERIC_ECONOMY_PREFERRED_EXIT" -> SeatType.GENERIC_ECONOMY_PREFERRED_EXIT
    "GENERIC_ECONOMY_WINDOW" -> SeatType.GENERIC_ECONOMY_WINDOW
    "A330_ECONOMY_MIDDLE_EXIT" -> SeatType.A330_ECONOMY_MIDDLE_EXIT
    "A350_ECONOMY_PREMIUM_EXIT" -> SeatType.A350_ECONOMY_PREMIUM_EXIT
    "A330_ECONOMY_WINDOW" -> SeatType.A330_ECONOMY_WINDOW
    "A32X_ECONOMY_AISLE" -> SeatType.A32X_ECONOMY_AISLE
    "A330_BUSINESS_EXIT" -> SeatType.A330_BUSINESS_EXIT
    "GENERIC_EXTRA_LEGROOM" -> SeatType.GENERIC_EXTRA_LEGROOM
    "A350_ECONOMY_MIDDLE_EXIT" -> SeatType.A350_ECONOMY_MIDDLE_EXIT
    "GENERIC_EXTRA_LEGROOM_EXIT" -> SeatType.GENERIC_EXTRA_LEGROOM_EXIT
    "A330_BUSINESS" -> SeatType.A330_BUSINESS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __fetchRelationshippassengerServiceSelectionItemAscomObdarioDataOrderLocalEntityPassengerServiceSelectionItemEntity(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<PassengerServiceSelectionItemEntity>>) {
    // An empty batch runs no query. This also ends the recursion when a parent level yielded no
    // child keys.
    if (_map.isEmpty()) {
      return
    }
    // SQLite has historically allowed at most 999 bound parameters per statement. Larger key sets
    // are split into chunks and this method runs again on each chunk. Example: 2,500 keys run as
    // three queries of 999, 999 and 502 keys.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshippassengerServiceSelectionItemAscomObdarioDataOrderLocalEntityPassengerServiceSelectionItemEntity(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `_id`,`_passengerServiceItemId`,`_index`,`characteristics`,`displayName`,`id`,`includedInTicketType`,`includedInTierBenefit`,`modifiable`,`quantity`,`seatNumber`,`seatType`,`subCategory`,`ticketed`,`variant`,`originalTotalPriceamount`,`originalTotalPricecurrencyCode`,`originalUnitPriceamount`,`originalUnitPricecurrencyCode`,`parametersbaggageWeight`,`parametersincompatibleServiceVariants`,`parametersisOneWorldBag`,`parametersisSpecialMeal`,`parameterstierBenefitValue`,`totalPriceamount`,`totalPricecurrencyCode`,`unitPriceamount`,`unitPricecurrencyCode` FROM `passenger_service_selection_item` WHERE `_passengerServiceItemId` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameter positions are 1-based, so binding starts at 1. Key order follows the sparse
    // array's index order.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_passengerServiceItemId")
      // If the parent key column is absent from the result, nothing is added. Every list in _map
      // then stays empty rather than the load failing. The finally block still closes the
      // statement on this return.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows whose parent key is not in this batch are skipped. The lists in _map are appended
        // to in place, so callers see the results through the same list objects they registered.
        val _tmpRelation: MutableList<PassengerServiceSelectionItemEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpPassengerServiceItemId: Long
          _tmpPassengerServiceItemId = _stmt.getLong(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmp_characteristics: String?
          if (_stmt.isNull(3)) {
            _tmp_characteristics = null
          } else {
            _tmp_characteristics = _stmt.getText(3)
          }
          // List columns are stored as JSON text and decoded by the shared converter. A NULL
          // column gives a null list, not an empty one.
          val _tmpCharacteristics: List<String>? = _tmp_characteristics?.let { __simpleConverters.jsonToStringList(it) }
          val _tmpDisplayName: String?
          if (_stmt.isNull(4)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.getText(4)
          }
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(5)
          val _tmpIncludedInTicketType: Boolean?
          val _tmp_incl_bens: Int?
          if (_stmt.isNull(6)) {
            _tmp_incl_bens = null
          } else {
            _tmp_incl_bens = _stmt.getLong(6).toInt()
          }
          // Booleans are stored as integers: any nonzero value is true, 0 is false, and SQL NULL
          // stays null rather than defaulting to false. The same mapping is used for the other
          // flags.
          _tmpIncludedInTicketType = _tmp_incl_bens?.let { it != 0 }
          val _tmpIncludedInTierBenefit: Boolean?
          val _tmp_incl_benefit: Int?
          if (_stmt.isNull(7)) {
            _tmp_incl_benefit = null
          } else {
            _tmp_incl_benefit = _stmt.getLong(7).toInt()
          }
          _tmpIncludedInTierBenefit = _tmp_incl_benefit?.let { it != 0 }
          val _tmpModifiable: Boolean?
          val _tmp_modifiable: Int?
          if (_stmt.isNull(8)) {
            _tmp_modifiable = null
          } else {
            _tmp_modifiable = _stmt.getLong(8).toInt()
          }
          _tmpModifiable = _tmp_modifiable?.let { it != 0 }
          val _tmpQuantity: Int?
          if (_stmt.isNull(9)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getLong(9).toInt()
          }
          val _tmpSeatNumber: String?
          if (_stmt.isNull(10)) {
            _tmpSeatNumber = null
          } else {
            _tmpSeatNumber = _stmt.getText(10)
          }
          val _tmpSeatType: SeatType?
          val _tmp_seat_type: String?
          if (_stmt.isNull(11)) {
            _tmp_seat_type = null
          } else {
            _tmp_seat_type = _stmt.getText(11)
          }
          // The enum is stored by its text. A NULL column maps to a null enum without calling the
          // converter.
          _tmpSeatType = _tmp_seat_type?.let { __SeatType_stringToEnum(it) }
          val _tmpSubCategory: AncillarySubCategory?
          val _tmp_sub_category: String?
          if (_stmt.isNull(12)) {
            _tmp_sub_category = null
          } else {
            _tmp_sub_category = _stmt.getText(12)
          }
          _tmpSubCategory = _tmp_sub_category?.let { __AncillarySubCategory_stringToEnum(it) }
          val _tmpTicketed: Boolean?
          val _tmp_ticketed: Int?
          if (_stmt.isNull(13)) {
            _tmp_ticketed = null
          } else {
            _tmp_ticketed = _stmt.getLong(13).toInt()
          }
          _tmpTicketed = _tmp_ticketed?.let { it != 0 }
          val _tmpVariant: String?
          if (_stmt.isNull(14)) {
            _tmpVariant = null
          } else {
            _tmpVariant = _stmt.getText(14)
          }
          val _tmpOriginalTotalPrice: ObdarioAmount?
          if (_stmt.isNull(15) && _stmt.isNull(16)) {
            _tmpOriginalTotalPrice = null
          } else {
            val _tmpAmount: String
            _tmpAmount = _stmt.getText(15)
            val _tmpCurrencyCode: String
            _tmpCurrencyCode = _stmt.getText(16)
            _tmpOriginalTotalPrice = ObdarioAmount(
              amount = _tmpAmount,
              currencyCode = _tmpCurrencyCode
            )
          }
          val _tmpOriginalUnitPrice: ObdarioAmount?
          if (_stmt.isNull(17) && _stmt.isNull(18)) {
            _tmpOriginalUnitPrice = null
          } else {
            val _tmpAmount_1: String
            _tmpAmount_1 = _stmt.getText(17)
            val _tmpCurrencyCode_1: String
            _tmpCurrencyCode_1 = _stmt.getText(18)
            _tmpOriginalUnitPrice = ObdarioAmount(
              amount = _tmpAmount_1,
              currencyCode = _tmpCurrencyCode_1
            )
          }
          // The embedded parameters object is null only when all five of its columns are null. If
          // any one is set, the object is built and the unset fields stay null.
          val _tmpParameters: ObdarioCustomServiceParameters?
          if (_stmt.isNull(19) && _stmt.isNull(20) && _stmt.isNull(21) && _stmt.isNull(22) &&
              _stmt.isNull(23)) {
            _tmpParameters = null
          } else {
            val _tmpBaggageWeight: Int?
            if (_stmt.isNull(19)) {
              _tmpBaggageWeight = null
            } else {
              _tmpBaggageWeight = _stmt.getLong(19).toInt()
            }
            val _tmp_incompat_variants: String?
            if (_stmt.isNull(20)) {
              _tmp_incompat_variants = null
            } else {
              _tmp_incompat_variants = _stmt.getText(20)
            }
            // Stored as JSON text and decoded only when the column is non-null.
            val _tmpIncompatibleServiceVariants: List<String>? =
                _tmp_incompat_variants?.let { __simpleConverters.jsonToStringList(it) }
            val _tmpIsOneWorldBag: Boolean?
            val _tmp_isOneWorldBag: Int?
            if (_stmt.isNull(21)) {
              _tmp_isOneWorldBag = null
            } else {
              _tmp_isOneWorldBag = _stmt.getLong(21).toInt()
            }
            _tmpIsOneWorldBag = _tmp_isOneWorldBag?.let { it != 0 }
            val _tmpIsSpecialMeal: Boolean?
            val _tmp_isSpecialMeal: Int?
            if (_stmt.isNull(22)) {
              _tmp_isSpecialMeal = null
            } else {
              _tmp_isSpecialMeal = _stmt.getLong(22).toInt()
            }
            _tmpIsSpecialMeal = _tmp_isSpecialMeal?.let { it != 0 }
            val _tmpTierBenefitValue: String?
            if (_stmt.isNull(23)) {
              _tmpTierBenefitValue = null
            } else {
              _tmpTierBenefitValue = _stmt.getText(23)
            }
            _tmpParameters = ObdarioCustomServiceParameters(
              baggageWeight = _tmpBaggageWeight,
              incompatibleServiceVariants = _tmpIncompatibleServiceVariants,
              isOneWorldBag = _tmpIsOneWorldBag,
              isSpecialMeal = _tmpIsSpecialMeal,
              tierBenefitValue = _tmpTierBenefitValue
            )
          }
          val _tmpTotalPrice: ObdarioAmount?
          if (_stmt.isNull(24) && _stmt.isNull(25)) {
            _tmpTotalPrice = null
          } else {
            val _tmpAmount_2: String
            _tmpAmount_2 = _stmt.getText(24)
            val _tmpCurrencyCode_2: String
            _tmpCurrencyCode_2 = _stmt.getText(25)
            _tmpTotalPrice = ObdarioAmount(
              amount = _tmpAmount_2,
              currencyCode = _tmpCurrencyCode_2
            )
          }
          val _tmpUnitPrice: ObdarioAmount?
          if (_stmt.isNull(26) && _stmt.isNull(27)) {
            _tmpUnitPrice = null
          } else {
            val _tmpAmount_3: String
            _tmpAmount_3 = _stmt.getText(26)
            val _tmpCurrencyCode_3: String
            _tmpCurrencyCode_3 = _stmt.getText(27)
            _tmpUnitPrice = ObdarioAmount(
              amount = _tmpAmount_3,
              currencyCode = _tmpCurrencyCode_3
            )
          }
          _tmpRelation.add(PassengerServiceSelectionItemEntity(
            rowId = _tmpId,
            passengerServiceItemId = _tmpPassengerServiceItemId,
            index = _tmpIndex,
            characteristics = _tmpCharacteristics,
            displayName = _tmpDisplayName,
            id = _tmpId_1,
            includedInTicketType = _tmpIncludedInTicketType,
            includedInTierBenefit = _tmpIncludedInTierBenefit,
            modifiable = _tmpModifiable,
            originalTotalPrice = _tmpOriginalTotalPrice,
            originalUnitPrice = _tmpOriginalUnitPrice,
            parameters = _tmpParameters,
            quantity = _tmpQuantity,
            seatNumber = _tmpSeatNumber,
            seatType = _tmpSeatType,
            subCategory = _tmpSubCategory,
            ticketed = _tmpTicketed,
            totalPrice = _tmpTotalPrice,
            unitPrice = _tmpUnitPrice,
            variant = _tmpVariant
          ))
        }
      }
    } finally {
      // Runs on every exit path, including the early return when the key column is missing, so the
      // prepared statement is always released.
      _stmt.close()
    }
  }

  private

      fun __fetchRelationshippassengerServiceItemAscomObdarioDataOrderLocalEntityPassengerServiceItemEntityWithAllRelations(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<PassengerServiceItemEntityWithAllRelations>>) {
    // An empty batch runs no query and leaves nothing to load below it.
    if (_map.isEmpty()) {
      return
    }
    // Same 999-parameter split as the selection loader. Each chunk runs the full two-pass load,
    // including its own child fetch.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshippassengerServiceItemAscomObdarioDataOrderLocalEntityPassengerServiceItemEntityWithAllRelations(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `_id`,`_segmentItemId`,`_index`,`associatedInfantName`,`firstName`,`id`,`lastName`,`quantity`,`originalTotalPrice_amount`,`originalTotalPrice_currencyCode` FROM `passenger_service_item` WHERE `_segmentItemId` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_segmentItemId")
      // If the key column is absent, all parent lists stay empty and the child fetch is skipped.
      // The statement is still closed by finally.
      if (_itemKeyIndex == -1) {
        return
      }
      // Both indexes are 0 because `_id` is the first column in the SELECT list. Reordering the
      // selected columns would break these fixed positions and every hard-coded index below.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfId_1: Int = 0
      val _collectionpassengerServiceSelectionItem: LongSparseArray<ArrayList<PassengerServiceSelectionItemEntity>> =
          LongSparseArray<ArrayList<PassengerServiceSelectionItemEntity>>()
      // First pass: collect the `_id` of every passenger service item returned, each with an empty
      // list. The child loader fills these lists before any parent object is built. A duplicate
      // `_id` keeps the list already registered.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionpassengerServiceSelectionItem.containsKey(_tmpKey)) {
          _collectionpassengerServiceSelectionItem.put(_tmpKey, ArrayList())
        }
      }
      // Rewinds the same prepared statement so the rows can be read a second time after the child
      // lists are loaded. The bound key values stay in place, because resetting a SQLite statement
      // does not clear its bindings, so the second pass sees the same IN list.
      _stmt.reset()
      __fetchRelationshippassengerServiceSelectionItemAscomObdarioDataOrderLocalEntityPassengerServiceSelectionItemEntity(_connection,
          _collectionpassengerServiceSelectionItem)
      while (_stmt.step()) {
        val _tmpKey_1: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<PassengerServiceItemEntityWithAllRelations>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId_1)
          val _tmpSegmentItemId: Long
          _tmpSegmentItemId = _stmt.getLong(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpAssociatedInfantName: String?
          if (_stmt.isNull(3)) {
            _tmpAssociatedInfantName = null
          } else {
            _tmpAssociatedInfantName = _stmt.getText(3)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(4)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(4)
          }
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(5)
          val _tmpLastName: String?
          if (_stmt.isNull(6)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(6)
          }
          val _tmpQuantity: Int?
          if (_stmt.isNull(7)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getLong(7).toInt()
          }
          val _tmpOriginalTotalPrice: ObdarioAmount?
          if (_stmt.isNull(8) && _stmt.isNull(9)) {
            _tmpOriginalTotalPrice = null
          } else {
            val _tmpAmount: String
            _tmpAmount = _stmt.getText(8)
            val _tmpCurrencyCode: String
            _tmpCurrencyCode = _stmt.getText(9)
            _tmpOriginalTotalPrice = ObdarioAmount(
              amount = _tmpAmount,
              currencyCode = _tmpCurrencyCode
            )
          }
          val _tmpRelating: PassengerServiceItemEntity = PassengerServiceItemEntity(
            rowId = _tmpId,
            segmentItemId = _tmpSegmentItemId,
            index = _tmpIndex,
            associatedInfantName = _tmpAssociatedInfantName,
            firstName = _tmpFirstName,
            id = _tmpId_1,
            lastName = _tmpLastName,
            originalTotalPrice = _tmpOriginalTotalPrice,
            quantity = _tmpQuantity
          )
          // Looks up this row's child list by `_id`. Every `_id` was registered in the first pass,
          // so a null here means the rows changed between the two passes, and the load fails
          // instead of silently dropping children.
          val _tmpItems: ArrayList<PassengerServiceSelectionItemEntity>? =
              _collectionpassengerServiceSelectionItem.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpItems == null) {
            error("Required value was null.")
          }
          _tmpRelation.add(PassengerServiceItemEntityWithAllRelations(
            passengerServiceItem = _tmpRelating,
            passengerServiceSelections = _tmpItems,
          ))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private

      fun __fetchRelationshipserviceSegmentItemAscomObdarioDataOrderLocalEntityServiceSegmentItemEntityWithAllRelations(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<ServiceSegmentItemEntityWithAllRelations>>) {
    // An empty batch runs no query.
    if (_map.isEmpty()) {
      return
    }
    // Splits key sets over 999 so each IN list stays within SQLite's bound-parameter limit.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipserviceSegmentItemAscomObdarioDataOrderLocalEntityServiceSegmentItemEntityWithAllRelations(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `_id`,`_boundItemId`,`_index`,`id`,`quantity`,`arrival_dateTime`,`arrival_locationCode`,`arrival_terminal`,`departure_dateTime`,`departure_locationCode`,`departure_terminal`,`originalTotalPrice_amount`,`originalTotalPrice_currencyCode`,`totalPrice_amount`,`totalPrice_currencyCode` FROM `service_segment_item` WHERE `_boundItemId` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_boundItemId")
      if (_itemKeyIndex == -1) {
        return
      }
      // `_id` is the first selected column, so both id indexes are fixed at 0 and depend on the
      // SELECT column order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfId_1: Int = 0
      val _collectionpassengerServiceItem: LongSparseArray<ArrayList<PassengerServiceItemEntityWithAllRelations>> =
          LongSparseArray<ArrayList<PassengerServiceItemEntityWithAllRelations>>()
      // First pass over the segment rows: register each `_id` with an empty list so the passenger
      // service items can be fetched in one batched call before any segment is built.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionpassengerServiceItem.containsKey(_tmpKey)) {
          _collectionpassengerServiceItem.put(_tmpKey, ArrayList())
        }
      }
      _stmt.reset()
      __fetchRelationshippassengerServiceItemAscomObdarioDataOrderLocalEntityPassengerServiceItemEntityWithAllRelations(_connection,
          _collectionpassengerServiceItem)
      while (_stmt.step()) {
        val _tmpKey_1: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ServiceSegmentItemEntityWithAllRelations>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId_1)
          val _tmpBoundItemId: Long
          _tmpBoundItemId = _stmt.getLong(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(3)
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(4).toInt()
          // Arrival and departure are required. Their date-time text is parsed to OffsetDateTime
          // by the shared converter and is never checked for null first.
          val _tmpArrival: ObdarioTravelEndpoint
          val _tmp: OffsetDateTime
          val _tmp_1: String
          _tmp_1 = _stmt.getText(5)
          _tmp = __simpleConverters.stringToOffsetDateTime(_tmp_1)
          val _tmpLocationCode: String
          _tmpLocationCode = _stmt.getText(6)
          val _tmpTerminal: String?
          if (_stmt.isNull(7)) {
            _tmpTerminal = null
          } else {
            _tmpTerminal = _stmt.getText(7)
          }
          _tmpArrival = ObdarioTravelEndpoint(
            dateTime = _tmp,
            locationCode = _tmpLocationCode,
            terminal = _tmpTerminal
          )
          val _tmpDeparture: ObdarioTravelEndpoint
          val _tmp_2: OffsetDateTime
          val _tmp_3: String
          _tmp_3 = _stmt.getText(8)
          _tmp_2 = __simpleConverters.stringToOffsetDateTime(_tmp_3)
          val _tmpLocationCode_1: String
          _tmpLocationCode_1 = _stmt.getText(9)
          val _tmpTerminal_1: String?
          if (_stmt.isNull(10)) {
            _tmpTerminal_1 = null
          } else {
            _tmpTerminal_1 = _stmt.getText(10)
          }
          _tmpDeparture = ObdarioTravelEndpoint(
            dateTime = _tmp_2,
            locationCode = _tmpLocationCode_1,
            terminal = _tmpTerminal_1
          )
          val _tmpOriginalTotalPrice: ObdarioAmount?
          if (_stmt.isNull(11) && _stmt.isNull(12)) {
            _tmpOriginalTotalPrice = null
          } else {
            val _tmpAmount: String
            _tmpAmount = _stmt.getText(11)
            val _tmpCurrencyCode: String
            _tmpCurrencyCode = _stmt.getText(12)
            _tmpOriginalTotalPrice = ObdarioAmount(
              amount = _tmpAmount,
              currencyCode = _tmpCurrencyCode
            )
          }
          // The total price here is non-nullable, so both of its columns are read without a null
          // check, unlike the original total price above.
          val _tmpTotalPrice: ObdarioAmount
          val _tmpAmount_1: String
          _tmpAmount_1 = _stmt.getText(13)
          val _tmpCurrencyCode_1: String
          _tmpCurrencyCode_1 = _stmt.getText(14)
          _tmpTotalPrice = ObdarioAmount(
            amount = _tmpAmount_1,
            currencyCode = _tmpCurrencyCode_1
          )
          val _tmpRelating: ServiceSegmentItemEntity = ServiceSegmentItemEntity(
            rowId = _tmpId,
            boundItemId = _tmpBoundItemId,
            index = _tmpIndex,
            arrival = _tmpArrival,
            departure = _tmpDeparture,
            id = _tmpId_1,
            originalTotalPrice = _tmpOriginalTotalPrice,
            quantity = _tmpQuantity,
            totalPrice = _tmpTotalPrice,
          )
          // Every `_id` read here was registered in the first pass. A missing entry means the
          // result set differs between passes, which is treated as a hard error.
          val _tmpItems: ArrayList<PassengerServiceItemEntityWithAllRelations>? =
              _collectionpassengerServiceItem.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpItems == null) {
            error("Required value was null.")
          }
          _tmpRelation.add(ServiceSegmentItemEntityWithAllRelations(
            segment = _tmpRelating,
            passengers = _tmpItems,
          ))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private

      fun __fetchRelationshipserviceBoundItemAscomObdarioDataOrderLocalEntityServiceBoundItemEntityWithAllRelations(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<ServiceBoundItemEntityWithAllRelations>>) {
    // An empty batch runs no query.
    if (_map.isEmpty()) {
      return
    }
    // Splits key sets over 999 so each IN list stays within SQLite's bound-parameter limit.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipserviceBoundItemAscomObdarioDataOrderLocalEntityServiceBoundItemEntityWithAllRelations(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `_id`,`_serviceItemId`,`_index`,`id`,`quantity`,`originalTotalPrice_amount`,`originalTotalPrice_currencyCode`,`totalPrice_amount`,`totalPrice_currencyCode` FROM `service_bound_item` WHERE `_serviceItemId` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_serviceItemId")
      if (_itemKeyIndex == -1) {
        return
      }
      // `_id` is the first selected column, so both indexes rely on the SELECT column order
      // staying as written.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfId_1: Int = 0
      val _collectionserviceSegmentItem: LongSparseArray<ArrayList<ServiceSegmentItemEntityWithAllRelations>> =
          LongSparseArray<ArrayList<ServiceSegmentItemEntityWithAllRelations>>()
      // First pass over the bound rows: register each `_id` so all segment items for this batch
      // load in one batched call. The chain is bound, then segment, then passenger service item,
      // then selection item; each level fills its children first.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionserviceSegmentItem.containsKey(_tmpKey)) {
          _collectionserviceSegmentItem.put(_tmpKey, ArrayList())
        }
      }
      _stmt.reset()
      __fetchRelationshipserviceSegmentItemAscomObdarioDataOrderLocalEntityServiceSegmentItemEntityWithAllRelations(_connection,
          _collectionserviceSegmentItem)
      while (_stmt.step()) {
        val _tmpKey_1: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ServiceBoundItemEntityWithAllRelations>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId_1)
          val _tmpServiceItemId: Long
          _tmpServiceItemId = _stmt.getLong(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(3)
          val _tmpQuantity: Int?
          if (_stmt.isNull(4)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getLong(4).toInt()
          }
          val _tmpOriginalTotalPrice: ObdarioAmount?
          if (_stmt.isNull(5) && _stmt.isNull(6)) {
            _tmpOriginalTotalPrice = null
          } else {
            val _tmpAmount: String
            _tmpAmount = _stmt.getText(5)
            val _tmpCurrencyCode: String
            _tmpCurrencyCode = _stmt.getText(6)
            _tmpOriginalTotalPrice = ObdarioAmount(
              amount = _tmpAmount,
              currencyCode = _tmpCurrencyCode
            )
          }
          // The total price is non-nullable and is read without a null check. Only the original
          // total price may be null.
          val _tmpTotalPrice: ObdarioAmount
          val _tmpAmount_1: String
          _tmpAmount_1 = _stmt.getText(7)
          val _tmpCurrencyCode_1: String
          _tmpCurrencyCode_1 = _stmt.getText(8)
          _tmpTotalPrice = ObdarioAmount(
            amount = _tmpAmount_1,
            currencyCode = _tmpCurrencyCode_1
          )
          val _tmpRelating: ServiceBoundItemEntity = ServiceBoundItemEntity(
            rowId = _tmpId,
            serviceItemId = _tmpServiceItemId,
            index = _tmpIndex,
            id = _tmpId_1,
            originalTotalPrice = _tmpOriginalTotalPrice,
            quantity = _tmpQuantity,
            totalPrice = _tmpTotalPrice,
          )
          // Every `_id` read here was registered in the first pass, so a missing entry means the
          // rows differed between passes.
          val _tmpItems: ArrayList<ServiceSegmentItemEntityWithAllRelations>? =
              _collectionserviceSegmentItem.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpItems == null) {
            error("Required value was null.")
          }
          _tmpRelation.add(ServiceBoundItemEntityWithAllRelations(
            bound = _tmpRelating,
            segments = _tmpItems,
          ))
        }
      }
    } finally {
      _stmt.close()
    }
  }

    private fun __fetchRelationshipserviceItemAscomObdarioDataOrderLocalEntityServiceItemEntityWithAllRelations(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, out MutableList<ServiceItemEntityWithAllRelations>>,
    ) {
        val __mapKeySet: Set<String> = _map.keys
        // An empty key set would give an "IN ()" clause, so the function returns before building
        // any SQL.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay below SQLite's bound variable limit.
        if (_map.size > 999) {
            // When the limit is exceeded, the map is split into batches, and each batch goes back
            // through this function. The true flag marks values as lists that the batches fill in.
            recursiveFetchArrayMap(_map, true) { `_tmpMap` ->
                __fetchRelationshipserviceItemAscomObdarioDataOrderLocalEntityServiceItemEntityWithAllRelations(_connection,
                    _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`category`,`quantity`,`title`,`status`,`totalPrice_amount`,`totalPrice_currencyCode` FROM `service_item` WHERE `_orderId` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in the same order as the set is iterated, one `?` for each key.
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtColumnIndex: Int = getColumnIndex(_stmt, "_orderId")
            // If the `_orderId` column is missing, nothing is filled in, and the finally block
            // still closes the statement.
            if (_stmtColumnIndex == -1) {
                return
            }
            // A LongSparseArray is used because the child key (`_id`) is a Long. The parent map
            // uses String order ids.
            val _map1: LongSparseArray<MutableList<ServiceBoundItemEntityWithAllRelations>> =
                LongSparseArray<MutableList<ServiceBoundItemEntityWithAllRelations>>()
            while (_stmt.step()) {
                // Column 0 is this row's `_id`, so the child map is keyed by service item id, not
                // by the order id used in the WHERE clause.
                val _key: Long = _stmt.getLong(0)
                if (!_map1.containsKey(_key)) {
                    _map1.put(_key, ArrayList<ServiceBoundItemEntityWithAllRelations>())
                }
            }
            // The statement is run twice. The first pass only collects the child keys, and reset()
            // rewinds it so the second pass can build the entities once the children are loaded.
            _stmt.reset()
            // Children have to be loaded before the second pass, because every built item looks up
            // its finished child list in _map1.
            __fetchRelationshipserviceBoundItemAscomObdarioDataOrderLocalEntityServiceBoundItemEntityWithAllRelations(_connection,
                _map1)
            while (_stmt.step()) {
                val _key_1: String = _stmt.getText(_stmtColumnIndex)
                // A null list means the row's order id is not one the caller asked for, and the
                // row is skipped. Matched rows are appended, so several items can go into one
                // order's list.
                val _tmpKey: MutableList<ServiceItemEntityWithAllRelations>? = _map[_key_1]
                if (_tmpKey != null) {
                    val _item_1: ServiceItemEntityWithAllRelations
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    val _tmpOrderId: String
                    _tmpOrderId = _stmt.getText(1)
                    val _tmpIndex: Int
                    // The index is stored as an INTEGER and narrowed to Int. A value outside the
                    // Int range would wrap.
                    _tmpIndex = _stmt.getLong(2).toInt()
                    val _tmpCategory: AncillaryCategory?
                    if (_stmt.isNull(3)) {
                        _tmpCategory = null
                    } else {
                        // An unrecognised category text throws and aborts the whole fetch. It does
                        // not turn into null.
                        _tmpCategory = __AncillaryCategory_stringToEnum(_stmt.getText(3))
                    }
                    val _tmpQuantity: Int
                    _tmpQuantity = _stmt.getLong(4).toInt()
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(5)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(6)
                    val _tmpTotalPrice: ObdarioAmount?
                    if (_stmt.isNull(7) && _stmt.isNull(8)) {
                        _tmpTotalPrice = null
                    } else {
                        val _tmpAmount: String
                        _tmpAmount = _stmt.getText(7)
                        val _tmpCurrencyCode: String
                        _tmpCurrencyCode = _stmt.getText(8)
                        _tmpTotalPrice = ObdarioAmount(
                            amount = _tmpAmount,
                            currencyCode = _tmpCurrencyCode,
                        )
                    }
                    val _tmp: ServiceItemEntity = ServiceItemEntity(
                        rowId = _tmpId,
                        orderId = _tmpOrderId,
                        index = _tmpIndex,
                        category = _tmpCategory,
                        quantity = _tmpQuantity,
                        title = _tmpTitle,
                        totalPrice = _tmpTotalPrice,
                        status = _tmpStatus,
                    )
                    // This lookup never finds null, because the first pass put an empty list into
                    // _map1 for every `_id` the statement returns. checkNotNull only enforces that
                    // rule.
                    val _tmpRelation: MutableList<ServiceBoundItemEntityWithAllRelations>? =
                        _map1[_stmt.getLong(0)]
                    _item_1 = ServiceItemEntityWithAllRelations(
                        serviceItem = _tmp,
                        bounds = checkNotNull(_tmpRelation),
                    )
                    _tmpKey.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun __fetchRelationshipservicesAscomObdarioDataOrderLocalEntityServicesEntityWithAllRelations(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, ServicesEntityWithAllRelations?>,
    ) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay below SQLite's bound variable limit.
        if (_map.size > 999) {
            // The false flag is used because each order id maps to a single
            // ServicesEntityWithAllRelations, not to a list.
            recursiveFetchArrayMap(_map, false) { `_tmpMap` ->
                __fetchRelationshipservicesAscomObdarioDataOrderLocalEntityServicesEntityWithAllRelations(_connection,
                    _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `_orderId`,`servicesOrder` FROM `services` WHERE `_orderId` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtColumnIndex: Int = getColumnIndex(_stmt, "_orderId")
            if (_stmtColumnIndex == -1) {
                return
            }
            val _map1: ArrayMap<String, MutableList<ServiceItemEntityWithAllRelations>> =
                ArrayMap<String, MutableList<ServiceItemEntityWithAllRelations>>()
            // Column 0 is `_orderId` here. The service items are keyed by the same order id, so
            // they are fetched with the same keys as this query.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(0)
                if (!_map1.containsKey(_key)) {
                    _map1.put(_key, ArrayList<ServiceItemEntityWithAllRelations>())
                }
            }
            _stmt.reset()
            __fetchRelationshipserviceItemAscomObdarioDataOrderLocalEntityServiceItemEntityWithAllRelations(_connection,
                _map1)
            while (_stmt.step()) {
                val _key_1: String = _stmt.getText(_stmtColumnIndex)
                // An order id with no `services` row is never written, so its entry stays at
                // whatever value the caller put in.
                if (_map.containsKey(_key_1)) {
                    val _item_1: ServicesEntityWithAllRelations
                    val _tmpOrderId: String
                    _tmpOrderId = _stmt.getText(0)
                    val _tmpServicesOrder: List<AncillaryCategory>?
                    if (_stmt.isNull(1)) {
                        _tmpServicesOrder = null
                    } else {
                        val _tmp: String?
                        _tmp = _stmt.getText(1)
                        // The null check is kept even though isNull(1) has already handled the
                        // NULL case.
                        _tmpServicesOrder = if (_tmp == null) null else 
                            __simpleConverters.jsonToCategoryList(_tmp)
                    }
                    val _tmp_1: ServicesEntity = ServicesEntity(
                        orderId = _tmpOrderId,
                        servicesOrder = _tmpServicesOrder,
                    )
                    // getValue cannot throw here, because the first pass added an entry for every
                    // `_orderId` returned.
                    val _tmpRelation: List<ServiceItemEntityWithAllRelations> =
                        _map1.getValue(_stmt.getText(0))
                    _item_1 = ServicesEntityWithAllRelations(
                        services = _tmp_1,
                        serviceItems = _tmpRelation,
                    )
                    // Each order id has one value, so if several rows share an order id, the last
                    // row read replaces the earlier ones.
                    _map[_key_1] = _item_1
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun __fetchRelationshippaymentTransactionAscomObdarioDataOrderLocalEntityPaymentTransactionEntity(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, out MutableList<PaymentTransactionEntity>>,
    ) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay below SQLite's bound variable limit.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { `_tmpMap` ->
                __fetchRelationshippaymentTransactionAscomObdarioDataOrderLocalEntityPaymentTransactionEntity(_connection,
                    _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`associatedIds`,`id`,`mopSubType`,`mopType` FROM `payment_transaction` WHERE `_orderId` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtColumnIndex: Int = getColumnIndex(_stmt, "_orderId")
            if (_stmtColumnIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtColumnIndex)
                // Rows whose order id has no list in _map are skipped. Matching rows are appended
                // in the order the database returns them, with no sort by `_index`.
                val _tmpKey: MutableList<PaymentTransactionEntity>? = _map[_key]
                if (_tmpKey != null) {
                    val _item_1: PaymentTransactionEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    val _tmpOrderId: String
                    _tmpOrderId = _stmt.getText(1)
                    val _tmpIndex: Int
                    _tmpIndex = _stmt.getLong(2).toInt()
                    val _tmpAssociatedIds: List<String>?
                    if (_stmt.isNull(3)) {
                        _tmpAssociatedIds = null
                    } else {
                        val _tmp: String?
                        _tmp = _stmt.getText(3)
                        // associatedIds is stored as a JSON text column and read back through the
                        // shared converters.
                        _tmpAssociatedIds = if (_tmp == null) null else 
                            __simpleConverters.jsonToStringList(_tmp)
                    }
                    val _tmpTransactionId: String?
                    if (_stmt.isNull(4)) {
                        _tmpTransactionId = null
                    } else {
                        _tmpTransactionId = _stmt.getText(4)
                    }
                    val _tmpMopSubType: String?
                    if (_stmt.isNull(5)) {
                        _tmpMopSubType = null
                    } else {
                        _tmpMopSubType = _stmt.getText(5)
                    }
                    val _tmpMopType: String?
                    if (_stmt.isNull(6)) {
                        _tmpMopType = null
                    } else {
                        _tmpMopType = _stmt.getText(6)
                    }
                    _item_1 = PaymentTransactionEntity(
                        rowId = _tmpId,
                        orderId = _tmpOrderId,
                        index = _tmpIndex,
                        associatedIds = _tmpAssociatedIds,
                        id = _tmpTransactionId,
                        mopSubType = _tmpMopSubType,
                        mopType = _tmpMopType,
                    )
                    _tmpKey.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps stored names back to the enum. Any other text, including a lowercase name, throws
     * IllegalArgumentException.
     */
    private fun __ChargeType_stringToEnum(_value: String): ChargeType = when (_value) {
        "TAXES" -> ChargeType.TAXES
        "FEES" -> ChargeType.FEES
        "SURCHARGES" -> ChargeType.SURCHARGES
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __fetchRelationshipchargeAscomObdarioDataOrderLocalEntityChargeEntity(
        _connection: SQLiteConnection,
        _map: LongSparseArray<out MutableList<ChargeEntity>>,
    ) {
        // An empty map returns early, so no query with an empty IN list is ever prepared.
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay below SQLite's bound variable limit.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { `_tmpMap` ->
                __fetchRelationshipchargeAscomObdarioDataOrderLocalEntityChargeEntity(_connection,
                    _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `_rowId`,`_priceId`,`_index`,`_chargeType`,`amount`,`code`,`currencyCode` FROM `charge` WHERE `_priceId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _mapIndexSize: Int = _map.size()
        // LongSparseArray is read by position with keyAt. Positions 0 to size-1 map to bind
        // indexes 1 to size, because SQLite binds from 1.
        for (_i: Int in 0..<_mapIndexSize) {
            val _item: Long = _map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtColumnIndex: Int = getColumnIndex(_stmt, "_priceId")
            if (_stmtColumnIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _key: Long = _stmt.getLong(_stmtColumnIndex)
                // Charges whose price id was not requested are skipped. Each matching charge is
                // appended to its price's list.
                val _tmpKey: MutableList<ChargeEntity>? = _map[_key]
                if (_tmpKey != null) {
                    val _item_1: ChargeEntity
                    val _tmpRowId: Long
                    _tmpRowId = _stmt.getLong(0)
                    val _tmpPriceId: Long
                    _tmpPriceId = _stmt.getLong(1)
                    val _tmpIndex: Int
                    _tmpIndex = _stmt.getLong(2).toInt()
                    val _tmpType: ChargeType
                    // `_chargeType` must hold one of the three names, or the read throws.
                    _tmpType = __ChargeType_stringToEnum(_stmt.getText(3))
                    val _tmpAmount: String
                    _tmpAmount = _stmt.getText(4)
                    val _tmpCode: String?
                    if (_stmt.isNull(5)) {
                        _tmpCode = null
                    } else {
                        _tmpCode = _stmt.getText(5)
                    }
                    val _tmpCurrencyCode: String
                    _tmpCurrencyCode = _stmt.getText(6)
                    _item_1 = ChargeEntity(
                        rowId = _tmpRowId,
                        priceId = _tmpPriceId,
                        index = _tmpIndex,
                        chargeType = _tmpType,
                        amount = _tmpAmount,
                        code = _tmpCode,
                        currencyCode = _tmpCurrencyCode,
                    )
                    _tmpKey.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun __fetchRelationshippriceAscomObdarioDataOrderLocalEntityPriceEntityWithAllRelations(
        _connection: SQLiteConnection,
        _map: LongSparseArray<out MutableList<PriceEntityWithAllRelations>>,
    ) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay below SQLite's bound variable limit.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { `_tmpMap` ->
                __fetchRelationshippriceAscomObdarioDataOrderLocalEntityPriceEntityWithAllRelations(_connection,
                    _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `_id`,`_totalPricesSplitId`,`balance_amount`,`balance_currencyCode`,`baseFare_amount`,`baseFare_currencyCode`,`originalBaseFare_amount`,`originalBaseFare_currencyCode`,`originalTotalAmount_amount`,`originalTotalAmount_currencyCode`,`penalty_amount`,`penalty_currencyCode`,`totalAmount_amount`,`totalAmount_currencyCode`,`totalAmountPaid_amount`,`totalAmountPaid_currencyCode`,`totalFees_amount`,`totalFees_currencyCode`,`totalPoints_amount`,`totalPoints_currencyCode`,`totalSurcharges_amount`,`totalSurcharges_currencyCode`,`totalTax_amount`,`totalTax_currencyCode` FROM `price` WHERE `_totalPricesSplitId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _mapIndexSize: Int = _map.size()
        for (_i: Int in 0..<_mapIndexSize) {
            val _item: Long = _map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtColumnIndex: Int =
                getColumnIndex(_stmt, "_totalPricesSplitId")
            if (_stmtColumnIndex == -1) {
                return
            }
            val _map1: LongSparseArray<MutableList<ChargeEntity>> =
                LongSparseArray<MutableList<ChargeEntity>>()
            while (_stmt.step()) {
                // Column 0 is the price `_id`. Charges point at prices through `_priceId`, so this
                // id is used as their key.
                val _key: Long = _stmt.getLong(0)
                if (!_map1.containsKey(_key)) {
                    _map1.put(_key, ArrayList<ChargeEntity>())
                }
            }
            // The statement is rewound so the rows can be read again once the charges have been
            // loaded.
            _stmt.reset()
            __fetchRelationshipchargeAscomObdarioDataOrderLocalEntityChargeEntity(_connection, _map1)
            while (_stmt.step()) {
                val _key_1: Long = _stmt.getLong(_stmtColumnIndex)
                // Rows are grouped under their `_totalPricesSplitId`, so one split can collect
                // several prices.
                val _tmpKey: MutableList<PriceEntityWithAllRelations>? = _map[_key_1]
                if (_tmpKey != null) {
                    val _item_1: PriceEntityWithAllRelations
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    val _tmpTotalPricesSplitId: Long
                    _tmpTotalPricesSplitId = _stmt.getLong(1)
                    val _tmpBalance: ObdarioAmount?
                    if (_stmt.isNull(2) && _stmt.isNull(3)) {
                        _tmpBalance = null
                    } else {
                        val _tmpAmount: String
                        _tmpAmount = _stmt.getText(2)
                        val _tmpCurrencyCode: String
                        _tmpCurrencyCode = _stmt.getText(3)
                        _tmpBalance = ObdarioAmount(
                            amount = _tmpAmount,
                            currencyCode = _tmpCurrencyCode,
                        )
                    }
                    val _tmpBaseFare: ObdarioAmount?
                    if (_stmt.isNull(4) && _stmt.isNull(5)) {
                        _tmpBaseFare = null
                    } else {
                        val _tmpAmount_1: String
                        _tmpAmount_1 = _stmt.getText(4)
                        val _tmpCurrencyCode_1: String
                        _tmpCurrencyCode_1 = _stmt.getText(5)
                        _tmpBaseFare = ObdarioAmount(
                            amount = _tmpAmount_1,
                            currencyCode = _tmpCurrencyCode_1,
                        )
                    }
                    val _tmpOriginalBaseFare: ObdarioAmount?
                    if (_stmt.isNull(6) && _stmt.isNull(7)) {
                        _tmpOriginalBaseFare = null
                    } else {
                        val _tmpAmount_2: String
                        _tmpAmount_2 = _stmt.getText(6)
                        val _tmpCurrencyCode_2: String
                        _tmpCurrencyCode_2 = _stmt.getText(7)
                        _tmpOriginalBaseFare = ObdarioAmount(
                            amount = _tmpAmount_2,
                            currencyCode = _tmpCurrencyCode_2,
                        )
                    }
                    val _tmpOriginalTotalAmount: ObdarioAmount?
                    if (_stmt.isNull(8) && _stmt.isNull(9)) {
                        _tmpOriginalTotalAmount = null
                    } else {
                        val _tmpAmount_3: String
                        _tmpAmount_3 = _stmt.getText(8)
                        val _tmpCurrencyCode_3: String
                        _tmpCurrencyCode_3 = _stmt.getText(9)
                        _tmpOriginalTotalAmount = ObdarioAmount(
                            amount = _tmpAmount_3,
                            currencyCode = _tmpCurrencyCode_3,
                        )
                    }
                    val _tmpPenalty: ObdarioAmount?
                    if (_stmt.isNull(10) && _stmt.isNull(11)) {
                        _tmpPenalty = null
                    } else {
                        val _tmpAmount_4: String
                        _tmpAmount_4 = _stmt.getText(10)
                        val _tmpCurrencyCode_4: String
                        _tmpCurrencyCode_4 = _stmt.getText(11)
                        _tmpPenalty = ObdarioAmount(
                            amount = _tmpAmount_4,
                            currencyCode = _tmpCurrencyCode_4,
                        )
                    }
                    // totalAmount has no null check, so both of its columns must be non-NULL for
                    // every row.
                    val _tmpTotalAmount: ObdarioAmount
                    val _tmpAmount_5: String
                    _tmpAmount_5 = _stmt.getText(12)
                    val _tmpCurrencyCode_5: String
                    _tmpCurrencyCode_5 = _stmt.getText(13)
                    _tmpTotalAmount = ObdarioAmount(
                        amount = _tmpAmount_5,
                        currencyCode = _tmpCurrencyCode_5,
                    )
                    val _tmpTotalAmountPaid: ObdarioAmount?
                    if (_stmt.isNull(14) && _stmt.isNull(15)) {
                        _tmpTotalAmountPaid = null
                    } else {
                        val _tmpAmount_6: String
                        _tmpAmount_6 = _stmt.getText(14)
                        val _tmpCurrencyCode_6: String
                        _tmpCurrencyCode_6 = _stmt.getText(15)
                        _tmpTotalAmountPaid = ObdarioAmount(
                            amount = _tmpAmount_6,
                            currencyCode = _tmpCurrencyCode_6,
                        )
                    }
                    val _tmpTotalFees: ObdarioAmount?
                    if (_stmt.isNull(16) && _stmt.isNull(17)) {
                        _tmpTotalFees = null
                    } else {
                        val _tmpAmount_7: String
                        _tmpAmount_7 = _stmt.getText(16)
                        val _tmpCurrencyCode_7: String
                        _tmpCurrencyCode_7 = _stmt.getText(17)
                        _tmpTotalFees = ObdarioAmount(
                            amount = _tmpAmount_7,
                            currencyCode = _tmpCurrencyCode_7,
                        )
                    }
                    val _tmpTotalPoints: ObdarioAmount?
                    if (_stmt.isNull(18) && _stmt.isNull(19)) {
                        _tmpTotalPoints = null
                    } else {
                        val _tmpAmount_8: String
                        _tmpAmount_8 = _stmt.getText(18)
                        val _tmpCurrencyCode_8: String
                        _tmpCurrencyCode_8 = _stmt.getText(19)
                        _tmpTotalPoints = ObdarioAmount(
                            amount = _tmpAmount_8,
                            currencyCode = _tmpCurrencyCode_8,
                        )
                    }
                    val _tmpTotalSurcharges: ObdarioAmount?
                    if (_stmt.isNull(20) && _stmt.isNull(21)) {
                        _tmpTotalSurcharges = null
                    } else {
                        val _tmpAmount_9: String
                        _tmpAmount_9 = _stmt.getText(20)
                        val _tmpCurrencyCode_9: String
                        _tmpCurrencyCode_9 = _stmt.getText(21)
                        _tmpTotalSurcharges = ObdarioAmount(
                            amount = _tmpAmount_9,
                            currencyCode = _tmpCurrencyCode_9,
                        )
                    }
                    val _tmpTotalTax: ObdarioAmount?
                    if (_stmt.isNull(22) && _stmt.isNull(23)) {
                        _tmpTotalTax = null
                    } else {
                        val _tmpAmount_10: String
                        _tmpAmount_10 = _stmt.getText(22)
                        val _tmpCurrencyCode_10: String
                        _tmpCurrencyCode_10 = _stmt.getText(23)
                        _tmpTotalTax = ObdarioAmount(
                            amount = _tmpAmount_10,
                            currencyCode = _tmpCurrencyCode_10,
                        )
                    }
                    val _tmp: PriceEntity = PriceEntity(
                        rowId = _tmpId,
                        totalPriceSplitId = _tmpTotalPricesSplitId,
                        balance = _tmpBalance,
                        baseFare = _tmpBaseFare,
                        originalBaseFare = _tmpOriginalBaseFare,
                        originalTotalAmount = _tmpOriginalTotalAmount,
                        penalty = _tmpPenalty,
                        totalAmount = _tmpTotalAmount,
                        totalAmountPaid = _tmpTotalAmountPaid,
                        totalFees = _tmpTotalFees,
                        totalPoints = _tmpTotalPoints,
                        totalSurcharges = _tmpTotalSurcharges,
                        totalTax = _tmpTotalTax,
                    )
                    // This lookup never finds null, because the first pass added an empty charge
                    // list for every price `_id`.
                    val _tmpRelation: MutableList<ChargeEntity>? = _map1[_stmt.getLong(0)]
                    _item_1 = PriceEntityWithAllRelations(
                        price = _tmp,
                        charges = checkNotNull(_tmpRelation),
                    )
                    _tmpKey.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * An unknown detail type name throws, so stored values must match the enum names exactly.
     */
    private fun __TotalPriceDetailType_stringToEnum(_value: String): TotalPriceDetailType =
        when (_value) {
            "TOTAL" -> TotalPriceDetailType.TOTAL
            "SERVICES" -> TotalPriceDetailType.SERVICES
            "FLIGHT" -> TotalPriceDetailType.FLIGHT
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }

    /**
     * An unknown split type name throws. TOTAL is a valid name in both this enum and the detail
     * enum.
     */
    private fun __TotalPriceSplitType_stringToEnum(_value: String): TotalPriceSplitType =
        when (_value) {
            "TOTAL" -> TotalPriceSplitType.TOTAL
            "TOTAL_PER_PAX" -> TotalPriceSplitType.TOTAL_PER_PAX
            "TOTAL_PER_CATEGORY" -> TotalPriceSplitType.TOTAL_PER_CATEGORY
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }

  private fun __fetchRelationshiptotalPricesSplitAscomObdarioDataOrderLocalEntityTotalPricesSplitEntityWithAllRelations(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<TotalPricesSplitEntityWithAllRelations>>) {
    if (_map.isEmpty()) {
      return
    }
    // SQLite caps the number of bound parameters per statement, so more than 999 parent keys are
    // split into smaller maps and each chunk is fetched by a recursive call. The map is filled in
    // place, so nothing is merged afterwards.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshiptotalPricesSplitAscomObdarioDataOrderLocalEntityTotalPricesSplitEntityWithAllRelations(_connection, _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_id`,`_totalPricesDetailId`,`_index`,`totalPriceDetailType`,`totalPriceSplitType`,`passengerId`,`category`,`quantity` FROM `total_prices_split` WHERE `_totalPricesDetailId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Column holding each row's parent key
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_totalPricesDetailId")
      // If the parent key column is not in the result, nothing can be matched to a parent, so the
      // lists in the map stay as they were.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTotalPricesDetailId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfTotalPriceDetailType: Int = 3
      val _columnIndexOfTotalPriceSplitType: Int = 4
      val _columnIndexOfPassengerId: Int = 5
      val _columnIndexOfCategory: Int = 6
      val _columnIndexOfQuantity: Int = 7
      val _collectionPrice: LongSparseArray<ArrayList<PriceEntityWithAllRelations>> = LongSparseArray<ArrayList<PriceEntityWithAllRelations>>()
      // First pass: collect each split row's own `_id` as a key for the nested price lookup. Every
      // key starts with an empty list, so a split with no prices still gets a non-null list later.
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_columnIndexOfId)
        if (!_collectionPrice.containsKey(_key)) {
          _collectionPrice.put(_key, ArrayList<PriceEntityWithAllRelations>())
        }
      }
      // The statement is rewound and the same result set is read a second time. The nested fetch
      // must finish before that second pass, because each split is built with its already filled
      // price list.
      _stmt.reset()
      __fetchRelationshippriceAscomObdarioDataOrderLocalEntityPriceEntityWithAllRelations(_connection, _collectionPrice)
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows whose parent key is not in the map are skipped. A parent with several children gets
        // one entry appended per row, in the order SQLite returns the rows.
        val _tmpRelation: MutableList<TotalPricesSplitEntityWithAllRelations>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: TotalPricesSplitEntityWithAllRelations
          val _tmp: TotalPricesSplitEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTotalPricesDetailId: Long
          _tmpTotalPricesDetailId = _stmt.getLong(_columnIndexOfTotalPricesDetailId)
          val _tmpIndex: Int?
          if (_stmt.isNull(_columnIndexOfIndex)) {
            _tmpIndex = null
          } else {
            // Stored as a 64-bit integer and cut down to Int; values beyond the Int range wrap
            // around rather than fail.
            _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          }
          val _tmpTotalPriceDetailType: TotalPriceDetailType
          // Both enum columns are read without a null check, so a NULL or unknown name makes the
          // converter throw and aborts the whole load.
          _tmpTotalPriceDetailType = __TotalPriceDetailType_stringToEnum(_stmt.getText(_columnIndexOfTotalPriceDetailType))
          val _tmpTotalPriceSplitType: TotalPriceSplitType
          _tmpTotalPriceSplitType = __TotalPriceSplitType_stringToEnum(_stmt.getText(_columnIndexOfTotalPriceSplitType))
          val _tmpPassengerId: String?
          if (_stmt.isNull(_columnIndexOfPassengerId)) {
            _tmpPassengerId = null
          } else {
            _tmpPassengerId = _stmt.getText(_columnIndexOfPassengerId)
          }
          val _tmpCategory: AncillaryCategory?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = __AncillaryCategory_stringToEnum(_stmt.getText(_columnIndexOfCategory))
          }
          val _tmpQuantity: Int?
          if (_stmt.isNull(_columnIndexOfQuantity)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          }
          _tmp =
              TotalPricesSplitEntity(_tmpId,_tmpTotalPricesDetailId,_tmpIndex,_tmpTotalPriceDetailType,_tmpTotalPriceSplitType,_tmpPassengerId,_tmpCategory,_tmpQuantity)
          val _tmpPriceCollection: ArrayList<PriceEntityWithAllRelations>? =
              _collectionPrice.get(_stmt.getLong(_columnIndexOfId))
          // This cannot fire for a row seen in the first pass, because every `_id` was given an
          // empty list there; it guards the pairing between the two passes.
          if (_tmpPriceCollection == null) {
            error("Required value was null.")
          }
          _item_1 = TotalPricesSplitEntityWithAllRelations(_tmp,_tmpPriceCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The statement is closed on every path, including the early return and any converter
      // exception.
      _stmt.close()
    }
  }

  /**
   * Maps the stored enum name back to the constant. The match is exact and case-sensitive, and any
   * other text throws IllegalArgumentException.
   */
  private fun __TotalPricesType_stringToEnum(_value: String): TotalPricesType {
    when (_value) {
      "UNPAID" -> return TotalPricesType.UNPAID
      "CHECKOUTS" -> return TotalPricesType.CHECKOUTS
      "PENDING" -> return TotalPricesType.PENDING
      "INCLUDED" -> return TotalPricesType.INCLUDED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }
  }

  /**
   * Parent keys here are order id strings, so the batching works on an ArrayMap and binds text
   * parameters. Otherwise the steps match the integer-keyed fetches: chunk above 999 keys,
   * prefetch the children, then build the rows.
   */
  private fun __fetchRelationshiptotalPricesDetailAscomObdarioDataOrderLocalEntityTotalPriceDetailEntityWithAllRelations(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<TotalPriceDetailEntityWithAllRelations>>) {
    if (_map.keys.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptotalPricesDetailAscomObdarioDataOrderLocalEntityTotalPriceDetailEntityWithAllRelations(_connection, _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_id`,`_orderId`,`totalPricesType`,`_index`,`checkoutIdId`,`checkoutTimestamp` FROM `total_prices_detail` WHERE `_orderId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    // Parameters are bound in the map's key iteration order, starting at index 1 as SQLite
    // requires.
    for (i in _map.keys) {
      _stmt.bindText(_argIndex, i)
      _argIndex++
    }
    try {
      // Column holding each row's parent key
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfOrderId: Int = 1
      val _columnIndexOfTotalPricesType: Int = 2
      val _columnIndexOfIndex: Int = 3
      val _columnIndexOfCheckoutIdId: Int = 4
      val _columnIndexOfCheckoutTimestamp: Int = 5
      // Keyed by each detail row's `_id`, which is the `_totalPricesDetailId` that the split fetch
      // queries by.
      val _collectionTotalprices: LongSparseArray<ArrayList<TotalPricesSplitEntityWithAllRelations>> = LongSparseArray<ArrayList<TotalPricesSplitEntityWithAllRelations>>()
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_columnIndexOfId)
        if (!_collectionTotalprices.containsKey(_key)) {
          _collectionTotalprices.put(_key, ArrayList<TotalPricesSplitEntityWithAllRelations>())
        }
      }
      _stmt.reset()
      // This resolves splits and, inside that call, their prices. It is a three-level chain, and
      // each level issues one query per batch of up to 999 keys.
      __fetchRelationshiptotalPricesSplitAscomObdarioDataOrderLocalEntityTotalPricesSplitEntityWithAllRelations(_connection,
          _collectionTotalprices)
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<TotalPriceDetailEntityWithAllRelations>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: TotalPriceDetailEntityWithAllRelations
          val _tmp: TotalPricesDetailEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpTotalPricesType: TotalPricesType
          _tmpTotalPricesType = __TotalPricesType_stringToEnum(_stmt.getText(_columnIndexOfTotalPricesType))
          val _tmpIndex: Int?
          if (_stmt.isNull(_columnIndexOfIndex)) {
            _tmpIndex = null
          } else {
            _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          }
          val _tmpCheckoutIdId: String?
          if (_stmt.isNull(_columnIndexOfCheckoutIdId)) {
            _tmpCheckoutIdId = null
          } else {
            _tmpCheckoutIdId = _stmt.getText(_columnIndexOfCheckoutIdId)
          }
          val _tmpCheckoutTimestamp: String?
          if (_stmt.isNull(_columnIndexOfCheckoutTimestamp)) {
            _tmpCheckoutTimestamp = null
          } else {
            _tmpCheckoutTimestamp = _stmt.getText(_columnIndexOfCheckoutTimestamp)
          }
          _tmp =
              TotalPricesDetailEntity(_tmpId,_tmpOrderId,_tmpTotalPricesType,_tmpIndex,_tmpCheckoutIdId,_tmpCheckoutTimestamp?.let { __simpleConverters.stringToOffsetDateTime(it) })
          val _tmpTotalPricesCollection: ArrayList<TotalPricesSplitEntityWithAllRelations>? =
              _collectionTotalprices.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpTotalPricesCollection == null) {
            error("Required value was null.")
          }
          _item_1 = TotalPriceDetailEntityWithAllRelations(_tmp,_tmpTotalPricesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * This is a leaf relation with no nested children, so a single pass over the rows is enough and
   * the statement is never reset.
   */
  private fun __fetchRelationshipcheckoutItemAscomObdarioDataOrderLocalEntityCheckoutItemEntity(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<CheckoutItemEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipcheckoutItemAscomObdarioDataOrderLocalEntityCheckoutItemEntity(_connection, _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_id`,`_orderCheckoutId`,`_index`,`id` FROM `checkout_item` WHERE `_orderCheckoutId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Column holding each row's parent key
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderCheckoutId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfOrderCheckoutId: Int = 1
      val _columnIndexOfIndex: Int = 2
      // The table has both a surrogate `_id` at column 0 and an `id` text column at column 3,
      // hence the `_1` suffix.
      val _columnIndexOfId_1: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<CheckoutItemEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: CheckoutItemEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrderCheckoutId: Long
          _tmpOrderCheckoutId = _stmt.getLong(_columnIndexOfOrderCheckoutId)
          val _tmpIndex: Int
          // `_index` is read without a null check, so the column is expected to be NOT NULL here.
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
          _item_1 = CheckoutItemEntity(_tmpId,_tmpOrderCheckoutId,_tmpIndex,_tmpId_1)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads checkouts for the given order ids, then fills each checkout's item list from
   * `checkout_item` by the checkout's `_id`.
   */
  private fun __fetchRelationshipcheckoutAscomObdarioDataOrderLocalEntityCheckoutEntityWithAllRelations(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<CheckoutEntityWithAllRelations>>) {
    if (_map.keys.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipcheckoutAscomObdarioDataOrderLocalEntityCheckoutEntityWithAllRelations(_connection, _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_id`,`_orderId`,`_index`,`id`,`timestamp` FROM `checkout` WHERE `_orderId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    for (i in _map.keys) {
      _stmt.bindText(_argIndex, i)
      _argIndex++
    }
    try {
      // Column holding each row's parent key
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfOrderId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfId_1: Int = 3
      val _columnIndexOfTimestamp: Int = 4
      // Every checkout gets an empty item list before the nested fetch, so a checkout with no
      // items ends up with an empty list rather than failing.
      val _collectionCheckoutItems: LongSparseArray<ArrayList<CheckoutItemEntity>> = LongSparseArray<ArrayList<CheckoutItemEntity>>()
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_columnIndexOfId)
        if (!_collectionCheckoutItems.containsKey(_key)) {
          _collectionCheckoutItems.put(_key, ArrayList<CheckoutItemEntity>())
        }
      }
      _stmt.reset()
      __fetchRelationshipcheckoutItemAscomObdarioDataOrderLocalEntityCheckoutItemEntity(_connection, _collectionCheckoutItems)
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CheckoutEntityWithAllRelations>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: CheckoutEntityWithAllRelations
          val _tmp: CheckoutEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpIndex: Int
          // Unlike the nullable `_index` on price split and detail rows, the checkout `_index` is
          // read as non-null.
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpId_1: String?
          if (_stmt.isNull(_columnIndexOfId_1)) {
            _tmpId_1 = null
          } else {
            _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
          }
          val _tmpTimestamp: String?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null
          } else {
            _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          }
          _tmp =
              CheckoutEntity(_tmpId,_tmpOrderId,_tmpIndex,_tmpId_1,_tmpTimestamp?.let { __simpleConverters.stringToOffsetDateTime(it) })
          val _tmpCheckoutItemsCollection: ArrayList<CheckoutItemEntity>? =
              _collectionCheckoutItems.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpCheckoutItemsCollection == null) {
            error("Required value was null.")
          }
          _item_1 = CheckoutEntityWithAllRelations(_tmp,_tmpCheckoutItemsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only "SECTION" and "CONTENT" are accepted; anything else throws.
   */
  private fun __AdditionalSectionItemType_stringToEnum(_value: String): AdditionalSectionItemType {
    when (_value) {
      "SECTION" -> return AdditionalSectionItemType.SECTION
      "CONTENT" -> return AdditionalSectionItemType.CONTENT
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }
  }

  /**
   * This is also a leaf level, with one pass and no reset. Rows are appended in the order SQLite
   * returns them, because the query has no ORDER BY. Any ordering by `_index` or `ordinal` is left
   * to whoever reads the lists.
   */
  private fun __fetchRelationshipdisplayItemAdditionalSectionAscomObdarioDataOrderLocalEntityDisplayItemAdditionalSectionEntity(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<DisplayItemAdditionalSectionEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipdisplayItemAdditionalSectionAscomObdarioDataOrderLocalEntityDisplayItemAdditionalSectionEntity(_connection, _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_id`,`_displayItemServiceId`,`_index`,`_type`,`_nodeId`,`_parentNodeId`,`ordinal`,`title`,`icon`,`href`,`listType`,`text` FROM `display_item_additional_section` WHERE `_displayItemServiceId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Column holding each row's parent key
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_displayItemServiceId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfDisplayItemServiceId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfType: Int = 3
      val _columnIndexOfNodeId: Int = 4
      val _columnIndexOfParentNodeId: Int = 5
      val _columnIndexOfOrdinal: Int = 6
      val _columnIndexOfTitle: Int = 7
      val _columnIndexOfIcon: Int = 8
      val _columnIndexOfHref: Int = 9
      val _columnIndexOfListType: Int = 10
      val _columnIndexOfText: Int = 11
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<DisplayItemAdditionalSectionEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: DisplayItemAdditionalSectionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDisplayItemServiceId: Long
          _tmpDisplayItemServiceId = _stmt.getLong(_columnIndexOfDisplayItemServiceId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpType: AdditionalSectionItemType
          _tmpType = __AdditionalSectionItemType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpNodeId: Int
          // Node and parent node ids are kept as plain integers, so the tree structure is rebuilt
          // from them elsewhere; this method does not link rows to each other.
          _tmpNodeId = _stmt.getLong(_columnIndexOfNodeId).toInt()
          val _tmpParentNodeId: Int
          _tmpParentNodeId = _stmt.getLong(_columnIndexOfParentNodeId).toInt()
          val _tmpOrdinal: Int
          _tmpOrdinal = _stmt.getLong(_columnIndexOfOrdinal).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpHref: String?
          if (_stmt.isNull(_columnIndexOfHref)) {
            _tmpHref = null
          } else {
            _tmpHref = _stmt.getText(_columnIndexOfHref)
          }
          val _tmpListType: String?
          if (_stmt.isNull(_columnIndexOfListType)) {
            _tmpListType = null
          } else {
            _tmpListType = _stmt.getText(_columnIndexOfListType)
          }
          val _tmpText: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfText)
          }
          // `text` holds JSON for a string list. A NULL column becomes a null list, not an empty
          // one.
          _tmpText =
              _tmp?.let { __simpleConverters.jsonToStringList(it) }
          _item_1 =
              DisplayItemAdditionalSectionEntity(_tmpId,_tmpDisplayItemServiceId,_tmpIndex,_tmpType,_tmpNodeId,_tmpParentNodeId,_tmpOrdinal,_tmpTitle,_tmpIcon,_tmpHref,_tmpListType,_tmpText)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __DisplayItemFieldName_stringToEnum(_value: String): DisplayItemFieldName {
    when (_value) {
      "ALLOWANCES" -> return DisplayItemFieldName.ALLOWANCES
      "MEALS" -> return DisplayItemFieldName.MEALS
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }
  }

  /**
   * Loads services for display items and attaches each service's additional sections, which are
   * keyed by the service's `_id`.
   */
  private fun __fetchRelationshipdisplayItemServiceAscomObdarioDataOrderLocalEntityDisplayItemServiceEntityWithAllRelations(_connection: SQLiteConnection, _map: LongSparseArray<out MutableList<DisplayItemServiceEntityWithAllRelations>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipdisplayItemServiceAscomObdarioDataOrderLocalEntityDisplayItemServiceEntityWithAllRelations(_connection, _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_id`,`_displayItemId`,`_index`,`_parentField`,`type`,`title`,`values` FROM `display_item_service` WHERE `_displayItemId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Column holding each row's parent key
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_displayItemId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfDisplayItemId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfParentField: Int = 3
      val _columnIndexOfType: Int = 4
      val _columnIndexOfTitle: Int = 5
      val _columnIndexOfValues: Int = 6
      val _collectionAdditionalSection: LongSparseArray<ArrayList<DisplayItemAdditionalSectionEntity>> =
          LongSparseArray<ArrayList<DisplayItemAdditionalSectionEntity>>()
      // First pass: register every service `_id` with an empty section list. Duplicate ids are
      // collapsed by the containsKey check.
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_columnIndexOfId)
        if (!_collectionAdditionalSection.containsKey(_key)) {
          _collectionAdditionalSection.put(_key, ArrayList<DisplayItemAdditionalSectionEntity>())
        }
      }
      _stmt.reset()
      __fetchRelationshipdisplayItemAdditionalSectionAscomObdarioDataOrderLocalEntityDisplayItemAdditionalSectionEntity(_connection,
          _collectionAdditionalSection)
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<DisplayItemServiceEntityWithAllRelations>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: DisplayItemServiceEntityWithAllRelations
          val _tmp: DisplayItemServiceEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDisplayItemId: Long
          _tmpDisplayItemId = _stmt.getLong(_columnIndexOfDisplayItemId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpParentField: DisplayItemFieldName
          // The parent field must be "ALLOWANCES" or "MEALS"; any other stored value throws and
          // stops the load.
          _tmpParentField = __DisplayItemFieldName_stringToEnum(_stmt.getText(_columnIndexOfParentField))
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpValues: String
          _tmpValues = _stmt.getText(_columnIndexOfValues)
          _tmp =
              DisplayItemServiceEntity(_tmpId,_tmpDisplayItemId,_tmpIndex,_tmpParentField,_tmpType,_tmpTitle,__simpleConverters.jsonToStringList(_tmpValues))
          val _tmpAdditionalSectionCollection: ArrayList<DisplayItemAdditionalSectionEntity>? =
              _collectionAdditionalSection.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpAdditionalSectionCollection == null) {
            error("Required value was null.")
          }
          _item_1 = DisplayItemServiceEntityWithAllRelations(_tmp,_tmpAdditionalSectionCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads the display items for every order id key in `_map` and appends each one, with its
   * services, to that order's list. The service rows are loaded first, keyed by display item
   * `_id`, so every parent can be given its child list.
   */
  private fun __fetchRelationshipdisplayItemAscomObdarioDataOrderLocalEntityDisplayItemEntityWithAllRelations(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<DisplayItemEntityWithAllRelations>>) {
    val _keySet: Set<String> = _map.keys
    // With no keys there is nothing to bind, and an `IN ()` query would select nothing anyway.
    if (_keySet.isEmpty()) {
      return
    }
    // SQLite's default limit is 999 bound parameters per statement, so bigger key sets are split
    // into chunks and this method runs again on each chunk. The `true` flag marks a map whose
    // values are lists. For example, 2,500 order ids give three queries.
    if (_map.size > 999) {
      // The recursive call fills the caller's lists through each chunk, so nothing more is done
      // here once it returns.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipdisplayItemAscomObdarioDataOrderLocalEntityDisplayItemEntityWithAllRelations(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`segmentId`,`passengerId`,`lightTicketInfoBox_description`,`lightTicketInfoBox_icon`,`lightTicketInfoBox_title`,`lightTicketInfoBox_externalLink_href`,`lightTicketInfoBox_externalLink_icon`,`lightTicketInfoBox_externalLink_text` FROM `display_item` WHERE `_orderId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameter indexes start at 1, not 0.
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      // If the result has no `_orderId` column, rows cannot be matched to a parent, so every list
      // is left as it came in. The `finally` block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      val _map_1: LongSparseArray<ArrayList<DisplayItemServiceEntityWithAllRelations>> =
          LongSparseArray<ArrayList<DisplayItemServiceEntityWithAllRelations>>()
      // First pass over the rows: it collects each display item `_id` (column 0) into an empty
      // child list, so the services can be fetched in one batch before any parent is built.
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(0)
        if (!_map_1.containsKey(_key)) {
          _map_1.put(_key, ArrayList<DisplayItemServiceEntityWithAllRelations>())
        }
      }
      // Rewinds the same statement so the second pass reads the same rows again without binding
      // them a second time.
      _stmt.reset()
      // This must run before the second pass. It fills the lists in `_map_1`, and the parents
      // below take those lists as they are.
      __fetchRelationshipdisplayItemServiceAscomObdarioDataOrderLocalEntityDisplayItemServiceEntityWithAllRelations(_connection, _map_1)
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Rows whose order id is not a key of `_map` are skipped.
        val _tmpRelation: MutableList<DisplayItemEntityWithAllRelations>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpParent: DisplayItemEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int
          // The stored integer is narrowed with `toInt`, which keeps only the low 32 bits.
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpSegmentId: String
          _tmpSegmentId = _stmt.getText(3)
          val _tmpPassengerId: String
          _tmpPassengerId = _stmt.getText(4)
          val _tmpLightTicketInfoBox: InfoBoxEntity?
          if (_stmt.isNull(5) && _stmt.isNull(6) && _stmt.isNull(7) && _stmt.isNull(8) && _stmt.isNull(9) && _stmt.isNull(10)) {
            _tmpLightTicketInfoBox = null
          } else {
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(5)
            val _tmpIcon: String
            _tmpIcon = _stmt.getText(6)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(7)
            val _tmpExternalLink: ExternalLinkEntity?
            if (_stmt.isNull(8) && _stmt.isNull(9) && _stmt.isNull(10)) {
              _tmpExternalLink = null
            } else {
              val _tmpHref: String
              _tmpHref = _stmt.getText(8)
              val _tmpIcon_1: String?
              if (_stmt.isNull(9)) {
                _tmpIcon_1 = null
              } else {
                _tmpIcon_1 = _stmt.getText(9)
              }
              val _tmpText: String
              _tmpText = _stmt.getText(10)
              _tmpExternalLink = ExternalLinkEntity(
                href = _tmpHref,
                icon = _tmpIcon_1,
                text = _tmpText,
              )
            }
            _tmpLightTicketInfoBox = InfoBoxEntity(
              description = _tmpDescription,
              externalLink = _tmpExternalLink,
              icon = _tmpIcon,
              title = _tmpTitle,
            )
          }
          _tmpParent = DisplayItemEntity(
            rowId = _tmpId,
            orderId = _tmpOrderId,
            index = _tmpIndex,
            segmentId = _tmpSegmentId,
            passengerId = _tmpPassengerId,
            lightTicketInfoBox = _tmpLightTicketInfoBox,
          )
          // Every `_id` read here was given a list in the first pass, so this lookup is expected
          // to succeed. If it finds nothing, the check throws.
          val _tmpChild: ArrayList<DisplayItemServiceEntityWithAllRelations>? = _map_1.get(_stmt.getLong(0))
          checkNotNull(_tmpChild) { "Required value was null." }
          val _item_1: DisplayItemEntityWithAllRelations =
              DisplayItemEntityWithAllRelations(_tmpParent,_tmpChild)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // This closes the statement on every path, including the early return and any converter
      // exception.
      _stmt.close()
    }
  }

  /**
   * Maps stored text to the enum by exact, case-sensitive match. Any other text throws, and that
   * aborts the whole relation fetch, not just one row.
   */
  private fun __PassengerSegmentType_stringToEnum(_value: String): PassengerSegmentType = when (_value) {
    "FLIGHT" -> PassengerSegmentType.FLIGHT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Only the three listed spellings are accepted. Any other stored text throws
   * `IllegalArgumentException`.
   */
  private fun __SeatStatus_stringToEnum(_value: String): SeatStatus = when (_value) {
    "PRE_PAID" -> SeatStatus.PRE_PAID
    "COMPLIMENTARY" -> SeatStatus.COMPLIMENTARY
    "ASSIGNED" -> SeatStatus.ASSIGNED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Appends the passenger segment rows of each order id key to its list in `_map`. This relation
   * has no nested children, so one pass over the rows is enough.
   */
  private fun __fetchRelationshippassengerSegmentInfoAscomObdarioDataOrderLocalEntityPassengerSegmentInfoEntity(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<PassengerSegmentInfoEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Chunks to stay within the 999-parameter limit. `true` marks list-valued map entries.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshippassengerSegmentInfoAscomObdarioDataOrderLocalEntityPassengerSegmentInfoEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`type`,`passengerId`,`segmentId`,`seat_seatStatus`,`seat_seatNumber`,`seat_displayName`,`seat_isExitRowSeat`,`seat_isSelectingSeatAllowed` FROM `passenger_segment_info` WHERE `_orderId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<PassengerSegmentInfoEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: PassengerSegmentInfoEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpType: PassengerSegmentType
          // The type column is NOT NULL in this mapping, and an unknown value throws.
          _tmpType = __PassengerSegmentType_stringToEnum(_stmt.getText(3))
          val _tmpPassengerId: String
          _tmpPassengerId = _stmt.getText(4)
          val _tmpSegmentId: String
          _tmpSegmentId = _stmt.getText(5)
          val _tmpSeat: PassengerSegmentSeatInfo?
          if (_stmt.isNull(6) && _stmt.isNull(7) && _stmt.isNull(8) && _stmt.isNull(9) && _stmt.isNull(10)) {
            _tmpSeat = null
          } else {
            val _tmpSeatStatus: SeatStatus?
            if (_stmt.isNull(6)) {
              _tmpSeatStatus = null
            } else {
              _tmpSeatStatus = __SeatStatus_stringToEnum(_stmt.getText(6))
            }
            val _tmpSeatNumber: String?
            if (_stmt.isNull(7)) {
              _tmpSeatNumber = null
            } else {
              _tmpSeatNumber = _stmt.getText(7)
            }
            val _tmpDisplayName: String?
            if (_stmt.isNull(8)) {
              _tmpDisplayName = null
            } else {
              _tmpDisplayName = _stmt.getText(8)
            }
            val _tmp: Int?
            if (_stmt.isNull(9)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(9).toInt()
            }
            val _tmpIsExitRowSeat: Boolean?
            _tmpIsExitRowSeat = _tmp?.let { it != 0 }
            val _tmp_1: Int?
            if (_stmt.isNull(10)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(10).toInt()
            }
            val _tmpIsSelectingSeatAllowed: Boolean?
            _tmpIsSelectingSeatAllowed = _tmp_1?.let { it != 0 }
            _tmpSeat = PassengerSegmentSeatInfo(
              seatStatus = _tmpSeatStatus,
              seatNumber = _tmpSeatNumber,
              displayName = _tmpDisplayName,
              isExitRowSeat = _tmpIsExitRowSeat,
              isSelectingSeatAllowed = _tmpIsSelectingSeatAllowed,
            )
          }
          _item_1 = PassengerSegmentInfoEntity(
            rowId = _tmpId,
            orderId = _tmpOrderId,
            index = _tmpIndex,
            type = _tmpType,
            passengerId = _tmpPassengerId,
            segmentId = _tmpSegmentId,
            seat = _tmpSeat,
          )
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Unknown gate status text throws, while a NULL column is handled by the caller before this is
   * reached.
   */
  private fun __GateStatus_stringToEnum(_value: String): GateStatus = when (_value) {
    "INITIATED" -> GateStatus.INITIATED
    "OPEN" -> GateStatus.OPEN
    "SUSPENDED" -> GateStatus.SUSPENDED
    "WAITING_FOR_OPENING" -> GateStatus.WAITING_FOR_OPENING
    "CLOSED" -> GateStatus.CLOSED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Appends the flight data rows of each order id key to its list in `_map`.
   */
  private fun __fetchRelationshipflightDataAscomObdarioDataOrderLocalEntityFlightDataEntity(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<FlightDataEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Same 999-parameter chunking. `true` marks list-valued entries.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipflightDataAscomObdarioDataOrderLocalEntityFlightDataEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`aircraftOwner`,`flightNumber`,`airlineDesignator`,`flightNumberCode`,`departureLocationCode`,`arrivalLocationCode`,`gateStatus`,`aircraftType`,`scheduledDepartureTime`,`scheduledArrivalTime`,`estimatedDepartureTime`,`estimatedArrivalTime`,`actualDepartureTime`,`actualTakeOffTime`,`isCancelled`,`registration` FROM `flight_data` WHERE `_orderId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<FlightDataEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: FlightDataEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int?
          if (_stmt.isNull(2)) {
            _tmpIndex = null
          } else {
            _tmpIndex = _stmt.getLong(2).toInt()
          }
          val _tmpAircraftOwner: String
          _tmpAircraftOwner = _stmt.getText(3)
          val _tmpFlightNumber: String
          _tmpFlightNumber = _stmt.getText(4)
          val _tmpAirlineDesignator: String
          _tmpAirlineDesignator = _stmt.getText(5)
          val _tmpFlightNumberCode: String
          _tmpFlightNumberCode = _stmt.getText(6)
          val _tmpDepartureLocationCode: String
          _tmpDepartureLocationCode = _stmt.getText(7)
          val _tmpArrivalLocationCode: String
          _tmpArrivalLocationCode = _stmt.getText(8)
          val _tmpGateStatus: GateStatus?
          if (_stmt.isNull(9)) {
            _tmpGateStatus = null
          } else {
            _tmpGateStatus = __GateStatus_stringToEnum(_stmt.getText(9))
          }
          val _tmpAircraftType: String?
          if (_stmt.isNull(10)) {
            _tmpAircraftType = null
          } else {
            _tmpAircraftType = _stmt.getText(10)
          }
          val _tmp: String?
          if (_stmt.isNull(11)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(11)
          }
          // A NULL column gives a null time without calling the converter. Only non-null text is
          // parsed into an `OffsetDateTime`.
          val _tmpScheduledDepartureTime: OffsetDateTime?
          if (_tmp == null) {
            _tmpScheduledDepartureTime = null
          } else {
            _tmpScheduledDepartureTime = __simpleConverters.stringToOffsetDateTime(_tmp)
          }
          val _tmp_1: String?
          if (_stmt.isNull(12)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(12)
          }
          val _tmpScheduledArrivalTime: OffsetDateTime?
          if (_tmp_1 == null) {
            _tmpScheduledArrivalTime = null
          } else {
            _tmpScheduledArrivalTime = __simpleConverters.stringToOffsetDateTime(_tmp_1)
          }
          val _tmp_2: String?
          if (_stmt.isNull(13)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(13)
          }
          val _tmpEstimatedDepartureTime: OffsetDateTime?
          if (_tmp_2 == null) {
            _tmpEstimatedDepartureTime = null
          } else {
            _tmpEstimatedDepartureTime = __simpleConverters.stringToOffsetDateTime(_tmp_2)
          }
          val _tmp_3: String?
          if (_stmt.isNull(14)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(14)
          }
          val _tmpEstimatedArrivalTime: OffsetDateTime?
          if (_tmp_3 == null) {
            _tmpEstimatedArrivalTime = null
          } else {
            _tmpEstimatedArrivalTime = __simpleConverters.stringToOffsetDateTime(_tmp_3)
          }
          val _tmp_4: String?
          if (_stmt.isNull(15)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(15)
          }
          val _tmpActualDepartureTime: OffsetDateTime?
          if (_tmp_4 == null) {
            _tmpActualDepartureTime = null
          } else {
            _tmpActualDepartureTime = __simpleConverters.stringToOffsetDateTime(_tmp_4)
          }
          val _tmp_5: String?
          if (_stmt.isNull(16)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(16)
          }
          val _tmpActualTakeOffTime: OffsetDateTime?
          if (_tmp_5 == null) {
            _tmpActualTakeOffTime = null
          } else {
            _tmpActualTakeOffTime = __simpleConverters.stringToOffsetDateTime(_tmp_5)
          }
          val _tmp_6: Int?
          if (_stmt.isNull(17)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(17).toInt()
          }
          val _tmpIsCancelled: Boolean?
          _tmpIsCancelled = _tmp_6?.let { it != 0 }
          val _tmpRegistration: String?
          if (_stmt.isNull(18)) {
            _tmpRegistration = null
          } else {
            _tmpRegistration = _stmt.getText(18)
          }
          _item_1 = FlightDataEntity(
            rowId = _tmpId,
            orderId = _tmpOrderId,
            index = _tmpIndex,
            aircraftOwner = _tmpAircraftOwner,
            flightNumber = _tmpFlightNumber,
            airlineDesignator = _tmpAirlineDesignator,
            flightNumberCode = _tmpFlightNumberCode,
            departureLocationCode = _tmpDepartureLocationCode,
            arrivalLocationCode = _tmpArrivalLocationCode,
            gateStatus = _tmpGateStatus,
            aircraftType = _tmpAircraftType,
            scheduledDepartureTime = _tmpScheduledDepartureTime,
            scheduledArrivalTime = _tmpScheduledArrivalTime,
            estimatedDepartureTime = _tmpEstimatedDepartureTime,
            estimatedArrivalTime = _tmpEstimatedArrivalTime,
            actualDepartureTime = _tmpActualDepartureTime,
            actualTakeOffTime = _tmpActualTakeOffTime,
            isCancelled = _tmpIsCancelled,
            registration = _tmpRegistration,
          )
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the single offer entity for each order id key in `_map`. The keys are expected to arrive
   * with placeholder values, which are replaced in place.
   */
  private fun __fetchRelationshipmobileOfferAscomObdarioDataOffersModelMobileOffersEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MobileOffersEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // `false` marks single-entity values, so each chunk's results are written back as one entity
    // per key.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipmobileOfferAscomObdarioDataOffersModelMobileOffersEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_orderId`,`lastUpdate`,`categories`,`oneUpgradeOffer`,`paxLevelQuotas`,`ancillaryOffersDisplayItems`,`extraSections` FROM `mobile_offer` WHERE `_orderId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Only keys already in the map are written. Rows for other order ids are ignored.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MobileOffersEntity
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(0)
          val _tmpLastUpdate: Long
          _tmpLastUpdate = _stmt.getLong(1)
          val _tmp: String?
          if (_stmt.isNull(2)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(2)
          }
          // These converters receive the raw nullable text, so they decide what a NULL column
          // turns into.
          val _tmpCategories = __mobileOffersConverts.stringToAncillaryOfferCategoryList(_tmp)
          val _tmp_1: String?
          if (_stmt.isNull(3)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(3)
          }
          val _tmpOneUpgradeOffer: OneUpgradeOffer?
          _tmpOneUpgradeOffer = __mobileOffersConverts.stringToOneUpgradeOffer(_tmp_1)
          val _tmp_2: String?
          if (_stmt.isNull(4)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(4)
          }
          val _tmpPaxLevelQuotas = __mobileOffersConverts.stringToPaxLevelQuotas(_tmp_2)
          val _tmp_3: String?
          if (_stmt.isNull(5)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(5)
          }
          val _tmpAncillaryOffersDisplayItems = __mobileOffersConverts.stringToAncillaryOffersDisplayItems(_tmp_3)
          val _tmp_4: String?
          if (_stmt.isNull(6)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(6)
          }
          val _tmpExtraSections = __mobileOffersConverts.stringToExtraSections(_tmp_4)
          _item_1 = MobileOffersEntity(
            orderId = _tmpOrderId,
            lastUpdate = _tmpLastUpdate,
            categories = _tmpCategories,
            oneUpgradeOffer = _tmpOneUpgradeOffer,
            paxLevelQuotas = _tmpPaxLevelQuotas,
            ancillaryOffersDisplayItems = _tmpAncillaryOffersDisplayItems,
            extraSections = _tmpExtraSections,
          )
          // `put` replaces the value. If several rows share one order id, the last row read wins.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the single travel extras entity for each order id key in `_map`, replacing its
   * placeholder value.
   */
  private fun __fetchRelationshiptravelExtrasAscomObdarioDataOrderLocalEntityTravelExtrasEntity(_connection: SQLiteConnection, _map: ArrayMap<String, TravelExtrasEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // The same chunking for single-entity maps.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshiptravelExtrasAscomObdarioDataOrderLocalEntityTravelExtrasEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_orderId`,`ancillaries`,`infoBoxes` FROM `travel_extras` WHERE `_orderId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: TravelExtrasEntity
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(0)
          val _tmp: String
          // `ancillaries` and `infoBoxes` are read as non-null text, so the mapping relies on
          // these columns never being NULL.
          _tmp = _stmt.getText(1)
          val _tmpAncillaries: TravelExtras.Ancillaries
          _tmpAncillaries = __travelExtrasConverter.stringToTravelExtrasAncillariesList(_tmp)
          val _tmp_1: String
          _tmp_1 = _stmt.getText(2)
          val _tmpInfoBoxes = __travelExtrasConverter.stringToTravelExtrasInfoBoxesList(_tmp_1)
          _item_1 = TravelExtrasEntity(_tmpOrderId,_tmpAncillaries,_tmpInfoBoxes)
          // If there are duplicate rows for one order id, the last row overwrites the earlier
          // ones.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the single booking entity for each order id key in `_map`, replacing its placeholder
   * value.
   */
  private fun __fetchRelationshipmyBookingAscomObdarioDataOrderLocalEntityMyBookingEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MyBookingEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // The same chunking for single-entity maps.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipmyBookingAscomObdarioDataOrderLocalEntityMyBookingEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_orderId`,`title`,`bounds` FROM `my_booking` WHERE `_orderId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MyBookingEntity
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(0)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(1)
          val _tmp: String
          // The `bounds` text is read as non-null and handed whole to the converter to build the
          // bound list.
          _tmp = _stmt.getText(2)
          val _tmpBounds = __myBookingConverts.stringToMyBookingBoundList(_tmp)
          _item_1 = MyBookingEntity(_tmpOrderId,_tmpTitle,_tmpBounds)
          // The last row for a given order id wins.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Turns a stored enum name back into ServiceFlow. Only these exact upper-case names are
   * accepted; any other string, including a renamed constant, throws IllegalArgumentException.
   */
  private fun __ServiceFlow_stringToEnum(_value: String): ServiceFlow = when (_value) {
    "MMB_ANCILLARY" -> ServiceFlow.MMB_ANCILLARY
    "AWARD" -> ServiceFlow.AWARD
    "CHANGE_FLOW" -> ServiceFlow.CHANGE_FLOW
    "CANCEL_FLOW" -> ServiceFlow.CANCEL_FLOW
    "BOOKING" -> ServiceFlow.BOOKING
    "REVIEW_AND_PAY" -> ServiceFlow.REVIEW_AND_PAY
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
  }

  private fun __fetchRelationshipflightAscomObdarioDataOrderModelDbEntityFlightEntity(_connection: SQLiteConnection, _map: ArrayMap<String, out MutableList<FlightEntity>>) {
    // An empty key set would build an "IN ()" query, so nothing is queried and the lists stay as
    // they are.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks
    if (_map.size > 999) {
      // Maps of more than 999 keys are split into smaller maps and fetched recursively, so a
      // single statement never binds more than 999 parameters; each chunk writes into the same
      // lists as the caller's map.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipflightAscomObdarioDataOrderModelDbEntityFlightEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // The column order here fixes the positional indices read below: 0 to 2 are the ids and index,
    // 17 to 38 are the flattened embedded fields. Adding or reordering a column means shifting
    // every getLong and getText index after it.
    _stringBuilder.append("SELECT `_flightId`,`_boundId`,`_index`,`id`,`_orderId`,`bookingClass`,`cabinClass`,`flightNumber`,`freeBaggageAllowanceTotal`,`isShortHaul`,`isUpgradeFlow`,`isNonAyFlight`,`isWifiAvailable`,`requiresAirportChange`,`requiresTerminalChange`,`requiresTransportationMethodChange`,`status`,`aircraft_code`,`aircraft_name`,`arrival_dateTime`,`arrival_locationCode`,`arrival_terminal`,`departure_dateTime`,`departure_locationCode`,`departure_terminal`,`duration_days`,`duration_hours`,`duration_hoursForDays`,`duration_milliseconds`,`duration_minutes`,`marketingAirline_code`,`marketingAirline_name`,`operatingAirline_code`,`operatingAirline_name`,`operatingAirline_iconUrl`,`pushNotificationDetails_gate`,`pushNotificationDetails_gateUpdatedAt`,`pushNotificationDetails_isGateOpen`,`pushNotificationDetails_gateOpenDateTime` FROM `flight` WHERE `_orderId` IN (")
    val _inputSize = _map.keys.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt = _connection.prepare(_sql)
    var _argIndex = 1
    // Placeholders are numbered from 1, and keys are bound in the map's own iteration order, so
    // the count always matches the appended placeholders.
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "_orderId")
      // If the result has no `_orderId` column, rows cannot be matched to keys, so the lists are
      // left empty; the finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // A row whose order id is not a key in the map is skipped. Lists are only appended to, so
        // a caller must supply fresh lists for each key or rows are duplicated.
        val _tmpRelation: MutableList<FlightEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpFlightId: Long
          _tmpFlightId = _stmt.getLong(0)
          val _tmpBoundId: Long
          _tmpBoundId = _stmt.getLong(1)
          val _tmpIndex: Int
          // The stored integer is narrowed to Int, so values outside the Int range wrap.
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpId: String
          _tmpId = _stmt.getText(3)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(4)
          val _tmpBookingClass: String?
          if (_stmt.isNull(5)) {
            _tmpBookingClass = null
          } else {
            _tmpBookingClass = _stmt.getText(5)
          }
          val _tmpCabinClass: ObdarioCabinClass?
          if (_stmt.isNull(6)) {
            _tmpCabinClass = null
          } else {
            // The text is mapped to the enum by its exact name; a value with no matching constant
            // throws and aborts the whole fetch.
            _tmpCabinClass = __ObdarioCabinClass_stringToEnum(_stmt.getText(6))
          }
          val _tmpFlightNumber: String?
          if (_stmt.isNull(7)) {
            _tmpFlightNumber = null
          } else {
            _tmpFlightNumber = _stmt.getText(7)
          }
          val _tmpFreeBaggageAllowanceTotal: Int?
          if (_stmt.isNull(8)) {
            _tmpFreeBaggageAllowanceTotal = null
          } else {
            _tmpFreeBaggageAllowanceTotal = _stmt.getLong(8).toInt()
          }
          val _tmp: Int?
          if (_stmt.isNull(9)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(9).toInt()
          }
          val _tmpIsShortHaul: Boolean?
          _tmpIsShortHaul = _tmp?.let { it != 0 }
          val _tmp_1: Int?
          if (_stmt.isNull(10)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(10).toInt()
          }
          val _tmpIsUpgradeFlow: Boolean?
          _tmpIsUpgradeFlow = _tmp_1?.let { it != 0 }
          val _tmp_2: Int?
          if (_stmt.isNull(11)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(11).toInt()
          }
          val _tmpIsNonAyFlight: Boolean?
          _tmpIsNonAyFlight = _tmp_2?.let { it != 0 }
          val _tmp_3: Int?
          if (_stmt.isNull(12)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(12).toInt()
          }
          val _tmpIsWifiAvailable: Boolean?
          _tmpIsWifiAvailable = _tmp_3?.let { it != 0 }
          val _tmp_4: Int?
          if (_stmt.isNull(13)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(13).toInt()
          }
          val _tmpRequiresAirportChange: Boolean?
          _tmpRequiresAirportChange = _tmp_4?.let { it != 0 }
          val _tmp_5: Int?
          if (_stmt.isNull(14)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(14).toInt()
          }
          val _tmpRequiresTerminalChange: Boolean?
          _tmpRequiresTerminalChange = _tmp_5?.let { it != 0 }
          val _tmp_6: Int?
          if (_stmt.isNull(15)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(15).toInt()
          }
          val _tmpRequiresTransportationMethodChange: Boolean?
          _tmpRequiresTransportationMethodChange = _tmp_6?.let { it != 0 }
          val _tmpStatus: String?
          if (_stmt.isNull(16)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(16)
          }
          val _tmpAircraft: ObdarioCodeAndName?
          if (_stmt.isNull(17) && _stmt.isNull(18)) {
            _tmpAircraft = null
          } else {
            val _tmpCode: String?
            if (_stmt.isNull(17)) {
              _tmpCode = null
            } else {
              _tmpCode = _stmt.getText(17)
            }
            val _tmpName: String?
            if (_stmt.isNull(18)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(18)
            }
            _tmpAircraft = ObdarioCodeAndName(code = _tmpCode, name = _tmpName)
          }
          val _tmpArrival: ObdarioTravelEndpoint
          // Arrival and departure are non-null embeddings. Their date-time and location columns
          // are read without a NULL check, so a NULL there is not turned into a null object.
          val _tmp_7: OffsetDateTime
          val _tmp_8: String
          _tmp_8 = _stmt.getText(19)
          // The date-time is stored as text and parsed by the shared converter; a string the
          // converter cannot parse stops the loop.
          _tmp_7 = __simpleConverters.stringToOffsetDateTime(_tmp_8)
          val _tmpLocationCode: String
          _tmpLocationCode = _stmt.getText(20)
          val _tmpTerminal: String?
          if (_stmt.isNull(21)) {
            _tmpTerminal = null
          } else {
            _tmpTerminal = _stmt.getText(21)
          }
          _tmpArrival = ObdarioTravelEndpoint(_tmp_7, _tmpLocationCode, _tmpTerminal)
          val _tmpDeparture: ObdarioTravelEndpoint
          val _tmp_9: OffsetDateTime
          val _tmp_10: String
          _tmp_10 = _stmt.getText(22)
          _tmp_9 = __simpleConverters.stringToOffsetDateTime(_tmp_10)
          val _tmpLocationCode_1: String
          _tmpLocationCode_1 = _stmt.getText(23)
          val _tmpTerminal_1: String?
          if (_stmt.isNull(24)) {
            _tmpTerminal_1 = null
          } else {
            _tmpTerminal_1 = _stmt.getText(24)
          }
          _tmpDeparture = ObdarioTravelEndpoint(_tmp_9, _tmpLocationCode_1, _tmpTerminal_1)
          val _tmpDuration: ObdarioDuration
          // All five duration parts are stored separately and read as given, with no recomputation
          // or consistency check between them.
          val _tmpDays: Long
          _tmpDays = _stmt.getLong(25)
          val _tmpHours: Long
          _tmpHours = _stmt.getLong(26)
          val _tmpHoursForDays: Long
          _tmpHoursForDays = _stmt.getLong(27)
          val _tmpMilliseconds: Long
          _tmpMilliseconds = _stmt.getLong(28)
          val _tmpMinutes: Long
          _tmpMinutes = _stmt.getLong(29)
          _tmpDuration = ObdarioDuration(_tmpDays, _tmpHours, _tmpHoursForDays, _tmpMilliseconds, _tmpMinutes)
          val _tmpMarketingAirline: ObdarioCodeAndName?
          if (_stmt.isNull(30) && _stmt.isNull(31)) {
            _tmpMarketingAirline = null
          } else {
            val _tmpCode_1: String?
            if (_stmt.isNull(30)) {
              _tmpCode_1 = null
            } else {
              _tmpCode_1 = _stmt.getText(30)
            }
            val _tmpName_1: String?
            if (_stmt.isNull(31)) {
              _tmpName_1 = null
            } else {
              _tmpName_1 = _stmt.getText(31)
            }
            _tmpMarketingAirline = ObdarioCodeAndName(code = _tmpCode_1, name = _tmpName_1)
          }
          val _tmpOperatingAirline: ObdarioCodeNameIcon?
          if (_stmt.isNull(32) && _stmt.isNull(33) && _stmt.isNull(34)) {
            _tmpOperatingAirline = null
          } else {
            val _tmpCode_2: String?
            if (_stmt.isNull(32)) {
              _tmpCode_2 = null
            } else {
              _tmpCode_2 = _stmt.getText(32)
            }
            val _tmpName_2: String?
            if (_stmt.isNull(33)) {
              _tmpName_2 = null
            } else {
              _tmpName_2 = _stmt.getText(33)
            }
            val _tmpIconUrl: String?
            if (_stmt.isNull(34)) {
              _tmpIconUrl = null
            } else {
              _tmpIconUrl = _stmt.getText(34)
            }
            _tmpOperatingAirline = ObdarioCodeNameIcon(code = _tmpCode_2, name = _tmpName_2,
                iconUrl = _tmpIconUrl)
          }
          val _tmpPushNotificationDetails: PushNotificationDetails?
          if (_stmt.isNull(35) && _stmt.isNull(36) && _stmt.isNull(37) && _stmt.isNull(38)) {
            _tmpPushNotificationDetails = null
          } else {
            val _tmpGate: String?
            if (_stmt.isNull(35)) {
              _tmpGate = null
            } else {
              _tmpGate = _stmt.getText(35)
            }
            val _tmpGateUpdatedAt: Instant?
            val _tmp_11: Long?
            if (_stmt.isNull(36)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _stmt.getLong(36)
            }
            // The gate update time is stored as a Long and turned into an Instant only when not
            // NULL, so the converter never receives null.
            _tmpGateUpdatedAt = if (_tmp_11 == null) {
              null
            } else {
              __simpleConverters.longToInstant(_tmp_11)
            }
            val _tmp_12: Int?
            if (_stmt.isNull(37)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _stmt.getLong(37).toInt()
            }
            val _tmpIsGateOpen: Boolean?
            _tmpIsGateOpen = _tmp_12?.let { it != 0 }
            val _tmpGateOpenDateTime: OffsetDateTime?
            val _tmp_13: String?
            if (_stmt.isNull(38)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _stmt.getText(38)
            }
            // The gate-open time is converted only when the text is present, otherwise it stays
            // null.
            _tmpGateOpenDateTime = _tmp_13?.let { __simpleConverters.stringToOffsetDateTime(it) }
            _tmpPushNotificationDetails = PushNotificationDetails(gate = _tmpGate,
                gateUpdatedAt = _tmpGateUpdatedAt, isGateOpen = _tmpIsGateOpen,
                gateOpenDateTime = _tmpGateOpenDateTime)
          }
          val _item_1 = FlightEntity(flightId = _tmpFlightId, boundId = _tmpBoundId, index = _tmpIndex,
              id = _tmpId, orderId = _tmpOrderId, bookingClass = _tmpBookingClass,
              cabinClass = _tmpCabinClass, flightNumber = _tmpFlightNumber,
              freeBaggageAllowanceTotal = _tmpFreeBaggageAllowanceTotal,
              isShortHaul = _tmpIsShortHaul, isUpgradeFlow = _tmpIsUpgradeFlow,
              isNonAyFlight = _tmpIsNonAyFlight, isWifiAvailable = _tmpIsWifiAvailable,
              requiresAirportChange = _tmpRequiresAirportChange, requiresTerminalChange = _tmpRequiresTerminalChange, requiresTransportationMethodChange = _tmpRequiresTransportationMethodChange,
              status = _tmpStatus, aircraft = _tmpAircraft, arrival = _tmpArrival,
              departure = _tmpDeparture, duration = _tmpDuration,
              marketingAirline = _tmpMarketingAirline, operatingAirline = _tmpOperatingAirline,
              pushNotificationDetails = _tmpPushNotificationDetails)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The statement is closed on every path, including the early return for a missing key column
      // and any converter exception.
      _stmt.close()
    }
  }
}

