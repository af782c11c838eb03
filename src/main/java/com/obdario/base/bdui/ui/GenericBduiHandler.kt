/*
 * Renders each GenericUIComponentModel variant by dispatching on its type to shared Compose
 * components, and turns their clicks into OnActionTypesCallback calls. GenericBduiHandler is the
 * registered entry point and forwards straight to BduiGenericComponent, whose when picks a private
 * Bdui wrapper for each subtype. The wrappers map model fields onto component parameters. For
 * clickable items they also choose an ActionType and a value, passing an empty string as the
 * second argument in every call here. Section wrappers pass their child lists and the same
 * callback down, so nested items report through one onAction.
 */
package com.obdario.base.bdui.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.bdui.ui.common.RowExpandableItem
import com.obdario.base.bdui.ui.common.RowMarkDownTextItem
import com.obdario.base.bdui.ui.common.RowWithButtonItem
import com.obdario.base.bdui.ui.components.ExpandableSection
import com.obdario.base.bdui.ui.components.MainScreenHeader
import com.obdario.base.bdui.ui.components.NavigateScreenHeader
import com.obdario.base.bdui.ui.components.NavigationSection
import com.obdario.base.bdui.ui.components.RowLinkItem
import com.obdario.base.bdui.ui.components.RowWithLeadingIconItem
import com.obdario.base.bdui.ui.components.StaticSection
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.bdui.ui.model.ButtonItemUiModel
import com.obdario.base.bdui.ui.model.ExpandableItemUiModel
import com.obdario.base.bdui.ui.model.GenericUIComponentModel
import com.obdario.base.bdui.ui.model.LinkItemUiModel
import com.obdario.base.bdui.ui.model.MarkDownTextItemUiModel
import com.obdario.base.ui.compose.patternlib.buttons.NavigationButton
import com.obdario.base.ui.compose.patternlib.dividers.SectionDivider
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

internal class GenericBduiHandler : BduiHandler<GenericUIComponentModel> {
    /**
     * Set to the companion object itself. BduiHandlers keys registration on its name, so a model
     * reaches this handler when its own uiModelName reports that same name.
     */
    override val uiModelName: GenericUIComponentModel.Companion = GenericUIComponentModel

    @Composable
    override fun Component(
        model: GenericUIComponentModel,
        actionTypeCallback: OnActionTypesCallback,
        modifier: Modifier
    ) {
        BduiGenericComponent(model, actionTypeCallback, modifier)
    }

}

@Composable
fun BduiGenericComponent(
    model: GenericUIComponentModel,
    onAction: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    // Branches are tried from top to bottom and the first match runs. Singleton variants such as
    // DividerItemUiModel are matched by equality rather than with is.
    when (model) {
        is GenericUIComponentModel.StaticSectionUiModel -> {
            BduiStaticSection(model, onAction, modifier)
        }

        is GenericUIComponentModel.NavigationSectionUiModel -> {
            BduiNavigationSection(model, onAction)
        }

        is GenericUIComponentModel.ExpandableSectionUiModel -> {
            BduiExpandableSection(model, onAction, modifier)
        }

        is GenericUIComponentModel.MainHeaderUiModel -> {
            BduiMainHeaderItem(model)
        }

        is GenericUIComponentModel.RowIconTextItemUiModel -> {
            BduiRowWithLeadingIconItem(model, modifier)
        }

        is ExpandableItemUiModel -> {
            BduiExpandableItem(model, onAction, modifier)
        }

        is MarkDownTextItemUiModel -> {
            BduiMarkDownTextItem(model, modifier)
        }

        is ButtonItemUiModel -> {
            BduiButtonItem(model, onAction, modifier)
        }

        is LinkItemUiModel -> {
            BduiLinkItem(model, onAction, modifier)
        }

        GenericUIComponentModel.DividerItemUiModel -> {
            BduiDividerItem()
        }

        is GenericUIComponentModel.NavigationItemUiModel -> {
            BduiNavigationItem(model, onAction, modifier)
        }

        is GenericUIComponentModel.RowLinkItemUiModel -> {
            BduiRowLinkItem(model, onAction, modifier)
        }

        // These three variants are accepted but compose nothing.
        GenericUIComponentModel.DefaultRowUiModel -> Unit
        GenericUIComponentModel.BasicItemUiModel -> Unit
        is GenericUIComponentModel.SubsetSectionUiModel -> Unit
    }
}

@Composable
private fun BduiStaticSection(
    model: GenericUIComponentModel.StaticSectionUiModel,
    onAction: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    with(model) {
        // StaticSection receives the child list and the callback, so it draws the nested items and
        // their actions reach the caller's onAction.
        StaticSection(
            title = title,
            childrenComponent = items,
            actionTypeCallback = onAction,
            link = link,
            editButton = editButton,
            modifier = modifier,
            description = description
        )
    }
}

