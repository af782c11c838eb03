/*
 * Maps each account BDUI model subtype to its Compose row or section, and turns user actions into
 * calls on the caller's callback. AccountBduiHandler exposes the AccountUIComponentModel companion
 * as its model name and hands every model to BduiAccountComponent. BduiAccountComponent picks a
 * private wrapper by the model's runtime type. Most wrappers pass the model straight through.
 * Those with actions turn a click into an ActionType plus the clicked value, and some log an
 * outbound analytics event first. Only the milestone banner keeps local state: a remembered
 * visibility flag, plus a shared-preferences write when the banner is closed.
 */
package com.obdario.ui.account.bdui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obdario.base.bdui.ui.BduiHandler
import com.obdario.base.bdui.ui.OnActionTypesCallback
import com.obdario.base.bdui.ui.model.UIComponentModel
import kotlinx.collections.immutable.ImmutableList
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.ui.account.bdui.model.AccountUIComponentModel
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.edit
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.bdui.ui.components.StaticSection
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.resources.R
import com.obdario.ui.account.bdui.components.LinkableAccountItem
import com.obdario.ui.account.bdui.components.MilestoneSection
import com.obdario.ui.account.bdui.components.rows.AccountExpandableSection
import com.obdario.ui.account.bdui.components.rows.RowAccountBalanceItem
import com.obdario.ui.account.bdui.components.rows.RowAccountBasicItem
import com.obdario.ui.account.bdui.components.rows.RowAccountMemberNumberItem
import com.obdario.ui.account.bdui.components.rows.RowBenefitVoucherItem
import com.obdario.ui.account.bdui.components.rows.RowButtonGroupItem
import com.obdario.ui.account.bdui.components.rows.RowErrorWithButtonItem
import com.obdario.ui.account.bdui.components.rows.RowImageAndButtonItem
import com.obdario.ui.account.bdui.components.rows.RowImageItem
import com.obdario.ui.account.bdui.components.rows.RowLifeTimeProgress
import com.obdario.ui.account.bdui.components.rows.RowMilestoneBannerItem
import com.obdario.ui.account.bdui.components.rows.RowMilestoneItem
import com.obdario.ui.account.bdui.components.rows.RowProfileItem
import com.obdario.ui.account.bdui.components.rows.RowTransactionItem
import com.obdario.ui.account.bdui.components.rows.TierProgressRow

/**
 * AccountDynamicScreenBuilder registers this handler through bduiHandlers. It holds no state of
 * its own, so any instance behaves like any other.
 */
class AccountBduiHandler: BduiHandler<AccountUIComponentModel> {

    /**
     * Names the model family this handler renders by pointing at the AccountUIComponentModel
     * companion object.
     */
    override val uiModelName: AccountUIComponentModel.Companion = AccountUIComponentModel

    @Composable
    override fun Component(
        model: AccountUIComponentModel,
        actionTypeCallback: OnActionTypesCallback,
        modifier: Modifier
    ) {
        // All rendering goes through BduiAccountComponent, and the handler adds no behaviour of
        // its own.
        BduiAccountComponent(model, actionTypeCallback, modifier)
    }


}

// Hides the banner only when it has already been registered in the preferences.
internal fun onCloseBannerClick(
    bannerId: String?,
    prefs: SharedPreferences,
) {
    // Both keys are built from bannerId by adding a suffix. For a milestone id of "m1", the code
    // checks "m1_key" and writes "m1_isVisible" = false. A null id is interpolated as "null". When
    // the "_key" entry is absent, nothing is persisted, and only the in-memory flag in
    // BduiMilestoneBannerItem hides the banner.
    if (prefs.contains("${bannerId}_key")) {
        prefs.edit {
            putBoolean("${bannerId}_isVisible", false)
        }
    }
}

