/*
 * Converts account-screen backend-driven UI entities from the data layer into their domain models,
 * extending a shared base mapper. Section and item entities are dispatched by their concrete type.
 * Each account-specific type is rebuilt field by field, and any type not matched here falls
 * through to the base class implementation. Child items of every section handled here go through
 * this class's own item override, so account items nested in those sections are recognised. Small
 * private helpers convert nested objects such as links, logos, badges, balances and progress; the
 * mapper keeps no state, so calls can happen in any order.
 */
package com.obdario.data.account.mapper

import com.obdario.base.bdui.data.mapper.BaseBDUIMapper
import com.obdario.base.bdui.data.model.ButtonGroupItemEntity
import com.obdario.base.bdui.data.model.ImageRowItemEntity
import com.obdario.base.bdui.data.model.ItemEntity
import com.obdario.base.bdui.data.model.NavigationSectionEntity
import com.obdario.base.bdui.data.model.SectionEntity
import com.obdario.base.bdui.data.model.StaticSectionEntity
import com.obdario.base.bdui.data.model.SubsetSectionEntity
import com.obdario.base.bdui.domain.model.ButtonGroupItemModel
import com.obdario.base.bdui.domain.model.ExpandableSectionModel
import com.obdario.base.bdui.domain.model.ImageRowItemModel
import com.obdario.base.bdui.domain.model.ItemModel
import com.obdario.base.bdui.domain.model.NavigationSectionModel
import com.obdario.base.bdui.domain.model.SectionModel
import com.obdario.base.bdui.domain.model.StaticSectionModel
import com.obdario.base.bdui.domain.model.SubsetSectionModel
import com.obdario.base.bdui.domain.model.TierLevel
import com.obdario.base.bdui.domain.model.TierProgressModel
import com.obdario.data.account.model.AccessibilityEntity
import com.obdario.data.account.model.AccountBalanceEntity
import com.obdario.data.account.model.AccountTierPointEntity
import com.obdario.data.account.model.BadgeEntity
import com.obdario.data.account.model.BenefitErrorItemEntity
import com.obdario.data.account.model.BenefitsMilestoneBannerItemEntity
import com.obdario.data.account.model.BenefitsMilestoneItemEntity
import com.obdario.data.account.model.BenefitsVoucherGroupItemEntity
import com.obdario.data.account.model.ExpandableSectionEntity
import com.obdario.data.account.model.LifetimeProgressItemEntity
import com.obdario.data.account.model.LinkableAccountItemEntity
import com.obdario.data.account.model.LogoEntity
import com.obdario.data.account.model.MemberNumberItemEntity
import com.obdario.data.account.model.MilestoneLinkEntity
import com.obdario.data.account.model.MilestoneSectionEntity
import com.obdario.data.account.model.MyAccountBalanceItemEntity
import com.obdario.data.account.model.MyAccountBasicItemEntity
import com.obdario.data.account.model.ProfileBasicItemEntity
import com.obdario.data.account.model.TierProgressEntity
import com.obdario.data.account.model.TierProgressbarItemEntity
import com.obdario.data.account.model.TransactionItemEntity
import com.obdario.data.account.model.TransactionsSubsetSectionEntity
import com.obdario.domain.account.model.AccessibilityModel
import com.obdario.domain.account.model.AccountBalanceModel
import com.obdario.domain.account.model.AccountTierPointModel
import com.obdario.domain.account.model.BadgeModel
import com.obdario.domain.account.model.BenefitsErrorItemModel
import com.obdario.domain.account.model.BenefitsMilestoneBannerItemModel
import com.obdario.domain.account.model.BenefitsMilestoneItemModel
import com.obdario.domain.account.model.BenefitsVoucherGroupItemModel
import com.obdario.domain.account.model.LifetimeProgressItemModel
import com.obdario.domain.account.model.LinkableAccountItemModel
import com.obdario.domain.account.model.LogoModel
import com.obdario.domain.account.model.MemberNumberItemModel
import com.obdario.domain.account.model.MilestoneLinkModel
import com.obdario.domain.account.model.MilestoneSectionModel
import com.obdario.domain.account.model.MyAccountBalanceItemModel
import com.obdario.domain.account.model.MyAccountBasicItemModel
import com.obdario.domain.account.model.ProfileBasicItemModel
import com.obdario.domain.account.model.TierProgressBarItemModel
import com.obdario.domain.account.model.TransactionItemModel
import com.obdario.domain.account.model.TransactionsSubsetSectionModel

