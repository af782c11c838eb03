/*
 * Turns server-driven UI component models into Compose content. BduiComponent is the entry point.
 * Generic models go to BduiGenericComponent, which picks a wrapper composable by subtype; each
 * wrapper unpacks model fields into a shared row, section or header composable. UnknownItemUI
 * draws nothing, and any other model is drawn by whatever handler the shared bduiHandlers registry
 * returns for it. User actions flow back through a single actionTypeCallback(ActionType, String,
 * String?). At every call made in this file the middle argument is empty. Outbound link clicks
 * from rows and buttons are also sent to FirebaseGA4Analytics before the callback runs.
 */
package com.obdario.base.bdui.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.bdui.ui.common.ExpandableSection
import com.obdario.base.bdui.ui.common.MainScreenHeader
import com.obdario.base.bdui.ui.common.NavigateScreenHeader
import com.obdario.base.bdui.ui.common.NavigationSection
import com.obdario.base.bdui.ui.common.RowExpandableItem
import com.obdario.base.bdui.ui.common.RowLinkItem
import com.obdario.base.bdui.ui.common.RowMarkDownTextItem
import com.obdario.base.bdui.ui.common.RowWithButtonItem
import com.obdario.base.bdui.ui.common.RowWithLeadingIconItem
import com.obdario.base.bdui.ui.common.StaticSection
import com.obdario.base.bdui.ui.model.GenericUIComponentModel
import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.base.bdui.ui.model.UnknownItemUI
import com.obdario.base.ui.compose.patternlib.buttons.NavigationButton
import com.obdario.base.ui.compose.patternlib.dividers.SectionDivider
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

/**
 * A single top-level registry, built once when the file is loaded and shared by every
 * BduiComponent call, for models that are neither generic nor unknown.
 */
val bduiHandlers = BduiHandlers()

