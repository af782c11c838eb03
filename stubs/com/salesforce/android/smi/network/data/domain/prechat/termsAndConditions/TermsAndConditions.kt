// Stand-in for the messaging SDK's terms-and-conditions model (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

/** The terms checkbox of the pre-chat form; checked is kept as userInput "true". */
data class TermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean = false,
    val isTermsAndConditionsRequired: Boolean = false,
    val termsAndConditionsLabel: String? = null,
) : FormField {
    override var userInput: String = "false"
    override var errorType: PreChatErrorType = PreChatErrorType.None
    override var isEditable: Boolean = true
    override var isHidden: Boolean = false

    val label: String?
        get() = termsAndConditionsLabel

    var isChecked: Boolean
        get() = userInput == "true"
        set(value) { userInput = value.toString() }

    override fun validate(): PreChatErrorType =
        if (isTermsAndConditionsRequired && !isChecked) PreChatErrorType.RequiresTermsAccepted else PreChatErrorType.None
}
