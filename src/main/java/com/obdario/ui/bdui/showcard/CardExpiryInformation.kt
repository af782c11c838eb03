/*
 * Draws a card's header row with a tinted logo at the start and a rounded pill at the far end,
 * pushed there by SpaceBetween, that holds the expiry date and the tier name. Both composables
 * take their colours from the same CardDesignUiModel. The pill's content comes from the nullable
 * FPlusCardUiModel. Each text in the pill gives screen readers a description made of a localized
 * label followed by its value.
 */
package com.obdario.ui.bdui.showcard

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
fun CardExpiryInformation(cardDesignUiModel: CardDesignUiModel, fPlusCard: FPlusCardUiModel?) {
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .height(ComposeDimens.dp60)
            .padding(horizontal = ComposeDimens.dp12),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo is tinted with the same cardDetailColor that ExpiryText uses for its texts.
        ImageWrapper(
            resId = R.drawable.ic_f_plus,
            colorFilter = ColorFilter.tint(cardDesignUiModel.cardDetailColor),
            contentDescription = stringResource(id = R.string.accessibility_fplus_card_obdario_plus_logo)
        )
        ExpiryText(cardDesignUiModel, fPlusCard)
    }
}

/**
 * When fPlusCard is null, or both of its fields are null, the pill still draws its background and
 * 8 dp padding with nothing inside.
 */
@Composable
private fun ExpiryText(cardDesignUiModel: CardDesignUiModel, fPlusCard: FPlusCardUiModel?) {
    Row(
        modifier = Modifier
            .background(
                cardDesignUiModel.cardDateAndTierBackGroundColor,
                shape = RoundedCornerShape(ComposeDimens.dp32)
            )
            .padding(ComposeDimens.dp8),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        fPlusCard?.expiryDate?.let {
            val expiryDateLabel = stringResource(R.string.accessibility_fplus_card_expiration_date)
            // The visible text shows only the value, while the semantics replace what is spoken
            // with the label, a space, and the value.
            val descriptionExpiryDate = "$expiryDateLabel $it"
            Text(
                text = it,
                modifier = Modifier.semantics {
                    contentDescription = descriptionExpiryDate
                },
                color = cardDesignUiModel.cardDetailColor,
                style = ObdarioThemeV2.typography.body2Medium
            )
            // The gap follows only the date. With no tier name, the pill ends in an 8 dp empty
            // space; with no date, the tier text starts flush against the padding.
            Spacer(modifier = Modifier.width(ComposeDimens.dp8))
        }
        // The tier is checked separately from the date, so either one can appear without the
        // other.
        fPlusCard?.cardTierName?.let {
            val tierInfoLabel = stringResource(R.string.accessibility_fplus_card_tier_info)
            // Built the same way as the date's description, with its own label.
            val descriptionLevel = "$tierInfoLabel $it"
            Text(
                text = it,
                modifier = Modifier.semantics {
                    contentDescription = descriptionLevel
                },
                color = cardDesignUiModel.cardDetailColor,
                style = ObdarioThemeV2.typography.body2Medium
            )
        }
    }
}
