package com.salesforce.android.smi.ui.internal.common.domain.extensions

/**
 * Holds a primary text and an optional secondary text.
 */
data class SMIStringResource(val primaryText: String, val secondaryText: String? = null) {
    companion object {
        /**
         * Wraps the receiver string as the [primaryText] of a [SMIStringResource] instance.
         *
         * @receiver [String] The string to use as the primary text.
         * @return [SMIStringResource] An instance with the receiver string as the primary text and a null secondary text.
         */
        val String.toStringResource: SMIStringResource
            get() = SMIStringResource(this)
    }
}
