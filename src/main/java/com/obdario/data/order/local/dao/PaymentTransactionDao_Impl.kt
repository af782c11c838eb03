package com.obdario.data.order.local.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.PaymentTransactionEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
@StabilityInferred(parameters = 0)
public class PaymentTransactionDao_Impl(
    private val __db: RoomDatabase,
) : PaymentTransactionDao {
    private val __simpleConverters: SimpleConverters = SimpleConverters()

    public override suspend fun insertPaymentTransactions(payments: List<PaymentTransactionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfPaymentTransactionEntity.insert(_connection, payments)
    }

    private val __insertAdapterOfPaymentTransactionEntity: EntityInsertAdapter<PaymentTransactionEntity> = object : EntityInsertAdapter<PaymentTransactionEntity>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `payment_transaction` (`_id`,`_orderId`,`_index`,`associatedIds`,`id`,`mopSubType`,`mopType`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: PaymentTransactionEntity) {
            statement.bindLong(1, entity.rowId)
            statement.bindText(2, entity.orderId)
            statement.bindLong(3, entity.index.toLong())
            val _tmpAssociatedIds: List<String>? = entity.associatedIds
            val _tmp: String? = if (_tmpAssociatedIds == null) null else __simpleConverters.stringListToJson(_tmpAssociatedIds)
            if (_tmp == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmp)
            }
            val _tmpId: String? = entity.id
            if (_tmpId == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpId)
            }
            val _tmpMopSubType: String? = entity.mopSubType
            if (_tmpMopSubType == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpMopSubType)
            }
            val _tmpMopType: String? = entity.mopType
            if (_tmpMopType == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpMopType)
            }
        }
    }

    public companion object {
        public val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }
}
