/*
 * Gives SingletonHolder a builder that creates a Coil ImageLoader from a Context, adding an
 * animated image decoder, PdfMapper for Uri models and PdfPageFetcher for PdfPageReference models.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader

import android.content.Context
import android.net.Uri

import coil3.ImageLoader
import coil3.gif.AnimatedImageDecoder

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfMapper
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageFetcher
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageReference

internal object ImageLoaderSingleton : SingletonHolder<ImageLoader, Context>({ context ->
    ImageLoader.Builder(context).apply {
        components {
            add(AnimatedImageDecoder.Factory())
            // Coil runs mappers before choosing a fetcher, so a Uri can be converted here first.
            add(PdfMapper, Uri::class)
            add(PdfPageFetcher.Factory, PdfPageReference::class)
        }
    }.build()
})
