/*
 * Plain holder for the three benefit values that NordicSkyViewModel fills and NordicSkyView shows.
 */
package com.obdario.widget.nordicsky

class BenefitsData {
    var wifiTextId: Int? = null
    var discount: Boolean = false
    var flightMap: Boolean = false
}
