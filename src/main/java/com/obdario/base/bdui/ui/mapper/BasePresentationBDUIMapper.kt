/*
 * Turns server-driven UI domain models (sections, items, headers and buttons) into immutable UI
 * component models ready for rendering. Data enters through mapSectionsToUIModels, which sends
 * each section through mapSectionToUIModel. That method picks a UI model by section subtype and
 * hands each item to mapItemToUIModel, or to mapNavigationToUIModels for navigation sections. Any
 * unrecognised section or item becomes UnknownItemUI instead of throwing. The only shared state is
 * the injected tier appearance manager, which only the header mapping reads; several methods are
 * open so subclasses can handle more types.
 */
package com.obdario.base.bdui.ui.mapper

import com.obdario.base.bdui.domain.model.ButtonItemModel
import com.obdario.base.bdui.domain.model.ButtonModel
import com.obdario.base.bdui.domain.model.DividerModel
import com.obdario.base.bdui.domain.model.ExpandableItemModel
import com.obdario.base.bdui.domain.model.HeaderModel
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
import com.obdario.base.bdui.ui.model.ButtonItemUiModel
import com.obdario.base.bdui.ui.model.ExpandableItemUiModel
import com.obdario.base.bdui.ui.model.GenericUIComponentModel
import com.obdario.base.bdui.ui.model.LinkItemUiModel
import com.obdario.base.bdui.ui.model.MarkDownTextItemUiModel
import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.base.bdui.ui.model.UnknownItemUI
import com.obdario.base.bdui.util.ITierAppearanceManager
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.resources.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Open so a subclass can override the open mapping hooks and fall back to these implementations
 * for types it does not handle.
 */
open class BasePresentationBDUIMapper(private val tierAppearanceManager: ITierAppearanceManager) {
    /**
     * Keeps input order and size: one UI model per section, so an empty list yields an empty
     * immutable list.
     */
    fun mapSectionsToUIModels(sections: List<SectionModel>): ImmutableList<UIComponentModel> {
        return sections.map { section ->
            mapSectionToUIModel(section)
        }.toImmutableList()
    }

    /**
     * Section subtypes without a branch here, including ones a subclass adds without overriding,
     * map to UnknownItemUI. For subset sections, the button type and text are passed positionally,
     * and the text is wrapped in a StaticStringResource only when it is non-null.
     */
    protected open fun mapSectionToUIModel(section: SectionModel): UIComponentModel {
        return when (section) {
            is StaticSectionModel -> GenericUIComponentModel.StaticSectionUiModel(
                title = section.title,
                description = section.description,
                items = section.items.map { item -> mapItemToUIModel(item) }.toImmutableList(),
                link = mapLinkToUiModel(section.link),
                editButton = mapEditButtonToUiModel(section.editButton),
            )

            is SubsetSectionModel -> GenericUIComponentModel.SubsetSectionUiModel(
                title = section.title,
                items = section.items.map { item -> mapItemToUIModel(item) }.toImmutableList(),
                section.button.type,
                section.button.text?.let { text -> StaticStringResource(msg = text) },
                action = section.button.action.type.name
            )

            is NavigationSectionModel -> GenericUIComponentModel.NavigationSectionUiModel(
                title = section.title,
                items = section.items.map { item -> mapNavigationToUIModels(item) }
                    .toImmutableList()
            )

            else -> UnknownItemUI
        }
    }


    /**
     * Translates each link target one-to-one between the domain and UI enums.
     */
    private fun mapTargetToUiModel(
        target: StaticSectionModel.LinkModel.TargetModel,
    ): GenericUIComponentModel.StaticSectionUiModel.LinkUiModel.TargetUiModel {
        // This when is used as an expression and has no else branch, so a new TargetModel constant
        // will not compile until it gets a branch here.
        return when (target) {
            StaticSectionModel.LinkModel.TargetModel.OPEN_EXTERNAL_BROWSER -> GenericUIComponentModel.StaticSectionUiModel.LinkUiModel.TargetUiModel.OPEN_EXTERNAL_BROWSER
            StaticSectionModel.LinkModel.TargetModel.OPEN_EXTERNAL_BROWSER_AND_RELOAD_ACCOUNT -> GenericUIComponentModel.StaticSectionUiModel.LinkUiModel.TargetUiModel.OPEN_EXTERNAL_BROWSER_AND_RELOAD_ACCOUNT
            StaticSectionModel.LinkModel.TargetModel.OPEN_EMBEDDED_BROWSER -> GenericUIComponentModel.StaticSectionUiModel.LinkUiModel.TargetUiModel.OPEN_EMBEDDED_BROWSER
            StaticSectionModel.LinkModel.TargetModel.UNDEFINED -> GenericUIComponentModel.StaticSectionUiModel.LinkUiModel.TargetUiModel.UNDEFINED
        }
    }

