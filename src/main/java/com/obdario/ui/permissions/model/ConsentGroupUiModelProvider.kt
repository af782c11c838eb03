/*
 * Supplies two sample consent groups to Compose previews through PreviewParameterProvider, one for
 * each of the two known group ids. The cookies group holds one FORCED and one NOT_FORCED item and
 * the marketing group one NOT_FORCED item. Together they let a preview show both item states, and
 * show the accept checkbox appearing only for the marketing group, since showAcceptCheckBox is
 * true just for FPLUS_MARKETING.
 */
package com.obdario.ui.permissions.model

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.obdario.data.consents.model.ConsentGroupId
import com.obdario.data.consents.model.ConsentId
import com.obdario.ktx.ui.resources.StaticStringResource

import kotlinx.collections.immutable.persistentListOf

/**
 * Items are built with the constructor rather than through ConsentItemUiModel.from, so no
 * ConsentGroup, language or disabled list is needed and each status is set directly.
 */
class ConsentGroupUiModelProvider : PreviewParameterProvider<ConsentGroupUiModel> {
    /**
     * Preview tooling renders one preview per element of this sequence, here two. Each group wraps
     * its items in its own mutableStateOf, as ConsentGroupUiModel.from does.
     */
    override val values: Sequence<ConsentGroupUiModel> = sequenceOf(
        ConsentGroupUiModel(
            groupId = ConsentGroupId.COOKIES.id,
            title = StaticStringResource("Cookie setting"),
            description = StaticStringResource("casdcascdsac"),
            linkText = StaticStringResource("Learn more"),
            linkUrl = StaticStringResource("https://www.airline.example/en/help/privacy-statement"),
            consentItems = mutableStateOf(
                persistentListOf(
                    ConsentItemUiModel(
                        consentId = ConsentId.COOKIES_ESSENTIAL.boolean,
                        title = StaticStringResource("Essential cookies"),
                        description = StaticStringResource("casdcascdsac"),
                        status = ConsentStatus.FORCED
                    ),
                    ConsentItemUiModel(
                        consentId = ConsentId.COOKIES_PERFORMANCE_ANALYTICS.boolean,
                        title = StaticStringResource("Analytical cookies"),
                        description = StaticStringResource("casdcascdsac"),
                        status = ConsentStatus.NOT_FORCED
                    )
                )
            )
        ),
        ConsentGroupUiModel(
            groupId = ConsentGroupId.FPLUS_MARKETING.id,
            title = StaticStringResource("Marketing"),
            description = StaticStringResource("casdcascdsac"),
            linkText = StaticStringResource("Learn more"),
            linkUrl = StaticStringResource("https://www.airline.example/en/help/privacy-statement"),
            consentItems = mutableStateOf(
                persistentListOf(
                    ConsentItemUiModel(
                        consentId = ConsentId.FPLUS_MARKETING.boolean,
                        title = StaticStringResource("Email communication"),
                        description = StaticStringResource("casdcascdsac"),
                        status = ConsentStatus.NOT_FORCED
                    )
                )
            )
        )
    )
}
