/*
 * Builds one backend-driven account row in Jetpack Compose: an image loaded asynchronously with
 * Coil, placed above a full-width outlined button that shows a label and an SVG icon. Every value
 * comes from the parsed model. The function keeps no state of its own beyond the two remembered
 * painters, and on a tap it hands the model's href back to the caller.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.obdario.R
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.account.bdui.model.AccountUIComponentModel

/**
 * Renders an "ImageAndButtonItem" backend-driven component as a full-bleed image
 * followed by a pill-shaped outlined button.
 *
 * @param model Parsed UI model containing image URL, accessibility text, and button details.
 * @param onClick Called with the button's navigation target (`href`) when tapped.
 * @param modifier Optional [Modifier] passed to the root column container.
 */
@Composable
fun RowImageAndButtonItem(
    model: AccountUIComponentModel.ImageAndButtonItemUiModel,
    onClick: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // The same drawable serves as placeholder, fallback and error image, so a missing URL, a slow
    // load or a failed load all show the gold card instead of an empty box.
    val placeholderGoldCard = R.drawable.placeholder_gold_card
    val imagePainter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(model.imageUrl)
            .placeholder(placeholderGoldCard)
            .fallback(placeholderGoldCard)
            .error(placeholderGoldCard)
            .build(),
    )

    // The SVG decoder factory is set because the icon URL is decoded as SVG. No placeholder is
    // set, so nothing is drawn while the icon loads or if it fails.
    val buttonIconPainter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(model.buttonIconUrl)
            .decoderFactory(SvgDecoder.Factory())
            .build(),
    )
    // Blank accessibility text becomes null so the image is treated as decorative rather than
    // announced with an empty label; for example "  " gives null.
    val imageContentDescription = model.imageAccessibility?.takeIf { it.isNotBlank() }
    // The button is enabled only when href has visible content: null, "" and "   " all disable it,
    // so onClick cannot fire without a target.
    val buttonEnabled = !model.href.isNullOrBlank()

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(ComposeDimens.dp24),
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed 160 dp surface keeps the row height stable and shows its background colour
        // wherever the image is still loading or transparent.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(ComposeDimens.dp160),
            shape = RoundedCornerShape(ComposeDimens.dp0),
            color = ObdarioThemeV2.colors.primarySecondWhite,
        ) {
            // Crop scales the image to cover the whole box and trims the overflow rather than
            // letterboxing it.
            Image(
                painter = imagePainter,
                contentDescription = imageContentDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        // Padding comes after height, so the 8 dp bottom gap is taken from the 56 dp, leaving 48
        // dp for the outline. RoundedCornerShape(50) is a percentage, which gives a pill shape.
        OutlinedButton(
            onClick = { onClick(model.href) },
            modifier = Modifier
                .fillMaxWidth()
                .height(ComposeDimens.dp56)
                .padding(bottom = ComposeDimens.dp8)
                .semantics { role = Role.Button },
            enabled = buttonEnabled,
            shape = RoundedCornerShape(50),
            border = BorderStroke(
                width = ComposeDimens.dp1,
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            ),
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = model.buttonText ?: "",
                    color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                    style = ObdarioThemeV2.typography.body1Bold,
                )
                Spacer(Modifier.width(ComposeDimens.dp8))
                // clearAndSetSemantics drops the icon from the accessibility tree, so screen
                // readers announce only the button text.
                Image(
                    painter = buttonIconPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(ComposeDimens.dp18)
                        .clearAndSetSemantics { },
                )
            }
        }
    }
}
