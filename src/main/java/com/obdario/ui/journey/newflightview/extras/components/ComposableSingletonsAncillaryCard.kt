/*
 * Builds fixed composable lambdas that render AncillaryCard from hard-coded AncillaryCardUiModel
 * values, each with an empty onClick. The four card lambdas cover different model states: a tag
 * without a discount, a discounted fiat price, an added thirdPartyUrl map, and all prices null
 * with an HTML description. The loading pair is layered: loadingBoxContent draws
 * AncillaryCardLoadingContent in a full-size box, and loadingShimmer passes that lambda to
 * ObdarioShimmerProvider. Each value is a private top-level val, so each lambda is created once
 * and reused on every use.
 */
package com.obdario.ui.journey.newflightview.extras.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.journey.offers.model.ObdarioAmount
import com.obdario.ktx.ui.resources.HtmlStringHandler
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.journey.newflightview.extras.components.shimmer.ObdarioShimmerProvider
import com.obdario.ui.journey.newflightview.extras.models.AncillaryCardUiModel

/**
 * Baseline state: fiat and Avios prices are set, minPriceFiatDiscounted is null, and this is the
 * only card here that passes a tag argument.
 */
private val loungeAccessCard: @Composable () -> Unit = {
    // AncillaryCard
    AncillaryCard(
        AncillaryCardUiModel(
            name = "Lounge access",
            description = StaticStringResource(""),
            category = AncillaryCategory.LOUNGE,
            minPriceFiat = ObdarioAmount(19.99, "EUR"),
            minPriceFiatDiscounted = null,
            minPriceAvios = 2000,
            imageUrl = "https://example.com/image.jpg",
            tag = "Benefit"
        ),
        onClick = { }
    )
}

/**
 * Same lounge model as loungeAccessCard, but with minPriceFiatDiscounted at 15.99 EUR beside the
 * 19.99 EUR full price, a 4.00 EUR gap. The tag argument is left out, so the model's default tag
 * applies.
 */
private val loungeAccessCardWithDiscount: @Composable () -> Unit = {
    // AncillaryCard
    AncillaryCard(
        AncillaryCardUiModel(
            name = "Lounge access",
            description = StaticStringResource(""),
            category = AncillaryCategory.LOUNGE,
            minPriceFiat = ObdarioAmount(19.99, "EUR"),
            minPriceFiatDiscounted = ObdarioAmount(15.99, "EUR"),
            minPriceAvios = 2000,
            imageUrl = "https://example.com/image.jpg"
        ),
        onClick = { }
    )
}

/**
 * Takes the discounted lounge model and adds a thirdPartyUrl argument, built through buildMap with
 * String keys and String values.
 */
private val loungeAccessCardWithThirdPartyLinks: @Composable () -> Unit = {
    // AncillaryCard
    AncillaryCard(
        AncillaryCardUiModel(
            name = "Lounge access",
            description = StaticStringResource(""),
            category = AncillaryCategory.LOUNGE,
            minPriceFiat = ObdarioAmount(19.99, "EUR"),
            minPriceFiatDiscounted = ObdarioAmount(15.99, "EUR"),
            minPriceAvios = 2000,
            imageUrl = "https://example.com/image.jpg",
            thirdPartyUrl = buildMap<String, String> {
                "ST1" to "https://thirdparty.com/product"
                "ST2" to "https://thirdparty.com/product"
            }
        ),
        onClick = { }
    )
}

/**
 * Sets minPriceFiat, minPriceFiatDiscounted and minPriceAvios all to null, so this is the no-price
 * case. It is also the only description built with an HtmlStringHandler; the other cards pass an
 * empty StaticStringResource.
 */
private val rentACarCard: @Composable () -> Unit = {
    // AncillaryCard
    AncillaryCard(
        AncillaryCardUiModel(
            name = "Lounge access",
            description = StaticStringResource(
                "<b>Rent a car</b> to make your own way and collect Avios",
                HtmlStringHandler()
            ),
            category = AncillaryCategory.LOUNGE,
            minPriceFiat = null,
            minPriceFiatDiscounted = null,
            minPriceAvios = null,
            imageUrl = "https://example.com/image.jpg",
            thirdPartyUrl = buildMap<String, String> {
                "ST1" to "https://thirdparty.com/product"
                "ST2" to "https://thirdparty.com/product"
            }
        ),
        onClick = { }
    )
}

/**
 * Fills all available space with the theme's backgroundPrimary colour and pins the placeholder to
 * the top-start corner, with 16 dp padding on every side. loadingShimmer passes this lambda to
 * ObdarioShimmerProvider.
 */
private val loadingBoxContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ObdarioThemeV3.colors.backgroundPrimary),
        contentAlignment = Alignment.TopStart
    ) {
        // AncillaryCardLoadingContent
        AncillaryCardLoadingContent(Modifier.padding(16.dp))
    }
}

/**
 * Passes true as the first argument so ObdarioShimmerProvider wraps the loading box in its shimmer
 * state for the whole lifetime of this composable.
 */
private val loadingShimmer: @Composable () -> Unit = {
    // ObdarioShimmerProvider
    ObdarioShimmerProvider(
        true,
        loadingBoxContent
    )
}
