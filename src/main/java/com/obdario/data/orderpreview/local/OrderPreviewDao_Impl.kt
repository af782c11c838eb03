/*
 * Stores order previews and their bounds in two SQLite tables, `order_preview` and
 * `order_preview_bound`, and reads them back. On writes, the two insert adapters flatten each
 * entity into one row: string lists become JSON text, and each nested endpoint, picture and ratio
 * becomes its own prefixed column. Readers rebuild the same objects through the shared
 * SimpleConverters, so both directions must agree on those formats. getOrderPreviews works in
 * three steps: it reads the parent rows, collects their ids into a map, loads every matching bound
 * row in one IN query, and then pairs each parent with its list. updateAll wraps the interface's
 * default body in a single transaction.
 */
package com.obdario.data.orderpreview.local

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.orderpreview.local.entity.OrderPreviewBoundItemEntity
import com.obdario.data.orderpreview.local.entity.OrderPreviewItemEntity
import com.obdario.data.orderpreview.local.entity.OrderPreviewItemWithBounds
import com.obdario.data.orderpreview.local.entity.TravelEndPointPreviewItem
import com.obdario.data.orderpreview.remote.model.Picture
import com.obdario.data.orderpreview.remote.model.Ratio
import com.obdario.data.orderpreview.remote.model.ResponsiveImageLinksData

import java.time.OffsetDateTime

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("ConvertSecondaryConstructorToPrimary", "ClassName", "LocalVariableName")
internal class OrderPreviewDao_Impl : OrderPreviewDao {
  /**
   * Every operation in this class goes through this database, via performSuspending,
   * performInTransactionSuspending or createFlow.
   */
  private val db: RoomDatabase

  /**
   * The write and read paths share one converter instance. stringListToJson/jsonToStringList and
   * offsetDateTimeToString/stringToOffsetDateTime must round-trip, or stored rows will not rebuild
   * into the values that were written.
   */
  private val simpleConverters: SimpleConverters

  /**
   * Holds the INSERT SQL and the binding logic for `order_preview` rows; insertAll uses it.
   */
  private val insertAdapterOfOrderPreviewItemEntity: EntityInsertAdapter<OrderPreviewItemEntity>

  /**
   * Holds the INSERT SQL and the binding logic for `order_preview_bound` rows;
   * insertAllOrderPreviewBounds uses it.
   */
  private val insertAdapterOfOrderPreviewBoundItemEntity: EntityInsertAdapter<OrderPreviewBoundItemEntity>

