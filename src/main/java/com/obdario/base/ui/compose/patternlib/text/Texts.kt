package com.obdario.base.ui.compose.patternlib.text

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ktx.ui.resources.StringResource
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/***
 *  Displays an icon image with text to its right and is used to highlight some actionable input field
 *  Setting iconTint is optional and only tints the icon when it is a network image
 *  If using a local image for the icon, then iconTint will not override its color
 * @param text StringResource text that appears to the right of the image
 * @param iconImageResource ImageResource drawable that is to the left of the text
 * @param textColor optional color value setter
 * @param textStyle TextStyle set appropriate text style; no default
 * @param iconTint color that can modify iconResource's color; ObdarioThemeV2.colors.primaryFirstNordicBlue900 as default
 * @param iconSize Dp wraps resource size; ComposeDimens.dp24 as default

    *****************************************************************
    *******   IF THE INPUT STRING IS A STATE OBJECT, NEED TO UPDATE
    ******* "val annotatedText = (text.getMessage())"
    ******* TO BE A REMEMBER OBJECT
    *****************************************************************
 */
@Composable
fun TextWithLeadingImage(
    text: StringResource,
    iconImageResource: ImageResource,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    iconTint: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
    iconSize: Dp = ComposeDimens.dp24,
    textColor: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900
) {
    // The same string feeds both the row's semantics and the visible Text, so what TalkBack reads
    // matches what is shown.
    val annotatedText = (text.getMessage())

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            // Merge descendants so TalkBack announces the text once
            .semantics(mergeDescendants = true) {
                this.text = annotatedText
            }
    ) {

        // Set to true once an icon is actually drawn, so the spacer only appears when something
        // sits to the left of the text. It is never reset to false, so once an icon has shown, the
        // spacer stays.
        val mIsVisible = remember { mutableStateOf(false) }

        // create the image
        val context = LocalContext.current
        if (iconImageResource is NetworkImageResource) {
            // The request is keyed on the context and resource, so a change to iconImageResource
            // in the same slot builds a new request.
            val request = remember(iconImageResource, context) {
                // remember the request so a new one isn't created on every recomposition
                iconImageResource.getImageRequest(context)
            }
            // The tint is applied only here. The local Image branch has no colorFilter, so
            // iconTint has no effect on local icons.
            SubcomposeAsyncImage(
                request,
                // null content description because there should be TEXT to its right
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = iconTint),
                content = {
                    if (painter.state is AsyncImagePainter.State.Success) {
                        mIsVisible.value = true
                        SubcomposeAsyncImageContent(modifier = Modifier.size(iconSize))
                    } else {
                        // While loading or after an error, the request's placeholder stands in for
                        // the image. If there is no placeholder, nothing is drawn and no spacer is
                        // added.
                        val errorDrawable = (painter.request).placeholder
                        if (errorDrawable != null) {
                            mIsVisible.value = true
                            SubcomposeAsyncImageContent(
                                painter = rememberDrawablePainter(errorDrawable),
                                modifier = Modifier.size(iconSize)
                            )
                        }
                    }
                },
            )
        } else {
            // null content description because there should be TEXT to its right
            Image(
                painter = iconImageResource.getPainter(),
                contentDescription = null,
                modifier = Modifier.size(iconSize)
            )
            mIsVisible.value = true
        }
        // add a little space between the image and the text
        if (mIsVisible.value) {
            Spacer(Modifier.width(ComposeDimens.dp8))
        }

        Text(
            text = annotatedText,
            color = textColor,
            style = textStyle,
            // Accessibility settings
            modifier = Modifier.clearAndSetSemantics {} // We have additional text read label, so the text won't be read twice
        )
    }
}

/***
 *  Displays text with an icon image to its right and is good for highlighting some actionable
 *  input field
 *  Setting iconTint is optional and only tints the icon when it is a network image
 *  If using a local image for the icon, then iconTint will not override its color
 * @param text StringResource text that appears to the left of the image
 * @param iconImageResource ImageResource drawable that is to the right of the text
 * @param textStyle TextStyle set appropriate text style
 * @param modifier Modifier to apply to this layout node
 * @param iconTint color that can modify iconResource's color
 * @param iconSize Dp wraps resource size
 * @param textColor color of the text
 */
