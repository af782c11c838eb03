/*
 * Marks check-in flow callbacks as bottom sheet content callbacks; it adds no members.
 */
package com.obdario.ui.checkin.widgets

interface CheckInFlowInterface : BottomSheetContentCallback {

}
