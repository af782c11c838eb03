/*
 * Stores and reads order previews in SQLite through Room: a flat `order_preview` table and an
 * `order_preview_bound` table whose rows point back to a preview through `_orderPreviewId`. Writes
 * go through two insert adapters that flatten each entity into positional parameters, turning
 * string lists into JSON and a bound's two endpoints into two column groups. Reads reverse that
 * mapping. `getOrderPreviews` scans the preview rows twice: the first pass collects ids, the
 * private relationship fetch loads all matching bounds in one IN query, and the second pass pairs
 * each preview with its list. One `SimpleConverters` instance is shared by every write and read
 * path.
 */
package com.obdario.data.order_preview.local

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
import com.obdario.data.order_preview.local.entity.OrderPreviewBoundItemEntity
import com.obdario.data.order_preview.local.entity.OrderPreviewItemEntity
import com.obdario.data.order_preview.local.entity.OrderPreviewItemWithBounds
import com.obdario.data.order_preview.local.entity.TravelEndPointPreviewItem
import com.obdario.data.order_preview.remote.model.Picture
import com.obdario.data.order_preview.remote.model.Ratio
import com.obdario.data.order_preview.remote.model.ResponsiveImageLinksData

import java.time.OffsetDateTime

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements `OrderPreviewDao` on top of the given `RoomDatabase`, which supplies the connections
 * and transactions for every method. Each write method runs on a writable connection inside a
 * transaction. The Flow query re-runs whenever either of the two tables changes.
 */
