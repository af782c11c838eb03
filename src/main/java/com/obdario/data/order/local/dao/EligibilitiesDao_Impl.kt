package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.AcknowledgeEligibilityEntity
import com.obdario.data.order.local.entity.ChangeEligibilityEntity
import com.obdario.data.order.local.entity.CheckInEligibilityEntity
import com.obdario.data.order.local.entity.CheckInFlightTravelerEligibilityEntity
import com.obdario.data.order.local.entity.DisruptionRebookingEligibilityEntity
import com.obdario.data.order.local.entity.ObdarioVoluntaryDeniedBoardingCompensationEntity
import com.obdario.data.order.local.entity.ObdarioVoluntaryDeniedBoardingEntity
import com.obdario.data.order.local.entity.InvoluntaryCancelEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryFragmentPassengerEligibilityEntity
import com.obdario.data.order.local.entity.TravelReadyEligibilityEntity
import com.obdario.data.order.local.entity.VoluntaryCancelEligibilityEntity
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.AncillarySubCategory
import com.obdario.data.order.model.shared.CheckInVersion
import com.obdario.data.order.model.shared.ObdarioAcknoledgeIneligibilityReason
import com.obdario.data.order.model.shared.ObdarioCancelIneligibilityReason
import com.obdario.data.order.model.shared.ObdarioChangeIneligibilityReason
import com.obdario.data.order.model.shared.ObdarioCheckInEligibilityReason
import com.obdario.data.order.model.shared.ObdarioDisruptionRebookingIneligibilityReason
import com.obdario.data.order.model.shared.ObdarioServiceCatalogEligibilityReason
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST"])
public class EligibilitiesDao_Impl(
  __db: RoomDatabase,
) : EligibilitiesDao {
  private val __db: RoomDatabase

  private val __simpleConverters: SimpleConverters = SimpleConverters()

  private val __insertAdapterOfServiceCatalogCategoryEligibilityEntity:
      EntityInsertAdapter<ServiceCatalogCategoryEligibilityEntity>

  private val __insertAdapterOfServiceCatalogCategoryFragmentPassengerEligibilityEntity:
      EntityInsertAdapter<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>

  private val __insertAdapterOfAcknowledgeEligibilityEntity:
      EntityInsertAdapter<AcknowledgeEligibilityEntity>

  private val __insertAdapterOfChangeEligibilityEntity: EntityInsertAdapter<ChangeEligibilityEntity>

  private val __insertAdapterOfCheckInEligibilityEntity:
      EntityInsertAdapter<CheckInEligibilityEntity>

  private val __insertAdapterOfCheckInFlightTravelerEligibilityEntity:
      EntityInsertAdapter<CheckInFlightTravelerEligibilityEntity>

  private val __insertAdapterOfDisruptionRebookingEligibilityEntity:
      EntityInsertAdapter<DisruptionRebookingEligibilityEntity>

  private val __insertAdapterOfInvoluntaryCancelEligibilityEntity:
      EntityInsertAdapter<InvoluntaryCancelEligibilityEntity>

  private val __insertAdapterOfTravelReadyEligibilityEntity:
      EntityInsertAdapter<TravelReadyEligibilityEntity>

  private val __insertAdapterOfVoluntaryCancelEligibilityEntity:
      EntityInsertAdapter<VoluntaryCancelEligibilityEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfServiceCatalogCategoryEligibilityEntity =
        object : EntityInsertAdapter<ServiceCatalogCategoryEligibilityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `service_catalog_category_eligibility` (`_id`,`_orderId`,`category`,`subCategory`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: ServiceCatalogCategoryEligibilityEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.orderId)
        val _tmpCategory: AncillaryCategory? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, __AncillaryCategory_enumToString(_tmpCategory))
        }
        val _tmpSubCategory: AncillarySubCategory? = entity.subCategory
        if (_tmpSubCategory == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, __AncillarySubCategory_enumToString(_tmpSubCategory))
        }
      }
    }
    this.__insertAdapterOfServiceCatalogCategoryFragmentPassengerEligibilityEntity =
        object : EntityInsertAdapter<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `service_catalog_category_fragment_passenger_eligibility` (`_id`,`_orderId`,`_parentId`,`fragmentId`,`passengerId`,`isAllowedToUse`,`reason`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity:
          ServiceCatalogCategoryFragmentPassengerEligibilityEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.orderId)
        statement.bindLong(3, entity.parentId.toLong())
        statement.bindText(4, entity.fragmentId)
        statement.bindText(5, entity.passengerId)
        val _tmp: Int = if (entity.isAllowedToUse) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpReason: ObdarioServiceCatalogEligibilityReason? = entity.reason
        if (_tmpReason == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, __ObdarioServiceCatalogEligibilityReason_enumToString(_tmpReason))
        }
      }
    }
    this.__insertAdapterOfAcknowledgeEligibilityEntity = object :
        EntityInsertAdapter<AcknowledgeEligibilityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `acknowledge_eligibility` (`_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: AcknowledgeEligibilityEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.orderId)
        statement.bindLong(3, entity.index.toLong())
        statement.bindText(4, entity.id)
        val _tmp: Int = if (entity.isAllowedToUse) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpReason: ObdarioAcknoledgeIneligibilityReason? = entity.reason
        if (_tmpReason == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __ObdarioAcknoledgeIneligibilityReason_enumToString(_tmpReason))
        }
        val _tmp_1: Int = if (entity.status) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
      }
    }
    this.__insertAdapterOfChangeEligibilityEntity = object :
        EntityInsertAdapter<ChangeEligibilityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `change_eligibility` (`_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChangeEligibilityEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.orderId)
        statement.bindLong(3, entity.index.toLong())
        statement.bindText(4, entity.id)
        val _tmp: Int = if (entity.isAllowedToUse) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpReason: ObdarioChangeIneligibilityReason? = entity.reason
        if (_tmpReason == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __ObdarioChangeIneligibilityReason_enumToString(_tmpReason))
        }
        val _tmp_1: Int = if (entity.status) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
      }
    }
    this.__insertAdapterOfCheckInEligibilityEntity = object :
        EntityInsertAdapter<CheckInEligibilityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `check_in_eligibility` (`_id`,`_orderId`,`_index`,`id`,`reason`,`version`,`modifyCheckInUrl`,`isExternalCheckIn`,`isExternalModifyCheckIn`,`showWebCheckInNotAvailable`,`isAllowedToUseCheckIn`,`isAllowedToAcceptCheckIn`,`isAllowedToCancelCheckIn`,`isApisRequired`,`isCarrierConnect`,`redirectToWeb`,`checkinWindow_end`,`checkinWindow_start`,`redirect_method`,`redirect_params`,`redirect_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CheckInEligibilityEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.orderId)
        statement.bindLong(3, entity.index.toLong())
        statement.bindText(4, entity.id)
        val _tmpReason: ObdarioCheckInEligibilityReason? = entity.reason
        if (_tmpReason == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, __ObdarioCheckInEligibilityReason_enumToString(_tmpReason))
        }
        val _tmpVersion: CheckInVersion? = entity.version
        if (_tmpVersion == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __CheckInVersion_enumToString(_tmpVersion))
        }
        val _tmpModifyCheckInUrl: String? = entity.modifyCheckInUrl
        if (_tmpModifyCheckInUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpModifyCheckInUrl)
        }
        val _tmpIsExternalCheckIn: Boolean? = entity.isExternalCheckIn
        val _tmp: Int? = if (_tmpIsExternalCheckIn == null) null else if (_tmpIsExternalCheckIn) 1
            else 0
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp.toLong())
        }
        val _tmpIsExternalModifyCheckIn: Boolean? = entity.isExternalModifyCheckIn
        val _tmp_1: Int? = if (_tmpIsExternalModifyCheckIn == null) null else
            if (_tmpIsExternalModifyCheckIn) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_1.toLong())
        }
        val _tmpShowWebCheckInNotAvailableMap = entity.showWebCheckInNotAvailable
        val _tmpShowWebCheckInNotAvailable: String? =
            if (_tmpShowWebCheckInNotAvailableMap == null) null else
            __simpleConverters.stringToBooleanMapToJson(_tmpShowWebCheckInNotAvailableMap)
        if (_tmpShowWebCheckInNotAvailable == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpShowWebCheckInNotAvailable)
        }
        val _tmp_2: Int = if (entity.isAllowedToUseCheckIn) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isAllowedToAcceptCheckIn) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isAllowedToCancelCheckIn) 1 else 0
        statement.bindLong(13, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isApisRequired) 1 else 0
        statement.bindLong(14, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isCarrierConnect) 1 else 0
        statement.bindLong(15, _tmp_6.toLong())
        val _tmpRedirectToWeb: Boolean? = entity.redirectToWeb
        val _tmp_7: Int? = if (_tmpRedirectToWeb == null) null else if (_tmpRedirectToWeb) 1 else 0
        if (_tmp_7 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmp_7.toLong())
        }
        val _tmpCheckinWindow: CheckInEligibilityEntity.CheckInEligibilityWindow? =
            entity.checkinWindow
        if (_tmpCheckinWindow != null) {
          statement.bindText(17,
              __simpleConverters.offsetDateTimeToString(_tmpCheckinWindow.end))
          statement.bindText(18,
              __simpleConverters.offsetDateTimeToString(_tmpCheckinWindow.start))
        } else {
          statement.bindNull(17)
          statement.bindNull(18)
        }
        val _tmpRedirect: CheckInEligibilityEntity.RedirectionForm? = entity.redirect
        if (_tmpRedirect != null) {
          val _tmpMethod: String? = _tmpRedirect.method
          if (_tmpMethod == null) {
            statement.bindNull(19)
          } else {
            statement.bindText(19, _tmpMethod)
          }
          val _tmpParams = _tmpRedirect.params
          val _tmpParamsJson: String? = if (_tmpParams == null) null else
              __simpleConverters.eligibilityParamsListToString(_tmpParams)
          if (_tmpParamsJson == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpParamsJson)
          }
          val _tmpUrl: String? = _tmpRedirect.url
          if (_tmpUrl == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpUrl)
          }
        } else {
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
        }
      }
    }
    this.__insertAdapterOfCheckInFlightTravelerEligibilityEntity = object :
        EntityInsertAdapter<CheckInFlightTravelerEligibilityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `check_in_flight_traveler_eligibility` (`_id`,`_index`,`_segmentId`,`_orderId`,`_parentId`,`isAllowedToUseCheckIn`,`isAllowedToAcceptCheckIn`,`isAllowedToUseBoardingPass`,`isCheckedIn`,`reason`,`travelerIds`,`voluntaryDeniedBoarding_isAllowedToUseVoluntaryDeniedBoarding`,`voluntaryDeniedBoarding_isOptedIn`,`voluntaryDeniedBoarding_compensation_avios_amount`,`voluntaryDeniedBoarding_compensation_giftCard_appliedValue`,`voluntaryDeniedBoarding_compensation_giftCard_currency`,`voluntaryDeniedBoarding_compensation_monetary_currencyCode`,`voluntaryDeniedBoarding_compensation_monetary_value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: CheckInFlightTravelerEligibilityEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindLong(2, entity.index.toLong())
        statement.bindText(3, entity.segmentId)
        statement.bindText(4, entity.orderId)
        statement.bindLong(5, entity.parentId.toLong())
        val _tmp: Int = if (entity.isAllowedToUseCheckIn) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isAllowedToAcceptCheckIn) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isAllowedToUseBoardingPass) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isCheckedIn) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        val _tmpReason: String? = entity.reason
        if (_tmpReason == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpReason)
        }
        statement.bindText(11, __simpleConverters.stringListToJson(entity.travelerIds))
        val _tmpVoluntaryDeniedBoarding: ObdarioVoluntaryDeniedBoardingEntity? =
            entity.voluntaryDeniedBoarding
        if (_tmpVoluntaryDeniedBoarding != null) {
          val _tmp_4: Int =
              if (_tmpVoluntaryDeniedBoarding.isAllowedToUseVoluntaryDeniedBoarding) 1 else 0
          statement.bindLong(12, _tmp_4.toLong())
          val _tmp_5: Int = if (_tmpVoluntaryDeniedBoarding.isOptedIn) 1 else 0
          statement.bindLong(13, _tmp_5.toLong())
          val _tmpCompensation: ObdarioVoluntaryDeniedBoardingCompensationEntity? =
              _tmpVoluntaryDeniedBoarding.compensation
          if (_tmpCompensation != null) {
            val _tmpAviosAmount: String? = _tmpCompensation.avios.amount
            if (_tmpAviosAmount == null) {
              statement.bindNull(14)
            } else {
              statement.bindText(14, _tmpAviosAmount)
            }
            val _tmpGiftCardAppliedValue: String? = _tmpCompensation.giftCard.appliedValue
            if (_tmpGiftCardAppliedValue == null) {
              statement.bindNull(15)
            } else {
              statement.bindText(15, _tmpGiftCardAppliedValue)
            }
            val _tmpGiftCardCurrency: String? = _tmpCompensation.giftCard.currency
            if (_tmpGiftCardCurrency == null) {
              statement.bindNull(16)
            } else {
              statement.bindText(16, _tmpGiftCardCurrency)
            }
            val _tmpMonetaryCurrencyCode: String? = _tmpCompensation.monetary.currencyCode
            if (_tmpMonetaryCurrencyCode == null) {
              statement.bindNull(17)
            } else {
              statement.bindText(17, _tmpMonetaryCurrencyCode)
            }
            val _tmpMonetaryValue: Double? = _tmpCompensation.monetary.value
            if (_tmpMonetaryValue == null) {
              statement.bindNull(18)
            } else {
              statement.bindDouble(18, _tmpMonetaryValue)
            }
          } else {
            statement.bindNull(14)
            statement.bindNull(15)
            statement.bindNull(16)
            statement.bindNull(17)
            statement.bindNull(18)
          }
        } else {
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
        }
      }
    }
    this.__insertAdapterOfDisruptionRebookingEligibilityEntity = object :
        EntityInsertAdapter<DisruptionRebookingEligibilityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `disruption_rebooking_eligibility` (`_id`,`_orderId`,`_index`,`eligibleDateRanges`,`id`,`isAllowedToUse`,`reason`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: DisruptionRebookingEligibilityEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.orderId)
        statement.bindLong(3, entity.index.toLong())
        val _tmpEligibleDateRanges = entity.eligibleDateRanges
        val _tmpEligibleDateRangesJson: String? = if (_tmpEligibleDateRanges == null) null else
            __simpleConverters.dateRangeListToString(_tmpEligibleDateRanges)
        if (_tmpEligibleDateRangesJson == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEligibleDateRangesJson)
        }
        statement.bindText(5, entity.id)
        val _tmp: Int = if (entity.isAllowedToUse) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpReason: ObdarioDisruptionRebookingIneligibilityReason? = entity.reason
        if (_tmpReason == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, __ObdarioDisruptionRebookingIneligibilityReason_enumToString(_tmpReason))
        }
        val _tmp_1: Int = if (entity.status) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
      }
    }
    this.__insertAdapterOfInvoluntaryCancelEligibilityEntity = object :
        EntityInsertAdapter<InvoluntaryCancelEligibilityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `involuntary_cancel_eligibility` (`_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: InvoluntaryCancelEligibilityEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.orderId)
        statement.bindLong(3, entity.index.toLong())
        statement.bindText(4, entity.id)
        val _tmp: Int = if (entity.isAllowedToUse) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpReason: ObdarioCancelIneligibilityReason? = entity.reason
        if (_tmpReason == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __ObdarioCancelIneligibilityReason_enumToString(_tmpReason))
        }
      }
    }
    this.__insertAdapterOfTravelReadyEligibilityEntity = object :
        EntityInsertAdapter<TravelReadyEligibilityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `travel_ready_eligibility` (`_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: TravelReadyEligibilityEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.orderId)
        statement.bindLong(3, entity.index.toLong())
        statement.bindText(4, entity.id)
        val _tmp: Int = if (entity.isAllowedToUse) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpReason: String? = entity.reason
        if (_tmpReason == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpReason)
        }
      }
    }
    this.__insertAdapterOfVoluntaryCancelEligibilityEntity = object :
        EntityInsertAdapter<VoluntaryCancelEligibilityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `voluntary_cancel_eligibility` (`_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: VoluntaryCancelEligibilityEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.orderId)
        statement.bindLong(3, entity.index.toLong())
        statement.bindText(4, entity.id)
        val _tmp: Int = if (entity.isAllowedToUse) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpReason: ObdarioCancelIneligibilityReason? = entity.reason
        if (_tmpReason == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __ObdarioCancelIneligibilityReason_enumToString(_tmpReason))
        }
      }
    }
  }

  public override suspend fun insert(entity: ServiceCatalogCategoryEligibilityEntity): Long =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfServiceCatalogCategoryEligibilityEntity.insertAndReturnId(_connection, entity)
  }

  public override suspend fun insert(values: List<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfServiceCatalogCategoryFragmentPassengerEligibilityEntity.insert(_connection,
        values)
  }

  public override suspend fun insertAcknowledge(values: List<AcknowledgeEligibilityEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAcknowledgeEligibilityEntity.insert(_connection, values)
  }

  public override suspend fun insertChange(values: List<ChangeEligibilityEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChangeEligibilityEntity.insert(_connection, values)
  }

  public override suspend fun insertCheckIn(value: CheckInEligibilityEntity): Long =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCheckInEligibilityEntity.insertAndReturnId(_connection, value)
  }

  public override suspend fun insertCheckInMapListItems(values: List<CheckInFlightTravelerEligibilityEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCheckInFlightTravelerEligibilityEntity.insert(_connection, values)
  }

  public override suspend fun insertDisruptionRebooking(values: List<DisruptionRebookingEligibilityEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDisruptionRebookingEligibilityEntity.insert(_connection, values)
  }

  public override suspend fun insertInvoluntaryCancel(values: List<InvoluntaryCancelEligibilityEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInvoluntaryCancelEligibilityEntity.insert(_connection, values)
  }

  public override suspend fun insertTravelReady(values: List<TravelReadyEligibilityEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTravelReadyEligibilityEntity.insert(_connection, values)
  }

  public override suspend fun insertVoluntaryCancel(values: List<VoluntaryCancelEligibilityEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVoluntaryCancelEligibilityEntity.insert(_connection, values)
  }

  private fun __AncillaryCategory_enumToString(_value: AncillaryCategory): String = when(_value) {
    AncillaryCategory.BAGGAGE -> "BAGGAGE"
    AncillaryCategory.CABIN_BAGGAGE -> "CABIN_BAGGAGE"
    AncillaryCategory.MEAL -> "MEAL"
    AncillaryCategory.SEAT -> "SEAT"
    AncillaryCategory.WIFI -> "WIFI"
    AncillaryCategory.LOUNGE -> "LOUNGE"
    AncillaryCategory.TRAVEL_COMFORT -> "TRAVEL_COMFORT"
    AncillaryCategory.TRAVEL_CLASS -> "TRAVEL_CLASS"
    AncillaryCategory.COVER -> "COVER"
    AncillaryCategory.OTHER -> "OTHER"
    AncillaryCategory.PET -> "PET"
    AncillaryCategory.SPORT -> "SPORT"
    AncillaryCategory.SPECIAL -> "SPECIAL"
    AncillaryCategory.FIREARM -> "FIREARM"
    AncillaryCategory.MEDIC -> "MEDIC"
    AncillaryCategory.SPECIAL_NEED -> "SPECIAL_NEED"
    AncillaryCategory.CHILD -> "CHILD"
    AncillaryCategory.PRIORITY -> "PRIORITY"
    AncillaryCategory.SAF -> "SAF"
    AncillaryCategory.UNKNOWN -> "UNKNOWN"
  }

  private fun __AncillarySubCategory_enumToString(_value: AncillarySubCategory): String =
      when(_value) {
    AncillarySubCategory.BAGGAGE -> "BAGGAGE"
    AncillarySubCategory.OVERSIZED_BAGGAGE -> "OVERSIZED_BAGGAGE"
    AncillarySubCategory.CHECKED_BAGGAGE -> "CHECKED_BAGGAGE"
    AncillarySubCategory.CHECKED_BAGGAGE_NON_AY -> "CHECKED_BAGGAGE_NON_AY"
    AncillarySubCategory.CABIN_BAGGAGE -> "CABIN_BAGGAGE"
    AncillarySubCategory.CABIN_BAGGAGE_NON_AY -> "CABIN_BAGGAGE_NON_AY"
    AncillarySubCategory.CABIN_ITEM -> "CABIN_ITEM"
    AncillarySubCategory.CABIN_INFANT -> "CABIN_INFANT"
    AncillarySubCategory.CABIN_WEIGHT -> "CABIN_WEIGHT"
    AncillarySubCategory.MEAL -> "MEAL"
    AncillarySubCategory.SPECIAL_DIET -> "SPECIAL_DIET"
    AncillarySubCategory.SEAT -> "SEAT"
    AncillarySubCategory.WIFI -> "WIFI"
    AncillarySubCategory.LOUNGE -> "LOUNGE"
    AncillarySubCategory.MEDICAL -> "MEDICAL"
    AncillarySubCategory.ASSISTANCE -> "ASSISTANCE"
    AncillarySubCategory.PETS -> "PETS"
    AncillarySubCategory.TRAVEL_COMFORT -> "TRAVEL_COMFORT"
    AncillarySubCategory.COVER -> "COVER"
    AncillarySubCategory.OTHER -> "OTHER"
    AncillarySubCategory.PET_IN_HOLD -> "PET_IN_HOLD"
    AncillarySubCategory.PET_IN_CABIN -> "PET_IN_CABIN"
    AncillarySubCategory.BIKE -> "BIKE"
    AncillarySubCategory.WINDSURFING -> "WINDSURFING"
    AncillarySubCategory.SKIS -> "SKIS"
    AncillarySubCategory.SKI_JUMPING -> "SKI_JUMPING"
    AncillarySubCategory.SPORTS_MEDIUM -> "SPORTS_MEDIUM"
    AncillarySubCategory.SPORTS_LARGE -> "SPORTS_LARGE"
    AncillarySubCategory.HOCKEY -> "HOCKEY"
    AncillarySubCategory.GOLF -> "GOLF"
    AncillarySubCategory.SURF -> "SURF"
    AncillarySubCategory.TIER_BENEFIT_SPORT_EQUIPMENT -> "TIER_BENEFIT_SPORT_EQUIPMENT"
    AncillarySubCategory.TANDEM_BIKE -> "TANDEM_BIKE"
    AncillarySubCategory.VAULTING_POLE -> "VAULTING_POLE"
    AncillarySubCategory.SPECIAL_EQUIPMENT -> "SPECIAL_EQUIPMENT"
    AncillarySubCategory.MUSICAL_MEDIUM -> "MUSICAL_MEDIUM"
    AncillarySubCategory.MUSICAL_LARGE -> "MUSICAL_LARGE"
    AncillarySubCategory.MEDIA -> "MEDIA"
    AncillarySubCategory.HEAVY_OR_LARGE -> "HEAVY_OR_LARGE"
    AncillarySubCategory.FIREARM -> "FIREARM"
    AncillarySubCategory.OXYGEN -> "OXYGEN"
    AncillarySubCategory.APNEA_DEVICE -> "APNEA_DEVICE"
    AncillarySubCategory.WHEELCHAIR_DRY_CELL -> "WHEELCHAIR_DRY_CELL"
    AncillarySubCategory.WHEELCHAIR_WET_CELL -> "WHEELCHAIR_WET_CELL"
    AncillarySubCategory.WHEELCHAIR_ASSISTANCE_SEAT -> "WHEELCHAIR_ASSISTANCE_SEAT"
    AncillarySubCategory.WHEELCHAIR_ASSISTANCE_RAMP -> "WHEELCHAIR_ASSISTANCE_RAMP"
    AncillarySubCategory.WHEElCHAIR_ASSISTANCE_STEPS -> "WHEElCHAIR_ASSISTANCE_STEPS"
    AncillarySubCategory.WHEELCHAIR_MANUAL_POWER -> "WHEELCHAIR_MANUAL_POWER"
    AncillarySubCategory.WHEELCHAIR_ON_BOARD -> "WHEELCHAIR_ON_BOARD"
    AncillarySubCategory.WHEELCHAIR_LITHIUM_ION -> "WHEELCHAIR_LITHIUM_ION"
    AncillarySubCategory.MOBILITY_AID -> "MOBILITY_AID"
    AncillarySubCategory.CHILD_ASSISTANCE -> "CHILD_ASSISTANCE"
    AncillarySubCategory.FRESH_MEAL -> "FRESH_MEAL"
    AncillarySubCategory.HOT_PRE_ORDER_MEAL -> "HOT_PRE_ORDER_MEAL"
    AncillarySubCategory.SERVICE_ANIMAL -> "SERVICE_ANIMAL"
    AncillarySubCategory.EMOTIONAL_SUPPORT_ANIMAL -> "EMOTIONAL_SUPPORT_ANIMAL"
    AncillarySubCategory.FAST_TRACK -> "FAST_TRACK"
    AncillarySubCategory.PRIORITY_SERVICES -> "PRIORITY_SERVICES"
    AncillarySubCategory.UNKNOWN -> "UNKNOWN"
  }

  private
      fun __ObdarioServiceCatalogEligibilityReason_enumToString(_value: ObdarioServiceCatalogEligibilityReason):
      String = when(_value) {
    ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING ->
        "NOT_ELIGIBLE_EMAIL_MISSING"
    ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE_CARRY_ON_INCLUDED ->
        "NOT_ELIGIBLE_CARRY_ON_INCLUDED"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_WHEN_FLIGHT_NOT_CONFIRMED ->
        "PURCHASE_NOT_ELIGIBLE_WHEN_FLIGHT_NOT_CONFIRMED"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_FOR_OTHER_AIRLINE ->
        "PURCHASE_NOT_ELIGIBLE_FOR_OTHER_AIRLINE"
    ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE -> "NOT_ELIGIBLE"
    ObdarioServiceCatalogEligibilityReason.CANCELLATION_COVER_NOT_ELIGIBLE ->
        "CANCELLATION_COVER_NOT_ELIGIBLE"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SPECIAL_MEAL_NOT_ELIGIBLE ->
        "PURCHASE_SPECIAL_MEAL_NOT_ELIGIBLE"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_BAGGAGE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN ->
        "PURCHASE_BAGGAGE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_AFTER_CHECK_IN ->
        "PURCHASE_SEAT_NOT_ELIGIBLE_AFTER_CHECK_IN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN ->
        "PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_PNR_HAS_PETC ->
        "PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_PNR_HAS_PETC"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SPECIAL_DIET_ELIGIBLE_PRIOR_TO_24_HOURS ->
        "PURCHASE_SPECIAL_DIET_ELIGIBLE_PRIOR_TO_24_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_LOUNGE_ACCESS_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN
        -> "PURCHASE_LOUNGE_ACCESS_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_7_HOURS
        -> "PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_7_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_WITHIN_24_HOURS
        -> "PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_WITHIN_24_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_16_HOURS
        -> "PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_16_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_36_HOURS
        -> "PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_36_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_MEAL_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN ->
        "PURCHASE_MEAL_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_16_HOURS_EX_HELSINKI
        -> "PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_16_HOURS_EX_HELSINKI"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_36_HOURS_EX_EXCEPT_HELSINKI
        -> "PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_36_HOURS_EX_EXCEPT_HELSINKI"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_7_HOURS_EX_HELSINKI
        -> "PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_7_HOURS_EX_HELSINKI"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_24_HOURS_EX_EXCEPT_HELSINKI
        -> "PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_24_HOURS_EX_EXCEPT_HELSINKI"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_WIFI_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN ->
        "PURCHASE_WIFI_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN ->
        "PURCHASE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PET_IN_CABIN_NOT_AVAILABLE_IN_BUSINESS_CLASS ->
        "PURCHASE_PET_IN_CABIN_NOT_AVAILABLE_IN_BUSINESS_CLASS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PETC_NOT_ELIGIBLE_WITH_CONFIRMED_INCOMPATIBLE_SEAT
        -> "PURCHASE_PETC_NOT_ELIGIBLE_WITH_CONFIRMED_INCOMPATIBLE_SEAT"
  }

  private
      fun __ObdarioAcknoledgeIneligibilityReason_enumToString(_value: ObdarioAcknoledgeIneligibilityReason):
      String = when(_value) {
    ObdarioAcknoledgeIneligibilityReason.AMADEUS_REASON -> "AMADEUS_REASON"
    ObdarioAcknoledgeIneligibilityReason.NOT_ELIGIBLE -> "NOT_ELIGIBLE"
  }

  private
      fun __ObdarioChangeIneligibilityReason_enumToString(_value: ObdarioChangeIneligibilityReason):
      String = when(_value) {
    ObdarioChangeIneligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING -> "NOT_ELIGIBLE_EMAIL_MISSING"
    ObdarioChangeIneligibilityReason.AMADEUS_REASON -> "AMADEUS_REASON"
    ObdarioChangeIneligibilityReason.AMADEUS_GROUPS_NOT_SUPPORTED -> "AMADEUS_GROUPS_NOT_SUPPORTED"
    ObdarioChangeIneligibilityReason.AMADEUS_TICKET_PROBLEM -> "AMADEUS_TICKET_PROBLEM"
    ObdarioChangeIneligibilityReason.AMADEUS_UNISSUED_SERVICE_PRESENT ->
        "AMADEUS_UNISSUED_SERVICE_PRESENT"
    ObdarioChangeIneligibilityReason.AMADEUS_COMPLEX_ITINERARY_NOT_ALLOWED ->
        "AMADEUS_COMPLEX_ITINERARY_NOT_ALLOWED"
    ObdarioChangeIneligibilityReason.AMADEUS_FLIGHT_GENERAL_STATUS -> "AMADEUS_FLIGHT_GENERAL_STATUS"
    ObdarioChangeIneligibilityReason.AMADEUS_DISCREPANCY_IN_ORDER -> "AMADEUS_DISCREPANCY_IN_ORDER"
    ObdarioChangeIneligibilityReason.AMADEUS_OFFER_CONDITION_RULE -> "AMADEUS_OFFER_CONDITION_RULE"
    ObdarioChangeIneligibilityReason.AMADEUS_FLIGHT_DISRUPTED -> "AMADEUS_FLIGHT_DISRUPTED"
    ObdarioChangeIneligibilityReason.FLIGHT_DISRUPTED_BY_TIME_CHANGE ->
        "FLIGHT_DISRUPTED_BY_TIME_CHANGE"
    ObdarioChangeIneligibilityReason.FLIGHT_DISRUPTED_BY_CANCEL -> "FLIGHT_DISRUPTED_BY_CANCEL"
    ObdarioChangeIneligibilityReason.TOUROPERATOR_TICKETS -> "TOUROPERATOR_TICKETS"
    ObdarioChangeIneligibilityReason.AWARD_BOOKING -> "AWARD_BOOKING"
    ObdarioChangeIneligibilityReason.BOUND_ALREADY_CHECKED_IN -> "BOUND_ALREADY_CHECKED_IN"
    ObdarioChangeIneligibilityReason.BOUND_ALREADY_FLOWN_OR_USED -> "BOUND_ALREADY_FLOWN_OR_USED"
    ObdarioChangeIneligibilityReason.ID_TICKETS -> "ID_TICKETS"
    ObdarioChangeIneligibilityReason.NOT_ELIGIBLE -> "NOT_ELIGIBLE"
    ObdarioChangeIneligibilityReason.NO_AY_FLIGHTS -> "NO_AY_FLIGHTS"
    ObdarioChangeIneligibilityReason.NOT_ELIGIBLE_SSR -> "NOT_ELIGIBLE_SSR"
    ObdarioChangeIneligibilityReason.PETC_FROM_TO_AGP -> "PETC_FROM_TO_AGP"
  }

  private
      fun __ObdarioCheckInEligibilityReason_enumToString(_value: ObdarioCheckInEligibilityReason):
      String = when(_value) {
    ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING -> "NOT_ELIGIBLE_EMAIL_MISSING"
    ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_SSR -> "NOT_ELIGIBLE_SSR"
    ObdarioCheckInEligibilityReason.NOT_ELIGIBLE -> "NOT_ELIGIBLE"
    ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_NOT_OPENED -> "NOT_ELIGIBLE_NOT_OPENED"
    ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_TICKET_RECONCILIATION_NEEDED ->
        "NOT_ELIGIBLE_TICKET_RECONCILIATION_NEEDED"
    ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_DISRUPTED_MANAGEABLE_ONLINE ->
        "NOT_ELIGIBLE_DISRUPTED_MANAGEABLE_ONLINE"
    ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_DISRUPTED_NOT_MANAGEABLE_ONLINE ->
        "NOT_ELIGIBLE_DISRUPTED_NOT_MANAGEABLE_ONLINE"
  }

  private fun __CheckInVersion_enumToString(_value: CheckInVersion): String = when(_value) {
    CheckInVersion.LEGACY -> "LEGACY"
    CheckInVersion.NEXTGEN -> "NEXTGEN"
  }

  private
      fun __ObdarioDisruptionRebookingIneligibilityReason_enumToString(_value: ObdarioDisruptionRebookingIneligibilityReason):
      String = when(_value) {
    ObdarioDisruptionRebookingIneligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING ->
        "NOT_ELIGIBLE_EMAIL_MISSING"
    ObdarioDisruptionRebookingIneligibilityReason.AMADEUS_REASON -> "AMADEUS_REASON"
    ObdarioDisruptionRebookingIneligibilityReason.AURINKOMATKAT_TICKETS -> "AURINKOMATKAT_TICKETS"
    ObdarioDisruptionRebookingIneligibilityReason.COMMERCIAL_COOPERATION_TICKETS ->
        "COMMERCIAL_COOPERATION_TICKETS"
    ObdarioDisruptionRebookingIneligibilityReason.ID_TICKETS -> "ID_TICKETS"
    ObdarioDisruptionRebookingIneligibilityReason.LEISURE_AND_STAFF -> "LEISURE_AND_STAFF"
    ObdarioDisruptionRebookingIneligibilityReason.NOT_ELIGIBLE -> "NOT_ELIGIBLE"
    ObdarioDisruptionRebookingIneligibilityReason.NOT_ELIGIBLE_SSR -> "NOT_ELIGIBLE_SSR"
    ObdarioDisruptionRebookingIneligibilityReason.ONE_UPGRADE -> "ONE_UPGRADE"
  }

  private
      fun __ObdarioCancelIneligibilityReason_enumToString(_value: ObdarioCancelIneligibilityReason):
      String = when(_value) {
    ObdarioCancelIneligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING -> "NOT_ELIGIBLE_EMAIL_MISSING"
    ObdarioCancelIneligibilityReason.TRAVEL_AGENT_TICKETS -> "TRAVEL_AGENT_TICKETS"
    ObdarioCancelIneligibilityReason.ALL_FLIGHTS_ALREADY_FLOWN -> "ALL_FLIGHTS_ALREADY_FLOWN"
    ObdarioCancelIneligibilityReason.NOT_ELIGIBLE -> "NOT_ELIGIBLE"
    ObdarioCancelIneligibilityReason.ID_TICKET -> "ID_TICKET"
    ObdarioCancelIneligibilityReason.NOT_TICKETED -> "NOT_TICKETED"
    ObdarioCancelIneligibilityReason.CHECKED_IN_AND_BOARDED_OR_BAGGAGE_DROPPED ->
        "CHECKED_IN_AND_BOARDED_OR_BAGGAGE_DROPPED"
    ObdarioCancelIneligibilityReason.HAS_DISRUPTION -> "HAS_DISRUPTION"
    ObdarioCancelIneligibilityReason.HAS_SHORT_DISRUPTION -> "HAS_SHORT_DISRUPTION"
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
