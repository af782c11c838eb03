/*
 * Draws a full-screen card view: a scaffold whose top bar is wired to the back callback, and an
 * inset, shadowed box whose background image is stretched to fill it. Over the image, a column
 * splits the height between an upper block with the QR code and pager indicator and a lower block
 * with expiry and user information. Each child composable receives the same design model and the
 * possibly null card data unchanged, so those children handle a missing card.
 */
package com.obdario.ui.bdui.showcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.ui.account.fpluscard.model.CardDesignUiModel
import com.obdario.ui.account.fpluscard.model.FPlusCardUiModel

/**
 * cardData may be null and is passed on without checks; onBackButtonClick defaults to a no-op.
 */
@Composable
fun ShowCardScreen(
    cardDesignUiModel: CardDesignUiModel,
    cardData: FPlusCardUiModel?,
    onBackButtonClick: () -> Unit = {}
) {
    // The fixed padding is applied before the scaffold's inner padding, so the two add up: the top
    // inset is dp26 plus the top bar's height. The shadow comes after both paddings, so it
    // outlines the inset box rather than the whole screen, and clip = false lets it draw outside
    // that box.
    Scaffold(
        topBar = {
            CardTopBar(onBackButtonClick)
        },
        content = { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = ComposeDimens.dp16,
                        top = ComposeDimens.dp26,
                        end = ComposeDimens.dp16,
                        bottom = ComposeDimens.dp96
                    )
                    .padding(padding)
                    .shadow(
                        ComposeDimens.dp8,
                        shape = RectangleShape,
                        clip = false,
                        ambientColor = nordicBlue900,
                        spotColor = nordicBlue900
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // FillBounds stretches the drawable to the box's exact size, ignoring its aspect
                // ratio. It is declared first, so the column after it is drawn on top.
                Image(
                    painter = painterResource(id = cardDesignUiModel.cardBackgroundRes),
                    contentDescription = "Card Background",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.fillMaxSize()
                )
                // The weights of the two inner columns split the available height 0.6 to 0.4; for
                // example, 500dp gives 300dp and 200dp.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.6f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CardQRCodeAndPagerIndicator(
                            cardDesignUiModel,
                            cardData
                        )
                    }
                    // Arrangement.Bottom pushes the expiry and user information to the lower edge
                    // of this 40% block.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.4f),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CardExpiryInformation(
                            cardDesignUiModel,
                            cardData
                        )
                        // Keeps a fixed dp44 gap between the expiry and user information, whatever
                        // the card's height.
                        Spacer(Modifier.height(ComposeDimens.dp44))
                        CardUserInformation(
                            cardDesignUiModel,
                            cardData
                        )
                    }
                }
            }
        }
    )
}
