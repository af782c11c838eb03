/*
 * Holds one internal experimental flag for Lightning types, which is off by default.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.common.api.ExperimentalSmiApi

@ExperimentalSmiApi
internal data class ExperimentalConfiguration(val enableLightningTypes: Boolean = false)
