/*
 * Serializable flight entry of an upgrade notification that pairs segment info with an upgrade
 * status. equals and hashCode use both fields, which lets BusinessUpgradePushNotification compare
 * its flight lists by value.
 */
package com.obdario.model.pushnotification

import java.io.Serializable

class Flight : Serializable{

    var segmentInfo: SegmentInfo? = null

    var upgradeStatus: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Flight) return false
        if (segmentInfo != other.segmentInfo) return false
        if (upgradeStatus != other.upgradeStatus) return false
        return true
    }

    override fun hashCode(): Int {
        var result = segmentInfo?.hashCode() ?: 0
        result = 31 * result + (upgradeStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Flight(segmentInfo=$segmentInfo, upgradeStatus=$upgradeStatus)"
    }


}