import org.koin.core.annotation.Factory

/**
 * Koin creates a fresh instance for each injection. The class has no fields, so sharing or
 * recreating it does not change results.
 */
@Factory
class AccountBDUIMapper : BaseBDUIMapper() {

    /**
     * Overrides the base section dispatch. The is checks are tried from top to bottom and the
     * first match wins, so a new section subtype must be listed before any of its supertypes here,
     * or it will be mapped as the supertype.
     */
    override fun mapSectionToDomainModel(section: SectionEntity): SectionModel {
        return when (section) {
            is StaticSectionEntity -> {
                // The link and edit button are optional. A missing one yields a null model rather
                // than a placeholder, and both nested helpers also return null for null input.
                StaticSectionModel(
                    title = section.title,
                    description = section.description,
                    items = section.items.map { mapItemToDomainModel(it) },
                    link = section.link?.let { mapLinkToDomainModel(it) },
                    editButton = section.editButton?.let { mapEditButtonToDomainModel(it) }
                )
            }
            is SubsetSectionEntity -> {
                // Unlike the static section's link, the button is not null-checked here; it goes
                // straight to the base button mapper.
                SubsetSectionModel(
                    title = section.title,
                    items = section.items.map { mapItemToDomainModel(it) },
                    button = mapButtonToDomainModel(section.button)
                )
            }
            is NavigationSectionEntity -> {
                NavigationSectionModel(
                    title = section.title,
                    items = section.items.map { mapItemToDomainModel(it) },
                )
            }
            is TransactionsSubsetSectionEntity -> {
                // Same shape as the subset branch above, but it produces its own model type.
                TransactionsSubsetSectionModel(
                    title = section.title,
                    items = section.items.map { mapItemToDomainModel(it) },
                    button = mapButtonToDomainModel(section.button)
                )
            }
            is ExpandableSectionEntity -> ExpandableSectionModel(
                section.title,
                section.initialState,
                section.expandIconUrl,
                section.total.text,
                section.total.value,
                section.items.map { mapItemToDomainModel(it) }
            )
            is MilestoneSectionEntity -> MilestoneSectionModel(
                title = section.title,
                description = section.description,
                linkModel = section.readMoreLink.let { mapMilestoneLinkToDomainModel(it) },
                items = section.items.map { mapItemToDomainModel(it) }
            )
            else -> super.mapSectionToDomainModel(section)
        }
    }

