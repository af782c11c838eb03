/*
 * Copies content into an app-private "smi" folder under filesDir, exposes those files through a
 * FileProvider URI, hands them to the system share sheet, and copies them out to public Pictures
 * or Downloads. The writeToFile overloads and saveMedia switch to the IO dispatcher and funnel
 * through the private stream copier, which reads the whole source into memory. Most failures are
 * logged and returned as null. The exceptions are createDir, which does not catch, and the private
 * copier, which rethrows.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.ui.internal.common.domain.BuildUtil
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.logging.Level.WARNING
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val logger = Logger.getLogger("FileUtilsExt")

/**
 * Gets the content uri for a file.
 * @param file the file from which to get the uri.
 */
fun Context.getContentUri(file: File?): Uri? {
    return file?.let {
        try {
            // The authority is the app package name plus a fixed suffix. getUriForFile throws if
            // the file lies outside the provider's configured paths, and the catch turns that into
            // null.
            FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".com.salesforce.android.smi.ui",
                it
            )
        } catch (ex: Exception) {
            logger.log(WARNING, "Failed to get content URI: ${ex.message}")
            null
        }
    }
}

/**
 * @param fileName the name to give the new file (without extension).
 * @return a content URI for the new photo file.
 */
suspend fun Context.createFileUri(
    fileName: String = generateFileName(),
    ext: String = "jpg"
): Uri? = withContext(Dispatchers.IO) {
    try {
        // Only a path is built and no file is created, so the returned URI can name a file that
        // does not exist yet, such as "<uuid>-<timestamp>.jpg" in the smi folder.
        val file = File(
            createDir(),
            "$fileName.$ext"
        )
        getContentUri(file)
    } catch (ex: Exception) {
        logger.log(WARNING, "Failed to create new photo URI: ${ex.message}")
        null
    }
}

/**
 * Returns the MIME type of content referred to by [uri].
 */
fun Context.mimeTypeOf(uri: Uri): String? {
    return applicationContext.contentResolver.getType(uri)
}

/**
 * Shares a file with the system sharing activity.
 */
fun Context.shareFile(file: File, name: String = file.name) {
    getContentUri(file)?.let { contentUri -> shareFile(contentUri, name) }
        ?: logger.log(WARNING, "Failed to share content URI")
}

/**
 * Writes [inputStream] to a new file.
 */
suspend fun Context.writeToFile(inputStream: InputStream?, fileName: String): File? =
    withContext(Dispatchers.IO) {
        try {
            // A null stream returns null before any destination file is opened.
            if (inputStream == null) return@withContext null
            val destination = File(createDir(), fileName)
            // FileOutputStream truncates an existing file of the same name, so a repeated fileName
            // overwrites the earlier copy.
            val fileOutputStream = FileOutputStream(destination)
            writeToFile(inputStream, fileOutputStream)
            return@withContext destination
        } catch (ex: Exception) {
            logger.log(WARNING, "Failed to write file: ${ex.message}")
            return@withContext null
        }
    }

/**
 * Writes content referenced by a URI to a file.
 */
suspend fun Context.writeToFile(uri: Uri, fileName: String? = null) = withContext(Dispatchers.IO) {
    try {
        // generateFileName joins a random UUID and a millisecond timestamp, so each call gives a
        // distinct default name.
        val timeStamp = String.format(generateFileName(), System.currentTimeMillis())
        // If the resolver reports no MIME type, or the map knows no extension for it, extension is
        // null and the template writes it as "null".
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeTypeOf(uri))
        // openInputStream may return null, and the stream overload then returns null instead of a
        // file.
        val inputStream = applicationContext.contentResolver.openInputStream(uri)
        writeToFile(
            inputStream = inputStream,
            fileName = fileName ?: "${timeStamp}.${extension}"
        )
    } catch (ex: Exception) {
        logger.log(WARNING, "failed to convert uri to file: ${ex.message}")
        null
    }
}

/**
 * Saves [file] to the shared pictures directory if it is an image, otherwise to the shared downloads directory.
 *
 * @see [ Environment.DIRECTORY_PICTURES]
 * @see [ Environment.DIRECTORY_DOWNLOADS]
 */
