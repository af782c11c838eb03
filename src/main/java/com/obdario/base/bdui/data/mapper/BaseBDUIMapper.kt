/*
 * Converts backend-driven UI entity trees into domain models for sections, items, buttons, actions
 * and headers. Sections are dispatched by subtype to item mapping, and item mapping calls itself
 * for nested content. Buttons go through button mapping, which hands their action to action
 * mapping, and the enum helpers translate kinds, sizes, action types and link targets one to one.
 * Section or item subtypes not listed become the UnknownSectionModel or UnknownItemModel objects
 * instead of throwing. The class holds no state, so each result depends only on its argument.
 */
package com.obdario.base.bdui.data.mapper

import com.obdario.base.bdui.data.model.ActionEntity
import com.obdario.base.bdui.data.model.ActionTypeEntity
import com.obdario.base.bdui.data.model.ButtonEntity
import com.obdario.base.bdui.data.model.ButtonGroupItemEntity
import com.obdario.base.bdui.data.model.ButtonItemEntity
import com.obdario.base.bdui.data.model.ButtonKindEntity
import com.obdario.base.bdui.data.model.ButtonSizeEntity
import com.obdario.base.bdui.data.model.DividerEntity
import com.obdario.base.bdui.data.model.ExpandableItemEntity
import com.obdario.base.bdui.data.model.HeaderEntity
import com.obdario.base.bdui.data.model.ImageAndButtonItemEntity
import com.obdario.base.bdui.data.model.ItemEntity
import com.obdario.base.bdui.data.model.LinkItemEntity
import com.obdario.base.bdui.data.model.MarkDownTextItemEntity
import com.obdario.base.bdui.data.model.NavigationItemEntity
import com.obdario.base.bdui.data.model.NavigationSectionEntity
import com.obdario.base.bdui.data.model.RowIconTextItemEntity
import com.obdario.base.bdui.data.model.RowLinkItemEntity
import com.obdario.base.bdui.data.model.SectionEntity
import com.obdario.base.bdui.data.model.StaticSectionEntity
import com.obdario.base.bdui.data.model.SubsetSectionEntity
import com.obdario.base.bdui.domain.model.ActionModel
import com.obdario.base.bdui.domain.model.ActionType
import com.obdario.base.bdui.domain.model.ButtonGroupItemModel
import com.obdario.base.bdui.domain.model.ButtonItemModel
import com.obdario.base.bdui.domain.model.ButtonKind
import com.obdario.base.bdui.domain.model.ButtonModel
import com.obdario.base.bdui.domain.model.ButtonSize
import com.obdario.base.bdui.domain.model.DividerModel
import com.obdario.base.bdui.domain.model.ExpandableItemModel
import com.obdario.base.bdui.domain.model.HeaderModel
import com.obdario.base.bdui.domain.model.ImageAndButtonItemModel
import com.obdario.base.bdui.domain.model.ImageModel
import com.obdario.base.bdui.domain.model.ItemModel
import com.obdario.base.bdui.domain.model.LinkItemModel
import com.obdario.base.bdui.domain.model.MarkDownTextItemModel
import com.obdario.base.bdui.domain.model.NavigationItemModel
import com.obdario.base.bdui.domain.model.NavigationSectionModel
import com.obdario.base.bdui.domain.model.RowIconTextItemModel
import com.obdario.base.bdui.domain.model.RowLinkItemModel
import com.obdario.base.bdui.domain.model.SectionModel
import com.obdario.base.bdui.domain.model.StaticSectionModel
import com.obdario.base.bdui.domain.model.SubsetSectionModel
import com.obdario.base.bdui.domain.model.TierLevel
import com.obdario.base.bdui.domain.model.UnknownItemModel
import com.obdario.base.bdui.domain.model.UnknownSectionModel

/**
 * Subclasses can override mapSectionToDomainModel or mapItemToDomainModel to handle extra
 * subtypes. They can reuse the protected action and button helpers to build their own models.
 */
open class BaseBDUIMapper {
    /**
     * Output keeps the order and length of the input, so an empty list gives an empty list. Each
     * element goes through the overridable mapSectionToDomainModel, so a subclass override also
     * changes what this public entry point returns.
     */
    fun mapSectionsToDomainModels(sections: List<SectionEntity>): List<SectionModel> =
        sections.map { mapSectionToDomainModel(it) }

