// Stand-in for the messaging SDK's connectivity status (SDK not served by any registry).
package com.salesforce.android.smi.common.internal.util

enum class NetworkConnectivityStatus { Connected, Offline, Unknown }
