package com.obdario.data.order.local.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.entity.PassengerSegmentInfoEntity
import com.obdario.data.order.model.shared.PassengerSegmentSeatInfo
import com.obdario.data.order.model.shared.PassengerSegmentType
import com.obdario.data.order.model.shared.SeatStatus
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
@StabilityInferred(parameters = 0)
public class PassengerSegmentInfoDao_Impl(
    private val __db: RoomDatabase,
) : PassengerSegmentInfoDao {
    public override suspend fun insertPassengerSegmentInfos(passengerSegmentInfos: List<PassengerSegmentInfoEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfPassengerSegmentInfoEntity.insert(_connection, passengerSegmentInfos)
    }

    private val __insertAdapterOfPassengerSegmentInfoEntity: EntityInsertAdapter<PassengerSegmentInfoEntity> = object : EntityInsertAdapter<PassengerSegmentInfoEntity>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `passenger_segment_info` (`_id`,`_orderId`,`_index`,`type`,`passengerId`,`segmentId`,`seat_seatStatus`,`seat_seatNumber`,`seat_displayName`,`seat_isExitRowSeat`,`seat_isSelectingSeatAllowed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: PassengerSegmentInfoEntity,
        ) {
            statement.bindLong(1, entity.rowId)
            statement.bindText(2, entity.orderId)
            statement.bindLong(3, entity.index.toLong())
            statement.bindText(4, __PassengerSegmentType_enumToString(entity.type))
            statement.bindText(5, entity.passengerId)
            statement.bindText(6, entity.segmentId)
            val _tmpSeat: PassengerSegmentSeatInfo? = entity.seat
            if (_tmpSeat != null) {
                val _tmpSeatStatus: SeatStatus? = _tmpSeat.seatStatus
                if (_tmpSeatStatus == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, __SeatStatus_enumToString(_tmpSeatStatus))
                }
                val _tmpSeatNumber: String? = _tmpSeat.seatNumber
                if (_tmpSeatNumber == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpSeatNumber)
                }
                val _tmpDisplayName: String? = _tmpSeat.displayName
                if (_tmpDisplayName == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpDisplayName)
                }
                val _tmpIsExitRowSeat: Boolean? = _tmpSeat.isExitRowSeat
                val _tmp: Int?
                if (_tmpIsExitRowSeat == null) {
                    _tmp = null
                } else {
                    _tmp = if (_tmpIsExitRowSeat) 1 else 0
                }
                if (_tmp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmp.toLong())
                }
                val _tmpIsSelectingSeatAllowed: Boolean? = _tmpSeat.isSelectingSeatAllowed
                val _tmp_1: Int?
                if (_tmpIsSelectingSeatAllowed == null) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = if (_tmpIsSelectingSeatAllowed) 1 else 0
                }
                if (_tmp_1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmp_1.toLong())
                }
            } else {
                statement.bindNull(7)
                statement.bindNull(8)
                statement.bindNull(9)
                statement.bindNull(10)
                statement.bindNull(11)
            }
        }
    }

    private fun __PassengerSegmentType_enumToString(_value: PassengerSegmentType): String = when (_value) {
                PassengerSegmentType.FLIGHT -> "FLIGHT"
        }


    private fun __SeatStatus_enumToString(_value: SeatStatus): String = when (_value) {
                SeatStatus.ASSIGNED -> "ASSIGNED"
                SeatStatus.COMPLIMENTARY -> "COMPLIMENTARY"
                SeatStatus.PRE_PAID -> "PRE_PAID"
        }


    public companion object {
        public val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }
}
