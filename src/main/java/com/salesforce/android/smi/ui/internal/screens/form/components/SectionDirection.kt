/*
 * Navigation requests a form section reports to its parent through moveSection.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

internal enum class SectionDirection {
    CancelLeave,
    Leave,
    Back,
    Next,
    Submit,
}
