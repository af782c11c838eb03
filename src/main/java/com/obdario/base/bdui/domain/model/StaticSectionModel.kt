/*
 * Holds a section's items with an optional title, description, link and edit button; the link's
 * target names a browser kind, one of them also reloading the account, or UNDEFINED.
 */
package com.obdario.base.bdui.domain.model

data class StaticSectionModel(
    val title: String?,
    val description: String?,
    val items: List<ItemModel>,
    val link: LinkModel?,
    val editButton: EditButtonModel?,
) : SectionModel() {

    data class LinkModel(
        val text: String,
        val href: String,
        val target: TargetModel,
        val iconUrl: String?,
    ) {
        enum class TargetModel {
            OPEN_EXTERNAL_BROWSER,
            OPEN_EXTERNAL_BROWSER_AND_RELOAD_ACCOUNT,
            OPEN_EMBEDDED_BROWSER,
            UNDEFINED,
        }
    }

    data class EditButtonModel(
        val type: String?,
        val text: String?,
        val action: ActionModel,
    )
}
