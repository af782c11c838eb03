/*
 * Builds the onboard menu display model from a fetched result. It holds the menu's detail text and
 * one MenuFoodUiModel per item, kept in the result's order. buildMenuItemUiModel chooses each
 * item's image source from its local media. Equality compares the detail and the item list by
 * content.
 */
package com.obdario.ui.journey.meals.selection.model

import com.obdario.data.common.local.converters.GenericConverters
import com.obdario.domain.cms.OnBoardMenuGetResult
import com.obdario.domain.cms.OnBoardMenuItemWithMedia
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource

class OnboardMenuUiModel(val detail: StringResource, val items: List<MenuFoodUiModel>) {
    companion object {
        /**
         * A null detailText becomes an empty string, and an empty item list yields an empty items
         * list.
         */
        fun from(result: OnBoardMenuGetResult): OnboardMenuUiModel {
            return OnboardMenuUiModel(
                detail = StaticStringResource(result.menu.detailText ?: ""),
                items = result.items.map { buildMenuItemUiModel(it) }
            )
        }

        private fun buildMenuItemUiModel(itemWithMedia: OnBoardMenuItemWithMedia): MenuFoodUiModel {
            val localMedia = itemWithMedia.localMedia
            val menuFood = itemWithMedia.item
            return when {
                // Branch order sets the precedence. Stored image bytes win and are decoded to a
                // bitmap. In that case any data field is ignored, even when present.
                localMedia?.imageData != null -> MenuFoodUiModel.from(
                    menuFood = menuFood,
                    bitmap = GenericConverters().toBitmap(localMedia.imageData),
                    imageUrl = null
                )

                // Without image bytes, the media's data string is passed on as the image URL. With
                // neither, MenuFoodUiModel falls back to its placeholder.
                localMedia?.data != null -> MenuFoodUiModel.from(
                    menuFood = menuFood,
                    bitmap = null,
                    imageUrl = localMedia.data
                )

                else -> MenuFoodUiModel.from(
                    menuFood = menuFood,
                    bitmap = null,
                    imageUrl = null
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardMenuUiModel) return false

        if (detail != other.detail) return false
        // List equality is element-wise and in order, using MenuFoodUiModel.equals.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = detail.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnboardMenuUiModel(detail=$detail, items=$items)"
    }
}
