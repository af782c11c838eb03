/*
 * A sealed root lets a when expression cover every check-in UI data subclass exhaustively.
 */
package com.obdario.ui.journey.checkin.model

sealed class MobileCheckInUiData
