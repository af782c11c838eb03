/*
 * Room queries over stored onboard menus: find one by quoted flight id in validFlights, optionally
 * with both catalog dates inside a range, or delete every row.
 */
package com.obdario.data.cms.onboard_menu.repo

import androidx.room.Dao
import androidx.room.Query
import com.obdario.data.cms.onboard_menu.model.OnboardMenu
import com.obdario.data.common.local.BaseDao

@Dao
interface OnboardMenuDao: BaseDao<OnboardMenu> {

    /**
     * The quotes around the id make flightId AB1 match "AB1" inside validFlights but not "AB12".
     */
    @Query("SELECT * FROM onboard_menu WHERE validFlights LIKE '%\"' || :flightId || '\"%'")
    suspend fun findByFlightId(flightId: String): OnboardMenu?

    @Query("SELECT * FROM onboard_menu WHERE validFlights LIKE '%\"' || :flightId || '\"%' AND (catalogValidFrom BETWEEN :validFrom AND :validTo) AND (catalogValidTo BETWEEN :validFrom AND :validTo) LIMIT 1")
    suspend fun findByFlightIdAndDate(flightId: String, validFrom: Long, validTo: Long): OnboardMenu?

    @Query("DELETE FROM onboard_menu")
    suspend fun deleteAll()
}