@Composable
fun BduiComponent(
    model: UIComponentModel,
    actionTypeCallback: (ActionType, String, String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Branch order matters: generic models are caught first, so they never reach the handler
    // lookup, and UnknownItemUI is dropped before a lookup happens.
    when(model) {
        is GenericUIComponentModel -> {
            BduiGenericComponent(
                model = model,
                actionTypeCallback = actionTypeCallback,
                modifier = modifier,
            )
        }
        is UnknownItemUI -> {
            // nothing to render
        }
        else -> {
            // getHandler may return null. Because of the safe call below, a model with no
            // registered handler renders nothing and raises no error.
            val handler = bduiHandlers.getHandler(model)
            handler?.Component(
                model = model,
                actionTypeCallback = actionTypeCallback,
                modifier = modifier,
            )
        }
    }
}

@Composable
fun BduiGenericComponent(
    model: GenericUIComponentModel,
    actionTypeCallback: (ActionType, String, String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The SubsetSection, BasicItem and DefaultRow subtypes deliberately produce no UI, so a list
    // that contains them shows nothing in their place.
    when (model) {
        is GenericUIComponentModel.SubsetSectionUiModel -> {
            // not rendered
        }
        is GenericUIComponentModel.StaticSectionUiModel -> {
            BduiStaticSection(
                component = model,
                actionTypeCallback = actionTypeCallback,
                modifier = modifier,
            )
        }
        is GenericUIComponentModel.NavigationSectionUiModel -> {
            // The modifier is not passed on here, because BduiNavigationSection has no modifier
            // parameter.
            BduiNavigationSection(
                model = model,
                actionTypeCallback = actionTypeCallback,
            )
        }
        is GenericUIComponentModel.ExpandableSectionUiModel -> {
            BduiExpandableSection(
                model = model,
                actionTypeCallback = actionTypeCallback,
                modifier = modifier,
            )
        }
        is GenericUIComponentModel.RowLinkItemUiModel -> {
            BduiRowLinkItem(
                model = model,
                actionTypeCallback = actionTypeCallback,
                modifier = modifier,
            )
        }
        is GenericUIComponentModel.BasicItemUiModel -> {
            // not rendered
        }
        is GenericUIComponentModel.MainHeaderUiModel -> {
            // Headers get neither the modifier nor the callback, so a header cannot send actions
            // back.
            BduiMainHeaderItem(
               model = model,
            )
        }
        is GenericUIComponentModel.DividerItemUiModel -> {
            BduiDividerItem()
        }
        is GenericUIComponentModel.NavigationItemUiModel -> {
            BduiNavigationItem(
               model = model,
               actionTypeCallback = actionTypeCallback,
               modifier = modifier,
            )
        }
        is GenericUIComponentModel.RowIconTextItemUiModel -> {
            BduiRowWithLeadingIconItem(model = model, modifier = modifier)
        }
        is GenericUIComponentModel.ExpandableItemUiModel -> {
            BduiRenderExpandableItem(
                model = model,
                actionTypeCallback = actionTypeCallback,
                modifier = modifier,
            )
        }
        is GenericUIComponentModel.MarkDownTextItemUiModel -> {
            BduiRenderMarkDownTextItem(model = model, modifier = modifier)
        }
        is GenericUIComponentModel.ButtonItemUiModel -> {
            BduiRenderButtonItem(
               model = model,
               actionTypeCallback = actionTypeCallback,
               modifier = modifier,
            )
        }
        is GenericUIComponentModel.LinkItemUiModel -> {
            BduiRenderLinkItem(
                model = model,
                actionTypeCallback = actionTypeCallback,
                modifier = modifier,
            )
        }
        is GenericUIComponentModel.DefaultRowUiModel -> {
            // ignore
        }
    }
}

@Composable
fun BduiRowWithLeadingIconItem(
    model: GenericUIComponentModel.RowIconTextItemUiModel,
    modifier: Modifier = Modifier
) {
    RowWithLeadingIconItem(
        model = model,
        modifier = modifier,
    )
}

@Composable
fun BduiRenderExpandableItem(
    model: GenericUIComponentModel.ExpandableItemUiModel,
    actionTypeCallback: (ActionType, String, String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // The content is pulled out of the model and passed alongside it; RowExpandableItem receives
    // both the model and its content.
    val content = model.content
    RowExpandableItem(
        model = model,
        content = content,
        actionTypeCallback = actionTypeCallback,
        modifier = modifier,
    )
}

@Composable
fun BduiRenderMarkDownTextItem(
    model: GenericUIComponentModel.MarkDownTextItemUiModel,
    modifier: Modifier = Modifier
) {
    RowMarkDownTextItem(
        model = model,
        modifier = modifier,
    )
}

@Composable
fun BduiRenderButtonItem(
    model: GenericUIComponentModel.ButtonItemUiModel,
    actionTypeCallback: (ActionType, String, String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // The click value given by RowWithButtonItem is what gets forwarded; model.actionURl is only
    // tested for null. For example, a non-null actionURl tracks the clicked value and sends
    // EXTERNAL_LINK_CLICK with it. A null actionURl sends CALL with model.buttonText instead.
    RowWithButtonItem(
        model = model,
        onButtonClick = {
            if (model.actionURl != null) {
                // Analytics runs before the callback, so the outbound event is recorded even if
                // the callback navigates away.
                FirebaseGA4Analytics.trackOutboundEvent(it)
                actionTypeCallback(ActionType.EXTERNAL_LINK_CLICK, "", it)
            } else {
                actionTypeCallback(ActionType.CALL, "", model.buttonText)
            }
        },
        modifier = modifier,
    )
}

@Composable
fun BduiRenderLinkItem(
    model: GenericUIComponentModel.LinkItemUiModel,
    actionTypeCallback: (ActionType, String, String?) -> Unit,
    modifier: Modifier = Modifier
) {
    val text = model.text
    val link = model.href
    val target = model.target
    val iconUrl = model.iconUrl
    // screenId is fixed to null, and the click lambda ignores its first and third arguments,
    // keeping only the link. Unlike BduiRowLinkItem, this path never checks the link for null and
    // records no analytics event.
    RowLinkItem(
        text = text,
        href = link,
        target = target,
        screenId = null,
        iconUrl = iconUrl,
        onRowClick = { _, link, _ ->
            actionTypeCallback(ActionType.EXTERNAL_LINK_CLICK, "", link)
        },
        modifier = modifier,
    )
}

@Composable
fun BduiExpandableSection(
    model: GenericUIComponentModel.ExpandableSectionUiModel,
    actionTypeCallback: (ActionType, String, String?) -> Unit,
    modifier: Modifier = Modifier
) {
    val items = model.items
    // The items are passed separately from the model that contains them. ExpandableSection
    // receives the callback so that its child rows can report their own actions.
    ExpandableSection(
        model = model,
        items = items,
        actionTypeCallback = actionTypeCallback,
        modifier = modifier,
    )
}

@Composable
fun BduiNavigationItem(
    model: GenericUIComponentModel.NavigationItemUiModel,
    actionTypeCallback: (ActionType, String, String?) -> Unit,
    modifier: Modifier = Modifier
) {
    val title = model.label
    val iconUrl = model.iconUrl
    // Every click reports NAVIGATION_ITEM_CLICK with model.screenId as the value, whatever text or
    // icon the button shows.
    NavigationButton(
        buttonText = title,
        iconUrl = iconUrl,
        "",
        onClick = {
            actionTypeCallback(ActionType.NAVIGATION_ITEM_CLICK, "", model.screenId)
        },
        modifier = modifier,
    )
}

@Composable
fun BduiNavigationSection(
    model: GenericUIComponentModel.NavigationSectionUiModel,
    actionTypeCallback: (ActionType, String, String?) -> Unit,
) {
    // Only model.items and the callback are handed on; each entry in the list becomes a navigation
    // target inside NavigationSection.
    NavigationSection(
        screens = model.items,
        actionTypeCallback = actionTypeCallback,
    )
}

@Composable
fun BduiDividerItem() {
    // A divider has no model data and no action; it always draws the same SectionDivider.
    SectionDivider()
}

@Composable
fun BduiMainHeaderItem(
    model: GenericUIComponentModel.MainHeaderUiModel,
) {
    val subTitle = model.subtitle
    // The subtitle alone chooses the header style. Subtitle "Details" gives MainScreenHeader,
    // while both null and "" give NavigateScreenHeader.
    if(!subTitle.isNullOrEmpty()) {
        MainScreenHeader(
            model = model,
        )
    } else {
        NavigateScreenHeader(
            model = model,
        )
    }
}

@Composable
fun BduiRowLinkItem(
    model: GenericUIComponentModel.RowLinkItemUiModel,
    actionTypeCallback: (ActionType, String, String?) -> Unit,
    modifier: Modifier = Modifier
) {
    val title = model.title
    val actionURl = model.actionURl
    val actionType = model.actionType
    val actionValue = model.actionValue
    val iconUrl = model.iconUrl
    val description = model.description
    // When the model has no custom tint or text colour, both fall back to the same theme colour.
    // As a result, a model without overrides shows the icon and the text in one colour.
    val tintColor = model.customTint ?: ObdarioThemeV2.colors.primaryFirstNordicBlue900
    val textColor = model.customColor ?: ObdarioThemeV2.colors.primaryFirstNordicBlue900

    // RowLinkItem gets both a URL and a screen id, and it reports them back through onRowClick.
    // The click handler then picks a route from what comes back.
    RowLinkItem(
        text = title,
        href = actionURl,
        target = actionType,
        screenId = actionValue,
        iconUrl = iconUrl,
        onRowClick = { _, link, screenId ->
            if (link != null) {
                // A non-null link wins over any screenId: it is tracked and sent as
                // EXTERNAL_LINK_CLICK. Only when the link is null is NAVIGATE_TO_SCREEN sent, with
                // a screenId that may itself be null.
                FirebaseGA4Analytics.trackOutboundEvent(link)
                actionTypeCallback( ActionType.EXTERNAL_LINK_CLICK, "", link )
            } else {
                actionTypeCallback( ActionType.NAVIGATE_TO_SCREEN, "", screenId )
            }
        },
        description = description,
        tintColor = tintColor,
        textColor = textColor,
        modifier = modifier,
    )
}

@Composable
fun BduiStaticSection(
    component: GenericUIComponentModel.StaticSectionUiModel,
    actionTypeCallback: (ActionType, String, String?) -> Unit,
    modifier: Modifier = Modifier
) {
    val title = component.title
    val description = component.description
    val items = component.items
    // The section's own link goes in as titleLink. The items and callback are passed down so that
    // StaticSection can render each child and route its actions through the same callback.
    StaticSection(
        title = title,
        items = items,
        actionTypeCallback = actionTypeCallback,
        titleLink = component.link,
        modifier = modifier,
        description = description,
    )
}