    /**
     * A missing link stays null, so the static section UI model carries no link rather than an
     * empty one.
     */
    private fun mapLinkToUiModel(link: StaticSectionModel.LinkModel?): GenericUIComponentModel.StaticSectionUiModel.LinkUiModel? {
        return link?.let {
            GenericUIComponentModel.StaticSectionUiModel.LinkUiModel(
                text = link.text,
                href = link.href,
                target = mapTargetToUiModel(link.target),
                iconUrl = link.iconUrl
            )
        }
    }

    /**
     * Always returns an object, even for a null edit button; in that case both text and
     * actionValue are null, so consumers must check the fields rather than the object.
     */
    private fun mapEditButtonToUiModel(editButton: StaticSectionModel.EditButtonModel?): GenericUIComponentModel.StaticSectionUiModel.EditButtonUiModel {
        return GenericUIComponentModel.StaticSectionUiModel.EditButtonUiModel(
            text = editButton?.text,
            actionValue = editButton?.action?.value
        )
    }

    /**
     * Action types are passed on as enum name strings, not enum values. Expandable items map their
     * content by calling this method again, so nesting of any depth is flattened into nested
     * immutable lists.
     */
    open fun mapItemToUIModel(itemModel: ItemModel): UIComponentModel {
        return when (itemModel) {
            is RowLinkItemModel -> GenericUIComponentModel.RowLinkItemUiModel(
                title = itemModel.title,
                subtitle = itemModel.subtitle,
                href = itemModel.action.href,
                action = itemModel.action.type.name,
                value = itemModel.action.value,
                iconUrl = itemModel.action.iconUrl
            )

            is DividerModel -> GenericUIComponentModel.DividerItemUiModel
            is RowIconTextItemModel ->
                GenericUIComponentModel.RowIconTextItemUiModel(itemModel.icon, itemModel.text)

            is ExpandableItemModel -> ExpandableItemUiModel(
                itemModel.title,
                itemModel.description,
                itemModel.content.map { item -> mapItemToUIModel(item) }.toImmutableList(),
                itemModel.initialState,
                itemModel.expandIconUrl,
            )

            is MarkDownTextItemModel -> {
                // The markdown is passed through as raw text; parsing is left to the UI layer.
                MarkDownTextItemUiModel(text = itemModel.markdown)
            }

            is ButtonItemModel -> {
                ButtonItemUiModel(
                    buttonType = itemModel.button.type,
                    buttonText = itemModel.button.text,
                    actionURl = itemModel.button.action.href,
                    buttonActionType = itemModel.button.action.type.name,
                    buttonKind = itemModel.button.kind,
                    buttonSize = itemModel.button.size
                )
            }

            is LinkItemModel -> {
                // A null target stays null; otherwise the enum constant's name is used, for
                // example a constant OPEN_EMBEDDED_BROWSER becomes the string
                // "OPEN_EMBEDDED_BROWSER".
                LinkItemUiModel(
                    text = itemModel.text,
                    href = itemModel.href,
                    iconUrl = itemModel.iconUrl,
                    target = itemModel.target?.name
                )
            }

            else -> UnknownItemUI
        }
    }

    /**
     * Only NavigationItemModel is recognised, so any other item inside a navigation section
     * renders as UnknownItemUI.
     */
    protected fun mapNavigationToUIModels(itemModel: ItemModel): UIComponentModel {
        return when (itemModel) {
            is NavigationItemModel -> GenericUIComponentModel.NavigationItemUiModel(
                itemModel.screenId,
                itemModel.iconUrl,
                itemModel.label,
            )

            else -> UnknownItemUI
        }
    }

    /**
     * The background comes from the tier manager when tierLevel has a tierName, else it falls back
     * to the default basic drawable. The illustration instead reads the separate
     * headerModel.tierName and matches case-sensitively. For example, "Junior Plus" gives the
     * junior illustration, while "junior" or null gives null.
     */
    open fun mapMainHeaderToUIModels(headerModel: HeaderModel): GenericUIComponentModel.MainHeaderUiModel =
        GenericUIComponentModel.MainHeaderUiModel(
            headerModel.title,
            headerModel.subtitle,
            if (headerModel.tierLevel?.tierName != null) {
                // The null check above lets tierName be passed as non-null here.
                tierAppearanceManager.findTierBackgroundDrawable(headerModel.tierLevel.tierName)
            } else {
                R.drawable.bg_default_basic
            },
            headerModel.tierLevel?.tierName,
            headerModel.tierName?.takeIf { it.contains("Junior") }?.let {
                R.drawable.junior_illustration
            }
        )

    /**
     * Produces the same field mapping as the ButtonItemModel branch of mapItemToUIModel, but
     * passes the arguments by position.
     */
    open fun mapButtonToUiModel(buttonModel: ButtonModel): ButtonItemUiModel =
        ButtonItemUiModel(
            buttonModel.type,
            buttonModel.text,
            buttonModel.action.href,
            buttonModel.action.type.name,
            buttonModel.kind, buttonModel.size
        )

    companion object
}