@Composable
fun TextWithTrailingImage(
    text: StringResource,
    iconImageResource: ImageResource,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    iconTint: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
    iconSize: Dp = ComposeDimens.dp24,
    textColor: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900
) {
    val annotatedText = (text.getMessage())

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            // Merge descendants so TalkBack announces the text once
            .semantics(mergeDescendants = true) {
                this.text = annotatedText
            }
    ) {
        // A weight with fill = false lets long text shrink and wrap so the spacer and icon keep
        // their room. Short text is not stretched, so the icon stays right next to it.
        Text(
            text = annotatedText,
            color = textColor,
            style = textStyle,
            // Accessibility settings
            modifier = Modifier
                .weight(1F, fill = false)
                .clearAndSetSemantics {} // We have additional text read label, so the text won't be read twice
        )
        // add a little space between the image and the text
        Spacer(Modifier.width(ComposeDimens.dp8))

        val context = LocalContext.current
        if (iconImageResource is NetworkImageResource) {
            val request = remember(iconImageResource, context) {

                // remember the request so a new one isn't created on every recomposition
                iconImageResource.getImageRequest(context)
            }
            // Unlike the leading variant, the spacer above is always added, even if this draws
            // nothing.
            SubcomposeAsyncImage(
                request,

                // null content description because there should be TEXT to its left
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize),
                colorFilter = ColorFilter.tint(color = iconTint),
                content = {
                    if (painter.state is AsyncImagePainter.State.Success) {
                        SubcomposeAsyncImageContent(modifier = Modifier.size(iconSize))
                    } else {
                        // A missing placeholder leaves the icon slot empty during loading and on
                        // error.
                        val errorDrawable = (painter.request).placeholder
                        if (errorDrawable != null) {
                            SubcomposeAsyncImageContent(
                                painter = rememberDrawablePainter(errorDrawable),
                                modifier = Modifier.size(iconSize)
                            )
                        }
                    }
                }

            )
        } else {
            // null content description because there should be TEXT to its left
            Image(
                painter = iconImageResource.getPainter(),
                contentDescription = null,
                modifier = Modifier.size(iconSize)
            )
        }
    }
}

/**
 * Bullet point text which uses either painter or bulletText as the bullet
 * @param painter mandatory if bulletText is null
 * @param bulletText mandatory if painter is null
 * @param text text composable
 * @param spacing optional (default value in ComposeDimens)
 * @param startPadding start padding
 * @param endPadding end padding
 * @param textStyle text style
 * @param color color for the bullets and text
 */
@Composable
fun BulletPointText(
    painter: Painter?,
    bulletText: String?,
    text: AnnotatedString,
    spacing: Dp = ComposeDimens.dp8,
    startPadding: Dp = ComposeDimens.dp16,
    endPadding: Dp = ComposeDimens.dp16,
    textStyle: TextStyle = ObdarioThemeV2.typography.body2Regular,
    color: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
) {
    Row(
        modifier = Modifier.padding(start = startPadding, end = endPadding),
        // Add align top by bullet
        verticalAlignment = Alignment.Top,
    ) {
        // The painter wins when both are given. When both are null there is no bullet, but the
        // spacer below still indents the text by spacing.
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = null,
            )
        } else if (bulletText != null) {
            // Aligning by baseline keeps a text bullet on the same line as the first line of text.
            // An image bullet is top-aligned by the Row instead.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = bulletText,
                color = color,
                style = textStyle,
            )
        }
        Spacer(Modifier.width(spacing))
        Text(
            modifier = Modifier.alignByBaseline(),
            text = text,
            color = color,
            style = textStyle,
        )
    }
}

/**
 * Shows a title followed by a horizontal line that fills the rest of the row's width.
 */
@Composable
fun Title(
    title: StringResource,
    modifier: Modifier = Modifier,
    style: TextStyle = ObdarioThemeV2.typography.body2Medium,
    color: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
    dividerColor: Color = ObdarioThemeV2.colors.supportingNordicBlue50,
){
    Row (
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = title.getMessage(),
            color = color,
            style = style
        )

        // The divider takes the remaining width after the title. startIndent leaves a 12dp gap
        // after the title, and centering puts the line halfway down the row while the title stays
        // top-aligned.
        Divider(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = dividerColor,
            thickness = 1.dp,
            startIndent = 12.dp
        )
    }

}