    /**
     * tierLevel and tierName both come from the optional tier, so both are null when the header
     * has no tier. tierLevel is derived from the numeric level through TierLevel.from, while
     * tierName is copied as is.
     */
    fun mapHeaderToDomainModels(headerEntity: HeaderEntity): HeaderModel {
        return HeaderModel(
            title = headerEntity.title,
            subtitle = headerEntity.subtitle,
            tierLevel = headerEntity.tier?.let { TierLevel.from(it.level) },
            tierName = headerEntity.tier?.name,
        )
    }

    /**
     * The branches test runtime subtypes in order. Any SectionEntity other than the three listed
     * falls through to the shared UnknownSectionModel object. Every section's items go through
     * mapItemToDomainModel, so an overridden item mapping also applies inside sections.
     */
    protected open fun mapSectionToDomainModel(section: SectionEntity): SectionModel {
        return when (section) {
            is StaticSectionEntity -> StaticSectionModel(
                title = section.title,
                description = section.description,
                items = section.items.map { mapItemToDomainModel(it) },
                link = mapLinkToDomainModel(section.link),
                editButton = mapEditButtonToDomainModel(section.editButton),
            )

            is SubsetSectionEntity -> SubsetSectionModel(
                title = section.title,
                items = section.items.map { mapItemToDomainModel(it) },
                button = mapButtonToDomainModel(section.button),
            )

            is NavigationSectionEntity -> NavigationSectionModel(
                title = section.title,
                items = section.items.map { mapItemToDomainModel(it) },
            )

            else -> UnknownSectionModel
        }
    }

    open fun mapItemToDomainModel(itemEntity: ItemEntity): ItemModel {
        // ExpandableItemEntity content is mapped by calling this method again, so nesting of any
        // depth is handled and overrides apply at every level. For LinkItemEntity an absent link
        // yields a model whose four fields are all null. For ImageAndButtonItemEntity an absent
        // image or button stays null rather than being replaced by a default.
        return when (itemEntity) {
            is RowLinkItemEntity -> RowLinkItemModel(
                icon = itemEntity.iconUrl,
                title = itemEntity.title,
                subtitle = itemEntity.subtitle,
                action = mapActionToDomainModel(itemEntity.action),
            )

            is NavigationItemEntity -> NavigationItemModel(
                screenId = itemEntity.screenId,
                label = itemEntity.label,
                iconUrl = itemEntity.iconUrl,
            )

            is DividerEntity -> DividerModel
            is RowIconTextItemEntity -> RowIconTextItemModel(
                icon = itemEntity.iconUrl,
                text = itemEntity.text,
            )

            is ExpandableItemEntity -> ExpandableItemModel(
                title = itemEntity.title,
                description = itemEntity.description,
                content = itemEntity.content.map { mapItemToDomainModel(it) },
                initialState = itemEntity.initialState,
                expandIconUrl = itemEntity.expandIconUrl,
            )

            is MarkDownTextItemEntity ->
                MarkDownTextItemModel(markdown = itemEntity.text)

            is ButtonItemEntity -> ButtonItemModel(
                button = mapButtonToDomainModel(itemEntity.button)
            )

            is LinkItemEntity -> LinkItemModel(
                text = itemEntity.link?.text,
                href = itemEntity.link?.href,
                iconUrl = itemEntity.link?.iconUrl,
                target = itemEntity.link?.target,
            )

            is ButtonGroupItemEntity -> ButtonGroupItemModel(
                text = itemEntity.text,
                buttons = itemEntity.buttons.map { mapButtonToDomainModel(it) }
            )

            is ImageAndButtonItemEntity -> ImageAndButtonItemModel(
                image = itemEntity.image?.let {
                    // contentDescription comes from the image's optional accessibility block. It
                    // is null when that block is missing, even though the url is still set.
                    ImageModel(
                        url = it.url,
                        contentDescription = it.accessibility?.text,
                    )
                },
                button = itemEntity.button?.let { mapButtonToDomainModel(it) },
            )

            else -> UnknownItemModel
        }
    }

    /**
     * Only the action type is translated; href, iconUrl and value are copied unchanged. This one
     * helper serves row link items, buttons and section edit buttons alike.
     */
    protected fun mapActionToDomainModel(action: ActionEntity) =
        ActionModel(
            type = mapActionType(action.type),
            href = action.href,
            iconUrl = action.iconUrl,
            value = action.value,
        )

