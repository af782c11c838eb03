/*
 * Turns account-screen BDUI domain models into `AccountUIComponentModel` UI models by overriding
 * the base mapper's section and item hooks. Types it doesn't recognise fall through to `super`.
 * `mapSectionToUIModel` maps a section's children by calling `mapItemToUIModel`, so nested items
 * take the same path as top-level ones. Tier colours come from the injected
 * `TierAppearanceManager`. Mapping a milestone banner is not pure: it reads and writes
 * per-milestone entries in shared preferences to decide whether the banner is still shown.
 */
package com.obdario.ui.account.bdui

import androidx.core.content.edit
import com.obdario.base.bdui.domain.model.ButtonGroupItemModel
import com.obdario.base.bdui.domain.model.ExpandableSectionModel
import com.obdario.base.bdui.domain.model.ImageAndButtonItemModel
import com.obdario.base.bdui.domain.model.ImageRowItemModel
import com.obdario.base.bdui.domain.model.ItemModel
import com.obdario.base.bdui.domain.model.SectionModel
import com.obdario.base.bdui.ui.mapper.BasePresentationBDUIMapper
import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.base.ui.compose.common.AccessibilityNumberFormatter
import com.obdario.base.ui.compose.common.AccessibilityNumberFormatter.formatCurrencyValueToAccessibility
import com.obdario.base.ui.compose.common.AccessibilityNumberFormatter.hasCurrencyValueIsNegative
import com.obdario.base.ui.compose.stylelib.ObdarioDefaultColors
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.domain.account.model.BenefitsErrorItemModel
import com.obdario.domain.account.model.BenefitsMilestoneBannerItemModel
import com.obdario.domain.account.model.BenefitsMilestoneItemModel
import com.obdario.domain.account.model.BenefitsVoucherGroupItemModel
import com.obdario.domain.account.model.LifetimeProgressItemModel
import com.obdario.domain.account.model.LinkableAccountItemModel
import com.obdario.domain.account.model.MemberNumberItemModel
import com.obdario.domain.account.model.MilestoneSectionModel
import com.obdario.domain.account.model.MyAccountBalanceItemModel
import com.obdario.domain.account.model.MyAccountBasicItemModel
import com.obdario.domain.account.model.ProfileBasicItemModel
import com.obdario.domain.account.model.TierProgressBarItemModel
import com.obdario.domain.account.model.TransactionItemModel
import com.obdario.domain.account.model.TransactionsSubsetSectionModel
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.TemplateStringResource
import com.obdario.resources.R
import com.obdario.ui.account.bdui.model.AccountUIComponentModel
import com.obdario.util.TierAppearanceManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Factory

