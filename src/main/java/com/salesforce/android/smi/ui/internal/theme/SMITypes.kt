/*
 * Material 3's default type scale, used unchanged by the chat screens.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material3.Typography

/**
 * The text styles of the chat screens: Material's type scale.
 */
internal object SMITypes {
    val typography = Typography()
}
