/*
 * Declares Room inserts for display items, their services and the services' additional sections,
 * each replacing a row that conflicts on a key. The first two return row ids in input order; the
 * additional-section insert returns nothing.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.obdario.data.order.local.entity.DisplayItemAdditionalSectionEntity
import com.obdario.data.order.local.entity.DisplayItemEntity
import com.obdario.data.order.local.entity.DisplayItemServiceEntity

@Dao
interface DisplayItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDisplayItems(displayItems: List<DisplayItemEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertServices(services: List<DisplayItemServiceEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAdditionalSections(
        additionalSections: List<DisplayItemAdditionalSectionEntity>,
    )
}
