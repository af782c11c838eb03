// Stand-in for the messaging SDK's REST paging direction (SDK not served by any registry).
package com.salesforce.android.smi.network.api.rest

enum class QueryDirection { FromEnd, FromStart }
