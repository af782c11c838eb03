/*
 * A getter rather than a stored value, so each read returns the current default locale.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import java.util.Locale

/**
 * The locale that dates and times of the chat are written in.
 */
internal object LocaleUtil {
    val currentLocale: Locale
        get() = Locale.getDefault()
}
