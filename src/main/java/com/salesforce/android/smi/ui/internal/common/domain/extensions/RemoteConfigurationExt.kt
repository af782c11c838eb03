package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration

/**
 * Extension function that checks if PreChat form is enabled in the remote configuration.
 *
 * @receiver The remote configuration object.
 * @return `true` if PreChat form is enabled, `false` otherwise.
 */
internal fun RemoteConfiguration.isPreChatEnabled(): Boolean {
    return forms.isNotEmpty()
}

/**
 * Extension function that checks if visible PreChat form is enabled in the remote configuration.
 *
 * @receiver The remote configuration object.
 * @return `true` if visible PreChat form is enabled, `false` otherwise.
 */
internal fun RemoteConfiguration.isVisiblePreChatEnabled(): Boolean {
    if (isPreChatEnabled()) {
        // Only the first form is checked; forms after it never affect the result.
        val isVisibleFormEnabled = forms.firstOrNull()?.formFields.orEmpty().isNotEmpty()
        if (isVisibleFormEnabled) {
            return true
        }
    }
    return false
}

/**
 * Extension function that checks if hidden PreChat form is enabled in the remote configuration.
 *
 * @receiver The remote configuration object.
 * @return `true` if hidden PreChat form is enabled, `false` otherwise.
 */
internal fun RemoteConfiguration.isHiddenPreChatEnabled(): Boolean {
    if (isPreChatEnabled()) {
        val isHiddenFormEnabled = forms.firstOrNull()?.hiddenFormFields.orEmpty().isNotEmpty()
        if (isHiddenFormEnabled) {
            return true
        }
    }
    return false
}

/**
 * Extension function that checks if Terms and Conditions is enabled in the remote configuration.
 *
 * @receiver The remote configuration object.
 * @return `true` if Terms and Conditions is enabled, `false` otherwise.
 */
internal fun RemoteConfiguration.isTermsAndConditionsEnabled(): Boolean {
    return termsAndConditions?.isTermsAndConditionsEnabled == true
}

/**
 * Extension function that checks if a visible PreChat form (Terms and Conditions or visible fields)
 * is enabled in the remote configuration.
 *
 * @receiver The remote configuration object.
 * @return `true` if a visible PreChat form is enabled, `false` otherwise.
 */
internal fun RemoteConfiguration.isVisiblePreChatFormEnabled(): Boolean {
    // isVisiblePreChatEnabled already requires isPreChatEnabled, so the second check adds no
    // condition.
    return isTermsAndConditionsEnabled() || isPreChatEnabled() && isVisiblePreChatEnabled()
}

/**
 * Extension function that checks if only hidden fields are enabled in the remote configuration.
 *
 * @receiver The remote configuration object.
 * @return `true` if hidden fields is enabled, `false` otherwise.
 */
internal fun RemoteConfiguration.isOnlyHiddenPreChatEnabled(): Boolean {
    // True when hidden fields exist but neither terms and conditions nor visible fields would show
    // a form.
    return !isVisiblePreChatFormEnabled() && isHiddenPreChatEnabled()
}
