// Stand-in for the messaging SDK's pre-chat field model (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.prechat

/** A field of the pre-chat form the user fills in. */
interface FormField {
    var userInput: String
    var errorType: PreChatErrorType
    var isEditable: Boolean
    var isHidden: Boolean

    fun validate(): PreChatErrorType

    fun isValid(): Boolean = validate() == PreChatErrorType.None
}

interface PreChatField : FormField {
    val name: String
    val order: Int
    val labels: PreChatLabels
    val type: PreChatFieldType
    val required: Boolean
    val maxLength: Int
}

data class PreChatLabels(val display: String)

enum class PreChatFieldType { Text, Email, Number, Phone, ChoiceList, Checkbox }

enum class PreChatErrorType { None, RequiredField, EmailFormat, NumberFormat, PhoneFormat, RequiresTermsAccepted }

/** A plain pre-chat field: required and format rules by its type. */
data class InternalPreChatField(
    override val name: String,
    override val order: Int,
    override val labels: PreChatLabels,
    override val type: PreChatFieldType,
    override val required: Boolean,
    override val maxLength: Int,
    override var userInput: String = "",
    override var errorType: PreChatErrorType = PreChatErrorType.None,
    override var isHidden: Boolean = false,
    override var isEditable: Boolean = true,
) : PreChatField {
    override fun validate(): PreChatErrorType = when {
        userInput.isBlank() -> if (required) PreChatErrorType.RequiredField else PreChatErrorType.None
        type == PreChatFieldType.Email && !android.util.Patterns.EMAIL_ADDRESS.matcher(userInput).matches() -> PreChatErrorType.EmailFormat
        type == PreChatFieldType.Number && userInput.toDoubleOrNull() == null -> PreChatErrorType.NumberFormat
        type == PreChatFieldType.Phone && !android.util.Patterns.PHONE.matcher(userInput).matches() -> PreChatErrorType.PhoneFormat
        type == PreChatFieldType.Checkbox && required && userInput != "true" -> PreChatErrorType.RequiredField
        else -> PreChatErrorType.None
    }
}