    /**
     * A missing size becomes SMALL through mapButtonSize, while kind and action are always present
     * and always translated. text, iconUrl and type are copied unchanged.
     */
    protected fun mapButtonToDomainModel(button: ButtonEntity) =
        ButtonModel(
            action = mapActionToDomainModel(button.action),
            kind = mapButtonKind(button.kind),
            size = mapButtonSize(button.size),
            text = button.text,
            iconUrl = button.iconUrl,
            type = button.type,
        )

    /**
     * This `when` is used as an expression and has no else, so it must cover every
     * ButtonKindEntity case. Adding a kind to the entity stops compilation until a branch is added
     * here.
     */
    private fun mapButtonKind(kind: ButtonKindEntity) =
        when (kind) {
            ButtonKindEntity.PRIMARY -> ButtonKind.PRIMARY
            ButtonKindEntity.SECONDARY -> ButtonKind.SECONDARY
            ButtonKindEntity.Unknown -> ButtonKind.Unknown
        }

    /**
     * Two cases reach different results here. A null size, for example a button sent without one,
     * hits else and becomes SMALL. An explicit Unknown stays ButtonSize.Unknown.
     */
    private fun mapButtonSize(size: ButtonSizeEntity?) =
        when (size) {
            ButtonSizeEntity.SMALL -> ButtonSize.SMALL
            ButtonSizeEntity.LARGE -> ButtonSize.LARGE
            ButtonSizeEntity.Unknown -> ButtonSize.Unknown
            else -> ButtonSize.SMALL
        }

    /**
     * This `when` has no else, so it must name every ActionTypeEntity case. A new entity action
     * type will not compile until it is mapped here.
     */
    private fun mapActionType(type: ActionTypeEntity) =
        when (type) {
            ActionTypeEntity.OPEN_EXTERNAL_BROWSER -> ActionType.OPEN_EXTERNAL_BROWSER
            ActionTypeEntity.COPY_TO_CLIPBOARD -> ActionType.COPY_TO_CLIPBOARD
            ActionTypeEntity.SHOW_MORE -> ActionType.SHOW_MORE
            ActionTypeEntity.RELOAD_ACCOUNT -> ActionType.RELOAD_ACCOUNT
            ActionTypeEntity.NAVIGATE_TO_SCREEN -> ActionType.NAVIGATE_TO_SCREEN
            ActionTypeEntity.CALL -> ActionType.CALL
            ActionTypeEntity.LOGIN -> ActionType.LOGIN
            ActionTypeEntity.JOIN -> ActionType.JOIN
            ActionTypeEntity.Unknown -> ActionType.Unknown
        }

    /**
     * A null link gives a null LinkModel. Otherwise its target is translated and text, href and
     * iconUrl are copied.
     */
    private fun mapLinkToDomainModel(link: StaticSectionEntity.LinkEntity?) =
        link?.let {
            StaticSectionModel.LinkModel(
                text = it.text,
                href = it.href,
                target = mapTargetToDomainModel(it.target),
                iconUrl = it.iconUrl
            )
        }

    /**
     * A null edit button gives null. Its action goes through the same action mapping as regular
     * buttons, so action types translate the same way in both places.
     */
    private fun mapEditButtonToDomainModel(editButton: StaticSectionEntity.EditButtonEntity?) =
        editButton?.let {
            StaticSectionModel.EditButtonModel(
                type = it.type,
                text = it.text,
                action = it.action.let { mapActionToDomainModel(it) },
            )
        }

    /**
     * Each target maps to the constant of the same name, and UNDEFINED is kept as UNDEFINED rather
     * than replaced by a default. The `when` has no else, so a new TargetEntity case must be added
     * here before the code compiles.
     */
    private fun mapTargetToDomainModel(target: StaticSectionEntity.LinkEntity.TargetEntity) =
        when (target) {
            StaticSectionEntity.LinkEntity.TargetEntity.OPEN_EXTERNAL_BROWSER -> StaticSectionModel.LinkModel.TargetModel.OPEN_EXTERNAL_BROWSER
            StaticSectionEntity.LinkEntity.TargetEntity.OPEN_EMBEDDED_BROWSER -> StaticSectionModel.LinkModel.TargetModel.OPEN_EMBEDDED_BROWSER
            StaticSectionEntity.LinkEntity.TargetEntity.OPEN_EXTERNAL_BROWSER_AND_RELOAD_ACCOUNT -> StaticSectionModel.LinkModel.TargetModel.OPEN_EXTERNAL_BROWSER_AND_RELOAD_ACCOUNT
            StaticSectionEntity.LinkEntity.TargetEntity.UNDEFINED -> StaticSectionModel.LinkModel.TargetModel.UNDEFINED
        }
}