@Composable
internal fun BduiAccountComponent(
    sectionUiModel: AccountUIComponentModel,
    actionTypeCallback: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    // Dispatches on the runtime subtype, and a subtype not listed here renders nothing. The
    // callback reaches only the wrappers that emit actions. The balance row is the one case that
    // builds its own modifier. Its background colour is applied ahead of the caller's modifier, so
    // it is the outermost layer and also fills any padding the caller adds.
    when (sectionUiModel) {
        is AccountUIComponentModel.TransactionItemUiModel ->
            BduiRowTransactionItem(sectionUiModel, modifier)

        is AccountUIComponentModel.TransactionsSubsetSectionUiModel ->
            BduiTransactionsSubsetSection(sectionUiModel, actionTypeCallback, modifier)

        is AccountUIComponentModel.MilestoneSectionUiModel ->
            BduiMilestoneSection(sectionUiModel, actionTypeCallback, modifier)

        is AccountUIComponentModel.AccountExpandableSectionUiModel ->
            BduiAccountExpandableSection(sectionUiModel, actionTypeCallback, modifier)

        is AccountUIComponentModel.MemberRowUiModel ->
            BduiRowAccountMemberNumber(sectionUiModel, actionTypeCallback, modifier)

        is AccountUIComponentModel.BasicAccountItemUiModel ->
            BduiRowAccountBasicItem(sectionUiModel, modifier)

        is AccountUIComponentModel.ProgressBarUiModel ->
            BduiRowProgressBar(sectionUiModel, modifier)

        is AccountUIComponentModel.RowAccountBalanceItemUiModel ->
            BduiAccountBalanceItem(
                sectionUiModel,
                modifier = Modifier
                    .background(sectionUiModel.backgroundColor)
                    .then(modifier)
            )

        is AccountUIComponentModel.RowLifeTimeProgressUiModel ->
            BduiLifeTimeProgressItem(sectionUiModel, modifier)

        is AccountUIComponentModel.LinkableAccountItemUiModel ->
            BduiLinkableAccountItem(sectionUiModel, actionTypeCallback, modifier)

        is AccountUIComponentModel.BenefitsVoucherGroupItemUiModel ->
            BduiBenefitsVoucherGroupItem(sectionUiModel, modifier)

        is AccountUIComponentModel.BenefitsMilestoneBannerItemUiModel ->
            BduiMilestoneBannerItem(sectionUiModel, modifier)

        is AccountUIComponentModel.BenefitsMilestoneItemUiModel ->
            BduiMilestoneItem(sectionUiModel, modifier)

        is AccountUIComponentModel.BenefitErrorItemUiModel ->
            BduiBenefitErrorItem(sectionUiModel, actionTypeCallback, modifier)

        is AccountUIComponentModel.ProfileBasicItemUiModel ->
            BduiProfileBasicItem(sectionUiModel, modifier)

        is AccountUIComponentModel.ButtonGroupItemUiModel ->
            BduiButtonGroupItem(sectionUiModel, modifier, actionTypeCallback)

        is AccountUIComponentModel.ImageRowItemUiModel ->
            BduiImageRowItem(sectionUiModel, modifier)

        is AccountUIComponentModel.ImageAndButtonItemUiModel ->
            BduiImageAndButtonItem(sectionUiModel, actionTypeCallback, modifier)
    }
}

@Composable
private fun BduiMilestoneBannerItem(
    component: AccountUIComponentModel.BenefitsMilestoneBannerItemUiModel,
    modifier: Modifier = Modifier,
) {
    // The flag is remembered only while this composable stays in composition. Closing hides the
    // banner until it leaves composition, and the flag starts as true again on re-entry.
    val visible = remember { mutableStateOf(true) }
    // Opens the private preferences file that onCloseBannerClick writes to. This lookup runs on
    // every recomposition.
    val prefs = LocalContext.current.getSharedPreferences("com.obdario.base.ui.prefs", Context.MODE_PRIVATE)
    // An expired banner is skipped entirely, with no animation and no close handling.
    if (!component.bannerExpired) {
        AnimatedVisibility(visible = visible.value) {
            // Close sets the local flag first, so AnimatedVisibility animates the row out. It then
            // persists the hidden state under the banner's milestoneId.
            RowMilestoneBannerItem(
                data = component,
                onCloseBannerClick = {
                    visible.value = false
                    onCloseBannerClick(component.milestoneId, prefs)
                },
                modifier = modifier
            )
        }
    }
}

