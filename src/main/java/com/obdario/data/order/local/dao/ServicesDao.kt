package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import com.obdario.data.order.local.entity.PassengerServiceEntity
import com.obdario.data.order.local.entity.PassengerServiceSelectionEntity
import com.obdario.data.order.local.entity.ServiceBoundEntity
import com.obdario.data.order.local.entity.ServiceItemEntity
import com.obdario.data.order.local.entity.ServiceSegmentEntity
import com.obdario.data.order.local.entity.ServicesEntity

/**
 * Room DAO for the services tree; every insert replaces rows on key conflict, so re-saving an
 * order overwrites instead of failing.
 */
@Dao
interface ServicesDao {
    /**
     * Single entity, unlike the list inserts below.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertServices(services: ServicesEntity)

    /**
     * An empty list writes nothing.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertServiceBounds(serviceBoundItems: List<ServiceBoundEntity>)

    @Insert(onConflict = REPLACE)
    suspend fun insertPassengerServices(passengers: List<PassengerServiceEntity>)

    @Insert(onConflict = REPLACE)
    suspend fun insertPassengerServiceSelections(passengerServiceSelections: List<PassengerServiceSelectionEntity>)

    @Insert(onConflict = REPLACE)
    suspend fun insertServiceSegments(segments: List<ServiceSegmentEntity>)

    @Insert(onConflict = REPLACE)
    suspend fun insertServiceItems(serviceItems: List<ServiceItemEntity>)
}
