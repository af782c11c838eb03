// Stand-in for the messaging SDK's form results (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

sealed class FormResult {
    enum class FormResultType { FormRecordsResult, FormErrorResult, FormInputsResponse }

    data class FormRecordsResult(val records: List<RecordResult>) : FormResult()

    data class FormErrorResult(val errors: List<FormError>) : FormResult()
}

data class RecordResult(val recordReferenceId: String?, val isCreated: Boolean?, val resultMessage: String?)

data class FormError(val errorType: String?, val errorMessage: String?, val errorCode: String?)