    /**
     * Overrides the base item dispatch, and unknown item types reach the base implementation
     * through the final else. Fields are copied one to one except where noted below, so a new
     * entity field must also be added to the matching constructor call here.
     */
    override fun mapItemToDomainModel(itemEntity: ItemEntity): ItemModel {
        return when (itemEntity) {
            is LinkableAccountItemEntity -> {
                // The logo is passed even when it is absent. mapLogoToDomainModel still builds a
                // LogoModel, whose url and accessibility text are then null.
                LinkableAccountItemModel(
                    logo = mapLogoToDomainModel(itemEntity.logo),
                    button = mapButtonToDomainModel(itemEntity.button),
                )
            }
            is MemberNumberItemEntity -> {
                // The action is handed to the base action mapper without a null check.
                MemberNumberItemModel(
                    title = itemEntity.title,
                    value = itemEntity.value,
                    note = itemEntity.note,
                    action = mapActionToDomainModel(itemEntity.action)
                )
            }
            is MyAccountBasicItemEntity -> {
                // A missing badge gives a null badge model, because the ?.let stops
                // mapBadgeToDomainModel from building a BadgeModel with null text.
                MyAccountBasicItemModel(
                    title = itemEntity.title,
                    value = itemEntity.value,
                    note = itemEntity.note,
                    badge = itemEntity.badge?.let { mapBadgeToDomainModel(it) }
                )
            }
            is TierProgressbarItemEntity -> {
                // The tier is required here: its level is converted with TierLevel.from and its
                // name is copied. Accessibility is reduced to its text, which is null when the
                // accessibility object is missing.
                TierProgressBarItemModel(
                    title = itemEntity.title,
                    accessibility = itemEntity.accessibility?.text,
                    tierLevel = TierLevel.from(itemEntity.tier.level),
                    tierName = itemEntity.tier.name,
                    progress = mapProgressToDomainModel(itemEntity.progress),
                    note = itemEntity.note
                )
            }
            is MyAccountBalanceItemEntity -> {
                // Balance and tier points are required, and each is mapped to its own model. The
                // tier is optional; when it is absent, tierLevel and tierName are both null
                // together.
                MyAccountBalanceItemModel(
                    balance = itemEntity.balance.let { mapAccountBalanceToDomainModel(it) },
                    tierPoints = itemEntity.tierPoints.let { mapTierPointsToDomainModel(it) },
                    tierLevel = itemEntity.tier?.let { TierLevel.from(it.level) },
                    tierName = itemEntity.tier?.name
                )
            }
            is LifetimeProgressItemEntity -> {
                // Unlike the progress bar, level is copied raw rather than converted through
                // TierLevel.from. The tier name is null when the tier is missing.
                LifetimeProgressItemModel(
                    title = itemEntity.title,
                    accessibility = itemEntity.accessibility?.text,
                    level = itemEntity.level,
                    tierName = itemEntity.tier?.name
                )
            }
            is TransactionItemEntity -> {
                TransactionItemModel(
                    title = itemEntity.title,
                    subtitle = itemEntity.subtitle,
                    value = itemEntity.value,
                    currency = itemEntity.currency
                )
            }
            is BenefitsVoucherGroupItemEntity -> {
                BenefitsVoucherGroupItemModel(
                    title = itemEntity.title,
                    subtitle = itemEntity.subtitle,
                    count = itemEntity.count
                )
            }
            is BenefitsMilestoneBannerItemEntity -> BenefitsMilestoneBannerItemModel(
                milestoneId = itemEntity.milestoneId,
                iconUrl = itemEntity.iconUrl,
                closeIconUrl = itemEntity.closeIconUrl,
                title = itemEntity.title,
                description = itemEntity.description
            )
            is BenefitsMilestoneItemEntity -> {
                // The arguments are positional, so their order must match the constructor's
                // parameter order: id, image URL, lock state, title, subtitle, description.
                // Swapping two values of the same type would still compile.
                BenefitsMilestoneItemModel(
                    itemEntity.id,
                    itemEntity.imageUrl,
                    itemEntity.lockState,
                    itemEntity.title,
                    itemEntity.subtitle,
                    itemEntity.description
                )
            }
            is BenefitErrorItemEntity -> {
                // The button is required; the .let only forwards it to the base button mapper.
                BenefitsErrorItemModel(
                    description = itemEntity.description,
                    button = itemEntity.button.let { mapButtonToDomainModel(it) }
                )
            }
            is ProfileBasicItemEntity -> {
                ProfileBasicItemModel(
                    title = itemEntity.title,
                    value = itemEntity.value
                )
            }
            is ButtonGroupItemEntity -> {
                // Each button is mapped in list order, so the model keeps the entity's button
                // order, and an empty list yields a group with no buttons.
                ButtonGroupItemModel(
                    text = itemEntity.text,
                    buttons = itemEntity.buttons.map { mapButtonToDomainModel(it) }
                )
            }
            is ImageRowItemEntity -> {
                ImageRowItemModel(
                    title = itemEntity.title,
                    description = itemEntity.description,
                    imageUrl = itemEntity.imageUrl,
                    imagePlacement = itemEntity.imagePlacement
                )
            }
            else -> super.mapItemToDomainModel(itemEntity)
        }
    }

    /**
     * Copies text, href and target unchanged. Unlike the static section link, this target is not
     * converted through mapTargetToDomainModel.
     */
    private fun mapMilestoneLinkToDomainModel(milestoneLink: MilestoneLinkEntity): MilestoneLinkModel {
        return MilestoneLinkModel(
            text = milestoneLink.text,
            href = milestoneLink.href,
            target = milestoneLink.target,
        )
    }

