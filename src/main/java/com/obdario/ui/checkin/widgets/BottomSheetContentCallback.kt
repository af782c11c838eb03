/*
 * Marker interface with no members, shared by bottom sheet content callback types.
 */
package com.obdario.ui.checkin.widgets

interface BottomSheetContentCallback
