/*
 * Supplies one sample additional section to Compose previews, holding a link-style item and three
 * bullet-list items so that each rendering path can be seen without live order data.
 */
package com.obdario.ui.journey.model

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.obdario.ktx.ui.resources.ImageResource
import kotlinx.collections.immutable.persistentListOf

/**
 * The first content item sets title, uri and icon, so its isLinkType is true; the other three
 * leave title, uri and icon null, making isLinkType false, and differ in the first BulletListItem
 * argument, 0 for the second item, 1 for the third and 2 for the fourth, with text pairs repeated
 * or mixed.
 */
class AdditionalSectionUiModelProvider : PreviewParameterProvider<AdditionalSectionUiModel> {
    /**
     * sequenceOf has a single element, so each preview using this provider renders once; the
     * section icon is a plain name string, while content icons are drawable resources.
     */
    override val values: Sequence<AdditionalSectionUiModel> = sequenceOf(
        AdditionalSectionUiModel(
            ordinal = 5,
            title = "All you need to know about your ticket",
            icon = "key2_ticket",
            content = persistentListOf(
                AllowanceAdditionalSectionContentUiModel(
                    ordinal = 1,
                    title = "Ticket update",
                    text = persistentListOf(
                        InternalContentType.Text("Not available in this journey")
                    ),
                    uri = "https://tickets.example/au-en/ticket-update?productKey=lite-au",
                    icon = ImageResource.DrawableResource("key2_change"),
                ),
                AllowanceAdditionalSectionContentUiModel(
                    ordinal = 2,
                    title = null,
                    text = persistentListOf(
                        InternalContentType.BulletListItem(0, "High priority"),
                        InternalContentType.BulletListItem(0, "High priority")
                    ),
                    uri = null,
                    icon = null,
                ),
                AllowanceAdditionalSectionContentUiModel(
                    ordinal = 3,
                    title = null,
                    text = persistentListOf(
                        InternalContentType.BulletListItem(1, "High priority"),
                        InternalContentType.BulletListItem(1, "Low priority")
                    ),
                    uri = null,
                    icon = null,
                ),
                AllowanceAdditionalSectionContentUiModel(
                    ordinal = 4,
                    title = null,
                    text = persistentListOf(
                        InternalContentType.BulletListItem(2, "High priority"),
                        InternalContentType.BulletListItem(2, "Low priority")
                    ),
                    uri = null,
                    icon = null,
                )
            )
        )
    )
}
