package com.salesforce.android.smi.ui.internal.navigation

/**
 * Navigation that wrap the chat and it's launch experience.
 */
internal interface GlobalNavigation
