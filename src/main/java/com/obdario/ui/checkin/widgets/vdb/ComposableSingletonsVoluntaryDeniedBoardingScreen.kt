/*
 * Three stateless Compose content blocks, each reading string resources at composition time and
 * styling them with the current theme's typography and colours. The first shows a title, a 16dp
 * gap and three numbered rows spaced 16dp apart. The second shows an emphasis heading and two
 * bullet points whose resource text is parsed as HTML. The third shows an emphasis heading over a
 * regular body paragraph. No state is shared between them, so each can be composed on its own.
 */
package com.obdario.ui.checkin.widgets.vdb

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ktx.ui.kotlin.fromHtml
import com.obdario.ktx.ui.resources.toAnnotatedString

internal val lambda1739595150: @Composable() () -> Unit =
    @Composable {
        Text(
            text = stringResource(R.string.vdb_bottom_sheet_card_1_title),
            style = ObdarioThemeV3.typography.title,
            color = ObdarioThemeV3.colors.textPrimary,
        )

        VerticalSpacer(16.dp)

        // spacedBy adds 16dp only between the rows, not above the first one, which is why the
        // spacer above supplies the gap under the title.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            NumberRow(
                number = 1,
                title = stringResource(R.string.vdb_bottom_sheet_card_1_bp_1_title),
                body = stringResource(R.string.vdb_bottom_sheet_card_1_bp_1_body),
            )
            // Unlike rows 1 and 3, this row passes null for body, so it has no body string of its
            // own.
            NumberRow(
                number = 2,
                title = stringResource(R.string.vdb_bottom_sheet_card_1_bp_2_title),
                body = null,
            )
            NumberRow(
                number = 3,
                title = stringResource(R.string.vdb_bottom_sheet_card_1_bp_3_title),
                body = stringResource(R.string.vdb_bottom_sheet_card_1_bp_3_body),
            )
        }
    }

internal val lambda1279943011: @Composable() () -> Unit =
    @Composable {
        Text(
            text = stringResource(R.string.vdb_bottom_sheet_card_2_item_3_title),
            style = ObdarioThemeV3.typography.emphasis,
            color = ObdarioThemeV3.colors.textPrimary,
        )
        VerticalSpacer(16.dp)
        // The resource text goes through fromHtml and then toAnnotatedString, so any HTML markup
        // in it reaches BulletPointText as styled AnnotatedString spans.
        BulletPointText(
            body = fromHtml(stringResource(R.string.vdb_bottom_sheet_card_2_item_3_bp_1))
                .toAnnotatedString(),
        )
        VerticalSpacer(16.dp)
        BulletPointText(
            body = fromHtml(stringResource(R.string.vdb_bottom_sheet_card_2_item_3_bp_2))
                .toAnnotatedString(),
        )
    }

internal val lambda599187935: @Composable() () -> Unit =
    @Composable {
        Text(
            text = stringResource(R.string.vdb_bottom_sheet_card_2_item_1_title),
            style = ObdarioThemeV3.typography.emphasis,
            color = ObdarioThemeV3.colors.textPrimary,
        )
        VerticalSpacer(16.dp)
        // Unlike the bullets in the previous block, this body is passed as a plain string with no
        // HTML parsing.
        Text(
            text = stringResource(R.string.vdb_bottom_sheet_card_2_item_1_body),
            style = ObdarioThemeV3.typography.bodyRegular,
            color = ObdarioThemeV3.colors.textPrimary,
        )
    }
