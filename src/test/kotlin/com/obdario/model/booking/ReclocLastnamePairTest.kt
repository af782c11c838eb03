/*
 * Checks that ReclocLastnamePair.of upper-cases the booking reference and trims and upper-cases
 * the last name, and that the pair comes back equal after being written to a Parcel and read back.
 */
package com.obdario.model.booking

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReclocLastnamePairTest {

    @Test
    fun referenceAndNameAreCleanedAndSurviveAParcel() {
        val pair = ReclocLastnamePair.of("abc123", "smith ")
        assertEquals(ReclocLastnamePair(RecLoc("ABC123"), "SMITH"), pair)

        val parcel = Parcel.obtain()
        pair.writeToParcel(parcel, 0)
        // Writing leaves the read position at the end of the data, so it must be reset to 0 before
        // createFromParcel reads.
        parcel.setDataPosition(0)
        assertEquals(pair, ReclocLastnamePair.CREATOR.createFromParcel(parcel))
    }
}