@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")
public class OrderPreviewDao_Impl(
    private val __db: RoomDatabase,
) : OrderPreviewDao {
    /**
     * Single converter instance used both to encode lists and date-times on insert and to decode
     * them on read, so both directions always use the same text formats.
     */
    private val __simpleConverters: SimpleConverters = SimpleConverters()

    /**
     * Writes whole `OrderPreviewItemEntity` rows. It is built once in `init` and reused by
     * `insertAll`.
     */
    private val __insertAdapterOfOrderPreviewItemEntity: EntityInsertAdapter<OrderPreviewItemEntity>

    /**
     * Writes whole `OrderPreviewBoundItemEntity` rows, including both flattened endpoints. It is
     * built once in `init` and reused by `insertAllOrderPreviewBounds`.
     */
    private val __insertAdapterOfOrderPreviewBoundItemEntity: EntityInsertAdapter<OrderPreviewBoundItemEntity>

    /**
     * Property initializers and `init` run in textual order, so `__simpleConverters` already
     * exists here. The adapters only call it when `bind` runs during an insert, not while being
     * built.
     */
    init {
        this.__insertAdapterOfOrderPreviewItemEntity = object : EntityInsertAdapter<OrderPreviewItemEntity>() {
            // With OR REPLACE, SQLite deletes any existing row that clashes with the new one on a
            // uniqueness constraint and then inserts the new row, so re-inserting a preview
            // overwrites it instead of failing.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `order_preview` (`id`,`_index`,`lastName`,`hash`,`numberOfTravelers`,`departureTimes`,`flightNumberCodes`) VALUES (?,?,?,?,?,?,?)"

            // Bind positions are 1-based and must follow the column list in `createQuery` exactly.
            // Adding or reordering a column means changing both places.
            protected override fun bind(statement: SQLiteStatement, entity: OrderPreviewItemEntity) {
                statement.bindText(1, entity.id)
                // The Kotlin `index` maps to the `_index` column and is widened to a long. Reads
                // narrow it back with `toInt()`, which is lossless for any value that started as
                // an Int.
                statement.bindLong(2, entity.index.toLong())
                statement.bindText(3, entity.lastName)
                // `hash` and `numberOfTravelers` are nullable and are stored as SQL NULL when
                // absent. The read paths check `isNull` before reading them.
                val _tmpHash: String? = entity.hash
                if (_tmpHash == null) {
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
                // A null list is stored as SQL NULL and never passed to the converter, so it reads
                // back as null. An empty list goes through `stringListToJson` and reads back
                // through `jsonToStringList`.
                val _tmpDepartureTimes: List<String>? = entity.departureTimes
                val _tmp: String?
                if (_tmpDepartureTimes == null) {
                    _tmp = null
                } else {
                    _tmp = __simpleConverters.stringListToJson(_tmpDepartureTimes)
                }
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp)
                }
                // The flight number codes follow the same null-or-JSON rule as the departure times
                // and go into column 7.
                val _tmpFlightNumberCodes: List<String>? = entity.flightNumberCodes
                val _tmp_1: String?
                if (_tmpFlightNumberCodes == null) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = __simpleConverters.stringListToJson(_tmpFlightNumberCodes)
                }
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_1)
                }
            }
        }
        // Each bound row has 30 parameters: row id, owner id, index and stopovers, then 13 columns
        // for the departure endpoint and 13 for the arrival endpoint.
        this.__insertAdapterOfOrderPreviewBoundItemEntity = object : EntityInsertAdapter<OrderPreviewBoundItemEntity>() {
            // `nullif(?, 0)` turns a bound id of 0 into NULL. If `_rowId` is the table's integer
            // primary key, SQLite then picks a fresh row id, so 0 means "not stored yet" and any
            // other value replaces that exact row.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `order_preview_bound` (`_rowId`,`_orderPreviewId`,`_index`,`stopovers`,`departure_locationCode`,`departure_dateTime`,`departure_cityCode`,`departure_cityName`,`departure_countryCode`,`departure_name`,`departure_terminal`,`departure_type`,`departure_picture_alt`,`departure_picture_responsiveImageLinksData_landscapeRatio16x9_r768`,`departure_picture_responsiveImageLinksData_landscapeRatio21x9_r768`,`departure_picture_responsiveImageLinksData_landscapeRatio4x3_r768`,`departure_picture_responsiveImageLinksData_portraitRatio1x1_r768`,`arrival_locationCode`,`arrival_dateTime`,`arrival_cityCode`,`arrival_cityName`,`arrival_countryCode`,`arrival_name`,`arrival_terminal`,`arrival_type`,`arrival_picture_alt`,`arrival_picture_responsiveImageLinksData_landscapeRatio16x9_r768`,`arrival_picture_responsiveImageLinksData_landscapeRatio21x9_r768`,`arrival_picture_responsiveImageLinksData_landscapeRatio4x3_r768`,`arrival_picture_responsiveImageLinksData_portraitRatio1x1_r768`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: OrderPreviewBoundItemEntity) {
                // `entity.id` of 0 ends up as NULL through the `nullif` in the query; any other
                // value is written as given.
                statement.bindLong(1, entity.id)
                // `_orderPreviewId` is the link the relationship fetch matches on. A bound whose
                // value matches no preview id is never returned by `getOrderPreviews`.
                statement.bindText(2, entity.orderPreviewId)
                statement.bindLong(3, entity.index.toLong())
                // Stopovers use the same null-or-JSON encoding as the preview lists and go into
                // column 4.
                val _tmpStopovers: List<String>? = entity.stopovers
                val _tmp: String?
                if (_tmpStopovers == null) {
                    _tmp = null
                } else {
                    _tmp = __simpleConverters.stringListToJson(_tmpStopovers)
                }
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp)
                }
                // The departure endpoint fills parameters 5 to 17. Its date-time is text produced
                // by `offsetDateTimeToString`, and reads decode it with `stringToOffsetDateTime`.
                val _tmpDeparture: TravelEndPointPreviewItem = entity.departure
                statement.bindText(5, _tmpDeparture.locationCode)
                // `dateTime` is non-null here, so it is always converted and bound as text. The
                // read side calls `getText` on this column without a null check.
                statement.bindText(6, __simpleConverters.offsetDateTimeToString(_tmpDeparture.dateTime))
                statement.bindText(7, _tmpDeparture.cityCode)
                val _tmpCityName: String? = _tmpDeparture.cityName
                if (_tmpCityName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpCityName)
                }
                statement.bindText(9, _tmpDeparture.countryCode)
                val _tmpName: String? = _tmpDeparture.name
                if (_tmpName == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpName)
                }
                val _tmpTerminal: String? = _tmpDeparture.terminal
                if (_tmpTerminal == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpTerminal)
                }
                statement.bindText(12, _tmpDeparture.type)
                // The optional picture becomes five columns (alt plus four image links). A missing
                // picture writes NULL into all five, and the read side treats all five being NULL
                // as "no picture".
                val _tmpPicture: Picture? = _tmpDeparture.picture
                if (_tmpPicture != null) {
                    val _tmpAlt: String? = _tmpPicture.alt
                    if (_tmpAlt == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpAlt)
                    }
                    // A present picture with no responsive image data writes NULL into columns 14
                    // to 17, which reads back as a `Picture` whose `responsiveImageLinksData` is
                    // null, as long as `alt` is set.
                    val _tmpResponsiveImageLinksData: ResponsiveImageLinksData? = _tmpPicture.responsiveImageLinksData
                    if (_tmpResponsiveImageLinksData != null) {
                        // A missing `Ratio` and a `Ratio` whose `r768` is null both store NULL. On
                        // read, a NULL column gives a null `Ratio`, so `Ratio(null)` comes back as
                        // null.
                        val _tmpLandscapeRatio16x9: Ratio? = _tmpResponsiveImageLinksData.landscapeRatio16x9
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
                        // The responsive image data is absent, so all four link columns are
                        // cleared explicitly. Every parameter must be bound before the statement
                        // runs.
                        statement.bindNull(14)
                        statement.bindNull(15)
                        statement.bindNull(16)
                        statement.bindNull(17)
                    }
                } else {
                    // No picture at all: alt and the four link columns are all NULL. For example,
                    // `Picture(null, null)` also writes five NULLs and is read back as a null
                    // picture.
                    statement.bindNull(13)
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                }
                // The arrival endpoint repeats the departure layout 13 positions later. For
                // example, `departure_type` is parameter 12 and `arrival_type` is parameter 25.
                val _tmpArrival: TravelEndPointPreviewItem = entity.arrival
                statement.bindText(18, _tmpArrival.locationCode)
                statement.bindText(19, __simpleConverters.offsetDateTimeToString(_tmpArrival.dateTime))
                statement.bindText(20, _tmpArrival.cityCode)
                val _tmpCityName_1: String? = _tmpArrival.cityName
                if (_tmpCityName_1 == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmpCityName_1)
                }
                statement.bindText(22, _tmpArrival.countryCode)
                val _tmpName_1: String? = _tmpArrival.name
                if (_tmpName_1 == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmpName_1)
                }
                val _tmpTerminal_1: String? = _tmpArrival.terminal
                if (_tmpTerminal_1 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpTerminal_1)
                }
                statement.bindText(25, _tmpArrival.type)
                // The arrival picture uses parameters 26 to 30 with the same null rules as the
                // departure picture: a missing picture, missing link data or missing ratio all
                // become NULL.
                val _tmpPicture_1: Picture? = _tmpArrival.picture
                if (_tmpPicture_1 != null) {
                    val _tmpAlt_1: String? = _tmpPicture_1.alt
                    if (_tmpAlt_1 == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindText(26, _tmpAlt_1)
                    }
                    val _tmpResponsiveImageLinksData_1: ResponsiveImageLinksData? = _tmpPicture_1.responsiveImageLinksData
                    // When the arrival has image data, each of its four ratios is checked
                    // separately, so one missing ratio nulls only its own column.
                    if (_tmpResponsiveImageLinksData_1 != null) {
                        val _tmpLandscapeRatio16x9_1: Ratio? = _tmpResponsiveImageLinksData_1.landscapeRatio16x9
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
                        val _tmpLandscapeRatio21x9_1: Ratio? = _tmpResponsiveImageLinksData_1.landscapeRatio21x9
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
                        val _tmpLandscapeRatio4x3_1: Ratio? = _tmpResponsiveImageLinksData_1.landscapeRatio4x3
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
                        val _tmpPortraitRatio1x1_1: Ratio? = _tmpResponsiveImageLinksData_1.portraitRatio1x1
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
                        // The arrival picture has no responsive data, so link columns 27 to 30 are
                        // set to NULL while `alt` keeps column 26.
                        statement.bindNull(27)
                        statement.bindNull(28)
                        statement.bindNull(29)
                        statement.bindNull(30)
                    }
                } else {
                    // No arrival picture: columns 26 to 30 are all NULL, the pattern the read side
                    // turns back into a null `Picture`.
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
     * Inserts every preview in one transaction (writable, `inTransaction = true`), so if one row
     * fails the whole batch rolls back. An empty list writes nothing.
     */
    public override suspend fun insertAll(list: List<OrderPreviewItemEntity>) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfOrderPreviewItemEntity.insert(_connection, list)
        }
    }

    /**
     * Inserts bounds the same way, all in one transaction. It does not check that each
     * `orderPreviewId` exists in `order_preview`.
     */
    public override suspend fun insertAllOrderPreviewBounds(list: List<OrderPreviewBoundItemEntity>) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfOrderPreviewBoundItemEntity.insert(_connection, list)
        }
    }

    /**
     * Runs the interface's default `updateAll` body inside one suspending transaction, so all the
     * steps it performs on previews and bounds commit together or not at all.
     */
    override suspend fun updateAll(
        list: List<OrderPreviewItemEntity>,
        bounds: List<OrderPreviewBoundItemEntity>,
    ) {
        performInTransactionSuspending(__db) { super.updateAll(list, bounds) }
    }

    /**
     * Emits the full list of previews, each with its bounds, and emits again whenever either table
     * changes. There is no ORDER BY, so neither the previews nor each bound list is sorted by
     * `_index`.
     */
    public override fun getOrderPreviews(): Flow<List<OrderPreviewItemWithBounds>> {
        val _sql: String = "select * from order_preview"
        // The `true` argument runs each query in a transaction, so the preview scan and the bound
        // fetch see the same snapshot. Listing both table names makes a change to bounds alone
        // also trigger a new emission.
        return createFlow(__db, true, arrayOf("order_preview_bound", "order_preview")) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The statement is closed in `finally`, even when a column lookup or a converter
            // throws.
            try {
                // `select *` gives no fixed column order, so positions are looked up by name.
                // `getColumnIndexOrThrow` fails right away if the table lacks an expected column.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "_index")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
                val _columnIndexOfNumberOfTravelers: Int = getColumnIndexOrThrow(_stmt, "numberOfTravelers")
                val _columnIndexOfDepartureTimes: Int = getColumnIndexOrThrow(_stmt, "departureTimes")
                val _columnIndexOfFlightNumberCodes: Int = getColumnIndexOrThrow(_stmt, "flightNumberCodes")
                // Maps each preview id to the list its bounds will be added to. The same list
                // objects are later placed in the results, so filling the map fills the results.
                val _collectionBounds: ArrayMap<String, MutableList<OrderPreviewBoundItemEntity>> = ArrayMap<String, MutableList<OrderPreviewBoundItemEntity>>()
                // First pass: only the ids are read, so that every preview's bounds can be loaded
                // with one query instead of one query per preview.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                    // If two rows had the same id, they would share one list, and every bound for
                    // that id would appear under both rows.
                    if (!_collectionBounds.containsKey(_tmpKey)) {
                        _collectionBounds.put(_tmpKey, ArrayList<OrderPreviewBoundItemEntity>())
                    }
                }
                // Rewinds the statement so the second pass walks the same rows again from the
                // start.
                _stmt.reset()
                // Fills the lists in `_collectionBounds` from `order_preview_bound`. Ids with no
                // bounds keep an empty list, never null.
                __fetchRelationshiporderPreviewBoundAscomObdarioDataOrderPreviewLocalEntityOrderPreviewBoundItemEntity(
                    _connection,
                    _collectionBounds,
                )
                // Second pass: each row is rebuilt into an entity, and its list from the map is
                // attached.
                val _result: MutableList<OrderPreviewItemWithBounds> = ArrayList<OrderPreviewItemWithBounds>()
                while (_stmt.step()) {
                    val _item: OrderPreviewItemWithBounds
                    val _tmpOrderPreviewItemEntity: OrderPreviewItemEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpIndex: Int
                    // `_index` was stored from an Int, so `toInt()` gets back the original value.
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
                    // The JSON text is read first and decoded only if it is not NULL, which keeps
                    // a stored null list as null instead of passing NULL to the converter.
                    val _tmpDepartureTimes: String?
                    if (_stmt.isNull(_columnIndexOfDepartureTimes)) {
                        _tmpDepartureTimes = null
                    } else {
                        _tmpDepartureTimes = _stmt.getText(_columnIndexOfDepartureTimes)
                    }
                    val _tmpDepartureTimes_1: List<String>?
                    if (_tmpDepartureTimes == null) {
                        _tmpDepartureTimes_1 = null
                    } else {
                        _tmpDepartureTimes_1 = __simpleConverters.jsonToStringList(_tmpDepartureTimes)
                    }
                    val _tmpFlightNumberCodes: String?
                    if (_stmt.isNull(_columnIndexOfFlightNumberCodes)) {
                        _tmpFlightNumberCodes = null
                    } else {
                        _tmpFlightNumberCodes = _stmt.getText(_columnIndexOfFlightNumberCodes)
                    }
                    val _tmpFlightNumberCodes_1: List<String>?
                    if (_tmpFlightNumberCodes == null) {
                        _tmpFlightNumberCodes_1 = null
                    } else {
                        _tmpFlightNumberCodes_1 = __simpleConverters.jsonToStringList(_tmpFlightNumberCodes)
                    }
                    // The constructor arguments follow the entity's declared order, which the
                    // insert adapter also uses for columns 1 to 7.
                    _tmpOrderPreviewItemEntity =
                        com.obdario.data.order_preview.local.entity.OrderPreviewItemEntity(
                            _tmpId, _tmpIndex, _tmpLastName, _tmpHash, _tmpNumberOfTravelers,
                            _tmpDepartureTimes_1, _tmpFlightNumberCodes_1,
                        )
                    val _tmpBoundsCollection: MutableList<OrderPreviewBoundItemEntity>
                    val _tmpKey_1: String
                    // The id is read again rather than reused from the first pass, because the
                    // cursor is now on a different step.
                    _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                    // `getValue` throws if the key is absent. It always finds it here, because the
                    // first pass added every id this pass can see.
                    _tmpBoundsCollection = _collectionBounds.getValue(_tmpKey_1)
                    _item =
                        com.obdario.data.order_preview.local.entity.OrderPreviewItemWithBounds(
                            _tmpOrderPreviewItemEntity,
                            _tmpBoundsCollection,
                        )
                    _result.add(_item)
                }
                // An empty table gives an empty list, which the flow still emits.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the preview with the given id without its bounds, or null when no row matches.
     */
    public override suspend fun getOrderPreviewItemById(id: String): OrderPreviewItemEntity? {
        val _sql: String = "select * from order_preview where id = ?"
        // Runs on a read-only connection without an explicit transaction, because it is a single
        // SELECT.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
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
                    val _tmpDepartureTimes: String?
                    if (_stmt.isNull(_columnIndexOfDepartureTimes)) {
                        _tmpDepartureTimes = null
                    } else {
                        _tmpDepartureTimes = _stmt.getText(_columnIndexOfDepartureTimes)
                    }
                    val _tmpDepartureTimes_1: List<String>?
                    if (_tmpDepartureTimes == null) {
                        _tmpDepartureTimes_1 = null
                    } else {
                        _tmpDepartureTimes_1 = __simpleConverters.jsonToStringList(_tmpDepartureTimes)
                    }
                    val _tmpFlightNumberCodes: String?
                    if (_stmt.isNull(_columnIndexOfFlightNumberCodes)) {
                        _tmpFlightNumberCodes = null
                    } else {
                        _tmpFlightNumberCodes = _stmt.getText(_columnIndexOfFlightNumberCodes)
                    }
                    val _tmpFlightNumberCodes_1: List<String>?
                    if (_tmpFlightNumberCodes == null) {
                        _tmpFlightNumberCodes_1 = null
                    } else {
                        _tmpFlightNumberCodes_1 = __simpleConverters.jsonToStringList(_tmpFlightNumberCodes)
                    }
                    // Rebuilt with the same column-to-field mapping as the second pass in
                    // `getOrderPreviews`, including JSON decoding of both lists.
                    _result =
                        com.obdario.data.order_preview.local.entity.OrderPreviewItemEntity(
                            _tmpId, _tmpIndex, _tmpLastName, _tmpHash, _tmpNumberOfTravelers,
                            _tmpDepartureTimes_1, _tmpFlightNumberCodes_1,
                        )
                } else {
                    // No row for this id gives null rather than an exception.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every row from `order_preview`. This method itself touches no other table.
     */
    public override suspend fun deleteOrderPreviews() {
        val _sql: String = "delete from order_preview"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // One `step` runs the DELETE. It returns no rows, so its result is ignored.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every preview whose id is not in `orderIds`, keeping only the listed ones. Ids in
     * the list that do not exist have no effect.
     */
    public override suspend fun deleteOrderPreviewsNotInList(orderIds: List<String>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("delete from order_preview where order_preview.id not in (")
        val _inputSize: Int = orderIds.size
        // Adds one comma-separated `?` per id. For example, three ids give `... not in (?,?,?)`.
        // An empty list gives `not in ()`, which SQLite treats as true for every row, so all
        // previews are deleted.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Every id becomes its own bound parameter in this single statement, and it runs in a
        // write transaction.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Parameters are bound in list order starting at 1, matching the placeholders
                // one-to-one. A duplicate id only repeats a value inside the IN list.
                for (_item: String in orderIds) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the one preview row whose id equals `orderId`. An unknown id deletes nothing and
     * raises no error.
     */
    public override suspend fun deleteByOrderId(orderId: String) {
        val _sql: String = "delete from order_preview where order_preview.id = ?"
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

    /**
     * Loads bounds for every key of `_map` and adds each bound to the list stored under its
     * `_orderPreviewId`. It returns nothing and changes the lists in place.
     */
    private fun __fetchRelationshiporderPreviewBoundAscomObdarioDataOrderPreviewLocalEntityOrderPreviewBoundItemEntity(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<OrderPreviewBoundItemEntity>>,
    ) {
        // No keys means no query, which also avoids building an empty `IN ()`.
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched recursively in smaller batches.
        if (_map.size > 999) {
            // 999 is SQLite's long-standing default limit on bound parameters per statement. For
            // example, 1200 preview ids exceed it, so the keys are split into smaller maps and
            // this method handles each one. The early return stops the full-size query below from
            // running.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshiporderPreviewBoundAscomObdarioDataOrderPreviewLocalEntityOrderPreviewBoundItemEntity(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The explicit column list fixes the result positions. They must stay in step with the
        // hard-coded indices 0 to 29 below, which are each 1 lower than the insert parameter
        // numbers.
        _stringBuilder.append("SELECT `_rowId`,`_orderPreviewId`,`_index`,`stopovers`,`departure_locationCode`,`departure_dateTime`,`departure_cityCode`,`departure_cityName`,`departure_countryCode`,`departure_name`,`departure_terminal`,`departure_type`,`departure_picture_alt`,`departure_picture_responsiveImageLinksData_landscapeRatio16x9_r768`,`departure_picture_responsiveImageLinksData_landscapeRatio21x9_r768`,`departure_picture_responsiveImageLinksData_landscapeRatio4x3_r768`,`departure_picture_responsiveImageLinksData_portraitRatio1x1_r768`,`arrival_locationCode`,`arrival_dateTime`,`arrival_cityCode`,`arrival_cityName`,`arrival_countryCode`,`arrival_name`,`arrival_terminal`,`arrival_type`,`arrival_picture_alt`,`arrival_picture_responsiveImageLinksData_landscapeRatio16x9_r768`,`arrival_picture_responsiveImageLinksData_landscapeRatio21x9_r768`,`arrival_picture_responsiveImageLinksData_landscapeRatio4x3_r768`,`arrival_picture_responsiveImageLinksData_portraitRatio1x1_r768` FROM `order_preview_bound` WHERE `_orderPreviewId` IN (")
        val _inputSize: Int = _map.keys.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in the map's own iteration order. Matching results back uses the key read
        // from each row, not its position.
        for (_item: String in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        // `use` closes the statement on every exit, including the early return and any exception
        // from a converter.
        _stmt.use {
            // The column is named in the SELECT, so it is found. The -1 check leaves all lists
            // empty instead of failing if it were missing.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderPreviewId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions work here because the SELECT names its columns. For example,
            // `departure_locationCode` is insert parameter 5 and result column 4.
            val _columnIndexOfRowId: Int = 0
            val _columnIndexOfOrderPreviewId: Int = 1
            val _columnIndexOfIndex: Int = 2
            val _columnIndexOfStopovers: Int = 3
            val _columnIndexOfDepartureLocationCode: Int = 4
            val _columnIndexOfDepartureDateTime: Int = 5
            val _columnIndexOfDepartureCityCode: Int = 6
            val _columnIndexOfDepartureCityName: Int = 7
            val _columnIndexOfDepartureCountryCode: Int = 8
            val _columnIndexOfDepartureName: Int = 9
            val _columnIndexOfDepartureTerminal: Int = 10
            val _columnIndexOfDepartureType: Int = 11
            val _columnIndexOfDeparturePictureAlt: Int = 12
            val _columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio16x9R768: Int = 13
            val _columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio21x9R768: Int = 14
            val _columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio4x3R768: Int = 15
            val _columnIndexOfDeparturePictureResponsiveImageLinksDataPortraitRatio1x1R768: Int = 16
            val _columnIndexOfArrivalLocationCode: Int = 17
            val _columnIndexOfArrivalDateTime: Int = 18
            val _columnIndexOfArrivalCityCode: Int = 19
            val _columnIndexOfArrivalCityName: Int = 20
            val _columnIndexOfArrivalCountryCode: Int = 21
            val _columnIndexOfArrivalName: Int = 22
            val _columnIndexOfArrivalTerminal: Int = 23
            val _columnIndexOfArrivalType: Int = 24
            val _columnIndexOfArrivalPictureAlt: Int = 25
            val _columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio16x9R768: Int = 26
            val _columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio21x9R768: Int = 27
            val _columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio4x3R768: Int = 28
            val _columnIndexOfArrivalPictureResponsiveImageLinksDataPortraitRatio1x1R768: Int = 29
            // Each result row is one bound. Rows come in SQLite's order, since there is no ORDER
            // BY, so each list is not sorted by `_index`.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // Looks up the list for this row's owner. A row whose key has no list is skipped,
                // although the IN clause only returns owners that are keys.
                val _tmpRelation: MutableList<OrderPreviewBoundItemEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: OrderPreviewBoundItemEntity
                    val _tmpRowid: Long
                    // The stored row id is passed through unchanged, so writing this bound again
                    // with the insert adapter targets the same row.
                    _tmpRowid = _stmt.getLong(_columnIndexOfRowId)
                    val _tmpOrderPreviewId: String
                    _tmpOrderPreviewId = _stmt.getText(_columnIndexOfOrderPreviewId)
                    val _tmpIndex: Int
                    _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
                    val _tmpStopovers: String?
                    if (_stmt.isNull(_columnIndexOfStopovers)) {
                        _tmpStopovers = null
                    } else {
                        _tmpStopovers = _stmt.getText(_columnIndexOfStopovers)
                    }
                    // Stopovers decode from JSON only when the column is not NULL, so a stored
                    // null list stays null.
                    val _tmpStopovers_1: List<String>?
                    if (_tmpStopovers == null) {
                        _tmpStopovers_1 = null
                    } else {
                        _tmpStopovers_1 = __simpleConverters.jsonToStringList(_tmpStopovers)
                    }
                    // The departure endpoint is rebuilt from result columns 4 to 16, in the same
                    // order the insert adapter wrote them.
                    val _tmpDeparture: TravelEndPointPreviewItem
                    val _tmpLocationCode: String
                    _tmpLocationCode = _stmt.getText(_columnIndexOfDepartureLocationCode)
                    val _tmpDateTime: OffsetDateTime
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfDepartureDateTime)
                    // The date-time column is read without a null check, relying on the insert
                    // side always writing `offsetDateTimeToString` output for this non-null field.
                    _tmpDateTime = __simpleConverters.stringToOffsetDateTime(_tmp)
                    val _tmpCityCode: String
                    _tmpCityCode = _stmt.getText(_columnIndexOfDepartureCityCode)
                    val _tmpCityName: String?
                    if (_stmt.isNull(_columnIndexOfDepartureCityName)) {
                        _tmpCityName = null
                    } else {
                        _tmpCityName = _stmt.getText(_columnIndexOfDepartureCityName)
                    }
                    val _tmpCountryCode: String
                    _tmpCountryCode = _stmt.getText(_columnIndexOfDepartureCountryCode)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfDepartureName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfDepartureName)
                    }
                    val _tmpTerminal: String?
                    if (_stmt.isNull(_columnIndexOfDepartureTerminal)) {
                        _tmpTerminal = null
                    } else {
                        _tmpTerminal = _stmt.getText(_columnIndexOfDepartureTerminal)
                    }
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfDepartureType)
                    // A `Picture` is created only if at least one of its five columns holds a
                    // value. If all five are NULL, it is null, so a stored `Picture(null, null)`
                    // comes back as null.
                    val _tmpPicture: Picture?
                    if (_stmt.isNull(_columnIndexOfDeparturePictureAlt) &&
                        _stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio16x9R768) &&
                        _stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio21x9R768) &&
                        _stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio4x3R768) &&
                        _stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataPortraitRatio1x1R768)
                    ) {
                        _tmpPicture = null
                    } else {
                        // Once a picture exists, `alt` may still be null on its own, for example a
                        // picture with links but no alt text.
                        val _tmpAlt: String?
                        if (_stmt.isNull(_columnIndexOfDeparturePictureAlt)) {
                            _tmpAlt = null
                        } else {
                            _tmpAlt = _stmt.getText(_columnIndexOfDeparturePictureAlt)
                        }
                        // The responsive data is null only when all four link columns are NULL.
                        // For example, a value in the 4x3 column alone gives data whose other
                        // three ratios are null.
                        val _tmpResponsiveImageLinksData: ResponsiveImageLinksData?
                        if (_stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio16x9R768) &&
                            _stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio21x9R768) &&
                            _stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio4x3R768) &&
                            _stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataPortraitRatio1x1R768)
                        ) {
                            _tmpResponsiveImageLinksData = null
                        } else {
                            val _tmpLandscapeRatio16x9: Ratio?
                            if (!_stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio16x9R768)) {
                                val _tmpR768: String?
                                if (_stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio16x9R768)) {
                                    _tmpR768 = null
                                } else {
                                    _tmpR768 = _stmt.getText(_columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio16x9R768)
                                }
                                _tmpLandscapeRatio16x9 = com.obdario.data.order_preview.remote.model.Ratio(_tmpR768)
                            } else {
                                _tmpLandscapeRatio16x9 = null
                            }
                            val _tmpLandscapeRatio21x9: Ratio?
                            if (!_stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio21x9R768)) {
                                val _tmpR768_1: String?
                                if (_stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio21x9R768)) {
                                    _tmpR768_1 = null
                                } else {
                                    _tmpR768_1 =
                                        _stmt.getText(
                                            _columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio21x9R768,
                                        )
                                }
                                _tmpLandscapeRatio21x9 = com.obdario.data.order_preview.remote.model.Ratio(_tmpR768_1)
                            } else {
                                _tmpLandscapeRatio21x9 = null
                            }
                            val _tmpLandscapeRatio4x3: Ratio?
                            if (!_stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio4x3R768)) {
                                val _tmpR768_2: String?
                                if (_stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio4x3R768)) {
                                    _tmpR768_2 = null
                                } else {
                                    _tmpR768_2 =
                                        _stmt.getText(
                                            _columnIndexOfDeparturePictureResponsiveImageLinksDataLandscapeRatio4x3R768,
                                        )
                                }
                                _tmpLandscapeRatio4x3 = com.obdario.data.order_preview.remote.model.Ratio(_tmpR768_2)
                            } else {
                                _tmpLandscapeRatio4x3 = null
                            }
                            val _tmpPortraitRatio1x1: Ratio?
                            if (!_stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataPortraitRatio1x1R768)) {
                                val _tmpR768_3: String?
                                if (_stmt.isNull(_columnIndexOfDeparturePictureResponsiveImageLinksDataPortraitRatio1x1R768)) {
                                    _tmpR768_3 = null
                                } else {
                                    _tmpR768_3 =
                                        _stmt.getText(
                                            _columnIndexOfDeparturePictureResponsiveImageLinksDataPortraitRatio1x1R768,
                                        )
                                }
                                _tmpPortraitRatio1x1 = com.obdario.data.order_preview.remote.model.Ratio(_tmpR768_3)
                            } else {
                                _tmpPortraitRatio1x1 = null
                            }
                            // The four ratios are passed in the same order the insert adapter read
                            // them from `ResponsiveImageLinksData`.
                            _tmpResponsiveImageLinksData =
                                com.obdario.data.order_preview.remote.model.ResponsiveImageLinksData(
                                    _tmpLandscapeRatio16x9, _tmpLandscapeRatio21x9,
                                    _tmpLandscapeRatio4x3, _tmpPortraitRatio1x1,
                                )
                        }
                        // Combines `alt` and the possibly null link data. This branch is reached
                        // only when at least one of them came from a non-NULL column.
                        _tmpPicture = com.obdario.data.order_preview.remote.model.Picture(_tmpAlt, _tmpResponsiveImageLinksData)
                    }
                    _tmpDeparture =
                        com.obdario.data.order_preview.local.entity.TravelEndPointPreviewItem(
                            _tmpLocationCode, _tmpDateTime, _tmpCityCode, _tmpCityName,
                            _tmpCountryCode, _tmpName, _tmpTerminal, _tmpType, _tmpPicture,
                        )
                    // The arrival endpoint is read from result columns 17 to 29 with the same
                    // rules as the departure, 13 positions later.
                    val _tmpArrival: TravelEndPointPreviewItem
                    val _tmpLocationCode_1: String
                    _tmpLocationCode_1 = _stmt.getText(_columnIndexOfArrivalLocationCode)
                    val _tmpDateTime_1: OffsetDateTime
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfArrivalDateTime)
                    // This is the same date-time decoding as for the departure, applied to the
                    // arrival column at result index 18.
                    _tmpDateTime_1 = __simpleConverters.stringToOffsetDateTime(_tmp_1)
                    val _tmpCityCode_1: String
                    _tmpCityCode_1 = _stmt.getText(_columnIndexOfArrivalCityCode)
                    val _tmpCityName_1: String?
                    if (_stmt.isNull(_columnIndexOfArrivalCityName)) {
                        _tmpCityName_1 = null
                    } else {
                        _tmpCityName_1 = _stmt.getText(_columnIndexOfArrivalCityName)
                    }
                    val _tmpCountryCode_1: String
                    _tmpCountryCode_1 = _stmt.getText(_columnIndexOfArrivalCountryCode)
                    val _tmpName_1: String?
                    if (_stmt.isNull(_columnIndexOfArrivalName)) {
                        _tmpName_1 = null
                    } else {
                        _tmpName_1 = _stmt.getText(_columnIndexOfArrivalName)
                    }
                    val _tmpTerminal_1: String?
                    if (_stmt.isNull(_columnIndexOfArrivalTerminal)) {
                        _tmpTerminal_1 = null
                    } else {
                        _tmpTerminal_1 = _stmt.getText(_columnIndexOfArrivalTerminal)
                    }
                    val _tmpType_1: String
                    _tmpType_1 = _stmt.getText(_columnIndexOfArrivalType)
                    // The arrival picture is null only when columns 25 to 29 are all NULL, the
                    // same rule as the departure picture.
                    val _tmpPicture_1: Picture?
                    if (_stmt.isNull(_columnIndexOfArrivalPictureAlt) &&
                        _stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio16x9R768) &&
                        _stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio21x9R768) &&
                        _stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio4x3R768) &&
                        _stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataPortraitRatio1x1R768)
                    ) {
                        _tmpPicture_1 = null
                    } else {
                        val _tmpAlt_1: String?
                        if (_stmt.isNull(_columnIndexOfArrivalPictureAlt)) {
                            _tmpAlt_1 = null
                        } else {
                            _tmpAlt_1 = _stmt.getText(_columnIndexOfArrivalPictureAlt)
                        }
                        // The arrival link data is null when its four link columns are all NULL,
                        // even if the arrival alt text is present.
                        val _tmpResponsiveImageLinksData_1: ResponsiveImageLinksData?
                        if (_stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio16x9R768) &&
                            _stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio21x9R768) &&
                            _stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio4x3R768) &&
                            _stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataPortraitRatio1x1R768)
                        ) {
                            _tmpResponsiveImageLinksData_1 = null
                        } else {
                            val _tmpLandscapeRatio16x9_1: Ratio?
                            if (!_stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio16x9R768)) {
                                val _tmpR768_4: String?
                                if (_stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio16x9R768)) {
                                    _tmpR768_4 = null
                                } else {
                                    _tmpR768_4 =
                                        _stmt.getText(_columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio16x9R768)
                                }
                                _tmpLandscapeRatio16x9_1 = com.obdario.data.order_preview.remote.model.Ratio(_tmpR768_4)
                            } else {
                                _tmpLandscapeRatio16x9_1 = null
                            }
                            val _tmpLandscapeRatio21x9_1: Ratio?
                            if (!_stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio21x9R768)) {
                                val _tmpR768_5: String?
                                if (_stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio21x9R768)) {
                                    _tmpR768_5 = null
                                } else {
                                    _tmpR768_5 =
                                        _stmt.getText(
                                            _columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio21x9R768,
                                        )
                                }
                                _tmpLandscapeRatio21x9_1 = com.obdario.data.order_preview.remote.model.Ratio(_tmpR768_5)
                            } else {
                                _tmpLandscapeRatio21x9_1 = null
                            }
                            val _tmpLandscapeRatio4x3_1: Ratio?
                            if (!_stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio4x3R768)) {
                                val _tmpR768_6: String?
                                if (_stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio4x3R768)) {
                                    _tmpR768_6 = null
                                } else {
                                    _tmpR768_6 =
                                        _stmt.getText(
                                            _columnIndexOfArrivalPictureResponsiveImageLinksDataLandscapeRatio4x3R768,
                                        )
                                }
                                _tmpLandscapeRatio4x3_1 = com.obdario.data.order_preview.remote.model.Ratio(_tmpR768_6)
                            } else {
                                _tmpLandscapeRatio4x3_1 = null
                            }
                            val _tmpPortraitRatio1x1_1: Ratio?
                            if (!_stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataPortraitRatio1x1R768)) {
                                val _tmpR768_7: String?
                                if (_stmt.isNull(_columnIndexOfArrivalPictureResponsiveImageLinksDataPortraitRatio1x1R768)) {
                                    _tmpR768_7 = null
                                } else {
                                    _tmpR768_7 =
                                        _stmt.getText(
                                            _columnIndexOfArrivalPictureResponsiveImageLinksDataPortraitRatio1x1R768,
                                        )
                                }
                                _tmpPortraitRatio1x1_1 = com.obdario.data.order_preview.remote.model.Ratio(_tmpR768_7)
                            } else {
                                _tmpPortraitRatio1x1_1 = null
                            }
                            _tmpResponsiveImageLinksData_1 =
                                com.obdario.data.order_preview.remote.model.ResponsiveImageLinksData(
                                    _tmpLandscapeRatio16x9_1, _tmpLandscapeRatio21x9_1,
                                    _tmpLandscapeRatio4x3_1, _tmpPortraitRatio1x1_1,
                                )
                        }
                        _tmpPicture_1 = com.obdario.data.order_preview.remote.model.Picture(_tmpAlt_1, _tmpResponsiveImageLinksData_1)
                    }
                    // The constructor arguments follow the same field order used for the
                    // departure, ending with the picture.
                    _tmpArrival =
                        com.obdario.data.order_preview.local.entity.TravelEndPointPreviewItem(
                            _tmpLocationCode_1, _tmpDateTime_1, _tmpCityCode_1, _tmpCityName_1,
                            _tmpCountryCode_1, _tmpName_1, _tmpTerminal_1, _tmpType_1,
                            _tmpPicture_1,
                        )
                    // The constructor order (id, owner, index, departure, arrival, stopovers)
                    // differs from the column order, where stopovers comes before the endpoints.
                    // The arguments are matched by name, not by position in the row.
                    _item_1 =
                        com.obdario.data.order_preview.local.entity.OrderPreviewBoundItemEntity(
                            _tmpRowid, _tmpOrderPreviewId, _tmpIndex,
                            _tmpDeparture, _tmpArrival, _tmpStopovers_1,
                        )
                    // Adds to the list object shared with the caller's map, which is how the
                    // bounds reach the results built in `getOrderPreviews`.
                    _tmpRelation.add(_item_1)
                }
            }
        }
    }

    public companion object {
        /**
         * Returns no converter classes for the database to supply, because this class builds its
         * own `SimpleConverters` instance.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
