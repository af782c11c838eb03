/*
 * Renders one page of a PDF as an image for the Coil loader. The Factory builds a fetcher for each
 * PdfPageReference with the request's Options. fetch then renders that page at the requested size
 * through the context.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DataSource
import coil3.fetch.Fetcher
import coil3.fetch.FetchResult
import coil3.fetch.ImageFetchResult
import coil3.request.Options
import com.salesforce.android.smi.ui.internal.common.domain.extensions.renderPdfPage

/**
 * Generates a coil compatible image from a [PdfPageReference].
 *
 * @property page [PdfPageReference] to fetch.
 * @property options [Options] to fetch [page].
 */
internal class PdfPageFetcher(
    private val page: PdfPageReference,
    private val options: Options,
) : Fetcher {

    @Suppress("ReturnCount")
    override suspend fun fetch(): FetchResult? {
        // A null render result makes fetch return null instead of an image.
        val pdfPageDrawable = options.context.renderPdfPage(
            page,
            options.size,
        ) ?: return null

        // Marked as sampled and disk-sourced, since the drawable was rendered at options.size from
        // the file.
        return ImageFetchResult(
            image = pdfPageDrawable.asImage(),
            isSampled = true,
            dataSource = DataSource.DISK,
        )
    }

    companion object Factory : Fetcher.Factory<PdfPageReference> {
        override fun create(data: PdfPageReference, options: Options, imageLoader: ImageLoader): Fetcher {
            return PdfPageFetcher(
                page = data,
                options = options,
            )
        }
    }
}
