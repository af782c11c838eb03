package com.obdario.base.ui

import com.obdario.ktx.ui.resources.StringResource

/**
 * Declared covariant, so Idle and Loading, typed as Nothing, fit any UiViewState<T>.
 */
sealed class UiViewState<out T> {
    data object Idle : UiViewState<Nothing>()
    data object Loading : UiViewState<Nothing>()

    /**
     * Data is nullable, so a Result can still carry no payload.
     */
    data class Result<T>(val data: T?) : UiViewState<T>()

    @Deprecated("Use ErrorV2 instead")
    data class Error<T>(
        val errorMessage: String,
        val previousState: Any? = null,
    ) : UiViewState<T>()

    /**
     * Holds a StringResource rather than a raw String, so the message is resolved later against
     * resources.
     */
    data class ErrorV2<T>(
        val errorMessage: StringResource,
        val previousState: Any? = null,
    ) : UiViewState<T>()

    companion object {
        fun <T> result(data: T) = Result(data)
        fun idle() = Idle
        fun loading() = Loading

        fun <T> error(errorMessage: String, previousState: Any? = null) =
            Error<T>(errorMessage = errorMessage, previousState = previousState)

        /**
         * @param errorMessage message which should be shown to the customer.
         * @param previousState the previous state that was displayed before the error occurred.
         */
        fun <T> errorV2(
            errorMessage: StringResource,
            previousState: Any? = null,
        ) = ErrorV2<T>(errorMessage, previousState)
    }
}
