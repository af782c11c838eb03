/*
 * Turns text into black-and-white barcode bitmaps in Aztec, QR or PDF417 format. Each public
 * function encodes with the matching ZXing writer on the calling context. It then hands the
 * BitMatrix to a private renderer, which builds the bitmap on the given dispatcher. The renderers
 * catch exceptions, log them and return null. Encoding errors are not caught and reach the caller.
 */
package com.obdario.util

import android.graphics.Bitmap
import android.graphics.Color
import com.obdario.logger.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.pdf417.PDF417Writer
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unlike the other two public functions, this one has no default dispatcher.
 */
suspend fun generateAZTECImage(
    barcodeData: String,
    imageSize: Int,
    dispatcher: CoroutineDispatcher
): Bitmap? {
    val aztecWriter = AztecWriter()

    val bitMatrix = aztecWriter.encode(
        barcodeData, BarcodeFormat.AZTEC, imageSize, imageSize
    )

    return generateBarcodeImage(bitMatrix, imageSize, imageSize, dispatcher)
}

suspend fun generateQrCodeImage(
    barcodeData: String,
    imageSize: Int,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
): Bitmap? {
    // A margin of 0 asks the writer to leave out the quiet-zone border around the code.
    val hints = mapOf(EncodeHintType.MARGIN to 0)
    val bitMatrix = QRCodeWriter().encode(
        barcodeData, BarcodeFormat.QR_CODE, imageSize, imageSize, hints
    )
    return generateBarcodeImage(bitMatrix, imageSize, imageSize, dispatcher)
}

suspend fun generatePDF417Image(
    barcodeData: String,
    imageWidth: Int,
    imageHeight: Int,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
): Bitmap? {
    val bitMatrix = PDF417Writer().encode(
        barcodeData, BarcodeFormat.PDF_417, imageWidth, imageHeight
    )
    // The renderer used here scales the logical matrix to the image size, rather than mapping it
    // one pixel per cell.
    return generatePDF417Image(bitMatrix, imageWidth, imageHeight, dispatcher)
}

/**
 * Maps matrix cells one-to-one onto pixels. If the matrix is smaller than the requested size, get
 * throws, and the catch returns null.
 */
private suspend fun generateBarcodeImage(
    bitMatrix: BitMatrix,
    imageWidth: Int,
    imageHeight: Int,
    dispatcher: CoroutineDispatcher
): Bitmap? = withContext(dispatcher) {
    return@withContext try {
        // RGB_565 stores no alpha, which is enough for pure black and white.
        val bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565)
        for (x in 0 until imageWidth) {
            for (y in 0 until imageHeight) {
                bitmap.setPixel(
                    x,
                    y,
                    if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                )
            }
        }

        bitmap
    } catch (e: Exception) {
        Log.e("BarcodeUtil: Error generating barcode image", e)
        null
    }
}

/**
 * Renders each logical PDF417 module as a block of pixels scaled to the requested size, so a small
 * matrix fills the whole image.
 */
private suspend fun generatePDF417Image(
    bitMatrix: BitMatrix,
    imageWidth: Int,
    imageHeight: Int,
    dispatcher: CoroutineDispatcher
): Bitmap? = withContext(dispatcher) {
    return@withContext try {
        val logicalWidth = bitMatrix.width
        val logicalHeight = bitMatrix.height

        val bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565)
        // Only dark modules are painted below, so the background has to be white beforehand, or
        // blank cells would keep the bitmap's initial color.
        bitmap.eraseColor(Color.WHITE)

        // Example: a 100-wide matrix in a 250 px image gives scaleX 2.5, so column 1 covers x
        // 2..4.
        val scaleX = imageWidth.toFloat() / logicalWidth
        val scaleY = imageHeight.toFloat() / logicalHeight

        for (col in 0 until logicalWidth) {
            for (row in 0 until logicalHeight) {
                if (bitMatrix.get(col, row)) {
                    val startY = (row * scaleY).toInt()
                    val endY = ((row + 1) * scaleY).toInt()
                    val startX = (col * scaleX).toInt()
                    val endX = ((col + 1) * scaleX).toInt()

                    for (x in startX until endX) {
                        for (y in startY until endY) {
                            // Truncation and float error can push a block edge past the image, and
                            // this check skips such pixels.
                            if (x in 0 until imageWidth && y in 0 until imageHeight) {
                                bitmap.setPixel(x, y, Color.BLACK)
                            }
                        }
                    }
                }
            }
        }

        bitmap
    } catch (e: Exception) {
        Log.e("BarcodeUtil: Error generating PDF417 barcode image", e)
        null
    }
}