suspend fun Context.saveMedia(file: File) = withContext(Dispatchers.IO) {
    return@withContext try {
        FileUtil.createDirectory(this@saveMedia)
        val mimeType = FileUtil.getMimeType(file)
        // A null MIME type counts as not an image, so such a file goes to Downloads. For example,
        // "image/png" picks Pictures.
        val isImage = mimeType?.contains("image/") == true
        val directory = when (isImage) {
            true -> Environment.DIRECTORY_PICTURES
            false -> Environment.DIRECTORY_DOWNLOADS
        }
        BuildUtil.ifBuildAtLeast(
            Build.VERSION_CODES.Q,
            {
                // This branch uses MediaStore.Downloads and RELATIVE_PATH, which exist from API 29
                // (Q). A null resolver or a failed insert yields null.
                val resolver = contentResolver ?: return@ifBuildAtLeast null
                val collection = when (isImage) {
                    true -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    false -> MediaStore.Downloads.EXTERNAL_CONTENT_URI
                }
                val contentValues = ContentValues().apply {
                    // Only the base name is stored, so "photo.png" is inserted as "photo" with its
                    // MIME type kept separately.
                    put(MediaStore.MediaColumns.DISPLAY_NAME, file.nameWithoutExtension)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
                }
                val contentUri = resolver.insert(collection, contentValues) ?: return@ifBuildAtLeast null
                // If no output stream can be opened, the copy is skipped but the inserted URI is
                // still returned.
                resolver.openOutputStream(contentUri)?.also { writeToFile(FileInputStream(file), it) }
                return@ifBuildAtLeast contentUri
            },
            {
                // The file keeps its original name in the public folder, and an existing file with
                // that name is overwritten.
                val dir = Environment.getExternalStoragePublicDirectory(directory)
                val saveFile = File(dir, file.name)
                writeToFile(FileInputStream(file), FileOutputStream(saveFile))
                return@ifBuildAtLeast Uri.fromFile(saveFile)
            }
        )
    } catch (ex: Exception) {
        logger.log(WARNING, "Save media failed: ${ex.message}")
        null
    }
}

private suspend fun writeToFile(inputStream: InputStream?, fileOutputStream: OutputStream) =
    withContext(Dispatchers.IO) {
        try {
            if (inputStream == null) return@withContext
            val bufferedInputStream = when (inputStream) {
                is BufferedInputStream -> inputStream
                else -> BufferedInputStream(inputStream)
            }
            bufferedInputStream.use {
                // readBytes loads the entire source into memory before writing. The output is
                // closed here, and use then closes the buffered wrapper along with the stream it
                // wraps.
                fileOutputStream.write(it.readBytes())
                fileOutputStream.close()
            }
            inputStream.close()
        } catch (ex: Exception) {
            // Failures are logged and passed on, so callers do not return the destination file or
            // URI when the copy failed.
            logger.log(WARNING, "Failed to write file: ${ex.message}")
            throw ex
        }
    }

/**
 * Shares a file.
 */
fun Context.shareFile(contentUri: Uri, name: String) {
    try {
        val intent = Intent(Intent.ACTION_SEND)
            .apply {
                type = contentResolver.getType(contentUri)
                // Adding flags works as a bitwise OR here only because the two flags are distinct
                // single bits not already set.
                flags = flags + Intent.FLAG_GRANT_READ_URI_PERMISSION
                flags = flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
                // Putting the URI in ClipData as well as EXTRA_STREAM lets the read-permission
                // grant reach the app the user picks from the chooser.
                clipData = ClipData(name, arrayOf(type), ClipData.Item(contentUri))
                putExtra(Intent.EXTRA_STREAM, contentUri)
            }

        // Any failure, such as no activity to handle the chooser, is logged and swallowed, so the
        // caller gets no signal.
        startActivity(Intent.createChooser(intent, name))
    } catch (ex: Exception) {
        logger.log(WARNING, "Failed to share file ${ex.message}")
    }
}

/**
 * Creates internal directory for storing files.
 *
 * @param dir directory name
 * @return a file.
 */
fun Context.createDir(dir: String = "smi"): File {
    val file = File(filesDir, dir)
    // The result of mkdir is ignored. An existing folder is reused, and the File is returned even
    // if creation failed.
    file.mkdir()
    return file
}

private fun generateFileName(): String {
    val uuid = UUID.randomUUID()
    // The timestamp is formatted with the default locale, so its digits follow that locale.
    val timestamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault()).format(Date().time)
    return "$uuid-$timestamp"
}
