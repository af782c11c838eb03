/*
 * Holds one passenger's boarding pass data as a serializable value whose fields are all optional,
 * and derives from two of those fields whether the passenger gets priority security.
 */
package com.obdario.model

import java.io.Serializable
import java.util.ArrayList

/**
 * POJO class which holds boarding pass information for a passenger in a flight journey
 */
data class BoardingPass(
        val boardingBarCode: String? = null,
        val frequentFlyerMembershipID: String? = null,
        val frequentFlyerProgramID: String? = null,
        val frequentFlyerLoyalLevel: String? = null,
        val allianceTier: String? = null,
        val allianceTierDescription: String? = null,
        val isSSSS: Boolean = false,
        val tsaPreCheck: Boolean = false,
        val checkinSequenceNumber: String? = null,
        val securityInfo: String? = null,
        val boardingTime: String? = null,
        val boardingGroup: String? = null,
        val loungeInfo: ArrayList<LoungeInfo>? = null,
        val bagDropClosingDateTime: String? = null,
        val bagDropClosingTime: String? = null,
        val cabinComments: String? = null,
        private val fareFamily: String? = null,
        val fareFamilyBrand: String? = null,
        private val cabinFareFamily: String? = null,
        private val fastIndicator: String? = null,
        val warningCode: String? = null
) : Serializable {

    /**
     * True when fastIndicator is exactly "YES" or securityInfo is exactly "PRIORITY SECURITY";
     * both comparisons are case-sensitive, and a null field simply fails its comparison, so a pass
     * with neither set returns false.
     */
    fun hasPrioritySecurity(): Boolean {
        return "YES" == fastIndicator ||
                "PRIORITY SECURITY" == securityInfo
    }

}
