/*
 * Lays out the bottom strip of a card: a 72dp row with the holder's name and member number on the
 * left and two logos on the right. The texts and the first logo take cardDetailColor, and the
 * second logo's image comes from cardOneWorldLogo, so the design model sets how the strip looks.
 * The data model may be null. Then neither text is drawn, but the spacers, the number row and both
 * logos still appear, so the strip keeps its height.
 */
package com.obdario.ui.bdui.showcard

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
import androidx.compose.ui.unit.dp
import com.obdario.R
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.account.fpluscard.model.CardDesignUiModel
import com.obdario.ui.account.fpluscard.model.FPlusCardUiModel

@Composable
fun CardUserInformation(
    cardDesignUiModel: CardDesignUiModel,
    fPlusCardUiModel: FPlusCardUiModel?
) {
    // Only the start edge is padded, so the logos reach the end edge. SpaceBetween pushes the text
    // column to the start and the logos to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ComposeDimens.dp72)
            .padding(bottom = 0.dp, end = 0.dp, start = ComposeDimens.dp12, top = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // The children's heights add up exactly when a name is shown: 8 + 20 + 4 + 32 + 8 = 72dp,
        // so SpaceBetween adds no gaps. Without a name they total 8 + 32 + 8 = 48dp, and the spare
        // 24dp becomes two 12dp gaps, which moves the number row down.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(ComposeDimens.dp8))
            // The 4dp spacer sits inside this block, so it is added only when a name exists.
            fPlusCardUiModel?.name?.let { name ->
                Text(
                    text = name,
                    modifier = Modifier.height(ComposeDimens.dp20),
                    color = cardDesignUiModel.cardDetailColor,
                    style = ObdarioThemeV2.typography.body2Medium,
                )
                Spacer(modifier = Modifier.height(ComposeDimens.dp4))
            }
            Row(
                modifier = Modifier.height(ComposeDimens.dp32),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Any member number value is turned into its string form. When it is null, this
                // row stays empty but still takes up 32dp.
                fPlusCardUiModel?.formattedMemberNumber?.toString()?.let { memberNumber ->
                    Text(
                        text = memberNumber,
                        color = cardDesignUiModel.cardDetailColor,
                        style = ObdarioThemeV2.typography.heading2.copy(
                            fontSize = ComposeDimens.sp32
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(ComposeDimens.dp8))
        }
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tint uses the same colour as the texts, and fillMaxHeight sizes the logo to the
            // full 72dp.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_avios_white_new),
                contentDescription = stringResource(R.string.accessibility_fplus_card_avios_logo),
                modifier = Modifier.fillMaxHeight(),
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(cardDesignUiModel.cardDetailColor)
            )
            // This logo has no tint, so its resource keeps its own colours. Fit keeps its aspect
            // ratio within the full height, and BottomEnd pins it to the bottom-end corner of its
            // bounds.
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
