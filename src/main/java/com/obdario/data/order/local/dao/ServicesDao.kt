/*
 * Saves a services record and lists of bound, segment, service item, passenger service and
 * selection rows. Every insert replaces rows whose key clashes.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import com.obdario.data.order.local.entity.ServiceItemEntity
import com.obdario.data.order.local.entity.ServicesEntity
import com.obdario.data.order.local.entity.PassengerServiceSelectionItemEntity
import com.obdario.data.order.local.entity.ServiceBoundItemEntity
import com.obdario.data.order.local.entity.ServiceSegmentItemEntity
import com.obdario.data.order.local.entity.PassengerServiceItemEntity

@Dao
interface ServicesDao {
    /**
     * Takes one entity, so it writes a single row and returns nothing.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertServices(services: ServicesEntity)

    /**
     * Returns the new row ids in the order of the input list, one per entity.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertServiceBounds(serviceBoundItems: List<ServiceBoundItemEntity>): List<Long>

    @Insert(onConflict = REPLACE)
    suspend fun insertPassengerServices(passengers: List<PassengerServiceItemEntity>): List<Long>

    /**
     * Unlike the other list inserts here, this returns nothing, so no row ids come back.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertPassengerServiceSelections(passengerServiceSelections: List<PassengerServiceSelectionItemEntity>)

    @Insert(onConflict = REPLACE)
    suspend fun insertServiceSegments(segments: List<ServiceSegmentItemEntity>): List<Long>

    @Insert(onConflict = REPLACE)
    suspend fun insertServiceItems(serviceItems: List<ServiceItemEntity>): List<Long>
}
