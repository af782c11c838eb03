// Stand-in for the messaging SDK's NetworkError (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/** An entry's send failure; code is the HTTP status the server answered with, if any. */
sealed class NetworkError(override val message: String?, val code: Int?) : Exception(message) {
    class CustomException(message: String?, code: Int? = null) : NetworkError(message, code)
    class PreconditionFailedError(message: String? = null) : NetworkError(message, PRECONDITION_FAILED)
    class ExpectationFailedError(message: String? = null) : NetworkError(message, EXPECTATION_FAILED)
    class UnsupportedFileTypeError(val mimeType: String?) : NetworkError("Unsupported file type: $mimeType", UNSUPPORTED_MEDIA_TYPE)
    class FileSizeLimitError(val mimeType: String?, maxFileSizeInMb: Int) :
        NetworkError("File exceeds $maxFileSizeInMb MB", PAYLOAD_TOO_LARGE) {
        val fileSizeLimit: Int = maxFileSizeInMb
    }

    companion object {
        const val PRECONDITION_FAILED = 412
        const val PAYLOAD_TOO_LARGE = 413
        const val UNSUPPORTED_MEDIA_TYPE = 415
        const val EXPECTATION_FAILED = 417

        fun fromCode(message: String?, code: Int?): NetworkError = when (code) {
            PRECONDITION_FAILED -> PreconditionFailedError(message)
            EXPECTATION_FAILED -> ExpectationFailedError(message)
            else -> CustomException(message, code)
        }
    }
}