  /**
   * Builds both adapters once per DAO instance; they keep no per-call state beyond their SQL and
   * bind logic.
   */
  public constructor(db: RoomDatabase) : super() {
    this.db = db
    this.simpleConverters = SimpleConverters()
    this.insertAdapterOfOrderPreviewItemEntity = object : EntityInsertAdapter<OrderPreviewItemEntity>() {
      // OR REPLACE means that when a new row conflicts with an existing one on a unique
      // constraint, SQLite deletes the old row and inserts the new one. Re-inserting a preview
      // therefore overwrites it instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `order_preview` (`id`,`_index`,`lastName`,`hash`,`numberOfTravelers`,`departureTimes`,`flightNumberCodes`) VALUES (?,?,?,?,?,?,?)"

      // Placeholder numbers start at 1 and follow the column order in createQuery exactly. Adding,
      // removing or reordering a column there requires renumbering every bind call here.
      protected override fun bind(statement: SQLiteStatement, entity: OrderPreviewItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.index.toLong())
        statement.bindText(3, entity.lastName)
        val _tmpHash: String? = entity.hash
        if (_tmpHash == null) {
          // bindText takes a non-null value, so each nullable field branches and writes an
          // explicit SQL NULL instead.
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHash)
        }
        val _tmpNumberOfTravelers: Int? = entity.numberOfTravelers
        if (_tmpNumberOfTravelers == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpNumberOfTravelers.toLong())
        }
        val _tmpDepartureTimes: List<String>? = entity.departureTimes
        // The whole list is stored as one JSON text column. A null list binds NULL, and the reader
        // maps NULL back to null rather than passing it to the converter.
        val _tmp: String? = if (_tmpDepartureTimes == null) null else simpleConverters.stringListToJson(_tmpDepartureTimes)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        val _tmpFlightNumberCodes: List<String>? = entity.flightNumberCodes
        val _tmp_1: String? = if (_tmpFlightNumberCodes == null) null else simpleConverters.stringListToJson(_tmpFlightNumberCodes)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
      }
    }
    this.insertAdapterOfOrderPreviewBoundItemEntity = object :
        EntityInsertAdapter<OrderPreviewBoundItemEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL. When `_rowId` is the table's integer primary key,
      // NULL makes SQLite assign a fresh rowid, so new bounds can be built with id 0. Any other id
      // replaces the row that already has it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `order_preview_bound` (`_rowId`,`_orderPreviewId`,`_index`,`stopovers`,`departure_locationCode`,`departure_dateTime`,`departure_cityCode`,`departure_cityName`,`departure_countryCode`,`departure_name`,`departure_terminal`,`departure_type`,`departure_picture_alt`,`departure_picture_responsiveImageLinksData_landscapeRatio16x9_r768`,`departure_picture_responsiveImageLinksData_landscapeRatio21x9_r768`,`departure_picture_responsiveImageLinksData_landscapeRatio4x3_r768`,`departure_picture_responsiveImageLinksData_portraitRatio1x1_r768`,`arrival_locationCode`,`arrival_dateTime`,`arrival_cityCode`,`arrival_cityName`,`arrival_countryCode`,`arrival_name`,`arrival_terminal`,`arrival_type`,`arrival_picture_alt`,`arrival_picture_responsiveImageLinksData_landscapeRatio16x9_r768`,`arrival_picture_responsiveImageLinksData_landscapeRatio21x9_r768`,`arrival_picture_responsiveImageLinksData_landscapeRatio4x3_r768`,`arrival_picture_responsiveImageLinksData_portraitRatio1x1_r768`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Layout: positions 1 to 4 hold id, parent id, index and stopovers; departure uses 5 to 17
      // and arrival uses 18 to 30. The arrival block copies the departure block shifted by 13; for
      // example, departure terminal is 11 and arrival terminal is 11 + 13 = 24.
      protected override fun bind(statement: SQLiteStatement, entity: OrderPreviewBoundItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.orderPreviewId)
        statement.bindLong(3, entity.index.toLong())
        val _tmpStopovers: List<String>? = entity.stopovers
        val _tmp: String? = if (_tmpStopovers == null) null else simpleConverters.stringListToJson(_tmpStopovers)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        // locationCode, dateTime, cityCode, countryCode and type are bound without null checks.
        // These endpoint fields are non-null, and their columns always receive text.
        val _tmp_1: TravelEndPointPreviewItem = entity.departure
        statement.bindText(5, _tmp_1.locationCode)
        // The timestamp is stored as text produced by offsetDateTimeToString. The reader parses
        // column index 5 with stringToOffsetDateTime, so changing one side's format breaks the
        // other.
        statement.bindText(6, simpleConverters.offsetDateTimeToString(_tmp_1.dateTime))
        statement.bindText(7, _tmp_1.cityCode)
        val _tmpCityName: String? = _tmp_1.cityName
        if (_tmpCityName == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCityName)
        }
        statement.bindText(9, _tmp_1.countryCode)
        val _tmpName: String? = _tmp_1.name
        if (_tmpName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpName)
        }
        val _tmpTerminal: String? = _tmp_1.terminal
        if (_tmpTerminal == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTerminal)
        }
        statement.bindText(12, _tmp_1.type)
        // Every placeholder is bound on every branch. SQLite keeps earlier bindings across a
        // statement reset, so a skipped slot could carry a value over from the previous entity in
        // the same batch.
        val _tmpPicture: Picture? = _tmp_1.picture
        if (_tmpPicture != null) {
          val _tmpAlt: String? = _tmpPicture.alt
          if (_tmpAlt == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpAlt)
          }
          val _tmpResponsiveImageLinksData: ResponsiveImageLinksData? =
              _tmpPicture.responsiveImageLinksData
          // A missing ResponsiveImageLinksData writes NULL to all four ratio columns, 14 to 17,
          // the same as four absent ratios would.
          if (_tmpResponsiveImageLinksData != null) {
            val _tmpLandscapeRatio16x9: Ratio? = _tmpResponsiveImageLinksData.landscapeRatio16x9
            // An absent Ratio and a Ratio whose r768 is null both bind NULL. The stored row cannot
            // tell them apart, and the reader rebuilds both as a null Ratio.
            if (_tmpLandscapeRatio16x9 != null) {
              val _tmpR768: String? = _tmpLandscapeRatio16x9.r768
              if (_tmpR768 == null) {
                statement.bindNull(14)
              } else {
                statement.bindText(14, _tmpR768)
              }
            } else {
              statement.bindNull(14)
            }
            val _tmpLandscapeRatio21x9: Ratio? = _tmpResponsiveImageLinksData.landscapeRatio21x9
            if (_tmpLandscapeRatio21x9 != null) {
              val _tmpR768_1: String? = _tmpLandscapeRatio21x9.r768
              if (_tmpR768_1 == null) {
                statement.bindNull(15)
              } else {
                statement.bindText(15, _tmpR768_1)
              }
            } else {
              statement.bindNull(15)
            }
            val _tmpLandscapeRatio4x3: Ratio? = _tmpResponsiveImageLinksData.landscapeRatio4x3
            if (_tmpLandscapeRatio4x3 != null) {
              val _tmpR768_2: String? = _tmpLandscapeRatio4x3.r768
              if (_tmpR768_2 == null) {
                statement.bindNull(16)
              } else {
                statement.bindText(16, _tmpR768_2)
              }
            } else {
              statement.bindNull(16)
            }
            val _tmpPortraitRatio1x1: Ratio? = _tmpResponsiveImageLinksData.portraitRatio1x1
            if (_tmpPortraitRatio1x1 != null) {
              val _tmpR768_3: String? = _tmpPortraitRatio1x1.r768
              if (_tmpR768_3 == null) {
                statement.bindNull(17)
              } else {
                statement.bindText(17, _tmpR768_3)
              }
            } else {
              statement.bindNull(17)
            }
          } else {
            statement.bindNull(14)
            statement.bindNull(15)
            statement.bindNull(16)
            statement.bindNull(17)
          }
        } else {
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
        }
        // The arrival endpoint repeats the departure logic in columns 18 to 30, including the date
        // conversion and the nested picture handling.
        val _tmp_2: TravelEndPointPreviewItem = entity.arrival
        statement.bindText(18, _tmp_2.locationCode)
        statement.bindText(19, simpleConverters.offsetDateTimeToString(_tmp_2.dateTime))
        statement.bindText(20, _tmp_2.cityCode)
        val _tmpCityName_1: String? = _tmp_2.cityName
        if (_tmpCityName_1 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpCityName_1)
        }
        statement.bindText(22, _tmp_2.countryCode)
        val _tmpName_1: String? = _tmp_2.name
        if (_tmpName_1 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpName_1)
        }
        val _tmpTerminal_1: String? = _tmp_2.terminal
        if (_tmpTerminal_1 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpTerminal_1)
        }
        statement.bindText(25, _tmp_2.type)
        // Same picture flattening as the departure side: alt goes to 26 and the ratios to 27
        // through 30.
        val _tmpPicture_1: Picture? = _tmp_2.picture
        if (_tmpPicture_1 != null) {
          val _tmpAlt_1: String? = _tmpPicture_1.alt
          if (_tmpAlt_1 == null) {
            statement.bindNull(26)
          } else {
            statement.bindText(26, _tmpAlt_1)
          }
          val _tmpResponsiveImageLinksData_1: ResponsiveImageLinksData? =
              _tmpPicture_1.responsiveImageLinksData
          if (_tmpResponsiveImageLinksData_1 != null) {
            val _tmpLandscapeRatio16x9_1: Ratio? =
                _tmpResponsiveImageLinksData_1.landscapeRatio16x9
            if (_tmpLandscapeRatio16x9_1 != null) {
              val _tmpR768_4: String? = _tmpLandscapeRatio16x9_1.r768
              if (_tmpR768_4 == null) {
                statement.bindNull(27)
              } else {
                statement.bindText(27, _tmpR768_4)
              }
            } else {
              statement.bindNull(27)
            }
            val _tmpLandscapeRatio21x9_1: Ratio? =
                _tmpResponsiveImageLinksData_1.landscapeRatio21x9
            if (_tmpLandscapeRatio21x9_1 != null) {
              val _tmpR768_5: String? = _tmpLandscapeRatio21x9_1.r768
              if (_tmpR768_5 == null) {
                statement.bindNull(28)
              } else {
                statement.bindText(28, _tmpR768_5)
              }
            } else {
              statement.bindNull(28)
            }
            val _tmpLandscapeRatio4x3_1: Ratio? =
                _tmpResponsiveImageLinksData_1.landscapeRatio4x3
            if (_tmpLandscapeRatio4x3_1 != null) {
              val _tmpR768_6: String? = _tmpLandscapeRatio4x3_1.r768
              if (_tmpR768_6 == null) {
                statement.bindNull(29)
              } else {
                statement.bindText(29, _tmpR768_6)
              }
            } else {
              statement.bindNull(29)
            }
            val _tmpPortraitRatio1x1_1: Ratio? =
                _tmpResponsiveImageLinksData_1.portraitRatio1x1
            if (_tmpPortraitRatio1x1_1 != null) {
              val _tmpR768_7: String? = _tmpPortraitRatio1x1_1.r768
              if (_tmpR768_7 == null) {
                statement.bindNull(30)
              } else {
                statement.bindText(30, _tmpR768_7)
              }
            } else {
              statement.bindNull(30)
            }
          } else {
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
            statement.bindNull(30)
          }
        } else {
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
        }
      }
    }
  }

  /**
   * Runs as a writable call inside a transaction, so a list is stored all-or-nothing; if one row
   * fails, the earlier rows in the same call are rolled back. An empty list writes nothing.
   */
  public override suspend fun insertAll(orderPreviewItemEntity: List<OrderPreviewItemEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfOrderPreviewItemEntity.insert(_connection, orderPreviewItemEntity)
  }

  /**
   * Bound rows are written on their own here, with the same transactional all-or-nothing
   * behaviour. This call never touches `order_preview`.
   */
  public override suspend fun insertAllOrderPreviewBounds(orderPreviewItem: List<OrderPreviewBoundItemEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfOrderPreviewBoundItemEntity.insert(_connection, orderPreviewItem)
  }

  public override suspend fun updateAll(list: List<OrderPreviewItemEntity>,
      bounds: List<OrderPreviewBoundItemEntity>) {
    // The interface's default body runs entirely inside one transaction, so all the writes and
    // deletes it makes commit together or not at all. Readers of getOrderPreviews never see a
    // half-applied update.
    performInTransactionSuspending(db) {
      super@OrderPreviewDao_Impl.updateAll(list, bounds)
    }
  }

  /**
   * Returns a Flow that runs the query again whenever `order_preview` or `order_preview_bound`
   * changes, emitting a fresh list each time. The query runs inside a transaction, so parents and
   * their bounds come from one consistent snapshot.
   */
  public override fun getOrderPreviews(): Flow<List<OrderPreviewItemWithBounds>> {
    // There is no ORDER BY, so the list follows the order in which SQLite returns rows, not the
    // `_index` column.
    val _sql: String = "select * from order_preview"
    return createFlow(db, true, arrayOf("order_preview_bound",
        "order_preview")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name once, before stepping; getColumnIndexOrThrow fails at once
        // if the table lacks a column the entity needs.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "_index")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfNumberOfTravelers: Int = getColumnIndexOrThrow(_stmt, "numberOfTravelers")
        val _columnIndexOfDepartureTimes: Int = getColumnIndexOrThrow(_stmt, "departureTimes")
        val _columnIndexOfFlightNumberCodes: Int = getColumnIndexOrThrow(_stmt, "flightNumberCodes")
        // Maps each preview id to its bound list. The first pass fills the keys, the fetch helper
        // fills the lists, and the second pass attaches them.
        val _collectionboundItems: ArrayMap<String, MutableList<OrderPreviewBoundItemEntity>> =
            ArrayMap<String, MutableList<OrderPreviewBoundItemEntity>>()
        // The first pass reads only ids. The containsKey check keeps one list per id even if an id
        // appears twice.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionboundItems.containsKey(_tmpKey)) {
            _collectionboundItems.put(_tmpKey, mutableListOf<OrderPreviewBoundItemEntity>())
          }
        }
        // Rewinds the same prepared statement so the second pass can walk the parent rows again
        // without preparing the query a second time.
        _stmt.reset()
        // Fills each list in the map with the bound rows whose `_orderPreviewId` matches its key,
        // in one or more IN queries.
        __fetchRelationshiporderPreviewBoundAscomObdarioDataOrderpreviewLocalEntityOrderPreviewBoundItemEntity(_connection,
            _collectionboundItems)
        val _result: MutableList<OrderPreviewItemWithBounds> =
            mutableListOf<OrderPreviewItemWithBounds>()
        while (_stmt.step()) {
          val _item: OrderPreviewItemWithBounds
          val _tmpOrderPreviewItem: OrderPreviewItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpIndex: Int
          // SQLite integers come back as Long and are narrowed to Int to match the entity.
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpHash: String?
          if (_stmt.isNull(_columnIndexOfHash)) {
            _tmpHash = null
          } else {
            _tmpHash = _stmt.getText(_columnIndexOfHash)
          }
          val _tmpNumberOfTravelers: Int?
          if (_stmt.isNull(_columnIndexOfNumberOfTravelers)) {
            _tmpNumberOfTravelers = null
          } else {
            _tmpNumberOfTravelers = _stmt.getLong(_columnIndexOfNumberOfTravelers).toInt()
          }
          val _tmpDepartureTimes: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDepartureTimes)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDepartureTimes)
          }
          // The JSON text is decoded back to a list only when the column is non-NULL, mirroring
          // the write side.
          _tmpDepartureTimes = if (_tmp == null) null else simpleConverters.jsonToStringList(_tmp)
          val _tmpFlightNumberCodes: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfFlightNumberCodes)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfFlightNumberCodes)
          }
          _tmpFlightNumberCodes = if (_tmp_1 == null) null else simpleConverters.jsonToStringList(_tmp_1)
          _tmpOrderPreviewItem =
              OrderPreviewItemEntity(_tmpId,_tmpIndex,_tmpLastName,_tmpHash,_tmpNumberOfTravelers,_tmpDepartureTimes,_tmpFlightNumberCodes)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss here because the first pass added every id this statement
          // returns. A preview with no bound rows gets an empty list, not null.
          val _tmpBoundItemsCollection: MutableList<OrderPreviewBoundItemEntity> =
              _collectionboundItems.getValue(_tmpKey_1)
          _item = OrderPreviewItemWithBounds(_tmpOrderPreviewItem,_tmpBoundItemsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when a converter or column lookup throws partway through.
        _stmt.close()
      }
    }
  }

  /**
   * Reads a single parent row without its bounds, so the result has no bound list.
   */
  public override suspend fun getOrderPreviewItemById(orderPreviewId: String): OrderPreviewItemEntity? {
    val _sql: String = "select * from order_preview where id = ?"
    // A read-only call with no transaction; the returned value is computed once and does not
    // update.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orderPreviewId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "_index")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfNumberOfTravelers: Int = getColumnIndexOrThrow(_stmt, "numberOfTravelers")
        val _columnIndexOfDepartureTimes: Int = getColumnIndexOrThrow(_stmt, "departureTimes")
        val _columnIndexOfFlightNumberCodes: Int = getColumnIndexOrThrow(_stmt, "flightNumberCodes")
        val _result: OrderPreviewItemEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpHash: String?
          if (_stmt.isNull(_columnIndexOfHash)) {
            _tmpHash = null
          } else {
            _tmpHash = _stmt.getText(_columnIndexOfHash)
          }
          val _tmpNumberOfTravelers: Int?
          if (_stmt.isNull(_columnIndexOfNumberOfTravelers)) {
            _tmpNumberOfTravelers = null
          } else {
            _tmpNumberOfTravelers = _stmt.getLong(_columnIndexOfNumberOfTravelers).toInt()
          }
          val _tmpDepartureTimes: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDepartureTimes)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDepartureTimes)
          }
          _tmpDepartureTimes = if (_tmp == null) null else simpleConverters.jsonToStringList(_tmp)
          val _tmpFlightNumberCodes: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfFlightNumberCodes)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfFlightNumberCodes)
          }
          _tmpFlightNumberCodes = if (_tmp_1 == null) null else simpleConverters.jsonToStringList(_tmp_1)
          _result =
              OrderPreviewItemEntity(_tmpId,_tmpIndex,_tmpLastName,_tmpHash,_tmpNumberOfTravelers,_tmpDepartureTimes,_tmpFlightNumberCodes)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every preview whose id is missing from ids; bound rows are left untouched. For
   * example, ids ["a","b","c"] produces "not in (?,?,?)" with a, b and c bound in order.
   */
  public override suspend fun deleteOrderPreviewsNotInList(ids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("delete from order_preview where order_preview.id not in (")
    val _inputSize: Int = ids.size
    // Appends one "?" per id, comma-separated. With an empty list nothing is appended, and SQLite
    // treats NOT IN () as true for every row, so every preview is deleted.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs as a writable call inside a transaction.
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step executes the DELETE, which returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes only the preview row with this id. Bound rows in `order_preview_bound` are not touched
   * by this statement.
   */
  public override suspend fun deleteByOrderId(orderId: String) {
    val _sql: String = "delete from order_preview where order_preview.id = ?"
    return performSuspending(db, false, true) { _connection ->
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

  /**
   * Fills each list in _map with the bound rows whose `_orderPreviewId` equals that list's key.
   * Lists are filled in place, so the caller's map sees the results.
   */
  private fun __fetchRelationshiporderPreviewBoundAscomObdarioDataOrderpreviewLocalEntityOrderPreviewBoundItemEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<OrderPreviewBoundItemEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    // An empty map has nothing to look up, so no query is built.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay within the bind-argument limit
    if (_map.size > 999) {
      // Splits the keys into chunks of at most 999 and calls this method once per chunk, on the
      // same connection. For example, 2500 keys become calls with 999, 999 and 502 keys.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiporderPreviewBoundAscomObdarioDataOrderpreviewLocalEntityOrderPreviewBoundItemEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit column list fixes the positions read below by index: 0 is the row id, 1 the
    // parent id, 2 the index, 3 stopovers, 4 to 16 departure and 17 to 29 arrival.
    _stringBuilder.append("SELECT `_rowId`,`_orderPreviewId`,`_index`,`stopovers`,`departure_locationCode`,`departure_dateTime`,`departure_cityCode`,`departure_cityName`,`departure_countryCode`,`departure_name`,`departure_terminal`,`departure_type`,`departure_picture_alt`,`departure_picture_responsiveImageLinksData_landscapeRatio16x9_r768`,`departure_picture_responsiveImageLinksData_landscapeRatio21x9_r768`,`departure_picture_responsiveImageLinksData_landscapeRatio4x3_r768`,`departure_picture_responsiveImageLinksData_portraitRatio1x1_r768`,`arrival_locationCode`,`arrival_dateTime`,`arrival_cityCode`,`arrival_cityName`,`arrival_countryCode`,`arrival_name`,`arrival_terminal`,`arrival_type`,`arrival_picture_alt`,`arrival_picture_responsiveImageLinksData_landscapeRatio16x9_r768`,`arrival_picture_responsiveImageLinksData_landscapeRatio21x9_r768`,`arrival_picture_responsiveImageLinksData_landscapeRatio4x3_r768`,`arrival_picture_responsiveImageLinksData_portraitRatio1x1_r768` FROM `order_preview_bound` WHERE `_orderPreviewId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Each map key is bound once, in key-set order, to the placeholders built just above.
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Locates the key column in the result. If it is absent, no rows are read and every list
      // stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderPreviewId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose parent id is not a key in this map are skipped.
        val _tmpRelation: MutableList<OrderPreviewBoundItemEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: OrderPreviewBoundItemEntity
          val _tmpId: Long
          // Reads use zero-based positions, each one less than the matching bind position in the
          // insert adapter. For example, departure terminal is bound at 11 and read at 10.
          _tmpId = _stmt.getLong(0)
          val _tmpOrderPreviewId: String
          _tmpOrderPreviewId = _stmt.getText(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpStopovers: List<String>?
          val _tmp: String?
          if (_stmt.isNull(3)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(3)
          }
          _tmpStopovers = if (_tmp == null) null else simpleConverters.jsonToStringList(_tmp)
          val _tmpDeparture: TravelEndPointPreviewItem
          val _tmpLocationCode: String
          _tmpLocationCode = _stmt.getText(4)
          val _tmpDateTime: OffsetDateTime
          val _tmp_1: String
          _tmp_1 = _stmt.getText(5)
          // The text stored by offsetDateTimeToString is parsed back into an OffsetDateTime.
          _tmpDateTime = simpleConverters.stringToOffsetDateTime(_tmp_1)
          val _tmpCityCode: String
          _tmpCityCode = _stmt.getText(6)
          val _tmpCityName: String?
          if (_stmt.isNull(7)) {
            _tmpCityName = null
          } else {
            _tmpCityName = _stmt.getText(7)
          }
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(8)
          val _tmpName: String?
          if (_stmt.isNull(9)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(9)
          }
          val _tmpTerminal: String?
          if (_stmt.isNull(10)) {
            _tmpTerminal = null
          } else {
            _tmpTerminal = _stmt.getText(10)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(11)
          val _tmpPicture: Picture?
          if (_stmt.isNull(12) && _stmt.isNull(13) && _stmt.isNull(14) && _stmt.isNull(15) &&
              _stmt.isNull(16)) {
            _tmpPicture = null
          } else {
            val _tmpAlt: String?
            if (_stmt.isNull(12)) {
              _tmpAlt = null
            } else {
              _tmpAlt = _stmt.getText(12)
            }
            val _tmpResponsiveImageLinksData: ResponsiveImageLinksData?
            if (_stmt.isNull(13) && _stmt.isNull(14) && _stmt.isNull(15) && _stmt.isNull(16)) {
              _tmpResponsiveImageLinksData = null
            } else {
              val _tmpLandscapeRatio16x9: Ratio?
              if (!_stmt.isNull(13)) {
                val _tmpR768: String?
                if (_stmt.isNull(13)) {
                  _tmpR768 = null
                } else {
                  _tmpR768 = _stmt.getText(13)
                }
                _tmpLandscapeRatio16x9 = Ratio(_tmpR768)
              } else {
                _tmpLandscapeRatio16x9 = null
              }
              val _tmpLandscapeRatio21x9: Ratio?
              if (!_stmt.isNull(14)) {
                val _tmpR768_1: String?
                if (_stmt.isNull(14)) {
                  _tmpR768_1 = null
                } else {
                  _tmpR768_1 = _stmt.getText(14)
                }
                _tmpLandscapeRatio21x9 = Ratio(_tmpR768_1)
              } else {
                _tmpLandscapeRatio21x9 = null
              }
              val _tmpLandscapeRatio4x3: Ratio?
              if (!_stmt.isNull(15)) {
                val _tmpR768_2: String?
                if (_stmt.isNull(15)) {
                  _tmpR768_2 = null
                } else {
                  _tmpR768_2 = _stmt.getText(15)
                }
                _tmpLandscapeRatio4x3 = Ratio(_tmpR768_2)
              } else {
                _tmpLandscapeRatio4x3 = null
              }
              val _tmpPortraitRatio1x1: Ratio?
              if (!_stmt.isNull(16)) {
                val _tmpR768_3: String?
                if (_stmt.isNull(16)) {
                  _tmpR768_3 = null
                } else {
                  _tmpR768_3 = _stmt.getText(16)
                }
                _tmpPortraitRatio1x1 = Ratio(_tmpR768_3)
              } else {
                _tmpPortraitRatio1x1 = null
              }
              _tmpResponsiveImageLinksData =
                  ResponsiveImageLinksData(_tmpLandscapeRatio16x9,_tmpLandscapeRatio21x9,_tmpLandscapeRatio4x3,_tmpPortraitRatio1x1)
            }
            _tmpPicture = Picture(_tmpAlt,_tmpResponsiveImageLinksData)
          }
          _tmpDeparture =
              TravelEndPointPreviewItem(_tmpLocationCode,_tmpDateTime,_tmpCityCode,_tmpCityName,_tmpCountryCode,_tmpName,_tmpTerminal,_tmpType,_tmpPicture)
          // The arrival endpoint reads positions 17 to 29, which is the departure layout shifted
          // by 13. For example, arrival terminal is read at 10 + 13 = 23.
          val _tmpArrival: TravelEndPointPreviewItem
          val _tmpLocationCode_1: String
          _tmpLocationCode_1 = _stmt.getText(17)
          val _tmpDateTime_1: OffsetDateTime
          val _tmp_2: String
          _tmp_2 = _stmt.getText(18)
          _tmpDateTime_1 = simpleConverters.stringToOffsetDateTime(_tmp_2)
          val _tmpCityCode_1: String
          _tmpCityCode_1 = _stmt.getText(19)
          val _tmpCityName_1: String?
          if (_stmt.isNull(20)) {
            _tmpCityName_1 = null
          } else {
            _tmpCityName_1 = _stmt.getText(20)
          }
          val _tmpCountryCode_1: String
          _tmpCountryCode_1 = _stmt.getText(21)
          val _tmpName_1: String?
          if (_stmt.isNull(22)) {
            _tmpName_1 = null
          } else {
            _tmpName_1 = _stmt.getText(22)
          }
          val _tmpTerminal_1: String?
          if (_stmt.isNull(23)) {
            _tmpTerminal_1 = null
          } else {
            _tmpTerminal_1 = _stmt.getText(23)
          }
          val _tmpType_1: String
          _tmpType_1 = _stmt.getText(24)
          val _tmpPicture_1: Picture?
          if (_stmt.isNull(25) && _stmt.isNull(26) && _stmt.isNull(27) && _stmt.isNull(28) &&
              _stmt.isNull(29)) {
            _tmpPicture_1 = null
          } else {
            val _tmpAlt_1: String?
            if (_stmt.isNull(25)) {
              _tmpAlt_1 = null
            } else {
              _tmpAlt_1 = _stmt.getText(25)
            }
            val _tmpResponsiveImageLinksData_1: ResponsiveImageLinksData?
            if (_stmt.isNull(26) && _stmt.isNull(27) && _stmt.isNull(28) && _stmt.isNull(29)) {
              _tmpResponsiveImageLinksData_1 = null
            } else {
              val _tmpLandscapeRatio16x9_1: Ratio?
              if (!_stmt.isNull(26)) {
                val _tmpR768_4: String?
                if (_stmt.isNull(26)) {
                  _tmpR768_4 = null
                } else {
                  _tmpR768_4 = _stmt.getText(26)
                }
                _tmpLandscapeRatio16x9_1 = Ratio(_tmpR768_4)
              } else {
                _tmpLandscapeRatio16x9_1 = null
              }
              val _tmpLandscapeRatio21x9_1: Ratio?
              if (!_stmt.isNull(27)) {
                val _tmpR768_5: String?
                if (_stmt.isNull(27)) {
                  _tmpR768_5 = null
                } else {
                  _tmpR768_5 = _stmt.getText(27)
                }
                _tmpLandscapeRatio21x9_1 = Ratio(_tmpR768_5)
              } else {
                _tmpLandscapeRatio21x9_1 = null
              }
              val _tmpLandscapeRatio4x3_1: Ratio?
              if (!_stmt.isNull(28)) {
                val _tmpR768_6: String?
                if (_stmt.isNull(28)) {
                  _tmpR768_6 = null
                } else {
                  _tmpR768_6 = _stmt.getText(28)
                }
                _tmpLandscapeRatio4x3_1 = Ratio(_tmpR768_6)
              } else {
                _tmpLandscapeRatio4x3_1 = null
              }
              val _tmpPortraitRatio1x1_1: Ratio?
              if (!_stmt.isNull(29)) {
                val _tmpR768_7: String?
                if (_stmt.isNull(29)) {
                  _tmpR768_7 = null
                } else {
                  _tmpR768_7 = _stmt.getText(29)
                }
                _tmpPortraitRatio1x1_1 = Ratio(_tmpR768_7)
              } else {
                _tmpPortraitRatio1x1_1 = null
              }
              _tmpResponsiveImageLinksData_1 =
                  ResponsiveImageLinksData(_tmpLandscapeRatio16x9_1,_tmpLandscapeRatio21x9_1,_tmpLandscapeRatio4x3_1,_tmpPortraitRatio1x1_1)
            }
            _tmpPicture_1 = Picture(_tmpAlt_1,_tmpResponsiveImageLinksData_1)
          }
          _tmpArrival =
              TravelEndPointPreviewItem(_tmpLocationCode_1,_tmpDateTime_1,_tmpCityCode_1,_tmpCityName_1,_tmpCountryCode_1,_tmpName_1,_tmpTerminal_1,_tmpType_1,_tmpPicture_1)
          // The constructor order is id, parent id, index, departure, arrival, stopovers. This
          // differs from the column order, where stopovers sits at position 3.
          _item_1 =
              OrderPreviewBoundItemEntity(_tmpId,_tmpOrderPreviewId,_tmpIndex,_tmpDeparture,_tmpArrival,_tmpStopovers)
          // Rows are appended to the list held in the map in the order SQLite returns them; the
          // query sorts by neither `_index` nor `_rowId`.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closes the statement once all rows are read, including when a read or conversion throws.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns no classes, since SimpleConverters is constructed directly in this class rather than
     * supplied by the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
