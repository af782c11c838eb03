package com.obdario.ui.checkin.widgets

/**
 * Declares no members.
 */
interface CheckInStepInterface {

}
