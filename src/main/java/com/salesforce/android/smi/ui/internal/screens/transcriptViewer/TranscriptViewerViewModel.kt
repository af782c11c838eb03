/*
 * Holds the transcript download as a Result flow that starts at Loading. Each retrieveTranscript
 * call resets the flow and asks the throttled conversation client. A successful stream is copied
 * into a PDF file on the IO dispatcher; an error passes through as is, and any other result
 * becomes Empty.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.content.Context
import androidx.lifecycle.ViewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Fetches the conversation's transcript and keeps it as a PDF file named after [retrieveTranscript]'s
 * title in the chat's folder, for the transcript viewer to show, save and share.
 */
internal class TranscriptViewerViewModel(private val globalState: SMIGlobalState) : ViewModel() {
    private val _transcriptState = MutableStateFlow<Result<File>>(Result.Loading)
    val transcriptState: StateFlow<Result<File>> = _transcriptState.asStateFlow()

    /**
     * Suspends, so it must run in a coroutine. Repeating a title replaces the earlier file,
     * because outputStream truncates it.
     */
    suspend fun retrieveTranscript(context: Context, title: String) {
        // Resetting first makes a retry show loading, not the previous file or error.
        _transcriptState.value = Result.Loading
        _transcriptState.value = when (val result = globalState.conversationClient.throttled.retrieveTranscript()) {
            is Result.Success -> withContext(Dispatchers.IO) {
                // A title of "Chat", for example, gives Chat.pdf inside the directory that
                // FileUtil.createDirectory returns.
                val file = File(FileUtil.createDirectory(context), "$title.pdf")
                // use closes both the input and the file stream whether or not the copy completes.
                result.data.use { input -> file.outputStream().use { input.copyTo(it) } }
                Result.Success(file)
            }
            is Result.Error -> result
            else -> Result.Empty
        }
    }
}