@Composable
private fun BduiNavigationSection(
    model: GenericUIComponentModel.NavigationSectionUiModel,
    onAction: OnActionTypesCallback,
) {
    with(model) {
        NavigationSection(
            items,
            onAction
        )
    }
}

@Composable
private fun BduiExpandableSection(
    model: GenericUIComponentModel.ExpandableSectionUiModel,
    onAction: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    with(model) {
        // The whole model is passed along with its items, so the section can read its own fields
        // besides the children.
        ExpandableSection(
            model = model,
            childrenComponent = items,
            actionTypeCallback = onAction,
            modifier = modifier
        )
    }
}

@Composable
private fun BduiRowLinkItem(
    model: GenericUIComponentModel.RowLinkItemUiModel,
    onAction: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    with(model) {
        // RowLinkItem gets href, action and value, and on click hands back a navigation value and
        // an action URL. The first click argument is ignored.
        RowLinkItem(
            title = title,
            actionLink = href,
            actionType = action,
            actionValue = value,
            imageUrl = iconUrl,
            onClick = { _, navigationValue, actionURL ->
                actionURL?.let { url ->
                    FirebaseGA4Analytics.trackOutboundEvent(url)
                    // This runs only for a non-null actionURL, after the outbound event is
                    // tracked. Otherwise the elvis branch navigates instead: with actionURL null
                    // and navigationValue "settings", onAction receives NAVIGATE_TO_SCREEN, "" and
                    // "settings".
                    onAction(
                        ActionType.EXTERNAL_LINK_CLICK,
                        "",
                        url
                    )
                } ?: onAction(
                    ActionType.NAVIGATE_TO_SCREEN,
                    "",
                    navigationValue
                )
            },
            modifier = modifier,
            subtitle = subtitle,
        )
    }
}

@Composable
private fun BduiMainHeaderItem(
    model: GenericUIComponentModel.MainHeaderUiModel,
) {
    // A null or empty subtitle selects the navigation-style header, and any other subtitle selects
    // the main header. For example, "" leads to NavigateScreenHeader, while "Welcome" leads to
    // MainScreenHeader.
    if (model.subtitle.isNullOrEmpty()) {
        NavigateScreenHeader(model)
    } else {
        MainScreenHeader(model)
    }
}

@Composable
private fun BduiDividerItem() {
    SectionDivider()
}

@Composable
private fun BduiNavigationItem(
    model: GenericUIComponentModel.NavigationItemUiModel,
    onAction: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    with(model) {
        // screenId serves both as the button's route and as the value sent with
        // NAVIGATION_ITEM_CLICK.
        NavigationButton(
            buttonText = label,
            iconUrl = iconUrl,
            actionRoute = screenId,
            onClick = { onAction(ActionType.NAVIGATION_ITEM_CLICK, "", screenId) },
            modifier = modifier
        )
    }
}

@Composable
private fun BduiRowWithLeadingIconItem(
    model: GenericUIComponentModel.RowIconTextItemUiModel,
    modifier: Modifier = Modifier,
) {
    RowWithLeadingIconItem(model, modifier)
}

@Composable
private fun BduiExpandableItem(
    model: ExpandableItemUiModel,
    onAction: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    with(model) {
        RowExpandableItem(
            model = model,
            childrenComponent = content,
            actionTypeCallback = onAction,
            modifier = modifier
        )
    }
}

@Composable
private fun BduiMarkDownTextItem(
    model: MarkDownTextItemUiModel,
    modifier: Modifier = Modifier,
) {
    RowMarkDownTextItem(model, modifier)
}

@Composable
private fun BduiButtonItem(
    model: ButtonItemUiModel,
    onAction: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    // The branch is chosen by model.actionURl, not by the url argument. When actionURl is set, url
    // is tracked as an outbound event through toString() and sent with EXTERNAL_LINK_CLICK. When
    // actionURl is null, CALL is sent with the button text as the value.
    RowWithButtonItem(
        model,
        { url ->
            model.actionURl?.let { _ ->
                FirebaseGA4Analytics.trackOutboundEvent(url.toString())
                onAction(
                    ActionType.EXTERNAL_LINK_CLICK,
                    "",
                    url
                )
            } ?: onAction(ActionType.CALL, "", model.buttonText)
        },
        modifier
    )
}

@Composable
private fun BduiLinkItem(
    model: LinkItemUiModel,
    onAction: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    with(model) {
        // Every click becomes EXTERNAL_LINK_CLICK carrying actionURL exactly as the row reports
        // it. actionValue is fixed to null, and target fills the action type slot.
        RowLinkItem(
            title = text,
            actionLink = href,
            actionType = target,
            actionValue = null,
            imageUrl = iconUrl,
            onClick = { _, _, actionURL ->
                onAction(
                    ActionType.EXTERNAL_LINK_CLICK,
                    "",
                    actionURL
                )
            },
            modifier = modifier
        )
    }
}
