/*
 * Two composables draw a header banner from a MainHeaderUiModel: a cropped background image
 * filling the box, an optional second image pinned to the bottom-end corner, and a text column
 * anchored at the bottom-start. MainScreenHeader is the taller variant and shows a title plus an
 * optional subtitle. NavigateScreenHeader is shorter and shows only the title, in a smaller style.
 * Each header's height is a fixed dimension minus obdarioAppBarHeight. In both, the text column's
 * accessibility semantics are replaced by one spoken description built from the title and a
 * heading string resource.
 */
package com.obdario.base.bdui.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.obdario.base.bdui.ui.model.GenericUIComponentModel
import com.obdario.base.ui.compose.patternlib.appbar.obdarioAppBarHeight
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.resources.R

/**
 * Renders the title in heading1 and the subtitle below it only when the subtitle is non-null;
 * color tints both texts.
 */
@Composable
public fun MainScreenHeader(
    mainHeaderUiModel: GenericUIComponentModel.MainHeaderUiModel,
    modifier: Modifier = Modifier,
    color: Color = Color.White
) {
    val bgDrawable = mainHeaderUiModel.bgDrawable
    val juniorBgDrawable = mainHeaderUiModel.juniorBgDrawable

    // The context is read here because the semantics lambda further down is not composable and
    // cannot read LocalContext itself.
    val context = LocalContext.current
    // Box children are drawn in declaration order, so the background image is at the bottom, then
    // the optional image, then the text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(ComposeDimens.dp240 - obdarioAppBarHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        // ContentScale.Crop scales the image to cover the whole box and trims whatever overflows.
        Image(
            painter = painterResource(bgDrawable),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Copying the property into a local val lets the compiler smart-cast it to non-null for
        // painterResource.
        if (juniorBgDrawable != null) {
            Image(
                painter = painterResource(juniorBgDrawable),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.Crop,
            )
        }

        // clearAndSetSemantics drops the child Text nodes' own semantics, so a screen reader
        // announces this column as a single node with the description built below.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(horizontal = ComposeDimens.medium, vertical = ComposeDimens.xMedium)
                .semantics(mergeDescendants = true) {}
                .clearAndSetSemantics {
                    // For title "Home" and subtitle "Welcome", the result is "Home <heading
                    // string>, Welcome"; with a null subtitle, it is just "Home <heading string>".
                    val contentDescriptionBuilder = StringBuilder()
                    if (mainHeaderUiModel.title.isNotEmpty()) {
                        contentDescriptionBuilder.append(
                            "${mainHeaderUiModel.title} ${
                                context.resources.getString(
                                    R.string.text_accessibility_heading_one
                                )
                            }"
                        )
                    }
                    // The subtitle is added to the description only when it is non-null and
                    // non-empty, and it is preceded by a comma.
                    if (!mainHeaderUiModel.subtitle.isNullOrEmpty()) {
                        contentDescriptionBuilder.append(", ${mainHeaderUiModel.subtitle}")
                    }
                    contentDescription = contentDescriptionBuilder.toString()
                },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = mainHeaderUiModel.title,
                color = color,
                style = ObdarioThemeV2.typography.heading1,
            )
            // The subtitle Text and its top padding exist only when the subtitle is non-null.
            mainHeaderUiModel.subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = ComposeDimens.medium),
                    color = color,
                    style = ObdarioThemeV2.typography.body1Medium,
                )
            }
        }
    }
}

/**
 * Uses the same layout as MainScreenHeader with a shorter box; no subtitle is shown and the title
 * uses heading2.
 */
@Composable
public fun NavigateScreenHeader(
    mainHeaderUiModel: GenericUIComponentModel.MainHeaderUiModel,
    modifier: Modifier = Modifier,
    color: Color = Color.White
) {
    val bgDrawable = mainHeaderUiModel.bgDrawable
    val juniorBgDrawable = mainHeaderUiModel.juniorBgDrawable

    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(ComposeDimens.dp168 - obdarioAppBarHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(bgDrawable),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        if (juniorBgDrawable != null) {
            Image(
                painter = painterResource(juniorBgDrawable),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.Crop,
            )
        }

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(horizontal = ComposeDimens.medium, vertical = ComposeDimens.xMedium)
                .semantics(mergeDescendants = true) {}
                .clearAndSetSemantics {
                    // The title is not checked for emptiness here, so the description is always
                    // the title, a space and the heading string; for example, "Settings <heading
                    // string>".
                    contentDescription = "${mainHeaderUiModel.title} ${
                        context.resources.getString(
                            R.string.text_accessibility_heading_one
                        )
                    }"
                },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the title is placed in the column, so Arrangement.Bottom keeps it against the
            // bottom padding.
            Text(
                text = mainHeaderUiModel.title,
                color = color,
                style = ObdarioThemeV2.typography.heading2,
            )
        }
    }
}
