package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.BoardingPassDocumentEntity
import com.obdario.data.order.local.entity.BoardingPassEntity
import com.obdario.data.order.local.entity.BoardingPassFrequentFlyerCardEntity
import com.obdario.data.order.local.entity.BoardingPassRawDataEmbedded
import com.obdario.data.order.local.entity.BoardingPassSegmentEmbedded
import com.obdario.data.order.local.entity.BoardingPassSegmentLoungeEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentSeatProperties
import com.obdario.data.order.local.entity.BoardingPassSegmentServiceEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentTravelerSeatInfoEntity
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import com.obdario.domain.order.model.ObdarioBoardingPassDocumentType
import com.obdario.domain.order.model.ObdarioBoardingPassSeatAvailabilityStatus
import com.obdario.domain.order.model.ObdarioBoardingStatus

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BoardingPassDao_Impl(
  __db: RoomDatabase,
) : BoardingPassDao {
  private val db: RoomDatabase

  private val __simpleConverters: SimpleConverters = SimpleConverters()

  private val __insertAdapterOfBoardingPassEntity: EntityInsertAdapter<BoardingPassEntity>

  private val __insertAdapterOfBoardingPassSegmentServiceEntity: EntityInsertAdapter<BoardingPassSegmentServiceEntity>

  private val __insertAdapterOfBoardingPassSegmentTravelerSeatInfoEntity:
      EntityInsertAdapter<BoardingPassSegmentTravelerSeatInfoEntity>

  private val __insertAdapterOfBoardingPassDocumentEntity:
      EntityInsertAdapter<BoardingPassDocumentEntity>

  private val __insertAdapterOfBoardingPassSegmentLoungeEntity:
      EntityInsertAdapter<BoardingPassSegmentLoungeEntity>

  private val __insertAdapterOfBoardingPassFrequentFlyerCardEntity:
      EntityInsertAdapter<BoardingPassFrequentFlyerCardEntity>
  init {
    this.db = __db
    this.__insertAdapterOfBoardingPassEntity = object :
        EntityInsertAdapter<BoardingPassEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `boarding_pass` (`_id`,`_boardingPassId`,`_passengerId`,`_orderId`,`rawData_barcodeStream`,`rawData_boardingStatus`,`rawData_orderId`,`rawData_secondarySecurityScreeningSelection`,`rawData_sequenceNumber`,`rawData_ticketNumber`,`rawData_operatingFlightNumber`,`rawData_fareFamilyText`,`rawData_baggageInformation_allowance`,`rawData_baggageInformation_baggageDropClosingDateTime`,`rawData_priorities_boardingGroup`,`rawData_priorities_fastTrackText`,`rawData_priorities_isFastTrack`,`rawData_priorities_priorityText`,`rawData_priorities_priorityProgram`,`rawData_priorities_securityIndicators`,`rawData_priorities_tsaPreCheck`,`segment_boardingDateTime`,`segment_boardingGate`,`segment_arrival_dateTime`,`segment_arrival_locationCode`,`segment_arrival_terminal`,`segment_departure_dateTime`,`segment_departure_locationCode`,`segment_departure_terminal`,`segment_seat_blockId`,`segment_seat_cabin`,`segment_seat_isInfantAloneOnSeat`,`segment_seat_isInfantOnSeat`,`segment_seat_reasonForRestrictionCodes`,`segment_seat_seatAvailabilityStatus`,`segment_seat_seatCharacteristicsCodes`,`segment_seat_seatNumber`,`segment_seat_seatType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BoardingPassEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindText(2, entity.boardingPassId)
        statement.bindText(3, entity.passengerId)
        statement.bindText(4, entity.orderId)
        val _tmpRawData: BoardingPassRawDataEmbedded? = entity.rawData
        if (_tmpRawData != null) {
          val _tmpBarcodeStream: String? = _tmpRawData.barcodeStream
          if (_tmpBarcodeStream == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpBarcodeStream)
          }
          val _tmpBoardingStatus: ObdarioBoardingStatus? = _tmpRawData.boardingStatus
          if (_tmpBoardingStatus == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, __ObdarioBoardingStatus_enumToString(_tmpBoardingStatus))
          }
          val _tmpOrderId: String? = _tmpRawData.orderId
          if (_tmpOrderId == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpOrderId)
          }
          val _tmp: Boolean? = _tmpRawData.secondarySecurityScreeningSelection
          val _tmp_1: Int? = if (_tmp == null) null else if (_tmp) 1 else 0
          if (_tmp_1 == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmp_1.toLong())
          }
          val _tmpSequenceNumber: String? = _tmpRawData.sequenceNumber
          if (_tmpSequenceNumber == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpSequenceNumber)
          }
          val _tmpTicketNumber: String? = _tmpRawData.ticketNumber
          if (_tmpTicketNumber == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpTicketNumber)
          }
          val _tmpOperatingFlightNumber: String? = _tmpRawData.operatingFlightNumber
          if (_tmpOperatingFlightNumber == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpOperatingFlightNumber)
          }
          val _tmpFareFamilyText: String? = _tmpRawData.fareFamilyText
          if (_tmpFareFamilyText == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpFareFamilyText)
          }
          val _tmpBaggageInformation: BoardingPassRawDataEmbedded.BaggageInformation? =
              _tmpRawData.baggageInformation
          if (_tmpBaggageInformation != null) {
            val _tmpAllowance: Int? = _tmpBaggageInformation.allowance
            if (_tmpAllowance == null) {
              statement.bindNull(13)
            } else {
              statement.bindLong(13, _tmpAllowance.toLong())
            }
            val _tmp_2: String? =
                if (_tmpBaggageInformation.baggageDropClosingDateTime == null) {
              null } else {
              __simpleConverters.offsetDateTimeToString(_tmpBaggageInformation.baggageDropClosingDateTime)
            }
            if (_tmp_2 == null) {
              statement.bindNull(14)
            } else {
              statement.bindText(14, _tmp_2)
            }
          } else {
            statement.bindNull(13)
            statement.bindNull(14)
          }
          val _tmpPriorities: BoardingPassRawDataEmbedded.BoardingPassPriorities? = _tmpRawData.priorities
          if (_tmpPriorities != null) {
            val _tmpBoardingGroup: String? = _tmpPriorities.boardingGroup
            if (_tmpBoardingGroup == null) {
              statement.bindNull(15)
            } else {
              statement.bindText(15, _tmpBoardingGroup)
            }
            val _tmpFastTrackText: String? = _tmpPriorities.fastTrackText
            if (_tmpFastTrackText == null) {
              statement.bindNull(16)
            } else {
              statement.bindText(16, _tmpFastTrackText)
            }
            val _tmp_3: Boolean? = _tmpPriorities.isFastTrack
            val _tmp_4: Int? = if (_tmp_3 == null) null else if (_tmp_3) 1 else 0
            if (_tmp_4 == null) {
              statement.bindNull(17)
            } else {
              statement.bindLong(17, _tmp_4.toLong())
            }
            val _tmpPriorityText: String? = _tmpPriorities.priorityText
            if (_tmpPriorityText == null) {
              statement.bindNull(18)
            } else {
              statement.bindText(18, _tmpPriorityText)
            }
            val _tmpPriorityProgram: String? = _tmpPriorities.priorityProgram
            if (_tmpPriorityProgram == null) {
              statement.bindNull(19)
            } else {
              statement.bindText(19, _tmpPriorityProgram)
            }
            val _tmpSecurityIndicators: List<String>? = _tmpPriorities.securityIndicators
            val _tmp_5: String? = if (_tmpSecurityIndicators == null) {
              null } else {
              __simpleConverters.stringListToJson(_tmpSecurityIndicators)
            }
            if (_tmp_5 == null) {
              statement.bindNull(20)
            } else {
              statement.bindText(20, _tmp_5)
            }
            val _tmp_6: Boolean? = _tmpPriorities.tsaPreCheck
            val _tmp_7: Int? = if (_tmp_6 == null) null else if (_tmp_6) 1 else 0
            if (_tmp_7 == null) {
              statement.bindNull(21)
            } else {
              statement.bindLong(21, _tmp_7.toLong())
            }
          } else {
            statement.bindNull(15)
            statement.bindNull(16)
            statement.bindNull(17)
            statement.bindNull(18)
            statement.bindNull(19)
            statement.bindNull(20)
            statement.bindNull(21)
          }
        } else {
          statement.bindNull(5)
          statement.bindNull(6)
          statement.bindNull(7)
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
        val _tmpSegment: BoardingPassSegmentEmbedded? = entity.segment
        if (_tmpSegment != null) {
          val _tmp_8: String? = if (_tmpSegment.boardingDateTime == null) {
            null } else {
            __simpleConverters.offsetDateTimeToString(_tmpSegment.boardingDateTime)
          }
          if (_tmp_8 == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmp_8)
          }
          val _tmpBoardingGate: String? = _tmpSegment.boardingGate
          if (_tmpBoardingGate == null) {
            statement.bindNull(23)
          } else {
            statement.bindText(23, _tmpBoardingGate)
          }
          val _tmpArrival: ObdarioTravelEndpoint? = _tmpSegment.arrival
          if (_tmpArrival != null) {
            statement.bindText(24,
                __simpleConverters.offsetDateTimeToString(_tmpArrival.dateTime))
            statement.bindText(25, _tmpArrival.locationCode)
            val _tmpTerminal: String? = _tmpArrival.terminal
            if (_tmpTerminal == null) {
              statement.bindNull(26)
            } else {
              statement.bindText(26, _tmpTerminal)
            }
          } else {
            statement.bindNull(24)
            statement.bindNull(25)
            statement.bindNull(26)
          }
          val _tmpDeparture: ObdarioTravelEndpoint? = _tmpSegment.departure
          if (_tmpDeparture != null) {
            statement.bindText(27,
                __simpleConverters.offsetDateTimeToString(_tmpDeparture.dateTime))
            statement.bindText(28, _tmpDeparture.locationCode)
            val _tmpTerminal_1: String? = _tmpDeparture.terminal
            if (_tmpTerminal_1 == null) {
              statement.bindNull(29)
            } else {
              statement.bindText(29, _tmpTerminal_1)
            }
          } else {
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
          }
          val _tmpSeat: BoardingPassSegmentSeatProperties? = _tmpSegment.seat
          if (_tmpSeat != null) {
            val _tmpBlockId: String? = _tmpSeat.blockId
            if (_tmpBlockId == null) {
              statement.bindNull(30)
            } else {
              statement.bindText(30, _tmpBlockId)
            }
            val _tmpCabin: String? = _tmpSeat.cabin
            if (_tmpCabin == null) {
              statement.bindNull(31)
            } else {
              statement.bindText(31, _tmpCabin)
            }
            val _tmp_9: Boolean? = _tmpSeat.isInfantAloneOnSeat
            val _tmp_10: Int? = if (_tmp_9 == null) null else if (_tmp_9) 1 else 0
            if (_tmp_10 == null) {
              statement.bindNull(32)
            } else {
              statement.bindLong(32, _tmp_10.toLong())
            }
            val _tmp_11: Boolean? = _tmpSeat.isInfantOnSeat
            val _tmp_12: Int? = if (_tmp_11 == null) null else if (_tmp_11) 1 else 0
            if (_tmp_12 == null) {
              statement.bindNull(33)
            } else {
              statement.bindLong(33, _tmp_12.toLong())
            }
            val _tmpReasonForRestrictionCodes: List<String>? = _tmpSeat.reasonForRestrictionCodes
            val _tmp_13: String? = if (_tmpReasonForRestrictionCodes == null) {
              null } else {
              __simpleConverters.stringListToJson(_tmpReasonForRestrictionCodes)
            }
            if (_tmp_13 == null) {
              statement.bindNull(34)
            } else {
              statement.bindText(34, _tmp_13)
            }
            val _tmpSeatAvailabilityStatus: ObdarioBoardingPassSeatAvailabilityStatus? =
                _tmpSeat.seatAvailabilityStatus
            if (_tmpSeatAvailabilityStatus == null) {
              statement.bindNull(35)
            } else {
              statement.bindText(35, __ObdarioBoardingPassSeatAvailabilityStatus_enumToString(_tmpSeatAvailabilityStatus))
            }
            val _tmpSeatCharacteristicsCodes: List<String>? = _tmpSeat.seatCharacteristicsCodes
            val _tmp_14: String? = if (_tmpSeatCharacteristicsCodes == null) {
              null } else {
              __simpleConverters.stringListToJson(_tmpSeatCharacteristicsCodes)
            }
            if (_tmp_14 == null) {
              statement.bindNull(36)
            } else {
              statement.bindText(36, _tmp_14)
            }
            val _tmpSeatNumber: String? = _tmpSeat.seatNumber
            if (_tmpSeatNumber == null) {
              statement.bindNull(37)
            } else {
              statement.bindText(37, _tmpSeatNumber)
            }
            val _tmpSeatType: String? = _tmpSeat.seatType
            if (_tmpSeatType == null) {
              statement.bindNull(38)
            } else {
              statement.bindText(38, _tmpSeatType)
            }
          } else {
            statement.bindNull(30)
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
            statement.bindNull(36)
            statement.bindNull(37)
            statement.bindNull(38)
          }
        } else {
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
          statement.bindNull(37)
          statement.bindNull(38)
        }
      }
    }
    this.__insertAdapterOfBoardingPassSegmentServiceEntity =
        BoardingPassSegmentServiceInsertAdapter()
    this.__insertAdapterOfBoardingPassSegmentTravelerSeatInfoEntity =
        object : EntityInsertAdapter<BoardingPassSegmentTravelerSeatInfoEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `boarding_pass_segment_traveler_seat` (`_id`,`_index`,`_boardingPassId`,`id`,`isExempted`,`packServiceIds`,`reasonForRestrictionCodes`,`seatAvailabilityString`,`seatCharacteristicsCodes`,`selectedPackServiceId`,`tid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: BoardingPassSegmentTravelerSeatInfoEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindLong(2, entity.index.toLong())
        statement.bindLong(3, entity.segmentId)
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpId)
        }
        val _tmpIsExempted: Boolean? = entity.isExempted
        val _tmp: Int? = if (_tmpIsExempted == null) null else if (_tmpIsExempted) 1 else 0
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        val _tmpPackServiceIds: List<String>? = entity.packServiceIds
        val _tmp_1: String? = if (_tmpPackServiceIds == null) {
          null } else {
          __simpleConverters.stringListToJson(_tmpPackServiceIds)
        }
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_1)
        }
        val _tmpReasonForRestrictionCodes: List<String>? = entity.reasonForRestrictionCodes
        val _tmp_2: String? = if (_tmpReasonForRestrictionCodes == null) {
          null } else {
          __simpleConverters.stringListToJson(_tmpReasonForRestrictionCodes)
        }
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_2)
        }
        val _tmpSeatAvailabilityString: ObdarioBoardingPassSeatAvailabilityStatus? =
            entity.seatAvailabilityString
        if (_tmpSeatAvailabilityString == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, __ObdarioBoardingPassSeatAvailabilityStatus_enumToString(_tmpSeatAvailabilityString))
        }
        val _tmpSeatCharacteristicsCodes: List<String>? = entity.seatCharacteristicsCodes
        val _tmp_3: String? = if (_tmpSeatCharacteristicsCodes == null) {
          null } else {
          __simpleConverters.stringListToJson(_tmpSeatCharacteristicsCodes)
        }
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_3)
        }
        val _tmpSelectedPackServiceId: String? = entity.selectedPackServiceId
        if (_tmpSelectedPackServiceId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSelectedPackServiceId)
        }
        val _tmpTid: String? = entity.tid
        if (_tmpTid == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTid)
        }
      }
    }
    this.__insertAdapterOfBoardingPassDocumentEntity =
        object : EntityInsertAdapter<BoardingPassDocumentEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `boarding_pass_document` (`_id`,`_boardingPassId`,`_index`,`link`,`success`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: BoardingPassDocumentEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindLong(2, entity.boardingPassId)
        statement.bindLong(3, entity.index.toLong())
        val _tmpLink: String? = entity.link
        if (_tmpLink == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLink)
        }
        val _tmp: Int = if (entity.success) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpType: ObdarioBoardingPassDocumentType? = entity.type
        if (_tmpType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __ObdarioBoardingPassDocumentType_enumToString(_tmpType))
        }
      }
    }
    this.__insertAdapterOfBoardingPassSegmentLoungeEntity =
        BoardingPassSegmentLoungeInsertAdapter()
    this.__insertAdapterOfBoardingPassFrequentFlyerCardEntity =
        BoardingPassFrequentFlyerCardInsertAdapter()
  }

  public override suspend fun insertBoardingPasses(boardingPass: List<BoardingPassEntity>):
      List<Long> = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfBoardingPassEntity.insertAndReturnIdsList(_connection, boardingPass)
  }

  public override suspend fun insertLegServices(services: List<BoardingPassSegmentServiceEntity>) {
    performSuspending(db, false, true) { _connection ->
      __insertAdapterOfBoardingPassSegmentServiceEntity.insert(_connection, services)
    }
  }

  public override suspend fun insertLegTravelerSeatInfos(seatInfos:
      List<BoardingPassSegmentTravelerSeatInfoEntity>) {
    performSuspending(db, false, true) { _connection ->
      __insertAdapterOfBoardingPassSegmentTravelerSeatInfoEntity.insert(_connection, seatInfos)
    }
  }

  public override suspend fun insertDocuments(documents: List<BoardingPassDocumentEntity>) {
    performSuspending(db, false, true) { _connection ->
      __insertAdapterOfBoardingPassDocumentEntity.insert(_connection, documents)
    }
  }

  public override suspend fun insertLounges(documents: List<BoardingPassSegmentLoungeEntity>) {
    performSuspending(db, false, true) { _connection ->
      __insertAdapterOfBoardingPassSegmentLoungeEntity.insert(_connection, documents)
    }
  }

  public override fun insertFrequentFlyerCards(map: List<BoardingPassFrequentFlyerCardEntity>) {
    performBlocking(db, false, true) { _connection ->
      __insertAdapterOfBoardingPassFrequentFlyerCardEntity.insert(_connection, map)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  private fun __ObdarioBoardingStatus_enumToString(_value: ObdarioBoardingStatus): String = when (_value)
          {
    ObdarioBoardingStatus.NOTBOARDED -> "NOTBOARDED"
    ObdarioBoardingStatus.BOARDED -> "BOARDED"
    ObdarioBoardingStatus.UNKNOWN -> "UNKNOWN"
  }

  private fun __ObdarioBoardingPassSeatAvailabilityStatus_enumToString(_value:
      ObdarioBoardingPassSeatAvailabilityStatus): String = when (_value) {
    ObdarioBoardingPassSeatAvailabilityStatus.AVAILABLE -> "AVAILABLE"
    ObdarioBoardingPassSeatAvailabilityStatus.BLOCKED -> "BLOCKED"
    ObdarioBoardingPassSeatAvailabilityStatus.OCCUPIED -> "OCCUPIED"
  }

  private fun __ObdarioBoardingPassDocumentType_enumToString(_value: ObdarioBoardingPassDocumentType): String =
      when (_value) {
    ObdarioBoardingPassDocumentType.PDF -> "PDF"
    ObdarioBoardingPassDocumentType.APPLE_WALLET -> "APPLE_WALLET"
    ObdarioBoardingPassDocumentType.GOOGLE_WALLET -> "GOOGLE_WALLET"
    ObdarioBoardingPassDocumentType.RAW_DATA -> "RAW_DATA"
  }
}
