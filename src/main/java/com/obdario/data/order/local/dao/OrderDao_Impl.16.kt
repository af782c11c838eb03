package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.entity.LocationEntity
import com.obdario.data.order.local.entity.LocationEntityWithAll
import com.obdario.data.order.local.entity.ResponsiveImageLinkEntity
import com.obdario.data.order.model.shared.LocationType
import com.obdario.data.order.model.shared.SeatType

@StabilityInferred(parameters = 0)
public class OrderDao_Impl : OrderDao {
  /**
   * Fills each pre-created list in _map with the image links whose `_locationId` equals that
   * list's key. Keys with no matching rows keep an empty list. Callers must create a list for
   * every key before calling.
   */
  private fun __fetchRelationshipresponsiveImageLinkAscomObdarioDataOrderLocalEntityResponsiveImageLinkEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ResponsiveImageLinkEntity>>) {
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
  private fun __fetchRelationshiplocationAscomObdarioDataOrderLocalEntityLocationEntityWithAll(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<LocationEntityWithAll>>) {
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
            id = _stmt.getLong(0),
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
}
