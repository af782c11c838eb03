package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.obdario.data.order.model.db.entity.ObdarioDocumentEntity
import com.obdario.data.order.model.db.entity.ObdarioLegServiceEntity
import com.obdario.data.order.model.db.entity.ObdarioLegTravelerFrequentFlyerCardEntity
import com.obdario.data.order.model.db.entity.ObdarioLegTravelerSeatInfoEntity
import com.obdario.data.order.model.db.entity.ObdarioTravelerBoundBoardingPassEntity
import com.obdario.data.order.model.db.entity.ObdarioTravelerBoundLoungeEntity

/**
 * Room DAO for boarding pass related rows; every insert uses REPLACE, so a row whose key already
 * exists is deleted and written again rather than merged.
 */
@Dao
interface BoardingPassDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDocuments(documents: List<ObdarioDocumentEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBoardingPasses(boardingPass: List<ObdarioTravelerBoundBoardingPassEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLegTravelerSeatInfos(seatInfos: List<ObdarioLegTravelerSeatInfoEntity>)

    /**
     * Unlike the other inserts this one is not suspending, so it runs on the caller's thread and
     * must not be called from the main thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFrequentFlyerCards(map: List<ObdarioLegTravelerFrequentFlyerCardEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLegServices(services: List<ObdarioLegServiceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLounges(documents: List<ObdarioTravelerBoundLoungeEntity>)

}
