package com.obdario.ui.journey

import com.obdario.R
import com.obdario.data.common.utils.Either
import com.obdario.ktx.ui.resources.AndroidPluralStringResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.DurationUiFormatter
import java.time.Duration

/**
 * A Left count picks the plural form and is also its format argument. A Right duration is shown as
 * hours and minutes for today.
 */
fun formatTimeToCheckIn(openTime: Either<Int, Duration>): StringResource = if (openTime.isLeft()) {
    AndroidPluralStringResource(
        R.plurals.global_check_in_opens,
        openTime.getLeftValue(),
        listOf(openTime.getLeftValue())
    )
} else {
    AndroidStringResource(
        R.string.global_check_in_opens_today,
        DurationUiFormatter.formatToHoursAndMinutesStatus(openTime.getRightValue())
    )
}
