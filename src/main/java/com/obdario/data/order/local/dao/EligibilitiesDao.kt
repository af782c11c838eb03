package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.obdario.data.order.local.entity.CheckInEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryEligibilityEntity

@Dao
interface EligibilitiesDao {
    /**
     * REPLACE swaps out any row with a clashing key, so writing the same eligibility twice keeps
     * only the latest copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ServiceCatalogCategoryEligibilityEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(values: List<ServiceCatalogCategoryEligibilityEntity>)

    /**
     * ABORT, unlike its siblings, makes a key clash throw and roll back the batch, so acknowledge
     * rows must not already be present.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAcknowledge(values: List<ServiceCatalogCategoryEligibilityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChange(values: List<ServiceCatalogCategoryEligibilityEntity>)

    /**
     * Check-in eligibility uses its own entity and table, separate from the catalog category rows
     * written by the other methods.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheckIn(value: CheckInEligibilityEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheckInMapListItems(values: List<CheckInEligibilityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDisruptionRebooking(values: List<ServiceCatalogCategoryEligibilityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInvoluntaryCancel(values: List<ServiceCatalogCategoryEligibilityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTravelReady(values: List<ServiceCatalogCategoryEligibilityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVoluntaryCancel(values: List<ServiceCatalogCategoryEligibilityEntity>)
}
