/*
 * Per-flight cache access: inserts overwrite, lookups skip expired rows, and deleteAll empties the
 * table.
 */
package com.obdario.data.preorder_meal.repo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obdario.data.preorder_meal.model.PreOrderMealItem

@Dao
abstract class PreOrderMealDao {
    /**
     * Inserting a row with the same flightUniqueId replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(flightMealItemHolder: PreOrderMealItem)

    /**
     * The comparison is strict, so ttl 1000 with now 1000 returns null, as does a missing row.
     */
    @Query("select * from flight_meal_cms where flightUniqueId = :flightUniqueId and :now < ttl")
    abstract suspend fun getByFlightUniqueId(flightUniqueId : String, now : Long): PreOrderMealItem?

    @Query("delete from flight_meal_cms")
    abstract suspend fun deleteAll()
}
