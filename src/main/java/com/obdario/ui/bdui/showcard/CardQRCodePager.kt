/*
 * Shows the card's barcode value in a two-page swipeable pager: a QR code on the first page and a
 * PDF417 barcode on the second, with a row of dots below marking the current page. The outer
 * composable passes the nullable barcode and the page index to each page. Each page builds its
 * bitmap in a launched effect and shows a placeholder drawable until that bitmap exists, or
 * whenever the barcode is null. The dot colors come from the card design model.
 */
package com.obdario.ui.bdui.showcard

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
    cardData: FPlusCardUiModel?
) {
    // The count stays at two because QRCodePage treats index 0 as QR and every other index as
    // PDF417, so a third page would repeat the PDF417 image.
    val pageCount = 2
    val pagerState = rememberPagerState(pageCount = { pageCount })

    // Pages are keyed by their index, so each page slot keeps its own remembered bitmap across
    // recompositions.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = ComposeDimens.dp22
            ),
        key = { it },
    ) { page ->
        QRCodePage(
            barcode = cardData?.barcode,
            page = page
        )
    }
    Spacer(modifier = Modifier.height(ComposeDimens.dp24))

    // The indicator reads currentPage from the pager state, so it recomposes as the user swipes.
    CustomHorizontalPagerIndicator(
        currentPage = pagerState.currentPage,
        pageCount = pagerState.pageCount,
        activeColor = cardDesignUiModel.cardPageActiveIndicatorColor,
        inactiveColor = cardDesignUiModel.cardPageInActiveIndicatorColor,
    )
}

@Composable
private fun QRCodePage(
    barcode: String?,
    page: Int
) {
    val fallbackResId = when (page) {
        0 -> R.drawable.ic_qr_code_placeholder
        else -> R.drawable.ic_barcode_placeholder
    }
    // The state starts null, so the placeholder is drawn on the first frame until the effect
    // assigns a generated bitmap.
    val qrCodeBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // The effect is keyed only on barcode, so a new barcode regenerates the image and a null
    // barcode resets it to the placeholder. For example, a non-null barcode on page 1 calls
    // generatePDF417Image(barcode, 400, 120).
    LaunchedEffect(barcode) {
        qrCodeBitmap.value = when {
            barcode == null -> null
            page == 0 -> generateQrCodeImage(barcode, 160)
            else -> generatePDF417Image(barcode, 400, 120)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(ComposeDimens.dp160),
        contentAlignment = Alignment.Center
    ) {
        // When the bitmap is null, the Elvis branch draws the placeholder with no content
        // description, so accessibility services skip it.
        qrCodeBitmap.value?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = qrCodeAccessibilityText(page),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        } ?: Image(
            painter = painterResource(fallbackResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Size and spacing are plain Ints converted with dp, so the defaults give 8dp dots spaced 8dp
 * apart.
 */
@Composable
private fun CustomHorizontalPagerIndicator(
    currentPage: Int,
    pageCount: Int,
    activeColor: Color,
    inactiveColor: Color,
    modifier: Modifier = Modifier,
    size: Int = 8,
    spacing: Int = 8
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.Top
    ) {
        // One dot is drawn per page. With pageCount 2 and currentPage 1, the first dot gets
        // inactiveColor and the second gets activeColor.
        repeat(pageCount) { index ->
            val color = if (index == currentPage) activeColor else inactiveColor
            Box(
                modifier = Modifier
                    .size(size.dp)
                    .background(color, shape = CircleShape)
            )
        }
    }
}

@Composable
private fun qrCodeAccessibilityText(page: Int) = when {
    page == 0 -> stringResource(R.string.accessibility_fplus_card_qr_code_image)
    page == 1 -> stringResource(R.string.accessibility_fplus_card_bar_code_image)
    else -> null
}
