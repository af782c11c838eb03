// Stand-in for the messaging SDK's opt-in marker annotation (SDK not served by any registry).
package com.salesforce.android.smi.common.api

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalSmiApi
