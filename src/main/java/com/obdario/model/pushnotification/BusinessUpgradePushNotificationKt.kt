/*
 * Returns the departure timestamp's text before the first "T", or null.
 */
@file:JvmName("BusinessUpgradePushNotificationKt")

package com.obdario.model.pushnotification

fun SegmentInfo.getDate():String? {
    return this.departureDateTime?.split("T")?.get(0)
}