@Composable
private fun BduiBenefitErrorItem(
    component: AccountUIComponentModel.BenefitErrorItemUiModel,
    actionTypeCallback: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    // Any click on the error row requests RELOAD_ACCOUNT. It forwards the row's click value and
    // passes an empty string as the second argument.
    RowErrorWithButtonItem(
        data = component,
        onClick = { actionTypeCallback(ActionType.RELOAD_ACCOUNT, "", it) },
        modifier = modifier,
    )
}

@Composable
private fun BduiMilestoneItem(
    component: AccountUIComponentModel.BenefitsMilestoneItemUiModel,
    modifier: Modifier = Modifier,
) {
    RowMilestoneItem(
        model = component,
        modifier = modifier,
    )
}

@Composable
private fun BduiMilestoneSection(
    section: AccountUIComponentModel.MilestoneSectionUiModel,
    actionTypeCallback: OnActionTypesCallback,
    modifier: Modifier = Modifier
) {
    // The items list is cast to the base UIComponentModel list type that the shared section takes.
    // href and linkDescription become the section's link target and link text.
    MilestoneSection(
        actionTypeCallback = actionTypeCallback,
        childrenComponent = section.items as ImmutableList<UIComponentModel>,
        title = section.title,
        linkUrl = section.href,
        description = section.description,
        linkText = section.linkDescription,
        modifier = modifier
    )
}

@Composable
private fun BduiAccountExpandableSection(
    section: AccountUIComponentModel.AccountExpandableSectionUiModel,
    actionTypeCallback: OnActionTypesCallback,
    modifier: Modifier = Modifier
) {
    // Receives the whole model plus its items cast to the base component list. The section renders
    // those children with the same action callback.
    AccountExpandableSection(
        model = section,
        childrenComponent = section.items as ImmutableList<UIComponentModel>,
        actionTypeCallback = actionTypeCallback,
        modifier = modifier
    )
}

@Composable
private fun BduiBenefitsVoucherGroupItem(
    section: AccountUIComponentModel.BenefitsVoucherGroupItemUiModel,
    modifier: Modifier = Modifier
) {
    RowBenefitVoucherItem(
        data = section,
        modifier = modifier
    )
}

@Composable
private fun BduiLifeTimeProgressItem(
    section: AccountUIComponentModel.RowLifeTimeProgressUiModel,
    modifier: Modifier = Modifier
) {
    RowLifeTimeProgress(
        data = section,
        modifier = modifier
    )
}

@Composable
private fun BduiRowTransactionItem(
    section: AccountUIComponentModel.TransactionItemUiModel,
    modifier: Modifier = Modifier,
) {
    // Passes the model through unchanged, because transaction rows emit no actions.
    RowTransactionItem(section, modifier)
}

@Composable
private fun BduiLinkableAccountItem(
    item: AccountUIComponentModel.LinkableAccountItemUiModel,
    actionTypeCallback: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    // The click value is first logged as an outbound analytics event, then forwarded as
    // EXTERNAL_LINK_CLICK. The row's url comes from actionURl, and its label comes from
    // buttonText.
    LinkableAccountItem(
        imageUrl = item.logoUrl,
        imageDescription = item.logoAccessibility,
        label = item.buttonText,
        iconUrl = item.buttonIconUrl,
        url = item.actionURl,
        onClick = {
            FirebaseGA4Analytics.trackOutboundEvent(it)
            actionTypeCallback(ActionType.EXTERNAL_LINK_CLICK, "", it)
        },
        modifier = modifier,
    )
}

