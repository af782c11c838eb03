/*
 * Renders one benefits milestone as a row: a 100dp thumbnail loaded from the model's image URL
 * with a lock badge laid over its top-left corner, then a column of optional title, subtitle and
 * description. The whole row is one accessibility node whose description comes from the model, so
 * the child texts and images are not announced on their own.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.resources.R
import com.obdario.ui.account.bdui.model.AccountUIComponentModel

@Composable
fun RowMilestoneItem(model: AccountUIComponentModel.BenefitsMilestoneItemUiModel, modifier: Modifier = Modifier) {
    val typography = ObdarioThemeV2.typography
    val primaryColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900
    // Used as placeholder, fallback and error image, so the same drawable shows while loading,
    // when imageUrl is null, and when loading fails.
    val imageMilestoneFallback = R.drawable.image_milestone_fallback
    val icLockClosed = R.drawable.ic_lock_closed
    val icLockOpen = R.drawable.ic_lock_open
    val context = LocalContext.current
    // The row's semantics are cleared and set from model.contentDescription(context), so a screen
    // reader never reads the texts below directly. A change to the visible text does not change
    // what is announced unless that function changes too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics { contentDescription = model.contentDescription(context) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Box stacks its children in declaration order at the top-start corner, so the lock icon,
        // declared second, is drawn over the thumbnail.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.wrapContentSize()
        ) {
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(model.imageUrl)
                        .placeholder(imageMilestoneFallback)
                        .fallback(imageMilestoneFallback)
                        .error(imageMilestoneFallback)
                        .build()
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(ComposeDimens.dp100)
                    .clip(RoundedCornerShape(ComposeDimens.dp4)),
                alignment = Alignment.TopStart
            )
            // Only the exact string "LOCKED" picks the closed lock; any other value, including
            // other casing or null, shows the open one. Padding comes after size, so the 32dp box
            // holds a 24dp icon inset 8dp from the thumbnail's top and start.
            Image(
                painter = if (model.lockState == "LOCKED") painterResource(icLockClosed) else painterResource(
                    id = icLockOpen
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(ComposeDimens.dp32)
                    .padding(start = ComposeDimens.dp8, top = ComposeDimens.dp8)
            )
        }
        Spacer(modifier = Modifier.width(ComposeDimens.dp16))
        // fillMaxWidth here fills the width left after the 100dp image and 16dp spacer, so long
        // text wraps inside it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each text is skipped when null, but the 16dp spacer below is always kept, even when
            // all three are null.
            model.title?.let {
                Text(
                    text = it,
                    color = primaryColor,
                    style = typography.body1Bold
                )
            }

            model.subtitle?.let {
                Text(
                    text = it,
                    color = primaryColor,
                    style = typography.body2Bold
                )
            }
            Spacer(modifier = Modifier.height(ComposeDimens.dp16))
            model.description?.let {
                Text(
                    text = it,
                    color = primaryColor,
                    style = typography.body2Regular
                )
            }
        }
    }
}
