/*
 * Implements MobileOffersDao against a RoomDatabase with SQL run over SQLite statements. Writes go
 * through two adapters built once in the init block. Each adapter binds the seven entity fields to
 * positional parameters, and one shared MobileOffersConverts turns the list and object fields into
 * text. getByOrderId reverses this path: it finds columns by name, reads text or NULL, and passes
 * each value to the matching string-to-object converter before it builds the entity. Every write
 * runs through performSuspending on a writable connection inside a transaction. The read is
 * wrapped in a Flow that runs again when mobile_offer changes.
 */
package com.obdario.data.offers.repo

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.offers.converters.MobileOffersConverts
import com.obdario.data.offers.model.AncillaryOffersDisplayItem
import com.obdario.data.offers.model.ExtraSections
import com.obdario.data.offers.model.MobileGetOffersCategory
import com.obdario.data.offers.model.MobileOffersEntity
import com.obdario.data.offers.model.OneUpgradeOffer
import com.obdario.data.offers.model.PaxLevelQuota
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "ktlint:standard:no-consecutive-comments", "ktlint:standard:property-naming")
public class MobileOffersDao_Impl(
    __db: RoomDatabase,
) : MobileOffersDao {
    private val __db: RoomDatabase

    /**
     * Builds and binds the INSERT OR REPLACE statement used by insert. When a row with the same
     * primary key exists, SQLite deletes that row and inserts the new one, so insert acts as an
     * upsert.
     */
    private val __insertAdapterOfMobileOffersEntity: EntityInsertAdapter<MobileOffersEntity>

    /**
     * One converter instance serves both adapters and the read path. It is declared above the init
     * block, so it is already set when the adapters are created.
     */
    private val __mobileOffersConverts: MobileOffersConverts = MobileOffersConverts()

    /**
     * Builds and binds the UPDATE used by updateMobileOffers. OR ABORT makes a constraint conflict
     * fail the statement with an exception instead of replacing rows.
     */
    private val __updateAdapterOfMobileOffersEntity: EntityDeleteOrUpdateAdapter<MobileOffersEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfMobileOffersEntity = object : EntityInsertAdapter<MobileOffersEntity>() {
            // The column order here fixes the parameter numbers bound below: 1 is _orderId, 2 is
            // lastUpdate, and 3 to 7 are the converted fields. Reordering either side puts values
            // into the wrong columns.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `mobile_offer` (`_orderId`,`lastUpdate`,`categories`,`oneUpgradeOffer`,`paxLevelQuotas`,`ancillaryOffersDisplayItems`,`extraSections`) VALUES (?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: MobileOffersEntity) {
                statement.bindText(1, entity.orderId)
                statement.bindLong(2, entity.lastUpdate)
                // A null from a converter is stored as SQL NULL rather than as text, and
                // getByOrderId reads that NULL back as null before it converts the value.
                val _tmpCategories: CharSequence? =
                    this@MobileOffersDao_Impl.__mobileOffersConverts.ancillaryOfferCategoryListToString(entity.categories)
                if (_tmpCategories == null) {
                    statement.bindNull(3)
                } else {
                    _tmpCategories as String
                    statement.bindText(3, _tmpCategories)
                }
                val _tmpOneUpgradeOffer: CharSequence? =
                    this@MobileOffersDao_Impl.__mobileOffersConverts.oneUpgradeOfferToString(entity.oneUpgradeOffer)
                if (_tmpOneUpgradeOffer == null) {
                    statement.bindNull(4)
                } else {
                    _tmpOneUpgradeOffer as String
                    statement.bindText(4, _tmpOneUpgradeOffer)
                }
                val _tmpPaxLevelQuotas: CharSequence? =
                    this@MobileOffersDao_Impl.__mobileOffersConverts.paxLevelQuotasToString(entity.paxLevelQuotas)
                if (_tmpPaxLevelQuotas == null) {
                    statement.bindNull(5)
                } else {
                    _tmpPaxLevelQuotas as String
                    statement.bindText(5, _tmpPaxLevelQuotas)
                }
                val _tmpAncillaryOffersDisplayItems: CharSequence? =
                    this@MobileOffersDao_Impl.__mobileOffersConverts.ancillaryOffersDisplayItemsToString(entity.ancillaryOffersDisplayItems)
                if (_tmpAncillaryOffersDisplayItems == null) {
                    statement.bindNull(6)
                } else {
                    _tmpAncillaryOffersDisplayItems as String
                    statement.bindText(6, _tmpAncillaryOffersDisplayItems)
                }
                val _tmpExtraSections: CharSequence? =
                    this@MobileOffersDao_Impl.__mobileOffersConverts.extraSectionsToString(entity.extraSections)
                if (_tmpExtraSections == null) {
                    statement.bindNull(7)
                } else {
                    _tmpExtraSections as String
                    statement.bindText(7, _tmpExtraSections)
                }
            }
        }
        this.__updateAdapterOfMobileOffersEntity = object : EntityDeleteOrUpdateAdapter<MobileOffersEntity>() {
            // Parameters 1 to 7 set every column and parameter 8 picks the row, and both come from
            // entity.orderId. For orderId "A1", the statement rewrites the row keyed "A1" and
            // leaves the key unchanged. If no row has that key, nothing changes and no error is
            // raised.
            protected override fun createQuery(): String = "UPDATE OR ABORT `mobile_offer` SET `_orderId` = ?,`lastUpdate` = ?,`categories` = ?,`oneUpgradeOffer` = ?,`paxLevelQuotas` = ?,`ancillaryOffersDisplayItems` = ?,`extraSections` = ? WHERE `_orderId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: MobileOffersEntity) {
                statement.bindText(1, entity.orderId)
                statement.bindLong(2, entity.lastUpdate)
                val _tmpCategories: CharSequence? =
                    this@MobileOffersDao_Impl.__mobileOffersConverts.ancillaryOfferCategoryListToString(entity.categories)
                if (_tmpCategories == null) {
                    statement.bindNull(3)
                } else {
                    _tmpCategories as String
                    statement.bindText(3, _tmpCategories)
                }
                val _tmpOneUpgradeOffer: CharSequence? =
                    this@MobileOffersDao_Impl.__mobileOffersConverts.oneUpgradeOfferToString(entity.oneUpgradeOffer)
                if (_tmpOneUpgradeOffer == null) {
                    statement.bindNull(4)
                } else {
                    _tmpOneUpgradeOffer as String
                    statement.bindText(4, _tmpOneUpgradeOffer)
                }
                val _tmpPaxLevelQuotas: CharSequence? =
                    this@MobileOffersDao_Impl.__mobileOffersConverts.paxLevelQuotasToString(entity.paxLevelQuotas)
                if (_tmpPaxLevelQuotas == null) {
                    statement.bindNull(5)
                } else {
                    _tmpPaxLevelQuotas as String
                    statement.bindText(5, _tmpPaxLevelQuotas)
                }
                val _tmpAncillaryOffersDisplayItems: CharSequence? =
                    this@MobileOffersDao_Impl.__mobileOffersConverts.ancillaryOffersDisplayItemsToString(entity.ancillaryOffersDisplayItems)
                if (_tmpAncillaryOffersDisplayItems == null) {
                    statement.bindNull(6)
                } else {
                    _tmpAncillaryOffersDisplayItems as String
                    statement.bindText(6, _tmpAncillaryOffersDisplayItems)
                }
                val _tmpExtraSections: CharSequence? =
                    this@MobileOffersDao_Impl.__mobileOffersConverts.extraSectionsToString(entity.extraSections)
                if (_tmpExtraSections == null) {
                    statement.bindNull(7)
                } else {
                    _tmpExtraSections as String
                    statement.bindText(7, _tmpExtraSections)
                }
                // Binds the WHERE key. Without this bind, parameter 8 stays unbound, SQLite treats
                // it as NULL, and the statement matches no row.
                statement.bindText(8, entity.orderId)
            }
        }
    }

    public override suspend fun insert(mobileOffersEntity: MobileOffersEntity) {
        // The flags ask for a writable connection inside a transaction. In the block, the adapter
        // binds the entity and steps the statement once.
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfMobileOffersEntity.insert(_connection, mobileOffersEntity)
        }
    }

    public override suspend fun updateMobileOffers(mobileOffersEntity: MobileOffersEntity) {
        // handle returns the number of rows changed, and this method drops that number. Callers
        // therefore cannot tell an update that matched no row from one that did.
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfMobileOffersEntity.handle(_connection, mobileOffersEntity)
        }
    }

    public override fun getByOrderId(orderId: String): Flow<MobileOffersEntity?> {
        val _sql: String = "select * from mobile_offer where _orderId = ?"
        // The block runs outside a transaction and watches only mobile_offer. Any write to that
        // table, even for another order id, runs the block again and emits the newly read value,
        // which may equal the previous one.
        return createFlow(__db, false, arrayOf("mobile_offer")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, orderId)
                // Columns are found by name because select * gives no fixed order. If a column is
                // missing, the lookup throws before any row is read.
                val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "_orderId")
                val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
                val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
                val _columnIndexOfOneUpgradeOffer: Int = getColumnIndexOrThrow(_stmt, "oneUpgradeOffer")
                val _columnIndexOfPaxLevelQuotas: Int = getColumnIndexOrThrow(_stmt, "paxLevelQuotas")
                val _columnIndexOfAncillaryOffersDisplayItems: Int =
                    getColumnIndexOrThrow(_stmt, "ancillaryOffersDisplayItems")
                val _columnIndexOfExtraSections: Int = getColumnIndexOrThrow(_stmt, "extraSections")
                // step is called once, so at most one row is read. When the query returns no rows
                // the result is null, and collectors see null until an entity with this order id
                // is inserted.
                val _result: MobileOffersEntity?
                if (_stmt.step()) {
                    val _tmpOrderId: String
                    // _orderId and lastUpdate are read into non-null locals without a NULL check.
                    _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
                    val _tmpLastUpdate: Long
                    _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate)
                    // Each converted column is read in two steps. NULL stays null and any other
                    // value is read as text, then that string or null goes to the converter, which
                    // decides what a missing value becomes.
                    val _tmpCategories: String?
                    if (_stmt.isNull(_columnIndexOfCategories)) {
                        _tmpCategories = null
                    } else {
                        _tmpCategories = _stmt.getText(_columnIndexOfCategories)
                    }
                    val _tmpCategories_1: List<MobileGetOffersCategory>? =
                        __mobileOffersConverts.stringToAncillaryOfferCategoryList(_tmpCategories)
                    val _tmpOneUpgradeOffer: String?
                    if (_stmt.isNull(_columnIndexOfOneUpgradeOffer)) {
                        _tmpOneUpgradeOffer = null
                    } else {
                        _tmpOneUpgradeOffer = _stmt.getText(_columnIndexOfOneUpgradeOffer)
                    }
                    val _tmpOneUpgradeOffer_1: OneUpgradeOffer? =
                        __mobileOffersConverts.stringToOneUpgradeOffer(_tmpOneUpgradeOffer)
                    val _tmpPaxLevelQuotas: String?
                    if (_stmt.isNull(_columnIndexOfPaxLevelQuotas)) {
                        _tmpPaxLevelQuotas = null
                    } else {
                        _tmpPaxLevelQuotas = _stmt.getText(_columnIndexOfPaxLevelQuotas)
                    }
                    val _tmpPaxLevelQuotas_1: List<PaxLevelQuota>? =
                        __mobileOffersConverts.stringToPaxLevelQuotas(_tmpPaxLevelQuotas)
                    val _tmpAncillaryOffersDisplayItems: String?
                    if (_stmt.isNull(_columnIndexOfAncillaryOffersDisplayItems)) {
                        _tmpAncillaryOffersDisplayItems = null
                    } else {
                        _tmpAncillaryOffersDisplayItems = _stmt.getText(_columnIndexOfAncillaryOffersDisplayItems)
                    }
                    val _tmpAncillaryOffersDisplayItems_1: List<AncillaryOffersDisplayItem>? =
                        __mobileOffersConverts.stringToAncillaryOffersDisplayItems(_tmpAncillaryOffersDisplayItems)
                    val _tmpExtraSections: String?
                    if (_stmt.isNull(_columnIndexOfExtraSections)) {
                        _tmpExtraSections = null
                    } else {
                        _tmpExtraSections = _stmt.getText(_columnIndexOfExtraSections)
                    }
                    val _tmpExtraSections_1: List<ExtraSections>? =
                        __mobileOffersConverts.stringToExtraSections(_tmpExtraSections)
                    // The arguments are positional, so their order must match the parameter order
                    // of the MobileOffersEntity constructor.
                    _result = MobileOffersEntity(
                        _tmpOrderId,
                        _tmpLastUpdate,
                        _tmpCategories_1,
                        _tmpOneUpgradeOffer_1,
                        _tmpPaxLevelQuotas_1,
                        _tmpAncillaryOffersDisplayItems_1,
                        _tmpExtraSections_1,
                    )
                } else {
                    _result = null
                }
                return@createFlow _result
            } finally {
                // The statement is closed in finally, so it is released on every run, including
                // when a column lookup or a converter throws.
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteAll() {
        // With no WHERE clause the delete removes every row, and any active getByOrderId collector
        // then emits null.
        val _sql: String = "delete from mobile_offer"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A single step runs the delete. The statement returns no rows, so the result of
                // step is ignored.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list, so the database supplies no converter instances, and this class
         * builds its own MobileOffersConverts instead.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
