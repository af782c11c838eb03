/*
 * Renders the additional sections in a full-width column, choosing one section composable per item
 * by its type and then closing with a spacer and a divider. List sections get 16dp side padding,
 * link sections get 8dp, and normal text also gets 16dp on top. Tapped links open in the browser.
 * Items of any other type render nothing.
 */
package com.obdario.ui.journey.ancillaries.widgets.additional_sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.data.offers.model.AncillaryAdditionalSectionType
import com.obdario.ui.journey.ancillaries.model.AncillaryAdditionalSectionsUiModel
import com.obdario.util.BrowserUtil

@Composable
fun AncillaryAdditionalSections(
    additionalSectionsUiModel: AncillaryAdditionalSectionsUiModel
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index is unused. Items are drawn in list order with no spacing added between them
        // beyond each section's own padding.
        additionalSectionsUiModel.items.forEachIndexed { _, it ->
            when (it.type) {
                AncillaryAdditionalSectionType.ICON_TEXT_LIST -> {
                    TextsWithImagesSection(
                        section = it,
                        modifier = Modifier.padding(horizontal = ComposeDimens.dp16)
                    )
                }
                AncillaryAdditionalSectionType.TEXT_LIST -> {
                    TextSection(
                        section = it,
                        modifier = Modifier.padding(horizontal = ComposeDimens.dp16)
                    )
                }
                AncillaryAdditionalSectionType.ICON_TEXT_LINK -> {
                    // The context is read inside this branch so the click lambda can capture it
                    // for opening the browser.
                    val context = LocalContext.current
                    // A null URL from the section is ignored instead of being passed to the
                    // browser.
                    TextWithLinkSection(
                        section = it,
                        onLinkClick = { url -> url?.let { BrowserUtil.openURLInBrowser(context, it) } },
                        modifier = Modifier.padding(horizontal = ComposeDimens.dp8)
                    )
                }
                // The two padding calls stack, giving 16dp on both sides, 16dp above and nothing
                // below.
                AncillaryAdditionalSectionType.TEXT_NORMAL -> {
                    NormalText(
                        section = it,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp, bottom = 0.dp)
                    )
                }
                else -> Unit
            }
        }
        // The spacer and divider are drawn after the items even when the list is empty.
        Spacer(Modifier.height(ComposeDimens.dp22))
        Divider(
            color = ObdarioThemeV2.colors.supportingNordicBlue50,
        )
    }
}
