package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonClass

/**
 * A [ChoiceListValueDependency] model that is retrieved as part of a [ChoiceListConfiguration]
 * associated with [ChoiceListField].
 *
 * See [ChoiceListConfiguration] as part of the Pre-Chat configuration.
 *
 * @property parentChoiceListValueId the technical identifier of the parent.
 * @property childChoiceListValueId the technical identifier of the child, dependent on the parent.
 */
@JsonClass(generateAdapter = true)
data class ChoiceListValueDependency(
    val parentChoiceListValueId: String,
    val childChoiceListValueId: String,
)