    /**
     * Accepts a null logo and still returns a LogoModel, with a null url and an accessibility
     * model whose text is null, so callers always get an object.
     */
    private fun mapLogoToDomainModel(action: LogoEntity?): LogoModel {
        return LogoModel(
            url = action?.url,
            accessibility = mapAccessibilityToDomainModel(action?.accessibility)
        )
    }

    /**
     * A null entity still yields an AccessibilityModel, with null text.
     */
    private fun mapAccessibilityToDomainModel(action: AccessibilityEntity?): AccessibilityModel {
        return AccessibilityModel(
            text = action?.text
        )
    }

    /**
     * Copies the percentage and label as given, with no range check or rounding applied to the
     * percentage.
     */
    private fun mapProgressToDomainModel(progress: TierProgressEntity): TierProgressModel {
        return TierProgressModel(
            percentage = progress.percentage,
            text = progress.text,
        )
    }

    /**
     * Copies the balance title, value and icon URL field by field.
     */
    private fun mapAccountBalanceToDomainModel(balance: AccountBalanceEntity): AccountBalanceModel {
        return AccountBalanceModel(
            title = balance.title,
            value = balance.value,
            iconUrl = balance.iconUrl,
        )
    }

    private fun mapTierPointsToDomainModel(points: AccountTierPointEntity): AccountTierPointModel {
        return AccountTierPointModel(
            title = points.title,
            value = points.value,
        )
    }

    /**
     * For null input this returns a BadgeModel whose text is null rather than returning null.
     */
    private fun mapBadgeToDomainModel(badge: BadgeEntity?): BadgeModel {
        return BadgeModel(
            text = badge?.text
        )
    }

    /**
     * Returns null for a null link. Otherwise it copies text, href and icon URL, and converts the
     * target through mapTargetToDomainModel.
     */
    private fun mapLinkToDomainModel(link: StaticSectionEntity.LinkEntity?): StaticSectionModel.LinkModel? {
        return link?.let {
            StaticSectionModel.LinkModel(
                text = it.text,
                href = it.href,
                target = mapTargetToDomainModel(it.target),
                iconUrl = it.iconUrl,
            )
        }
    }

    /**
     * A null edit button gives null. Otherwise the type and text are copied, and the action goes
     * through the base action mapper.
     */
    private fun mapEditButtonToDomainModel(editButton: StaticSectionEntity.EditButtonEntity?): StaticSectionModel.EditButtonModel? {
        return editButton?.let {
            StaticSectionModel.EditButtonModel(
                type = it.type,
                text = it.text,
                action = mapActionToDomainModel(it.action)
            )
        }
    }

    /**
     * The when has no else branch and is returned as a value, so the compiler requires every
     * TargetEntity constant to be listed. A new constant will not compile until it is mapped here.
     * Each constant maps to the model constant of the same name; for example, UNDEFINED becomes
     * TargetModel.UNDEFINED rather than being dropped.
     */
    private fun mapTargetToDomainModel(target: StaticSectionEntity.LinkEntity.TargetEntity): StaticSectionModel.LinkModel.TargetModel {
        return when (target) {
            StaticSectionEntity.LinkEntity.TargetEntity.OPEN_EXTERNAL_BROWSER -> StaticSectionModel.LinkModel.TargetModel.OPEN_EXTERNAL_BROWSER
            StaticSectionEntity.LinkEntity.TargetEntity.OPEN_EXTERNAL_BROWSER_AND_RELOAD_ACCOUNT -> StaticSectionModel.LinkModel.TargetModel.OPEN_EXTERNAL_BROWSER_AND_RELOAD_ACCOUNT
            StaticSectionEntity.LinkEntity.TargetEntity.OPEN_EMBEDDED_BROWSER -> StaticSectionModel.LinkModel.TargetModel.OPEN_EMBEDDED_BROWSER
            StaticSectionEntity.LinkEntity.TargetEntity.UNDEFINED -> StaticSectionModel.LinkModel.TargetModel.UNDEFINED
        }
    }
}
