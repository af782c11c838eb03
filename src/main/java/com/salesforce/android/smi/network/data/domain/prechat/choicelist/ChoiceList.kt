package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonClass

/**
 * A [ChoiceList] model that is retrieved as part of a [ChoiceListConfiguration]
 * associated with [ChoiceListField].
 *
 * See [ChoiceListConfiguration] as part of the Pre-Chat configuration.
 */
@JsonClass(generateAdapter = true)
data class ChoiceList(
    val choiceListId: String,
    val choiceListValues: List<ChoiceListValue> = listOf()
)
