package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor

import coil3.size.Dimension
import coil3.size.Size

import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageReference

import java.io.File
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.math.min
import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Used as a divisor to turn a bitmap's byte count into megabytes for the size limit.
 */
private val MB_TO_BYTES = 10.0.pow(n = 6)
private val bitmapConfig = Bitmap.Config.ARGB_8888

private val logger = Logger.getLogger("PdfRendererExt")

/**
 * Extension property to get the total number of pages from a PDF file.
 *
 * This extension property attempts to open the PDF file using a [PdfRenderer], retrieves the total number of pages,
 * and closes the renderer.
 *
 * @receiver [File] The PDF file.
 * @return [Int]? The total number of pages in the PDF file, or null if an error occurs.
 */
internal val File.pdfPageCount: Int?
    get() = openPdfRenderer(this)?.let { pdfRenderer ->
        val pageCount = pdfRenderer.pageCount
        // The renderer is closed before returning, so the count never keeps the file descriptor
        // open.
        pdfRenderer.safeClose()
        pageCount
    }

/**
 * Extension function to create a [PdfPageReference] from the specified page in this [Uri].
 *
 * @receiver [Uri] This [Uri] of the [PdfRenderer].
 * @param pageNumber [Int] Specify the target page for the [PdfRenderer].
 * @return [PdfPageReference] A managed pdf page.
 */
internal fun Uri.asPdfPageReference(pageNumber: Int): PdfPageReference =
    PdfPageReference(uri = this, pageNumber = pageNumber)

/**
 * Extension function that converts a File to a PdfPageReference at the specified page.
 *
 * @receiver [Context] the application context.
 * @param file [File] the PDF file to create a reference to.
 * @param pageNumber [Int] the page number.
 * @return [PdfPageReference] a PDF page reference for the specified file and page, or null if no content URI could be created for the file.
 */
internal fun Context.asPdfPageReference(file: File, pageNumber: Int): PdfPageReference? {
    val uri = getContentUri(file)
    return if (uri != null) {
        PdfPageReference(uri = uri, pageNumber = pageNumber)
    } else {
        null
    }
}

/**
 * Renders a PDF page as a [Drawable] asynchronously.
 *
 * @receiver [Context] The Android context used for resource access.
 * @param pdfPageReference [PdfPageReference] The reference to the PDF page to render.
 * @param requestedSize [Size] The requested size of the rendered PDF page
 * @return [Drawable]? The rendered PDF page as a [Drawable], or null if an error occurs during rendering.
 */
internal suspend fun Context.renderPdfPage(
    pdfPageReference: PdfPageReference,
    requestedSize: Size
): Drawable? = withContext(Dispatchers.IO) {
    val pdfRenderer = this@renderPdfPage.openPdfRenderer(pdfPageReference.uri)
    try {
        pdfRenderer
            ?.safeOpenPage(pdfPageReference.pageNumber)
            ?.renderPdfPage(this@renderPdfPage, requestedSize)
    } finally {
        pdfRenderer?.safeClose()
    }
}

private fun Context.openPdfRenderer(uri: Uri): PdfRenderer? {
    return try {
        // A null descriptor from the resolver, or any exception while opening or parsing, gives
        // null instead of throwing to the caller.
        contentResolver.openFileDescriptor(uri, "r")?.let { fd -> PdfRenderer(fd) }
    } catch (e: Exception) {
        null
    }
}

private fun openPdfRenderer(file: File): PdfRenderer? {
    return try {
        val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        PdfRenderer(fd)
    } catch (e: Exception) {
        null
    }
}

private fun PdfRenderer.safeOpenPage(index: Int): PdfRenderer.Page? {
    return try {
        // This is logged before openPage runs, so it also appears when opening fails.
        logger.log(Level.INFO, "Opened page: $index")
        openPage(index)
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to open page: ${e.message}")
        null
    }
}

private fun PdfRenderer.safeClose() {
    try {
        close()
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to close PdfRenderer: ${e.message}")
    }
}

private fun PdfRenderer.Page.safeClose() {
    try {
        close()
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to close Page: ${e.message}")
    }
}

