package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonClass

/**
 * A [ChoiceListValue] model that is retrieved as part of a [ChoiceListConfiguration]
 * associated with [ChoiceListField].
 *
 * See [ChoiceListConfiguration] as part of the Pre-Chat configuration.
 *
 * @property order the order for the choice list value.
 * @property choiceListValueName technical name of the value.
 * @property choiceListValueId technical identifier of the choice list value.
 * @property isDefaultValue identifies the default choice list value.
 * @property label customer-facing name of the choice list value.
 */
@JsonClass(generateAdapter = true)
data class ChoiceListValue(
    val order: Int,
    val choiceListValueName: String,
    val choiceListValueId: String,
    val isDefaultValue: Boolean,
    val label: String,
) {
    /**
     * The label alone is returned, so anything that renders values via toString (such as a list
     * adapter) shows the customer-facing name rather than the data class form.
     */
    override fun toString(): String {
        return label
    }
}
