/*
 * Builds the Json formatter for account screens. It registers the concrete item and section
 * classes so that fields declared as ItemEntity or SectionEntity decode into the right subclass.
 * AccountScreenEntityConverters hands this formatter to its base converter class, so every screen
 * entity conversion for the account area goes through this registration.
 */
package com.obdario.data.account.converter

import com.obdario.base.bdui.data.converter.JsonFormatter
import com.obdario.base.bdui.data.model.ItemEntity
import com.obdario.base.bdui.data.model.SectionEntity
import com.obdario.data.account.model.BenefitErrorItemEntity
import com.obdario.data.account.model.BenefitsMilestoneBannerItemEntity
import com.obdario.data.account.model.BenefitsMilestoneItemEntity
import com.obdario.data.account.model.BenefitsVoucherGroupItemEntity
import com.obdario.data.account.model.ExpandableSectionEntity
import com.obdario.data.account.model.LifetimeProgressItemEntity
import com.obdario.data.account.model.LinkableAccountItemEntity
import com.obdario.data.account.model.MemberNumberItemEntity
import com.obdario.data.account.model.MilestoneSectionEntity
import com.obdario.data.account.model.MyAccountBalanceItemEntity
import com.obdario.data.account.model.MyAccountBasicItemEntity
import com.obdario.data.account.model.ProfileBasicItemEntity
import com.obdario.data.account.model.TierProgressbarItemEntity
import com.obdario.data.account.model.TransactionItemEntity
import com.obdario.data.account.model.TransactionsSubsetSectionEntity
import kotlinx.serialization.modules.polymorphic

val accountScreenConverterJsonFormatter = JsonFormatter.build {
    // Registers twelve item subclasses under ItemEntity. A payload whose type discriminator names
    // an item class missing from this list is not known to this module, so any new item entity has
    // to be added here before it can be decoded.
    polymorphic(ItemEntity::class) {
        subclass(MyAccountBalanceItemEntity::class, MyAccountBalanceItemEntity.serializer())
        subclass(MemberNumberItemEntity::class, MemberNumberItemEntity.serializer())
        subclass(MyAccountBasicItemEntity::class, MyAccountBasicItemEntity.serializer())
        subclass(TierProgressbarItemEntity::class, TierProgressbarItemEntity.serializer())
        subclass(LifetimeProgressItemEntity::class, LifetimeProgressItemEntity.serializer())
        subclass(LinkableAccountItemEntity::class, LinkableAccountItemEntity.serializer())
        subclass(TransactionItemEntity::class, TransactionItemEntity.serializer())
        subclass(BenefitsVoucherGroupItemEntity::class, BenefitsVoucherGroupItemEntity.serializer())
        subclass(
            BenefitsMilestoneBannerItemEntity::class,
            BenefitsMilestoneBannerItemEntity.serializer()
        )
        subclass(BenefitsMilestoneItemEntity::class, BenefitsMilestoneItemEntity.serializer())
        subclass(ProfileBasicItemEntity::class, ProfileBasicItemEntity.serializer())
        subclass(BenefitErrorItemEntity::class, BenefitErrorItemEntity.serializer())
    }

    // Section classes are registered on their own under SectionEntity. A section class placed in
    // the item block above, or an item class placed here, would not be matched when decoding the
    // other base type.
    polymorphic(SectionEntity::class) {
        subclass(
            TransactionsSubsetSectionEntity::class,
            TransactionsSubsetSectionEntity.serializer()
        )
        subclass(MilestoneSectionEntity::class, MilestoneSectionEntity.serializer())
        subclass(ExpandableSectionEntity::class, ExpandableSectionEntity.serializer())
    }
}
