/*
 * Lays out the bottom strip of a card as one 72 dp row: the holder's name and member number
 * stacked on the left, and two logos on the right. The text and the first logo take their colour
 * from cardDesignUiModel.cardDetailColor, and the design model also supplies the second logo's
 * drawable. When uiModel is null, both text items are left out and only the spacers and logos are
 * drawn.
 */
package com.obdario.ui.account.bdui.showcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.obdario.R
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.account.fpluscard.model.CardDesignUiModel
import com.obdario.ui.account.fpluscard.model.FPlusCardUiModel

@Composable
fun CardUserInformation(
    cardDesignUiModel: CardDesignUiModel,
    uiModel: FPlusCardUiModel?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ComposeDimens.dp72)
            .padding(start = ComposeDimens.dp12),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // The column fills the row's 72 dp and spreads leftover height between its children. With
        // a name present, the fixed heights are 8+20+4+32+8 = 72 dp, so no gaps remain. Without a
        // name they total 8+32+8 = 48 dp, and the remaining 24 dp is split into two 12 dp gaps
        // around the number row.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(ComposeDimens.dp8))
            // The name and its 4 dp gap are emitted together, so a null model or a null name
            // removes both, and the layout falls back to the three-child case.
            uiModel?.name?.let { name ->
                Text(
                    text = name,
                    modifier = Modifier.height(ComposeDimens.dp20),
                    color = cardDesignUiModel.cardDetailColor,
                    style = ObdarioThemeV2.typography.body2Medium
                )
                Spacer(modifier = Modifier.height(ComposeDimens.dp4))
            }

            Row(
                modifier = Modifier.height(ComposeDimens.dp32),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The member number is shown through its toString form and is skipped if null. Its
                // 32 sp line height matches the 32 dp row at the default font scale.
                uiModel?.formattedMemberNumber?.toString()?.let { memberNumber ->
                    Text(
                        text = memberNumber,
                        color = cardDesignUiModel.cardDetailColor,
                        style = ObdarioThemeV2.typography.heading2.copy(
                            lineHeight = ComposeDimens.sp32
                        ),
                    )
                }
            }
            Spacer(modifier = Modifier.height(ComposeDimens.dp8))
        }

        // SpaceBetween in the outer row pushes this logo group to the end. Both images fill the
        // full 72 dp height.
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this logo is tinted with the detail colour, so it follows the card design.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_avios_white_new),
                contentDescription = stringResource(R.string.accessibility_fplus_card_avios_logo),
                modifier = Modifier.fillMaxHeight(),
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(cardDesignUiModel.cardDetailColor)
            )
            // This logo keeps its own colours and is scaled with Fit, then aligned to the bottom
            // end of its bounds.
            Image(
                painter = painterResource(id = cardDesignUiModel.cardOneWorldLogo),
                contentDescription = stringResource(R.string.accessibility_fplus_card_one_world_logo),
                modifier = Modifier.fillMaxHeight(),
                alignment = Alignment.BottomEnd,
                contentScale = ContentScale.Fit
            )
        }
    }
}
