/*
 * Shows a two-page swipeable code area for a card, followed by a row of page dots.
 * CardQRCodeAndPagerIndicator owns the pager state and passes the same optional barcode string to
 * every page. QRCodePage turns that string into a QR image on page 0 or a PDF417 image on any
 * other page, and shows a placeholder drawable while no bitmap exists. The indicator reads
 * currentPage and pageCount from the same pager state, so the active dot follows each swipe. Dot
 * colors come from the card design model.
 */
package com.obdario.ui.account.bdui.showcard

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdario.R
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.ui.account.fpluscard.model.CardDesignUiModel
import com.obdario.ui.account.fpluscard.model.FPlusCardUiModel
import com.obdario.util.generatePDF417Image
import com.obdario.util.generateQrCodeImage

@Composable
fun CardQRCodeAndPagerIndicator(
    cardDesignUiModel: CardDesignUiModel,
    fplusCardUiModel: FPlusCardUiModel?,
) {
    // The page count is fixed at 2, which covers the two renderings of one barcode: QR first, then
    // PDF417.
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { 2 }
    )

    // Using the page index as the key keeps each page's remembered bitmap tied to that page.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeDimens.dp22),
        key = { it }
    ) { page ->
        QRCodePage(barcode = fplusCardUiModel?.barcode, page = page)
    }

    Spacer(modifier = Modifier.height(ComposeDimens.dp24))
    CustomHorizontalPagerIndicator(
        currentPage = pagerState.currentPage,
        pageCount = pagerState.pageCount,
        activeColor = cardDesignUiModel.cardPageActiveIndicatorColor,
        inActiveColor = cardDesignUiModel.cardPageInActiveIndicatorColor,
    )
}

@Composable
private fun QRCodePage(barcode: String?, page: Int) {
    // The placeholder choice mirrors the image choice, so a page without a bitmap shows a graphic
    // of the matching code type.
    val placeholderRes = if (page == 0) {
        R.drawable.ic_qr_code_placeholder
    } else {
        R.drawable.ic_barcode_placeholder
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(ComposeDimens.dp160),
        contentAlignment = Alignment.Center
    ) {
        // The state starts as null, so the placeholder is drawn until generation finishes.
        val qrCodeBitmap = remember { mutableStateOf<Bitmap?>(null) }
        // The effect is keyed on barcode alone. A new barcode regenerates the image, and a null
        // barcode resets the state to null, which brings the placeholder back.
        LaunchedEffect(barcode) {
            // First page shows a QR code, any other page a PDF417 barcode
            qrCodeBitmap.value = barcode?.let { code ->
                when (page) {
                    // The size arguments are passed on unchanged, and ContentScale.Fit then fits
                    // the result into the 160dp-high box.
                    0 -> generateQrCodeImage(code, 160)
                    else -> generatePDF417Image(code, 400, 120)
                }
            }
        }

        qrCodeBitmap.value?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = qrCodeAccessibilityText(page),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        } ?: run {
            // The null contentDescription means accessibility services skip the placeholder.
            Image(
                painter = painterResource(id = placeholderRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Composable
private fun CustomHorizontalPagerIndicator(
    currentPage: Int,
    pageCount: Int,
    activeColor: Color,
    inActiveColor: Color,
    modifier: Modifier = Modifier,
    indicatorSize: Int = 8,
    spacing: Int = 8,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.Top
    ) {
        // One dot is drawn per page. For example, with currentPage 1 and pageCount 2, the first
        // dot gets inActiveColor and the second gets activeColor.
        repeat(pageCount) { index ->
            val color = if (index == currentPage) activeColor else inActiveColor
            Box(
                modifier = Modifier
                    .size(indicatorSize.dp)
                    .background(color, shape = CircleShape)
            )
        }
    }
}

@Composable
private fun qrCodeAccessibilityText(page: Int): String? {
    // Only pages 0 and 1 have spoken text, and any other index yields null.
    return when (page) {
        0 -> stringResource(R.string.accessibility_fplus_card_qr_code_image)
        1 -> stringResource(R.string.accessibility_fplus_card_bar_code_image)
        else -> null
    }
}
