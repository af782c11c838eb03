/*
 * Closed set of four support contact link kinds, each holding just its target; only calls also
 * carry hasButtonStyle.
 */
package com.obdario.domain.customer_support.model

sealed class CustomerSupportLinkType {
    data class CallLinkType(val phoneNumber: String, val hasButtonStyle: Boolean) : CustomerSupportLinkType()
    data class EmailLinkType(val emailAddress: String) : CustomerSupportLinkType()
    data class WhatsAppLinkType(val phoneNumber: String) : CustomerSupportLinkType()
    data class WebLinkType(val href: String) : CustomerSupportLinkType()
}
