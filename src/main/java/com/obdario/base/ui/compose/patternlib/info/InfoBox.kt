/*
 * Draws a rounded, full-width notice in the style's colors: an optional leading icon, a text
 * column and an optional close icon at the end. The CTA button and the close icon appear only when
 * the model has the data and the caller passes the matching callback. The helpers share one
 * ColorFilter built from the style tint, so the icons match the text color.
 */
package com.obdario.base.ui.compose.patternlib.info

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioTextButton
import com.obdario.base.ui.compose.patternlib.common.HorizontalSpacer
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.patternlib.image.ObdarioImage
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.resources.R

/**
 * Leaving a callback null hides its control rather than drawing a dead one. onCtaClick receives
 * the link's url, then utmContent as metaKey and anchor as metaValue.
 */
@Composable
public fun InfoBox(
    uiModel: InfoBoxUiModel,
    style: InfoBoxStyle = InfoBoxStyle.Default(),
    onClose: (() -> Unit)? = null,
    onCtaClick: ((url: String, metaKey: String?, metaValue: String?) -> Unit)? = null,
) {
    // Built once and passed to both StartIcon and CloseIcon.
    val iconTint = ColorFilter.tint(style.tintColor)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = style.backgroundColor, shape = ObdarioThemeV3.shapes.roundedCornerMedium)
            .then(
                if (uiModel.ctaLink != null && onCtaClick != null) {
                    // This uses the same condition as the CTA button below. When the button shows,
                    // the bottom padding drops from medium to small, so the two checks must change
                    // together.
                    Modifier
                        .padding(
                            start = ComposeDimens.medium,
                            top = ComposeDimens.medium,
                            end = ComposeDimens.medium,
                            bottom = ComposeDimens.small
                        )
                } else {
                    Modifier
                        .padding(all = ComposeDimens.medium)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Without a start icon the spacer is skipped too, so the text starts right at the padding
        // edge.
        if (uiModel.startIcon != null) {
            StartIcon(
                startIcon = uiModel.startIcon,
                hasTitle = uiModel.title != null,
                iconTint = iconTint
            )
            HorizontalSpacer(width = ComposeDimens.medium)
        }

        // weight(1f) gives the column all width left over by the icons, which keeps the close icon
        // at the far end even with short text.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (uiModel.title != null) {
                Title(text = uiModel.title, color = style.tintColor)
            }
            Text(
                text = uiModel.description,
                color = style.tintColor,
                style = ObdarioThemeV3.typography.bodyRegular,
            )
            if (uiModel.ctaLink != null && onCtaClick != null) {
                ObdarioTextButton(
                    text = uiModel.ctaLink.text,
                    onClick = {
                        onCtaClick(uiModel.ctaLink.url, uiModel.ctaLink.utmContent, uiModel.ctaLink.anchor)
                    },
                    trailingIcon = uiModel.ctaLink.endIcon.getPainter(),
                    iconColor = style.tintColor,
                    contentColor = style.tintColor,
                )
            }
        }

        // CloseIcon decides for itself whether anything is drawn.
        CloseIcon(model = uiModel, iconTint = iconTint, onClose = onClose)
    }
}

@Composable
private fun StartIcon(startIcon: ImageResource, hasTitle: Boolean, iconTint: ColorFilter) {
    // With a title the icon is xMedium, otherwise medium.
    val size = if (hasTitle) ComposeDimens.xMedium else ComposeDimens.medium

    ObdarioImage(
        image = startIcon,
        modifier = Modifier.size(size),
        colorFilter = iconTint,
        contentDescription = null
    )
}

@Composable
private fun CloseIcon(model: InfoBoxUiModel, iconTint: ColorFilter, onClose: (() -> Unit)?) {
    // isClosable without onClose draws nothing, and so does onClose with isClosable false.
    if (model.isClosable && onClose != null) {
        // clickable comes before padding and size, so the touch area includes the padding. A 20dp
        // icon plus 12dp start and bottom padding gives a 32 by 32 dp target, with the icon in its
        // top-end corner.
        ObdarioImage(
            image = AndroidImageResource(R.drawable.close_delete),
            modifier = Modifier
                .clickable(onClick = onClose)
                .padding(start = ComposeDimens.dp12, bottom = ComposeDimens.dp12)
                .size(20.dp),
            colorFilter = iconTint,
            contentDescription = stringResource(id = R.string.text_accessibility_collapse_button)
        )
    }
}

@Composable
private fun Title(text: String, color: Color) {
    Text(
        text = text,
        color = color,
        style = ObdarioThemeV3.typography.bodyBold,
    )
    // The spacer belongs to the title, so without a title the description sits flush at the top.
    VerticalSpacer(height = ComposeDimens.small)
}
