package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.AdditionalSectionItemType
import com.obdario.data.order.local.entity.CheckoutEntity
import com.obdario.data.order.local.entity.CheckoutEntityWithAllRelations
import com.obdario.data.order.local.entity.CheckoutItemEntity
import com.obdario.data.order.local.entity.DisplayItemAdditionalSectionEntity
import com.obdario.data.order.local.entity.DisplayItemFieldName
import com.obdario.data.order.local.entity.DisplayItemServiceEntity
import com.obdario.data.order.local.entity.DisplayItemServiceEntityWithAllRelations
import com.obdario.data.order.local.entity.PriceEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPriceDetailEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPriceDetailType
import com.obdario.data.order.local.entity.TotalPriceSplitType
import com.obdario.data.order.local.entity.TotalPricesDetailEntity
import com.obdario.data.order.local.entity.TotalPricesSplitEntity
import com.obdario.data.order.local.entity.TotalPricesSplitEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPricesType
import com.obdario.data.order.model.shared.AncillaryCategory

@StabilityInferred(parameters = 0)
public class OrderDao_Impl(
  __db: RoomDatabase,
) : OrderDao {
  /**
   * One converter instance is shared by every row read in this DAO; it turns stored text into
   * timestamps and string lists.
   */
  private val __simpleConverters: SimpleConverters = SimpleConverters()

  private fun __fetchRelationshiptotalPricesSplitAscomObdarioDataOrderLocalEntityTotalPricesSplitEntityWithAllRelations(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<TotalPricesSplitEntityWithAllRelations>>) {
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
        val _tmpRelation: ArrayList<TotalPricesSplitEntityWithAllRelations>? = _map[_tmpKey]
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
  private fun __fetchRelationshiptotalPricesDetailAscomObdarioDataOrderLocalEntityTotalPriceDetailEntityWithAllRelations(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<TotalPriceDetailEntityWithAllRelations>>) {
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
        val _tmpRelation: ArrayList<TotalPriceDetailEntityWithAllRelations>? = _map[_tmpKey]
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
  private fun __fetchRelationshipcheckoutItemAscomObdarioDataOrderLocalEntityCheckoutItemEntity(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<CheckoutItemEntity>>) {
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
        val _tmpRelation: ArrayList<CheckoutItemEntity>? = _map[_tmpKey]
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
  private fun __fetchRelationshipcheckoutAscomObdarioDataOrderLocalEntityCheckoutEntityWithAllRelations(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<CheckoutEntityWithAllRelations>>) {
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
        val _tmpRelation: ArrayList<CheckoutEntityWithAllRelations>? = _map[_tmpKey]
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
  private fun __fetchRelationshipdisplayItemAdditionalSectionAscomObdarioDataOrderLocalEntityDisplayItemAdditionalSectionEntity(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<DisplayItemAdditionalSectionEntity>>) {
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
        val _tmpRelation: ArrayList<DisplayItemAdditionalSectionEntity>? = _map[_tmpKey]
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
  private fun __fetchRelationshipdisplayItemServiceAscomObdarioDataOrderLocalEntityDisplayItemServiceEntityWithAllRelations(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<DisplayItemServiceEntityWithAllRelations>>) {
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
        val _tmpRelation: ArrayList<DisplayItemServiceEntityWithAllRelations>? = _map[_tmpKey]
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
}
