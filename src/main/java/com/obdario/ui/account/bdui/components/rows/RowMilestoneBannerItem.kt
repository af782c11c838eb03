/*
 * Draws a dismissible milestone banner: a rounded light-blue row holding a leading icon column and
 * a column of text. The whole banner is exposed to accessibility as one node, using the
 * description that the model builds. The close icon sits in the title row when there is a title,
 * and beside the description when there is not, so at most one close icon is shown. Icons given by
 * URL load through Coil, and a null URL falls back to a bundled drawable. Tapping the close icon
 * only calls onCloseBannerClick, so hiding the banner is left to the caller.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil.compose.rememberAsyncImagePainter
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.nordicBlue50
import com.obdario.resources.R
import com.obdario.ui.account.bdui.model.AccountUIComponentModel

@Composable
fun RowMilestoneBannerItem(
    data: AccountUIComponentModel.BenefitsMilestoneBannerItemUiModel,
    onCloseBannerClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val typography = ObdarioThemeV2.typography
    val textPrimaryColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900
    // The context is read during composition because the model's contentDescription needs one to
    // build the merged accessibility text.
    val context = LocalContext.current
    // The background comes before the padding, so the fill also covers the inset area; the top
    // inset is dp14 while the others are dp12. clearAndSetSemantics replaces the children's
    // semantics, so the screen reader announces the single model description rather than each
    // text.
    Row(
        modifier = modifier
            .background(nordicBlue50, RoundedCornerShape(ComposeDimens.dp4))
            .padding(
                start = ComposeDimens.dp12,
                top = ComposeDimens.dp14,
                end = ComposeDimens.dp12,
                bottom = ComposeDimens.dp12
            ).semantics(mergeDescendants = true) { }
            .clearAndSetSemantics { contentDescription = data.contentDescription(context) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.padding(end = ComposeDimens.dp12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The painter is created on every composition but used only when iconUrl is non-null;
            // a null URL shows banner_lock_open instead.
            val iconPainter = rememberAsyncImagePainter(data.iconUrl)
            // An empty contentDescription marks the icon as decorative, and the tint recolours
            // remote images to the primary text colour as well.
            Icon(
                painter = if (data.iconUrl == null) painterResource(R.drawable.banner_lock_open) else iconPainter,
                contentDescription = "",
                modifier = Modifier
                    .size(ComposeDimens.dp24),
                tint = textPrimaryColor
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(ComposeDimens.medium),
            horizontalAlignment = Alignment.Start
        ) {
            // isNullOrEmpty treats null and "" the same, so a banner with title "" has no title
            // row; the check before the second close icon mirrors this.
            if (!data.title.isNullOrEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) makes the title take the leftover width, which pushes the close
                    // icon to the end of the row.
                    Text(
                        text = data.title,
                        modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                        color = textPrimaryColor,
                        style = typography.body1Bold
                    )

                    val closePainter = rememberAsyncImagePainter(data.closeIconUrl)
                    Icon(
                        painter = if (data.closeIconUrl == null) painterResource(R.drawable.close_delete) else closePainter,
                        contentDescription = "",
                        modifier = Modifier.clickable(onClick = {
                            onCloseBannerClick()
                        })
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // When description is null this row is empty, and if the title is also empty the
                // banner shows no close icon at all.
                data.description?.let {
                    // The end padding of dp24 keeps the text clear of the close icon, which is
                    // placed after it when there is no title.
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(end = ComposeDimens.dp24, bottom = ComposeDimens.dp12)
                            .weight(1f),
                        color = textPrimaryColor,
                        style = typography.body2Regular
                    )

                    // Without a title row the close button sits next to the description
                    if (data.title.isNullOrEmpty()) {
                        // This close icon loads the same way as the one in the title row, falling
                        // back to close_delete when closeIconUrl is null.
                        val closePainter = rememberAsyncImagePainter(data.closeIconUrl)
                        Icon(
                            painter = if (data.closeIconUrl == null) painterResource(R.drawable.close_delete) else closePainter,
                            contentDescription = "",
                            modifier = Modifier.clickable(onClick = {
                                onCloseBannerClick()
                            })
                        )
                    }
                }
            }

        }
    }

}
