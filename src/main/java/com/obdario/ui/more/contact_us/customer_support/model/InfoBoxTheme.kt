/*
 * Declares the two info box themes, INFO and ALERT.
 */
package com.obdario.ui.more.contact_us.customer_support.model

enum class InfoBoxTheme {
    INFO,
    ALERT;
}