/**
 * Renders a PDF page as a [Drawable] asynchronously.
 *
 * @receiver [PdfRenderer.Page] The page object representing a specific PDF page.
 * @param context [Context] The Android context used for resource access.
 * @param requestedSize [Size] The requested size of the rendered PDF page
 * @param maxFileSize [Int] The maximum size of the generated bitmap in megabytes. Defaults to 30MB.
 * @return [Drawable]? The rendered PDF page as a [BitmapDrawable], or null if an error occurs during rendering
 * or the generated bitmap exceeds [maxFileSize].
 */
private suspend fun PdfRenderer.Page.renderPdfPage(
    context: Context,
    requestedSize: Size,
    maxFileSize: Int = 30
): BitmapDrawable? = withContext(Dispatchers.IO) {
    val page = this@renderPdfPage
    try {
        val (scaledWidth, scaledHeight) = context.toScaledSize(requestedSize, page)
            .run {
                // A dimension that is not in pixels becomes 0, and createBitmap then throws, which
                // the catch below turns into a null result.
                val w = if (width is Dimension.Pixels) (width as Dimension.Pixels).px else 0
                val h = if (height is Dimension.Pixels) (height as Dimension.Pixels).px else 0
                w to h
            }

        val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, bitmapConfig)
        // A new ARGB_8888 bitmap starts fully transparent, and render only draws page content, so
        // the white fill gives the page an opaque background.
        bitmap.eraseColor(Color.WHITE) // to make rendered PDF pages not transparent
        runBlocking {
            page.render(
                bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            )
        }

        logger.log(Level.INFO, "Closed page: ${page.index}")

        // The page is closed before the size check, so it is released even when the bitmap is
        // rejected; an exception thrown earlier skips this close.
        page.safeClose()

        // Sizes are in decimal megabytes (10^6 bytes), so an ARGB_8888 page of 2000x3000 at 4
        // bytes per pixel gives 24 MB and passes the 30 MB limit, while 3000x3000 gives 36 MB and
        // is rejected.
        val fileSize = bitmap.allocationByteCount / MB_TO_BYTES
        logger.log(Level.INFO, "Bitmap fileSize: $fileSize MB")
        logger.log(Level.INFO, "Bitmap resolution: ${bitmap.width}x${bitmap.height}")

        if (fileSize <= maxFileSize) {
            BitmapDrawable(context.resources, bitmap)
        } else {
            // This is thrown only to reach the shared catch, which logs it and returns null.
            throw Exception("Generated bitmap too large: $fileSize MB")
        }
    } catch (e: Exception) {
        logger.log(Level.WARNING, e.message)
        null
    }
}

internal fun Context.toScaledSize(requestedSize: Size, page: PdfRenderer.Page): Size {
    return toScaledSize(requestedSize, page.width, page.height)
}

internal fun Context.toScaledSize(requestedSize: Size, width: Int, height: Int): Size {
    return with(requestedSize) {
        if (this.height is Dimension.Pixels && this.width is Dimension.Pixels) {
            // The smaller of the two ratios keeps the aspect ratio and fits inside both bounds; a
            // 600x800 page in a 300x300 request scales by 0.375 to 225x300.
            val scaleFactor = min(
                (this.width as Dimension.Pixels).px / width.toFloat(),
                (this.height as Dimension.Pixels).px / height.toFloat()
            )
            Size(
                width = (width * scaleFactor).toInt(),
                height = (height * scaleFactor).toInt()
            )
        } else if (this.height is Dimension.Pixels) {
            Size(
                width = (width * ((this.height as Dimension.Pixels).px / height.toFloat())).toInt(),
                height = (this.height as Dimension.Pixels).px
            )
        } else if (this.width is Dimension.Pixels) {
            Size(
                width = (this.width as Dimension.Pixels).px,
                height = (height * ((this.width as Dimension.Pixels).px / width.toFloat())).toInt()
            )
        } else {
            // With no pixel bound, the page is fitted to the display height, and the width keeps
            // the page's aspect ratio.
            val metric = resources.displayMetrics
            Size(
                width = (width * (metric.heightPixels / height.toFloat())).toInt(),
                height = metric.heightPixels
            )
        }
    }
}
