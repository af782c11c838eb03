package com.obdario.data.order.local.dao

import androidx.room.Room
import com.obdario.data.common.local.ObdarioDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrderDaoTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ObdarioDatabase::class.java)
        .allowMainThreadQueries().build()

    /** An order row alone: no passengers, no mobile offers. */
    private fun insertBareOrder(id: String) = db.openHelper.writableDatabase.execSQL(
        "INSERT INTO `order` (id, hash, updatedAt, eligibilities_travelRequirements_destinationAddress_required, " +
            "eligibilities_travelRequirements_emergencyContactDetails_required, " +
            "eligibilities_travelRequirements_passengerInformation_required, " +
            "eligibilities_travelRequirements_residencyAddress_required, " +
            "eligibilities_travelRequirements_travelDocument_required, eligibilities_serviceCatalaog_id, " +
            "eligibilities_serviceCatalaog_isAllowedToUse) VALUES (?, ?, 1000, 0, 0, 0, 0, 0, '', 0)",
        arrayOf(id, "h-$id")
    )

    @After
    fun close() = db.close()

    @Test
    fun authDetailsOfAnOrderWithoutPassengersHaveNoLastName() = runBlocking {
        insertBareOrder("NOPAX1")

        val details = db.orderDao().getOrderApiAuthDetailsByOrderIds(listOf("NOPAX1")).single()

        assertEquals("h-NOPAX1", details.hash)
        assertNull(details.lastName)
    }

    @Test
    fun anOrderWithoutAStoredMobileOffersRowLoadsWithoutOffers() = runBlocking {
        insertBareOrder("NOOFFR")

        val order = db.orderDao().queryOrderEntity("NOOFFR")!!

        assertEquals("NOOFFR", order.orderEntity.id)
        assertNull(order.mobileOffers)
    }
}
