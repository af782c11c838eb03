/*
 * Defines preview composables for DateRowField: an empty issue date, a fixed expiry date, and
 * issue and expiry dates computed from the current day. Each preview builds its own
 * DateRowFieldConfig from ObdarioThemeV2 colors and typography while it composes. It then places
 * the field in a full-width Surface with 16dp padding on primarySecondWhite. Issue-date cases
 * bound the picker with maxDate set to today, and expiry cases with minDate set to today.
 * emptyDateRowFieldLambda is a shared lambda that renders nothing.
 */
package com.obdario.ui.account.profile.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obdario.R
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import java.time.LocalDate

internal object ComposableSingletonsDateRowFieldKt {
    internal val emptyDateRowFieldLambda: @Composable () -> Unit = {}

    /**
     * Passing date = null shows the field's empty state, while maxDate still follows the run day,
     * so the allowed range changes daily.
     */
    private val dateOfIssueEmptyPreview: @Composable () -> Unit = {
        val colors = ObdarioThemeV2.colors
        val typography = ObdarioThemeV2.typography
        val fieldConfig = DateRowFieldConfig(colors, typography)
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = colors.primarySecondWhite
        ) {
            DateRowField(
                label = "Date of issue",
                date = null,
                onPick = {},
                testTag = "date_empty",
                icon = R.drawable.ic_arrow_down,
                config = fieldConfig,
                maxDate = LocalDate.now(),
            )
        }
    }

    private val dateOfExpiryPreview: @Composable () -> Unit = {
        val colors = ObdarioThemeV2.colors
        val typography = ObdarioThemeV2.typography
        val fieldConfig = DateRowFieldConfig(colors, typography)
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = colors.primarySecondWhite
        ) {
            // The shown date is a literal, so it stays the same whatever day the preview runs, but
            // the minDate bound moves with the clock.
            DateRowField(
                label = "Date of expiry",
                date = LocalDate.of(2030, 5, 12),
                onPick = {},
                testTag = "date_value",
                icon = R.drawable.ic_arrow_down,
                config = fieldConfig,
                minDate = LocalDate.now(),
            )
        }
    }

    /**
     * The date is computed with minusYears(1), so it keeps the same month and day. If the preview
     * runs on 29 February, java.time clamps it to 28 February of the year before.
     */
    private val dateOfIssueOneYearAgoPreview: @Composable () -> Unit = {
        val colors = ObdarioThemeV2.colors
        val typography = ObdarioThemeV2.typography
        val fieldConfig = DateRowFieldConfig(colors, typography)
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = colors.primarySecondWhite
        ) {
            // This is the same call as the empty issue preview except for the date and test tag,
            // so it shows how a filled value sits below maxDate.
            DateRowField(
                label = "Date of issue",
                date = LocalDate.now().minusYears(1),
                onPick = {},
                testTag = "date_issue",
                icon = R.drawable.ic_arrow_down,
                config = fieldConfig,
                maxDate = LocalDate.now(),
            )
        }
    }

    private val dateOfExpiryFiveYearsPreview: @Composable () -> Unit = {
        val colors = ObdarioThemeV2.colors
        val typography = ObdarioThemeV2.typography
        val fieldConfig = DateRowFieldConfig(colors, typography)
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = colors.primarySecondWhite
        ) {
            // plusYears(5) puts the value well after minDate, so the filled expiry state renders
            // inside the allowed range on any run day.
            DateRowField(
                label = "Date of expiry",
                date = LocalDate.now().plusYears(5),
                onPick = {},
                testTag = "date_expiry",
                icon = R.drawable.ic_arrow_down,
                config = fieldConfig,
                minDate = LocalDate.now(),
            )
        }
    }
}
