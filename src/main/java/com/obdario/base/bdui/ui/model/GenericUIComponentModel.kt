/*
 * Declares every UI model the generic handler draws as a member of one sealed interface, so a when
 * over them can be exhaustive, and each answers uiModelName with the same companion object.
 * Section models hold children as ImmutableList of UIComponentModel, so any component, another
 * section included, can be nested. The nested target enum repeats the values of
 * StaticSectionModel's TargetModel.
 */
package com.obdario.base.bdui.ui.model

import androidx.annotation.DrawableRes
import com.obdario.ktx.ui.resources.StringResource
import kotlinx.collections.immutable.ImmutableList

/**
 * The UI models of the shared backend-driven components; all of them are drawn by the generic
 * handler, which is registered under this companion's name.
 */
sealed interface GenericUIComponentModel : UIComponentModel {

    /**
     * A getter, not a stored field: every instance returns the companion itself, so all variants
     * share one name.
     */
    override val uiModelName: UIComponentModel.Name
        get() = Companion

    companion object : UIComponentModel.Name {
        override val name: String = "GenericUIComponentModel"
    }

    /**
     * Unlike StaticSectionModel, the edit button keeps only its text and an action value string,
     * with no button type.
     */
    data class StaticSectionUiModel(
        val title: String?,
        val description: String?,
        val items: ImmutableList<UIComponentModel>,
        val link: LinkUiModel?,
        val editButton: EditButtonUiModel?,
    ) : GenericUIComponentModel {

        data class LinkUiModel(
            val text: String,
            val href: String,
            val target: TargetUiModel,
            val iconUrl: String?,
        ) {
            enum class TargetUiModel {
                OPEN_EXTERNAL_BROWSER,
                OPEN_EXTERNAL_BROWSER_AND_RELOAD_ACCOUNT,
                OPEN_EMBEDDED_BROWSER,
                UNDEFINED,
            }
        }

        data class EditButtonUiModel(
            val text: String?,
            val actionValue: String?,
        )
    }

    /**
     * The button is spread into separate fields: an optional type, a text as StringResource and a
     * required action string.
     */
    data class SubsetSectionUiModel(
        val title: String?,
        val items: ImmutableList<UIComponentModel>,
        val buttonType: String?,
        val buttonText: StringResource?,
        val action: String,
    ) : GenericUIComponentModel

    data class NavigationSectionUiModel(
        val title: String?,
        val items: ImmutableList<UIComponentModel>,
    ) : GenericUIComponentModel

    /**
     * initialState is kept as a raw string rather than an enum.
     */
    data class ExpandableSectionUiModel(
        val title: String?,
        val initialState: String?,
        val expandIconUrl: String?,
        val items: ImmutableList<UIComponentModel>,
    ) : GenericUIComponentModel

    /**
     * bgDrawable is a required drawable id and juniorBgDrawable an optional one; showBackButton is
     * true for a null subtitle and for an empty one.
     */
    data class MainHeaderUiModel(
        val title: String,
        val subtitle: String?,
        @DrawableRes val bgDrawable: Int,
        val tierName: String?,
        @DrawableRes val juniorBgDrawable: Int?,
    ) : GenericUIComponentModel {
        /** A header without a subtitle is a navigated-to screen's (see BduiMainHeaderItem), which has a way back. */
        val showBackButton: Boolean get() = subtitle.isNullOrEmpty()
    }

    data class RowIconTextItemUiModel(
        val iconUrl: String?,
        val text: String?,
    ) : GenericUIComponentModel

    data class RowLinkItemUiModel(
        val title: String?,
        val subtitle: String?,
        val href: String?,
        val action: String,
        val value: String?,
        val iconUrl: String?,
    ) : GenericUIComponentModel

    data class NavigationItemUiModel(
        val screenId: String,
        val iconUrl: String?,
        val label: String,
    ) : GenericUIComponentModel

    /**
     * These three carry no data, so each is a single shared instance.
     */
    data object DividerItemUiModel : GenericUIComponentModel

    data object DefaultRowUiModel : GenericUIComponentModel

    data object BasicItemUiModel : GenericUIComponentModel
}