@Factory
class AccountPresentationBDUIMapper(
    private val tierAppearanceManager: TierAppearanceManager,
) : BasePresentationBDUIMapper(tierAppearanceManager) {

    /**
     * Recognised sections become account UI models, and each child item goes through
     * `mapItemToUIModel` below. The transactions and milestone sections keep only the children
     * that are `ItemModel` instances before mapping them, while the expandable section maps every
     * child. Action types are passed on as enum `name` strings, and a null button text becomes a
     * null `buttonText` rather than a resource.
     */
    override fun mapSectionToUIModel(section: SectionModel): UIComponentModel {
        // The `when` takes the first matching branch, so a section type matched here never reaches
        // the base mapper's handling for the same type.
        return when (section) {
            is TransactionsSubsetSectionModel ->
                AccountUIComponentModel.TransactionsSubsetSectionUiModel(
                    title = section.title,
                    items = section.items.filterIsInstance<ItemModel>().map { mapItemToUIModel(it) }.toImmutableList(),
                    buttonText = section.button.text?.let { StaticStringResource(it) },
                    buttonType = section.button.type,
                    buttonActionType = section.button.action.type.name
                )
            is ExpandableSectionModel ->
                AccountUIComponentModel.AccountExpandableSectionUiModel(
                    title = section.title,
                    initialState = section.initialState,
                    expandIconUrl = section.expandIconUrl,
                    text = section.text,
                    value = section.value,
                    items = section.items.map { mapItemToUIModel(it) }.toImmutableList(),
                )
            is MilestoneSectionModel ->
                AccountUIComponentModel.MilestoneSectionUiModel(
                    title = section.title,
                    description = section.description,
                    linkDescription = section.linkModel.text,
                    href = section.linkModel.href,
                    actionType = section.linkModel.target.name,
                    items = section.items.filterIsInstance<ItemModel>().map { mapItemToUIModel(it) }.toImmutableList(),
                )
            else -> super.mapSectionToUIModel(section)
        }
    }

    /**
     * Each recognised item type is copied field by field into its UI model. Several branches also
     * build a spoken accessibility description by joining the title with the value run through
     * `AccessibilityNumberFormatter`. The button group recurses through the base
     * `mapButtonToUiModel`. Unmatched items go to `super`, and only the banner branch has side
     * effects, through `isBannerExpired`.
     */
    override fun mapItemToUIModel(itemModel: ItemModel): UIComponentModel {
        // Dispatch is by runtime type, in the order written. Adding a subtype of a type already
        // listed needs its own branch placed above its parent, or it will map as the parent.
        return when (itemModel) {
            is MemberNumberItemModel ->
                AccountUIComponentModel.MemberRowUiModel(
                    itemModel.title,
                    itemModel.value,
                    itemModel.action.value,
                    accessibilityDescription = itemModel.title + " " + AccessibilityNumberFormatter.formatNumberToAccessibility(itemModel.action.value),
                )

            is MyAccountBasicItemModel ->
                AccountUIComponentModel.BasicAccountItemUiModel(
                    itemModel.title,
                    itemModel.value,
                    itemModel.note,
                    itemModel.badge?.text
                )

            is TierProgressBarItemModel ->
                AccountUIComponentModel.ProgressBarUiModel(
                    title = itemModel.title,
                    accessibility = itemModel.accessibility,
                    tierName = itemModel.tierName,
                    tierLevel = itemModel.tierLevel.tierName,
                    progress = itemModel.progress.percentage,
                    tierLevelColor = tierAppearanceManager.findTierBackgroundColor(itemModel.tierLevel),
                    progressText = itemModel.progress.text,
                    note = itemModel.note,
                )

            is MyAccountBalanceItemModel ->
                AccountUIComponentModel.RowAccountBalanceItemUiModel(
                    balanceTitle = itemModel.balance.title,
                    balanceValue = itemModel.balance.value,
                    balanceIconUrl = itemModel.balance.iconUrl,
                    tierTitle = itemModel.tierPoints.title,
                    tierPoint = itemModel.tierPoints.value,
                    accessibilityDescription = itemModel.balance.title + " " + AccessibilityNumberFormatter.formatNumberToAccessibility(itemModel.balance.value) + itemModel.tierPoints.title + " " + AccessibilityNumberFormatter.formatNumberToAccessibility(itemModel.tierPoints.value),
                    backgroundColor = itemModel.tierLevel?.let { tierAppearanceManager.findTierBackgroundColor(it) } ?: ObdarioDefaultColors().primarySecondWhite,
                    textColor = when (itemModel.tierLevel != null) {
                        // This pairs with the `backgroundColor` fallback just above it. With a
                        // tier level, text is white on the tier colour; without one, text is the
                        // dark blue on the white background. Changing one side alone would leave
                        // text the same colour as its background.
                        true -> ObdarioDefaultColors().primarySecondWhite
                        false -> ObdarioDefaultColors().primaryFirstNordicBlue900
                    }
                )

            is LifetimeProgressItemModel ->
                AccountUIComponentModel.RowLifeTimeProgressUiModel(
                    title = itemModel.title,
                    accessibility = itemModel.accessibility,
                    level = itemModel.level,
                    tierName = itemModel.tierName,
                )

            is TransactionItemModel ->
                AccountUIComponentModel.TransactionItemUiModel(
                    title = itemModel.title,
                    subtitle = itemModel.subtitle,
                    value = itemModel.value,
                    currency = itemModel.currency,
                    accessibility = buildList<Any?> {
                        // The list holds exactly five slots in the order of the five `%s`
                        // placeholders: title, subtitle, sign, amount, currency. For a negative
                        // amount, the third slot is the spoken minus resource, followed by the
                        // formatted amount and the currency. Otherwise the third slot is an empty
                        // string, so the slot count still matches the template.
                        add(itemModel.title)
                        add(itemModel.subtitle)
                        // The sign gets its own slot, with either the minus resource or an empty
                        // string. This makes the screen reader say the minus word separately from
                        // the amount that follows.
                        add(if (itemModel.value.hasCurrencyValueIsNegative()) AndroidStringResource(R.string.text_accessibility_minus) else "")
                        add(itemModel.value.formatCurrencyValueToAccessibility())
                        add(itemModel.currency)
                    }.let { TemplateStringResource("%s %s %s %s %s", it) },
                )

            is LinkableAccountItemModel ->
                AccountUIComponentModel.LinkableAccountItemUiModel(
                    itemModel.logo?.url,
                    itemModel.logo?.accessibility?.text,
                    itemModel.button.text,
                    itemModel.button.iconUrl,
                    itemModel.button.action.href
                )

            is BenefitsVoucherGroupItemModel ->
                AccountUIComponentModel.BenefitsVoucherGroupItemUiModel(
                    title = itemModel.title,
                    subtitle = itemModel.subtitle,
                    count = itemModel.count.toString(),
                    accessibilityDescription = "${itemModel.title}, ${itemModel.count}, ${itemModel.subtitle}",
                )

            is BenefitsMilestoneBannerItemModel ->
                AccountUIComponentModel.BenefitsMilestoneBannerItemUiModel(
                    milestoneId = itemModel.milestoneId,
                    iconUrl = itemModel.iconUrl,
                    closeIconUrl = itemModel.closeIconUrl,
                    title = itemModel.title,
                    description = itemModel.description,
                    bannerExpired = itemModel.isBannerExpired()
                )

            is BenefitsMilestoneItemModel ->
                AccountUIComponentModel.BenefitsMilestoneItemUiModel(
                    id = itemModel.id,
                    imageUrl = itemModel.imageUrl,
                    lockState = itemModel.lockState,
                    title = itemModel.title,
                    subtitle = itemModel.subtitle,
                    description = itemModel.description
                )

            is BenefitsErrorItemModel ->
                AccountUIComponentModel.BenefitErrorItemUiModel(
                    description = itemModel.description,
                    buttonType = itemModel.button.type,
                    buttonText = itemModel.button.text,
                    buttonActionType = itemModel.button.action.type.name
                )

            is ProfileBasicItemModel ->
                AccountUIComponentModel.ProfileBasicItemUiModel(
                    itemModel.title,
                    itemModel.value,
                    accessibilityDescription = itemModel.title + " " + AccessibilityNumberFormatter.formatNumberToAccessibility(itemModel.value)
                )

            is ButtonGroupItemModel ->
                AccountUIComponentModel.ButtonGroupItemUiModel(
                    text = itemModel.text,
                    buttons = itemModel.buttons.map { mapButtonToUiModel(it) }.toImmutableList()
                )

            is ImageRowItemModel ->
                AccountUIComponentModel.ImageRowItemUiModel(
                    title = itemModel.title,
                    description = itemModel.description,
                    imageUrl = itemModel.imageUrl,
                    imagePlacement = itemModel.imagePlacement
                )

            is ImageAndButtonItemModel ->
                AccountUIComponentModel.ImageAndButtonItemUiModel(
                    imageUrl = itemModel.image?.url,
                    imageAccessibility = itemModel.image?.contentDescription,
                    buttonText = itemModel.button?.text,
                    buttonIconUrl = itemModel.button?.iconUrl,
                    actionType = itemModel.button?.action?.type?.name,
                    href = itemModel.button?.action?.href
                )

            else -> super.mapItemToUIModel(itemModel)
        }
    }

    // On first sight the banner gets a stored expiry 30 days ahead; once that passes or the banner
    // was hidden, it stays hidden.
    private fun BenefitsMilestoneBannerItemModel.isBannerExpired(): Boolean {
        // Preferences come from the process-wide `SharedPrefsDataLocal` singleton, not from an
        // injected dependency. All the state below is keyed by `milestoneId` and survives app
        // restarts.
        val sharedPref = SharedPrefsDataLocal.getInstance().prefs
        var expirationDate: Date? = null
        // The same formatter both writes and reads back the stored expiry string, so the pattern
        // and locale must stay in step on both sides. Changing either one can make strings already
        // stored fail to parse.
        val sdf = SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.getDefault(Locale.Category.FORMAT))
        // The `_key` entry marks a milestone as already seen. Only on the first sight are the
        // expiry and visibility written; later calls reuse the stored expiry, so the 30 days count
        // from first appearance.
        if (!sharedPref.contains(this.milestoneId + "_key")) {
            val currentDate = sdf.format(Date())
            val cal = Calendar.getInstance()
            // Formatting the current time and parsing it back drops everything finer than whole
            // seconds. The base time therefore has exactly the precision of the stored strings.
            cal.time = sdf.parse(currentDate) as Date
            // This adds 30 calendar days, rolling over month and year boundaries as needed. The
            // time of day stays the same.
            cal.add(Calendar.DATE, 30)
            val expiryDate = sdf.format(Date(cal.timeInMillis))
            val sp = sharedPref.edit()
            sp.putString(this.milestoneId + "_key", this.milestoneId)
            sp.putString("${this.milestoneId}_expirationDate", expiryDate)
            sp.putBoolean("${this.milestoneId}_isVisible", true)
            // `apply` updates the in-memory preferences at once and writes to disk in the
            // background. That is why the reads just below already see the values written on the
            // first sight.
            sp.apply()
        }

        // The stored string is turned back into a `Date` with the same pattern used to write it at
        // first sight.
        val expirationDateString = sharedPref.getString("${this.milestoneId}_expirationDate", "")
        if (expirationDateString != null) {
            expirationDate = sdf.parse(expirationDateString)
        }

        // The banner counts as not expired only while the current time is before the stored expiry
        // and the visibility flag is still true. A missing flag reads as false, which counts as
        // expired.
        return if (Date().before(expirationDate) &&
            sharedPref.getBoolean(this.milestoneId + "_isVisible", false)
        )
            false
        else {
            // Reaching this branch stores the flag as false permanently. A banner that was hidden
            // once reports as expired on every later call, even before its expiry date.
            sharedPref.edit {
                // Inside the `edit` block, `this` is the preferences editor. The qualified
                // `this@isBannerExpired` is therefore needed to reach the banner's `milestoneId`.
                putBoolean(this@isBannerExpired.milestoneId + "_isVisible", false)
            }
            // `true` feeds `bannerExpired` in the banner UI model and means the banner should not
            // be shown.
            true
        }
    }
}
