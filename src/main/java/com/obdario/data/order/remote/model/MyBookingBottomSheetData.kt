/*
 * Each bottom-sheet variant is a title and body text, held as Android string resource IDs; the
 * sealed hierarchy lets a `when` cover every variant exhaustively.
 */
package com.obdario.data.order.remote.model

import com.obdario.R

sealed class MyBookingBottomSheetData(
    val title: Int,
    val text: Int,
) {
    /**
     * The only variant with a second title/text pair beneath the top one; its defaults point at
     * wifi strings unless a caller passes others.
     */
    data class HowToConnectToWifi(
        val bottomTitle: Int = R.string.my_booking_wifi_bottom_sheet_title_bottom,
        val bottomText: Int = R.string.my_booking_wifi_bottom_sheet_text_bottom,
    ) : MyBookingBottomSheetData(
        title = R.string.my_booking_wifi_bottom_sheet_title_top,
        text = R.string.my_booking_wifi_bottom_sheet_text_top,
    )

    data object PriorityInformation : MyBookingBottomSheetData(
        title = R.string.my_booking_priority_bottom_sheet_title,
        text = R.string.my_booking_priority_bottom_sheet_text,
    )

    /**
     * Both lounge variants share one title resource and differ only in body text.
     */
    data object LoungeInformationShortHaul : MyBookingBottomSheetData(
        title = R.string.my_booking_lounge_bottom_sheet_title,
        text = R.string.my_booking_lounge_short_haul_bottom_sheet_text,
    )

    data object LoungeInformationLongHaul : MyBookingBottomSheetData(
        title = R.string.my_booking_lounge_bottom_sheet_title,
        text = R.string.my_booking_lounge_long_haul_bottom_sheet_text,
    )
}
