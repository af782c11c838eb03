package com.salesforce.android.smi.ui.internal.navigation
