/*
 * Declares a Room operation that saves one booking entity.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao

import com.obdario.data.order.local.entity.MyBookingEntity

@Dao
interface MyBookingDao {

    suspend fun insert(myBooking: MyBookingEntity)
}
