/*
 * Declares Room inserts for the eligibility entities of an order. The single-entity inserts for
 * the service catalog category and for check-in return the new row id, while the list inserts
 * return nothing. Every method except insertAcknowledge replaces a conflicting row.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.obdario.data.order.local.entity.CheckInEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryEligibilityEntity
import com.obdario.data.order.local.entity.AcknowledgeEligibilityEntity
import com.obdario.data.order.local.entity.ChangeEligibilityEntity
import com.obdario.data.order.local.entity.CheckInFlightTravelerEligibilityEntity
import com.obdario.data.order.local.entity.DisruptionRebookingEligibilityEntity
import com.obdario.data.order.local.entity.InvoluntaryCancelEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryFragmentPassengerEligibilityEntity
import com.obdario.data.order.local.entity.TravelReadyEligibilityEntity
import com.obdario.data.order.local.entity.VoluntaryCancelEligibilityEntity

@Dao
interface EligibilitiesDao {
    /**
     * Two overloads share the name insert and are told apart only by parameter type: one takes a
     * single entity and the other a list of fragment passenger entities.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ServiceCatalogCategoryEligibilityEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(values: List<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>)

    /**
     * Unlike the other methods, ABORT makes a key clash fail the call with a constraint error
     * instead of replacing the stored row, and the insert of the rest of the list is rolled back.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAcknowledge(values: List<AcknowledgeEligibilityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChange(values: List<ChangeEligibilityEntity>)

    /**
     * Returns the row id that SQLite gives the stored check-in entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheckIn(value: CheckInEligibilityEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheckInMapListItems(values: List<CheckInFlightTravelerEligibilityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDisruptionRebooking(values: List<DisruptionRebookingEligibilityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInvoluntaryCancel(values: List<InvoluntaryCancelEligibilityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTravelReady(values: List<TravelReadyEligibilityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVoluntaryCancel(values: List<VoluntaryCancelEligibilityEntity>)
}
