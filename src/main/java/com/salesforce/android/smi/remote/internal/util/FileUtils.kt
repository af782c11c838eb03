/*
 * Reads a file's whole contents into a byte array sized from the file's length. Any failure to
 * open or read is logged as a warning instead of being thrown, and the stream is closed
 * afterwards.
 */
package com.salesforce.android.smi.remote.internal.util

import android.annotation.SuppressLint
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger

internal object FileUtils {
    private val TAG = FileUtils::class.java.name
    private val logger = Logger.getLogger(TAG)

    @SuppressLint("Recycle")
    @Throws(IOException::class)
    fun readFileToByteArray(f: File?): ByteArray? {
        var fis: FileInputStream? = null
        // A null file leaves data null, and null is what gets returned; the Long length is
        // narrowed to Int.
        val data: ByteArray? = f?.length()?.let { ByteArray(it.toInt()) }

        try {
            fis = FileInputStream(f)
            fis.read(data)
        } catch (ignored: Exception) {
            logger.log(
                Level.WARNING,
                "File could not be read: " + ignored.message + "."
            )
        } finally {
            // Runs even after a logged failure, so an opened stream is still closed.
            fis?.close()
        }

        return data
    }
}
