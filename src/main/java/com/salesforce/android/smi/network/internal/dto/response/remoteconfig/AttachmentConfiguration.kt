/*
 * Pairs the end-user-to-agent attachment switch with the allowed file type lists, which fall back
 * to their own defaults.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

data class AttachmentConfiguration(
    val endUserToAgent: Boolean = true,
    val allowedFileTypes: AllowedFileTypes = AllowedFileTypes()
)
