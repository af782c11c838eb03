// Stand-in for the messaging SDK's terms-and-conditions model (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

data class TermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean = false,
    val isTermsAndConditionsRequired: Boolean = false,
    val termsAndConditionsLabel: String? = null,
) {
    var isChecked: Boolean = false
}
