/*
 * Checks that Facility.scaledLocation multiplies both coordinates by scaleFactor: 10 × 2.5 = 25
 * and 4 × 2.5 = 10.
 */
package com.obdario.model.seatmap

import org.junit.Assert.assertEquals
import org.junit.Test

class PhysicalInfoTest {

    @Test
    fun facilityIsScaledIntoTheMapsCoordinates() {
        val facility = PhysicalInfo.Facility("GALLEY", Location(10.0, 4.0), 3.0, 2.0, scaleFactor = 2.5)
        assertEquals(Location(25.0, 10.0), facility.scaledLocation())
    }
}
