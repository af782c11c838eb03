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
import com.obdario.data.order.local.entity.ChargeEntity
import com.obdario.data.order.local.entity.ChargeType
import com.obdario.data.order.local.entity.PaymentTransactionEntity
import com.obdario.data.order.local.entity.PriceEntity
import com.obdario.data.order.local.entity.PriceEntityWithAllRelations
import com.obdario.data.order.local.entity.ServiceBoundItemEntityWithAllRelations
import com.obdario.data.order.local.entity.ServiceItemEntity
import com.obdario.data.order.local.entity.ServiceItemEntityWithAllRelations
import com.obdario.data.order.local.entity.ServicesEntity
import com.obdario.data.order.local.entity.ServicesEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPriceDetailType
import com.obdario.data.order.local.entity.TotalPriceSplitType
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.ObdarioAmount
import java.util.ArrayList

public class OrderDao_Impl : OrderDao {
    /**
     * A single converter instance is shared by every JSON column read in this class.
     */
    private val __simpleConverters: SimpleConverters = SimpleConverters()

    private fun __fetchRelationshipserviceItemAscomObdarioDataOrderLocalEntityServiceItemEntityWithAllRelations(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<ServiceItemEntityWithAllRelations>>,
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
                        id = _tmpId,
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
                        boundItems = checkNotNull(_tmpRelation),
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
        _map: ArrayMap<String, MutableList<PaymentTransactionEntity>>,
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
                        id = _tmpId,
                        orderId = _tmpOrderId,
                        index = _tmpIndex,
                        associatedIds = _tmpAssociatedIds,
                        transactionId = _tmpTransactionId,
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
        _map: LongSparseArray<MutableList<ChargeEntity>>,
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
                        type = _tmpType,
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
        _map: LongSparseArray<MutableList<PriceEntityWithAllRelations>>,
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
                        id = _tmpId,
                        totalPricesSplitId = _tmpTotalPricesSplitId,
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
}
