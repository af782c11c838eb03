package com.obdario.data.order.local.dao

import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.PassengerServiceItemEntity
import com.obdario.data.order.local.entity.PassengerServiceItemEntityWithAllRelations
import com.obdario.data.order.local.entity.PassengerServiceSelectionItemEntity
import com.obdario.data.order.local.entity.ServiceBoundItemEntity
import com.obdario.data.order.local.entity.ServiceBoundItemEntityWithAllRelations
import com.obdario.data.order.local.entity.ServiceSegmentItemEntity
import com.obdario.data.order.local.entity.ServiceSegmentItemEntityWithAllRelations
import com.obdario.data.order.model.ObdarioCustomServiceParameters
import com.obdario.data.order.model.shared.AncillarySubCategory
import com.obdario.data.order.model.shared.ObdarioAmount
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import com.obdario.data.order.model.shared.SeatType
import java.time.OffsetDateTime

// The relation loaders below fill the lists in _map for each parent key; maps with more
// than 999 keys are split and fetched recursively.
@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier")
public class OrderDao_Impl(
  private val __simpleConverters: SimpleConverters,
) : OrderDao {
  private fun __fetchRelationshippassengerServiceSelectionItemAscomObdarioDataOrderLocalEntityPassengerServiceSelectionItemEntity(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<PassengerServiceSelectionItemEntity>>) {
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
      appendPlaceholders(_inputSize)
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
        val _tmpRelation: ArrayList<PassengerServiceSelectionItemEntity>? = _map.get(_tmpKey)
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
            id = _tmpId,
            passengerServiceItemId = _tmpPassengerServiceItemId,
            index = _tmpIndex,
            characteristics = _tmpCharacteristics,
            displayName = _tmpDisplayName,
            serviceId = _tmpId_1,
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
      fun __fetchRelationshippassengerServiceItemAscomObdarioDataOrderLocalEntityPassengerServiceItemEntityWithAllRelations(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<PassengerServiceItemEntityWithAllRelations>>) {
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
      appendPlaceholders(_inputSize)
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
        val _tmpRelation: ArrayList<PassengerServiceItemEntityWithAllRelations>? = _map.get(_tmpKey_1)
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
            id = _tmpId,
            segmentItemId = _tmpSegmentItemId,
            index = _tmpIndex,
            associatedInfantName = _tmpAssociatedInfantName,
            firstName = _tmpFirstName,
            serviceId = _tmpId_1,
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
            passengerServiceSelectionItems = _tmpItems,
          ))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      fun __fetchRelationshipserviceSegmentItemAscomObdarioDataOrderLocalEntityServiceSegmentItemEntityWithAllRelations(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<ServiceSegmentItemEntityWithAllRelations>>) {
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
      appendPlaceholders(_inputSize)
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
        val _tmpRelation: ArrayList<ServiceSegmentItemEntityWithAllRelations>? = _map.get(_tmpKey_1)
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
            id = _tmpId,
            boundItemId = _tmpBoundItemId,
            index = _tmpIndex,
            arrival = _tmpArrival,
            departure = _tmpDeparture,
            serviceId = _tmpId_1,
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
            serviceSegmentItem = _tmpRelating,
            passengerServiceItems = _tmpItems,
          ))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      fun __fetchRelationshipserviceBoundItemAscomObdarioDataOrderLocalEntityServiceBoundItemEntityWithAllRelations(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<ServiceBoundItemEntityWithAllRelations>>) {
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
      appendPlaceholders(_inputSize)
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
        val _tmpRelation: ArrayList<ServiceBoundItemEntityWithAllRelations>? = _map.get(_tmpKey_1)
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
            id = _tmpId,
            serviceItemId = _tmpServiceItemId,
            index = _tmpIndex,
            serviceId = _tmpId_1,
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
            serviceBoundItem = _tmpRelating,
            serviceSegmentItems = _tmpItems,
          ))
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
