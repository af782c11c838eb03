// Stand-in for the messaging SDK's error body (SDK not served by any registry); shape follows ErrorBodyJsonAdapter.
package com.salesforce.android.smi.remote.internal.dto.response

data class ErrorBody(val message: String)
