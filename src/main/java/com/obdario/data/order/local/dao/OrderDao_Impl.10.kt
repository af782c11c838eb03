package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.BoardingPassDocumentEntity
import com.obdario.data.order.local.entity.BoardingPassEntity
import com.obdario.data.order.local.entity.BoardingPassEntityWithAllRelations
import com.obdario.data.order.local.entity.BoardingPassFrequentFlyerCardEntity
import com.obdario.data.order.local.entity.BoardingPassRawDataEmbedded
import com.obdario.data.order.local.entity.BoardingPassSegmentEmbedded
import com.obdario.data.order.local.entity.BoardingPassSegmentLoungeEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentSeatProperties
import com.obdario.data.order.local.entity.BoardingPassSegmentServiceEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentTravelerSeatInfoEntity
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import com.obdario.domain.order.model.ObdarioBoardingPassSeatAvailabilityStatus
import com.obdario.domain.order.model.ObdarioBoardingStatus
import java.time.OffsetDateTime
import java.util.ArrayList

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class OrderDao_Impl : OrderDao {
  /**
   * One converter instance serves every JSON list and date time column read by this class.
   */
  private val __simpleConverters: SimpleConverters = SimpleConverters()

  private fun __fetchRelationshipboardingPassSegmentTravelerSeatAscomObdarioDataOrderLocalEntityBoardingPassSegmentTravelerSeatInfoEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<BoardingPassSegmentTravelerSeatInfoEntity>>) {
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

  private fun __fetchRelationshipboardingPassFrequentFlyerCardAscomObdarioDataOrderLocalEntityBoardingPassFrequentFlyerCardEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<BoardingPassFrequentFlyerCardEntity>>) {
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

  private fun __fetchRelationshipboardingPassAscomObdarioDataOrderLocalEntityBoardingPassEntityWithAllRelations(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<BoardingPassEntityWithAllRelations>>) {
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
}
