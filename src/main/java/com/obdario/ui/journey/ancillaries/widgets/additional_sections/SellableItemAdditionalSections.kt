/*
 * Stacks the additional sections in a plain column with no padding of its own, choosing the
 * composable by type as AncillaryAdditionalSections does. It puts a 20dp spacer between
 * neighbouring items and adds no divider at the end.
 */
package com.obdario.ui.journey.ancillaries.widgets.additional_sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.obdario.data.offers.model.AncillaryAdditionalSectionType
import com.obdario.ui.journey.ancillaries.model.AncillaryAdditionalSectionsUiModel
import com.obdario.util.BrowserUtil

@Composable
fun SellableItemAdditionalSections(
    additionalSectionsUiModel: AncillaryAdditionalSectionsUiModel
) {
    Column {
        // For an empty list lastIndex is -1, so the loop adds nothing.
        val lastIndex = additionalSectionsUiModel.items.lastIndex
        additionalSectionsUiModel.items.forEachIndexed { index, model ->
            when (model.type) {
                AncillaryAdditionalSectionType.ICON_TEXT_LIST -> {
                    TextsWithImagesSection(section = model)
                }
                AncillaryAdditionalSectionType.TEXT_LIST -> {
                    TextSection(section = model)
                }
                AncillaryAdditionalSectionType.ICON_TEXT_LINK -> {
                    val context = LocalContext.current
                    TextWithLinkSection(
                        section = model,
                        onLinkClick = { url -> url?.let { BrowserUtil.openURLInBrowser(context, it) } }
                    )
                }
                AncillaryAdditionalSectionType.TEXT_NORMAL -> {
                    NormalText(section = model)
                }
                else -> Unit
            }
            /** Space between items, none after the last one. **/
            if (index < lastIndex) {
                // With three items, spacers follow indices 0 and 1 only. An item of an unhandled
                // type draws nothing but still gets the spacer after it.
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}