@Composable
private fun BduiAccountBalanceItem(
    section: AccountUIComponentModel.RowAccountBalanceItemUiModel,
    modifier: Modifier = Modifier,
) {
    RowAccountBalanceItem(
        data = section,
        modifier = modifier,
    )
}

@Composable
private fun BduiRowAccountBasicItem(
    model: AccountUIComponentModel.BasicAccountItemUiModel,
    modifier: Modifier = Modifier,
) {
    RowAccountBasicItem(
        data = model,
        modifier = modifier,
    )
}

@Composable
private fun BduiRowAccountMemberNumber(
    model: AccountUIComponentModel.MemberRowUiModel,
    actionTypeCallback: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    // The subtitle is shown as the member number, and actionValue is what the copy button sends
    // with COPY_ACTION. Without a customIcon or customTint, the row falls back to the copy
    // drawable and the theme's primaryFirstNordicBlue900 colour.
    RowAccountMemberNumberItem(
        title = model.title,
        memberNumber = model.subtitle,
        copyValue = model.actionValue,
        description = model.accessibilityDescription,
        onCopyButtonClick = { actionTypeCallback(ActionType.COPY_ACTION, "", it) },
        modifier = modifier,
        iconRes = model.customIcon ?: R.drawable.copy,
        iconTint = model.customTint ?: ObdarioThemeV2.colors.primaryFirstNordicBlue900
    )
}

@Composable
private fun BduiTransactionsSubsetSection(
    section: AccountUIComponentModel.TransactionsSubsetSectionUiModel,
    actionTypeCallback: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    // No link and no edit button: StaticSection takes both before modifier.
    StaticSection(
        title = section.title,
        childrenComponent = section.items,
        actionTypeCallback = actionTypeCallback,
        link = null,
        editButton = null,
        modifier = modifier,
    )
}

@Composable
private fun BduiRowProgressBar(
    item: AccountUIComponentModel.ProgressBarUiModel,
    modifier: Modifier = Modifier,
) {
    TierProgressRow(
        component = item,
        modifier = modifier
    )
}

@Composable
private fun BduiProfileBasicItem(
    section: AccountUIComponentModel.ProfileBasicItemUiModel,
    modifier: Modifier = Modifier,
) {
    RowProfileItem(
        title = section.title,
        value = section.value,
        contentDescription = section.accessibilityDescription,
        modifier = modifier,
    )
}

@Composable
fun BduiButtonGroupItem(
    model: AccountUIComponentModel.ButtonGroupItemUiModel,
    modifier: Modifier = Modifier,
    actionTypeCallback: OnActionTypesCallback
) {
    // Every button in the group reports NAVIGATE_TO_SCREEN with the clicked button's value. Here
    // the callback parameter comes last, unlike the other wrappers, so callers must pass it after
    // the modifier or by name.
    RowButtonGroupItem(model, { actionTypeCallback(ActionType.NAVIGATE_TO_SCREEN, "", it)}, modifier)
}

@Composable
fun BduiImageRowItem(model: AccountUIComponentModel.ImageRowItemUiModel, modifier: Modifier = Modifier) {
    RowImageItem(model, modifier)
}

@Composable
fun BduiImageAndButtonItem(model: AccountUIComponentModel.ImageAndButtonItemUiModel, actionTypeCallback: OnActionTypesCallback, modifier: Modifier = Modifier) {
    // Null or blank values are dropped. For example, a value of " " triggers neither analytics nor
    // the callback. Any non-blank value is logged as outbound and then forwarded as
    // EXTERNAL_LINK_CLICK.
    RowImageAndButtonItem(model, {
        if (!it.isNullOrBlank()) {
            FirebaseGA4Analytics.trackOutboundEvent(it)
            actionTypeCallback(ActionType.EXTERNAL_LINK_CLICK, "", it)
        }
    }, modifier)
}
