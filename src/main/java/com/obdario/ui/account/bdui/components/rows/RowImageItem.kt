/*
 * Renders one account-screen row from a server-driven image row model: an optional bold title sits
 * above a horizontal row that holds an optional description and an image loaded from a URL. The
 * model's placement string decides whether the image is drawn before or after the description. One
 * shared Coil painter serves whichever side draws the image. For accessibility, the whole block is
 * collapsed into a single spoken label.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.obdario.R
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.account.bdui.model.AccountUIComponentModel

@Composable
fun RowImageItem(model: AccountUIComponentModel.ImageRowItemUiModel, modifier: Modifier = Modifier) {

    val context = LocalContext.current

    // The painter is built from the image URL. While loading, when the URL is null, and when
    // loading fails, it shows the same local placeholder drawable, so the image slot is never left
    // blank.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context).data(data = model.imageUrl)
            .placeholder(R.drawable.placeholder_collect_avios)
            .fallback(R.drawable.placeholder_collect_avios)
            .error(R.drawable.placeholder_collect_avios)
            .build()
    )
    // Merging descendants and then clearing them means the child texts and images add no separate
    // accessibility nodes; only the label set below is announced.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
            }
            .clearAndSetSemantics {
                // The whole row is read as one spoken label: title, a separator string resource,
                // then description. A null title or description adds nothing to the spoken text.
                contentDescription =
                    "${model.title.orEmpty()}${context.resources.getString(R.string.text_accessibility_backspace)}${model.description.orEmpty()}"
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Without a title, neither the text nor its bottom padding is drawn, so the row sits at
        // the top of the column.
        model.title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = ComposeDimens.dp14),
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                style = ObdarioThemeV2.typography.body1Bold
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Placement is compared case-sensitively against exact strings, so any other value,
            // such as "left" or null, draws no image and leaves only the description.
            if (model.imagePlacement == "LEFT") {
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .size(ComposeDimens.dp92)
                        .align(Alignment.CenterVertically)
                        .weight(0.2f),
                    alignment = Alignment.Center
                )
            }
            // Weights share the row's width in proportion: a left image at 0.2 beside this 0.5
            // gives a 2:5 split, while a right image at 0.5 gives equal halves.
            model.description?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically)
                        .weight(0.5f),
                    color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                    style = ObdarioThemeV2.typography.body2Regular
                )
            }
            // Unlike the left image, this one has 16dp of start padding, which separates it from
            // the description text.
            if (model.imagePlacement == "RIGHT") {
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .size(ComposeDimens.dp92)
                        .padding(start = ComposeDimens.dp16)
                        .align(Alignment.CenterVertically)
                        .weight(0.5f)
                )
            }
        }
    }
}
