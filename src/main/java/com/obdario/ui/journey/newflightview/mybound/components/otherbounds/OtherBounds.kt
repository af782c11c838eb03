/*
 * Renders a card listing a journey's other bounds, each as a clickable row that reports its flight
 * key. OtherBounds wraps the bounds in MyBoundCard under the model's title and puts a full-width
 * divider between rows. Bound builds each row's central column (cities, optional stops, departure
 * time) and passes it to OrderRow. A click on a row goes out through onFlightClick with that
 * bound's flightKey.
 */
package com.obdario.ui.journey.newflightview.mybound.components.otherbounds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdario.base.ui.compose.patternlib.common.HorizontalSpacer
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.ui.journey.newflightview.common.components.OrderRow
import com.obdario.ui.journey.newflightview.mybound.components.MyBoundCard
import com.obdario.ui.journey.newflightview.mybound.models.BoundUiModel
import com.obdario.ui.journey.newflightview.mybound.models.OtherBoundsUiModel

@Composable
fun OtherBounds(
    uiModel: OtherBoundsUiModel,
    onFlightClick: (OrderFlightKey) -> Unit
) {
    MyBoundCard(
        title = uiModel.title,
        content = {
            for ((index, bound) in uiModel.bounds.withIndex()) {
                // A divider goes only before the second and later rows, so three bounds give two
                // dividers, and an empty list leaves the card with no rows.
                if (index != 0) {
                    Divider(modifier = Modifier.fillMaxWidth())
                }
                Bound(model = bound, onFlightClick = onFlightClick)
            }
        }
    )
}

@Composable
private fun Bound(model: BoundUiModel, onFlightClick: (OrderFlightKey) -> Unit) {
    // The lambda is kept across recompositions and rebuilt only when the callback or the model
    // changes, so the row always reports the current bound's key.
    val onClick = remember(onFlightClick, model) { { onFlightClick(model.flightKey) } }
    OrderRow(
        centralComponent = {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = model.citiesTitle,
                        style = ObdarioThemeV3.typography.bodyBold,
                        color = ObdarioThemeV3.colors.textPrimary
                    )
                    // The spacer and stops text appear only when stops is non-null; an empty
                    // string still adds the spacer.
                    model.stops?.let {
                        HorizontalSpacer(width = ComposeDimens.small)
                        Text(
                            text = it,
                            style = ObdarioThemeV3.typography.bodyRegular,
                            color = ObdarioThemeV3.colors.textPrimary
                        )
                    }
                }
                // The departure time sits on its own line below the cities row.
                VerticalSpacer(height = ComposeDimens.xSmall)
                Text(
                    text = model.departureDateTime,
                    style = ObdarioThemeV3.typography.bodyRegular,
                    color = ObdarioThemeV3.colors.textPrimary,
                )
            }
        },
        leadingComponent = null,
        trailingComponent = null,
        contentDescription = model.contentDescription,
        onClick = onClick
    )
}
