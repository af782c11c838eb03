/*
 * Carries a result code and request code pair as an event value.
 */
package com.obdario.pushnotification

data class DisplayPushNotificationEnableDialogEvent(val resultCode: Int, val requestCode: Int)
