/*
 * Declares Room insert operations for boarding-pass data: documents, passes, per-segment traveler
 * seat info, frequent flyer cards, segment services and lounges. Every method writes a whole list
 * with REPLACE, so a row whose key already exists is overwritten instead of making the insert
 * fail.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.obdario.data.order.local.entity.BoardingPassDocumentEntity
import com.obdario.data.order.local.entity.BoardingPassEntity
import com.obdario.data.order.local.entity.BoardingPassFrequentFlyerCardEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentLoungeEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentServiceEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentTravelerSeatInfoEntity

@Dao
interface BoardingPassDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDocuments(documents: List<BoardingPassDocumentEntity>)

    /**
     * Returns one row id per inserted pass, in the same order as the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBoardingPasses(boardingPass: List<BoardingPassEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLegTravelerSeatInfos(seatInfos: List<BoardingPassSegmentTravelerSeatInfoEntity>)

    /**
     * Unlike the other inserts this one is not a suspend function, so it runs synchronously on
     * whatever thread calls it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFrequentFlyerCards(map: List<BoardingPassFrequentFlyerCardEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLegServices(services: List<BoardingPassSegmentServiceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLounges(documents: List<BoardingPassSegmentLoungeEntity>)

}
