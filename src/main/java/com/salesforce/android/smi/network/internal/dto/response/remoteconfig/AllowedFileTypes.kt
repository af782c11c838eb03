/*
 * Groups allowed file extensions into five categories, each with a default list; video and audio
 * default to no extensions.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

data class AllowedFileTypes(
    val image: List<String> = listOf("jpeg", "jpg", "tiff", "bmp", "gif", "png"),
    val video: List<String> = emptyList(),
    val audio: List<String> = emptyList(),
    val text: List<String> = listOf("txt", "csv"),
    val other: List<String> = listOf("pdf", "xml", "doc", "xls", "docx", "xlsx")
)
