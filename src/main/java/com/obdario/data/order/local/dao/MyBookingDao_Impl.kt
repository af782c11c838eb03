/*
 * Saves a single booking entity into the `my_booking` table. `insert` runs a shared adapter on a
 * writable transactional connection, and the adapter's INSERT OR REPLACE statement overwrites any
 * row that conflicts on a key. `bind` fills three parameters and turns the bounds list into a
 * single text value.
 */
package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.obdario.data.order.local.converters.MyBookingConverts
import com.obdario.data.order.local.entity.MyBookingEntity

public class MyBookingDao_Impl(
    __db: RoomDatabase,
) : MyBookingDao {
    override public suspend fun insert(myBooking: MyBookingEntity): Unit {
        // Same connection mode as the flight insert: writable and inside a transaction.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfMyBookingEntity.insert(_connection, myBooking)
        }
    }

    private val __myBookingConverts: MyBookingConverts = MyBookingConverts()

    private val __db: RoomDatabase

    private val __insertAdapterOfMyBookingEntity: EntityInsertAdapter<MyBookingEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfMyBookingEntity =
            object : EntityInsertAdapter<MyBookingEntity>() {
                // Unlike the flight data insert, the key `_orderId` is bound as given, without a
                // nullif conversion.
                override protected fun createQuery(): String =
                    "INSERT OR REPLACE INTO `my_booking` (`_orderId`,`title`,`bounds`) VALUES (?,?,?)"

                override protected fun bind(
                    statement: SQLiteStatement,
                    entity: MyBookingEntity,
                ) {
                    // `orderId` and `title` are bound with no null check, so both must be
                    // non-null.
                    statement.bindText(1, entity.orderId)
                    statement.bindText(2, entity.title)
                    // `MyBookingConverts`, created once per DAO, flattens the whole bounds list
                    // into the third column.
                    statement.bindText(
                        3,
                        __myBookingConverts.myBookingBoundListToString(entity.bounds),
                    )
                }
            }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
