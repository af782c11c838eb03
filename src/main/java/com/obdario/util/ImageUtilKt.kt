/*
 * Configures Coil image requests with shared request headers. The header set is chosen once, when
 * the file initializes, based on whether the build is a release, and non-release builds also send
 * a JPEG Accept header. buildImageRequest applies the shared headers first and then the caller's
 * block, so the caller can add to or override them.
 */
@file:JvmName("ImageUtilKt")

package com.obdario.util

import android.content.Context
import coil.request.ImageRequest
import coil.request.css
import com.obdario.Configuration
import com.obdario.data.common.remote.OkHttpHeadersProvider

private val ObdarioImageRequestBuilderProd: (ImageRequest.Builder) -> Unit = {
    it.headers(OkHttpHeadersProvider.getInstance().generateAkamaiFriendlyHeaders())
}
/**
 * headers(...) replaces the builder's existing headers, so it runs before the Accept header is
 * appended.
 */
private val ObdarioImageRequestBuilderNonProd: (ImageRequest.Builder) -> Unit = {
    ObdarioImageRequestBuilderProd(it)
    it.addHeader("Accept", "image/jpeg")
}

val obdarioImageRequestBuilder: ImageRequest.Builder.() -> Unit =
    if (!Configuration.isRelease()) ObdarioImageRequestBuilderNonProd else ObdarioImageRequestBuilderProd

/**
 * Applies the shared headers first, then passes a CSS rule for the SVG.
 */
val NordicBlueBlueSvgImageLoader: (ImageRequest.Builder) -> Unit = {
    obdarioImageRequestBuilder(it)
    it.css("svg { color: #0C0243; }")
}

/**
 * A null receiver is passed through unchanged as the request data.
 */
fun String?.buildImageRequest(
    context: Context,
    useObdarioRequestBuilder: Boolean = true,
    builder: (ImageRequest.Builder.() -> Unit) = {}
): ImageRequest = ImageRequest
    .Builder(context)
    .data(this)
    .apply {
        if (useObdarioRequestBuilder) obdarioImageRequestBuilder.invoke(this)
        builder()
    }
    .build()
