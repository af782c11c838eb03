/*
 * Converts a stored per-tier customer support entity into the domain model, turning each section
 * entity into a section that has at most one external link. The tier is built from the entity's
 * level string, not from the profile. The profile only supplies the member number, so a null
 * profile gives a null member number. A section's link comes from the entity's external link when
 * present, otherwise from its phone number.
 */
package com.obdario.domain.customer_support.model

import com.obdario.base.bdui.domain.model.Tier
import com.obdario.base.bdui.domain.model.TierLevel
import com.obdario.data.customer_support.model.CustomerSupportInfoForTierEntity
import com.obdario.data.customer_support.model.CustomerSupportInfoSectionEntity
import com.obdario.domain.account.model.Profile

data class CustomerSupportInfo(
    val title: String,
    val sections: List<CustomerSupportInfoSection>,
    val tier: Tier,
    val memberNumber: String?,
) {
    companion object {
        fun from(
            profile: Profile?,
            customerSupportInfoForTierEntity: CustomerSupportInfoForTierEntity
        ): CustomerSupportInfo {
            return CustomerSupportInfo(
                title = customerSupportInfoForTierEntity.title,
                sections = customerSupportInfoForTierEntity.sections.map {
                    getInfoSection(it)
                },
                tier = Tier(TierLevel.from(customerSupportInfoForTierEntity.level), null, null),
                memberNumber = profile?.memberNumber
            )
        }

        private fun getInfoSection(sectionEntity: CustomerSupportInfoSectionEntity): CustomerSupportInfoSection {
            val externalLink = if (sectionEntity.externalLink != null || sectionEntity.phoneNumber != null) {
                // When a section has both an external link and a phone number, this check fails
                // and the external link branch wins, so the phone number is dropped.
                if (sectionEntity.externalLink == null && sectionEntity.phoneNumber != null) {
                    CustomerSupportExternalLink(
                        title = (sectionEntity.buttonText ?: sectionEntity.phoneNumber),
                        iconUrl = null,
                        linkType = CustomerSupportLinkType.CallLinkType(
                            phoneNumber = sectionEntity.phoneNumber,
                            hasButtonStyle = !sectionEntity.buttonText.isNullOrBlank()
                        )
                    )
                } else if (sectionEntity.externalLink != null) {
                    CustomerSupportExternalLink(
                        title = sectionEntity.externalLink.text,
                        iconUrl = sectionEntity.externalLink.icon,
                        linkType = when (sectionEntity.title) {
                            "Email" -> CustomerSupportLinkType.EmailLinkType(sectionEntity.externalLink.href)
                            "Whatsapp" -> CustomerSupportLinkType.WhatsAppLinkType(sectionEntity.externalLink.href)
                            else -> CustomerSupportLinkType.WebLinkType(sectionEntity.externalLink.href)
                        }
                    )
                } else {
                    null
                }
            } else {
                null
            }
            return CustomerSupportInfoSection(
                title = sectionEntity.title,
                description = sectionEntity.description,
                infoBox = CustomerSupportInfoBox.from(sectionEntity.infoBox),
                externalLink = externalLink
            )
        }
    }
}
