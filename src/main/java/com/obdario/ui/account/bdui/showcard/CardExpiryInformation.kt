/*
 * Draws a card's bottom strip: a tinted logo at the left and a rounded pill at the right that
 * holds the card's expiry date and tier name. CardExpiryInformation lays out the strip and hands
 * both models to ExpiryText, which shows each field only when it is non-null. Both parts take
 * their colours from CardDesignUiModel, and each text field gets a spoken label built from an
 * accessibility string.
 */
package com.obdario.ui.account.bdui.showcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.image.ImageWrapper
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.account.fpluscard.model.CardDesignUiModel
import com.obdario.ui.account.fpluscard.model.FPlusCardUiModel

@Composable
fun CardExpiryInformation(
    cardDesignUiModel: CardDesignUiModel,
    cardDetail: FPlusCardUiModel?,
) {
    // SpaceBetween pushes the logo and the pill to opposite ends, and the fixed dp60 height gives
    // CenterVertically room to centre both.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ComposeDimens.dp60)
            .padding(horizontal = ComposeDimens.dp12),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo tint uses cardDetailColor, the same colour as the pill text, so the logo and
        // text always match.
        ImageWrapper(
            resId = R.drawable.ic_f_plus,
            colorFilter = ColorFilter.tint(cardDesignUiModel.cardDetailColor),
            contentDescription = stringResource(R.string.accessibility_fplus_card_obdario_plus_logo)
        )
        ExpiryText(
            cardDesignUiModel = cardDesignUiModel,
            cardDetail = cardDetail,
        )
    }
}

/**
 * If cardDetail is null, or both of its fields are null, the pill is still drawn as an empty
 * rounded background with dp8 padding.
 */
@Composable
private fun ExpiryText(
    cardDesignUiModel: CardDesignUiModel,
    cardDetail: FPlusCardUiModel?
) {
    Row(
        modifier = Modifier
            .background(
                color = cardDesignUiModel.cardDateAndTierBackGroundColor,
                shape = RoundedCornerShape(ComposeDimens.dp32)
            )
            .padding(all = ComposeDimens.dp8),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacer sits inside this let, so a missing expiry date leaves no leading gap before
        // the tier.
        cardDetail?.expiryDate?.let { expiryDate ->
            val expiryDescription =
                "${stringResource(id = R.string.accessibility_fplus_card_expiration_date)} $expiryDate"
            Text(
                text = expiryDate,
                modifier = Modifier.semantics {
                    // This replaces the text's default description, so a screen reader hears the
                    // label, then a space, then the date.
                    contentDescription = expiryDescription
                },
                color = cardDesignUiModel.cardDetailColor,
                style = ObdarioThemeV2.typography.body2Medium
            )

            // The gap is added whenever a date is shown, so a date with no tier keeps a trailing
            // dp8 gap inside the pill.
            Spacer(modifier = Modifier.width(ComposeDimens.dp8))
        }

        // The tier is shown whether or not an expiry date is present.
        cardDetail?.cardTierName?.let { tierName ->
            val tierDescription =
                "${stringResource(id = R.string.accessibility_fplus_card_tier_info)} $tierName"
            Text(
                text = tierName,
                modifier = Modifier.semantics {
                    contentDescription = tierDescription
                },
                color = cardDesignUiModel.cardDetailColor,
                style = ObdarioThemeV2.typography.body2Medium
            )
        }
    }
}
